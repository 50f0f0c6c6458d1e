/*
 * Base policy hooks for the Yammer screens, with permissive defaults that a subclass can override:
 * no article fragment, access to every link, and no protected groups.
 */
package dk.alririo.biyammerstandard.interfaces;

import androidx.fragment.app.Fragment;

import dk.alririo.binewsstandard.models.NewsCategoryDTO;

public abstract class YammerApplicationHandler {
    public Fragment getYammerArticleFragment(int articleType, NewsCategoryDTO category) {
        return null;
    }

    public boolean hasAccessToYammerUrl(String articleLink) {
        return true;
    }

    /**
     * YammerArticleCategoryFragment compares lower-cased group names against this array, so
     * entries only match when written in lower case.
     */
    public String[] getGroupsCannotUnsubscribe() {
        return new String[0];
    }
}
