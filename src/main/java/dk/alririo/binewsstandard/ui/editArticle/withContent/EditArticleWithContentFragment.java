/*
 * Runs the first edit step of an article built from content items. It binds the layout and makes
 * sure the article has a content model. It hosts a ContentItemListFragment as a child to edit the
 * items, and it routes taps on the image component to the shared image selection handler. Picked,
 * replaced or deleted images are written back into the article's optional media list, which is
 * then redrawn. The toolbar's right button writes the title and items into the article, then
 * passes the article to the second-step fragment.
 */
package dk.alririo.binewsstandard.ui.editArticle.withContent;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import dk.alririo.bicontent.data.models.ContentModel;
import dk.alririo.bicontent.ui.ContentItemListFragment;
import dk.alririo.bicontent.ui.blocks.ContentCreatorError;
import dk.alririo.bicontent.ui.blocks.ContentCreatorValidatorEnum;
import dk.alririo.binewsstandard.R;
import dk.alririo.binewsstandard.databinding.ArticleWithContentEditItemBinding;
import dk.alririo.binewsstandard.ui.editArticle.AbstractEditArticleFragment;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.common.data.models.BIMedia;
import dk.alririo.common.utils.ImagePickerHelper;
import dk.alririo.common.views.BaseActivity;
import dk.alririo.common.widgets.blocks.ContentCreatorImageComponent;
import dk.alririo.common.widgets.blocks.ToolbarComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * First step of an article with content: its images, title and content items. Next goes on to
 * the category and saving (EditArticleWithContentStep2Fragment).
 */
public class EditArticleWithContentFragment extends AbstractEditArticleFragment {

    protected ArticleWithContentEditItemBinding binding;
    /**
     * Kept as a field so the child list fragment is reused rather than rebuilt. If the reference
     * is null, it is taken back from the child fragment manager.
     */
    protected ContentItemListFragment contentItemListFragment;

    public static EditArticleWithContentFragment newInstance(BINewsArticle newsArticle, boolean isGroupDiscussion) {
        EditArticleWithContentFragment fragment = new EditArticleWithContentFragment();
        Bundle args = new Bundle();
        args.putParcelable(ITEM_EXTRA, newsArticle);
        args.putBoolean(IS_GROUP_DISCUSSION, isGroupDiscussion);
        fragment.setArguments(args);
        // The same fragment object survives configuration changes, so contentItemListFragment
        // keeps its reference instead of being recreated.
        fragment.setRetainInstance(true);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.article_with_content_edit_item;
    }

    @Override
    protected void onParentCreatedView(View view, Bundle savedInstanceState) {
        binding = ArticleWithContentEditItemBinding.bind(view);
        // An article may have no content model. Giving it an empty one for its feature lets
        // saveState always write the items into it.
        if (item.getContentModel() == null) {
            item.setContentModel(ContentModel.empty(item.getFeatureId(), null, null));
        }
        // Reuses a list fragment that the child manager already holds, so a second one is not
        // created on top of it.
        if (contentItemListFragment == null
                && getChildFragmentManager().findFragmentById(R.id.edit_content_container_view) instanceof ContentItemListFragment) {
            contentItemListFragment = (ContentItemListFragment) getChildFragmentManager().findFragmentById(R.id.edit_content_container_view);
        }
        // Passes a copy of the item list, so the article's own list changes only when saveState
        // replaces it.
        if (contentItemListFragment == null) {
            contentItemListFragment = ContentItemListFragment.newInstance(
                    new ArrayList<>(item.getContentModel().getItems()), true, item.getFeatureId());
        }
        // Adds the child only when the container is empty, so a restored or reused child is not
        // replaced.
        if (getChildFragmentManager().findFragmentById(R.id.edit_content_container_view) == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.edit_content_container_view, contentItemListFragment).commit();
        }
        binding.articleImageComponent.setListener(new ContentCreatorImageComponent.Listener() {
            @Override
            public void onEditImageAction(int position, View v, @Nullable Uri uri) {
                // The position of the tapped image decides which entry the handler replaces or
                // removes.
                imageSelectionHandler.onImageEdit(v, uri, null, getImageHandler(position));
            }

            @Override
            public void onTakePictureButtonAction(View v) {
                // Position -1 makes the handler append. Several images may be picked only when
                // more than one slot is free; for example, 2 empty slots allows several, 1 allows
                // one.
                imageSelectionHandler.onImageSelect(v, binding.articleImageComponent.getEmptySlots() > 1, getImageHandler(-1));
            }

            @Override
            public void onDeleteButtonAction(View v) {
                // Removes every image at once, not only the tapped one.
                item.setOptionalMedia(new ArrayList<>());
                binding.articleImageComponent.updateUI(item.getOptionalMedia());
            }
        });
    }

    @Override
    protected void initUI() {
        super.initUI();
        toolbarComponent.setRightButtonAction1(ToolbarComponent.ActionType.TEXT_BUTTON, R.string.add_news_next_button);
    }

    /**
     * Picked images are added after the article's images (position -1) or replace the one at the
     * position; an emptied edit deletes it.
     */
    protected ImagePickerHelper.Handler getImageHandler(int position) {
        // The returned handler captures the position, so each edit action gets its own handler.
        return new ImagePickerHelper.Handler() {
            @Override
            public void onHandle(List<Uri> uris, ImagePickerHelper.ActionType actionType) {
                // Edits a copy and sets it back at the end, so the article's media list is swapped
                // in one step.
                List<BIMedia> medias = new ArrayList<>(item.getOptionalMedia());
                if (uris != null && !uris.isEmpty()) {
                    for (Uri uri : uris) {
                        BIMedia media = new BIMedia();
                        // Every picked file is labelled image/jpg, and both its upload and
                        // download URLs hold the local uri until it is uploaded.
                        media.setMimeType("image/jpg");
                        media.setUploadURL(uri.toString());
                        media.setDownloadURL(uri.toString());
                        // For a valid position, each uri replaces the same slot, so with several
                        // uris the last one wins; otherwise uris are appended in order. Example
                        // with 2 images and one uri: position 0 replaces entry 0, while position
                        // -1 makes the list size 3.
                        if (position >= 0 && position < medias.size()) {
                            medias.set(position, media);
                        } else {
                            medias.add(media);
                        }
                    }
                } else if (actionType == ImagePickerHelper.ActionType.DELETE && position >= 0 && position < medias.size()) {
                    medias.remove(position);
                }
                item.setOptionalMedia(medias);
                binding.articleImageComponent.updateUI(item.getOptionalMedia());
            }
        };
    }

    @Override
    protected void onDefaultView() {
    }

    @Override
    protected void onPrefillView(BINewsArticle article) {
        // Draws the images the article already has.
        binding.articleImageComponent.updateUI(article.getOptionalMedia());
    }

    @Override
    protected boolean validateSave() {
        // The title check runs even when the content list fails, so both errors are shown
        // together.
        boolean valid = contentItemListFragment.validateSave(false);
        // A title made only of spaces counts as empty, because the value is trimmed before the
        // check.
        if (TextUtils.isEmpty(contentCreatorTitleBlock.getEditText().getCurrentValue().trim())) {
            contentCreatorTitleBlock.showError(new ContentCreatorError(ContentCreatorValidatorEnum.EMPTY_TEXT));
            valid = false;
        }
        return valid;
    }

    @Override
    protected void saveState() {
        // Trimmed in the same way as in validateSave, so the saved title matches what was checked.
        item.setTitle(contentCreatorTitleBlock.getEditText().getCurrentValue().trim());
        // The content model is never null here, because onParentCreatedView creates one when it is
        // missing.
        item.getContentModel().setItems(contentItemListFragment.getContentItemList());
    }

    /**
     * Goes on to the second step, which saves.
     */
    @Override
    public void saveNewsArticle() {
        // Fields are written first, so the article handed to the second step holds the current
        // title and items.
        saveState();
        ((BaseActivity) requireActivity()).switchToFragment(
                EditArticleWithContentStep2Fragment.newInstance(item, isGroupDiscussion), null, true, BaseActivity.AnimationType.NONE);
    }
}
