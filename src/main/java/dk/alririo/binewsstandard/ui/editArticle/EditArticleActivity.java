/*
 * Concrete host that opens EditArticleFragment for the current article and group flag, and opens
 * SelectCategoryFragment for the feature with the article's current source preselected.
 */
package dk.alririo.binewsstandard.ui.editArticle;

import androidx.fragment.app.Fragment;

import dk.alririo.common.views.BaseActivity;

/**
 * Add article
 */

public class EditArticleActivity extends AbstractEditArticleActivity
{
    @Override
    protected void openEditFragment()
    {
        Fragment addArticleFragment = EditArticleFragment.newInstance(biNewsArticle, isGroupDiscussion);
        switchToFragment(addArticleFragment, null, true, BaseActivity.AnimationType.NONE);
    }

    @Override
    protected void openCategorySelectionFragment()
    {
        // A source server id of 0 is passed when the article has no source yet.
        Fragment selectCategoryFragment = SelectCategoryFragment
                .newInstance(featureId,
                        biNewsArticle.getSource() == null ? 0 : biNewsArticle.getSource().getServerId());
        switchToFragment(selectCategoryFragment, null, true, BaseActivity.AnimationType.NONE);
    }


}
