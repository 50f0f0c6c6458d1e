/*
 * Adjusts Yammer behaviour for this app: which users may open Yammer URLs, which groups cannot be
 * unsubscribed, and which fragment shows a chosen article category.
 */
package dk.alririo.pandora.standardHandlers;

import androidx.fragment.app.Fragment;

import dk.alririo.bilogin.BaseLoginApplicationHandler;
import dk.alririo.bilogin.ILoginApplication;
import dk.alririo.binewsstandard.models.NewsCategoryDTO;
import dk.alririo.binewsstandard.ui.list2.NewsListFragment;
import dk.alririo.biyammerstandard.interfaces.YammerApplicationHandler;
import dk.alririo.biyammerstandard.ui.privateGroups.PrivateGroupsListFragment;
import dk.alririo.bmp.biauthentication.data.BIAuthentificationUserPreferences;
import dk.alririo.bmp.bicore.BmpApplication;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.pandora.R;
import dk.alririo.pandora.utils.AppConstants;

public class PandoraYammerApplicationHandler extends YammerApplicationHandler {

    /**
     * The URL argument is not read here. The answer depends only on whether the lower-cased
     * username ends with the domain string from resources, so a given user gets the same answer
     * for every URL.
     */
    @Override
    public boolean hasAccessToYammerUrl(String yammerUrl) {
        BaseApplicationController baseApplicationController = BaseApplicationController.getInstance();
        return baseApplicationController.getUsername().toLowerCase().endsWith(baseApplicationController.getString(R.string.domain_with_access_to_external_resources));
    }
    @Override
    public String[] getGroupsCannotUnsubscribe() {
        return AppConstants.YAMMER_GROUPS_CANNOT_UNSUBSCRIBE;
    }

    /**
     * Public users always get a NewsListFragment scoped to the login handler's business and
     * solution ids. For other users, the groups feed's category at index 3 opens the private
     * groups list, and every other category gets a plain NewsListFragment.
     */
    @Override
    public Fragment getYammerArticleFragment(int position, NewsCategoryDTO selectedCategory) {
        BaseApplicationController baseApplicationController = BaseApplicationController.getInstance();
        if (BIAuthentificationUserPreferences.getInstance().isPublicUserEnabled(baseApplicationController, false)) {
            BaseLoginApplicationHandler loginApplicationHandler = ((ILoginApplication) BmpApplication.getInstance()).getLoginApplicationHandler();
            return NewsListFragment.newInstance(selectedCategory, loginApplicationHandler.getBusinessId(baseApplicationController), loginApplicationHandler.getSolutionId(baseApplicationController));
        } else if (selectedCategory.featureId == BaseApplicationController.getInstance().getResources().getInteger(R.integer.feed_groups_id) && selectedCategory.index == 3) {
            return PrivateGroupsListFragment.newInstance(selectedCategory);
        } else {
            return NewsListFragment.newInstance(selectedCategory);
        }
    }
}
