/*
 * Shows an article's content model as a list of content items when it has one, hiding the plain
 * description. initArticleDetails sets hasContent, creates the list fragment once in
 * newsContentRenderer, then lets the parent fill the shared fields and sets up the multi-image
 * view from the optional media. Later body updates go to that fragment instead of the parent's
 * text display.
 */
package dk.alririo.binewsstandard.ui.details;

import android.view.View;

import dk.alririo.bicontent.data.models.ContentItemModel;
import dk.alririo.bicontent.data.models.ContentModel;
import dk.alririo.bicontent.ui.ContentItemListFragment;
import dk.alririo.binewsstandard.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Displays the article's content model as a list of content items.
 */
public class NewsDetailsWithContentActivity extends AbstractNewsDetailsActivity {

    protected ContentItemListFragment contentItemListFragment;
    protected boolean hasContent = false;

    protected void initContentView() {
        findViewById(R.id.newsContentRenderer).setVisibility(View.VISIBLE);
        // The fragment is created once; later calls only make the container visible again.
        if(contentItemListFragment == null) {
            ArrayList<ContentItemModel> items = new ArrayList<>();
            ContentModel contentModel = currentArticle.getContentModel();
            // Callers reach this only with a content model present; otherwise it throws
            // NullPointerException.
            Objects.requireNonNull(contentModel);
            if (contentModel.getItems() != null) {
                items.addAll(currentArticle.getContentModel().getItems());
            }
            // Copying into a new list turns a null item list into an empty one.
            contentItemListFragment = ContentItemListFragment.newInstance(items, false);
            getSupportFragmentManager()
                    .beginTransaction().replace(R.id.newsContentRenderer, contentItemListFragment)
                    .disallowAddToBackStack().commit();
        }
    }

    @Override
    protected void initArticleDetails() {
        hasContent = currentArticle.getContentModel() != null;
        // hasContent is set before super.initArticleDetails, so any displayContentBody call during
        // the parent's setup already sees it.
        if (hasContent) {// content replaces the description
            newsDescription.setVisibility(View.GONE);
            initContentView();
        }
        super.initArticleDetails();
        double aspectRatio;
        if (uiProperties.getImageAspectRatio() != null) {
            aspectRatio = uiProperties.getImageAspectRatio();
        } else {
            aspectRatio = currentArticle.getImageAspectRatio();
        }

        aspectRatio = 16.0 / 9.0;
        newsMultiImage.setSingleMediaAspectRatio(aspectRatio);
        newsMultiImage.setBIMedias(currentArticle.getOptionalMedia());

        if (currentArticle.getOptionalMedia() != null && !currentArticle.getOptionalMedia().isEmpty()) {
            // With optional media present, the single image is hidden and media shows only in the
            // multi-image view.
            newsImage.setVisibility(View.GONE);
        }
    }

    @Override
    protected void displayContentBody(String text) {
        // Both checks are needed: with content but no fragment yet, the text falls through to the
        // parent.
        if (hasContent && contentItemListFragment != null) {
            ArrayList<ContentItemModel> items = new ArrayList<>();
            ContentModel contentModel = currentArticle.getContentModel();
            Objects.requireNonNull(contentModel);
            if (contentModel.getItems() != null) {
                items.addAll(currentArticle.getContentModel().getItems());
            }
            contentItemListFragment.updateData(items);
            return;
        }

        super.displayContentBody(text);
    }
}
