/*
 * Supplies the two screens that AbstractEditArticleActivity asks for: the content-editing fragment
 * and the category selection fragment. Both are switched in with no animation.
 */
package dk.alririo.binewsstandard.ui.editArticle.withContent;

import androidx.fragment.app.Fragment;

import dk.alririo.binewsstandard.ui.editArticle.AbstractEditArticleActivity;
import dk.alririo.binewsstandard.ui.editArticle.SelectCategoryFragment;
import dk.alririo.common.views.BaseActivity;

/**
 * Writes or edits an article with content items, in two steps: title, image and content, then the
 * category and saving.
 */
public class EditArticleWithContentActivity extends AbstractEditArticleActivity {

    @Override
    protected void openEditFragment() {
        Fragment fragment = EditArticleWithContentFragment.newInstance(biNewsArticle, isGroupDiscussion);
        switchToFragment(fragment, null, true, BaseActivity.AnimationType.NONE);
    }

    @Override
    protected void openCategorySelectionFragment() {
        // While the article has no source yet, 0 is passed as the preselected source id.
        Fragment fragment = SelectCategoryFragment.newInstance(featureId,
                biNewsArticle.getSource() == null ? 0 : biNewsArticle.getSource().getServerId());
        switchToFragment(fragment, null, true, BaseActivity.AnimationType.NONE);
    }
}
