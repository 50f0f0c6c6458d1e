/*
 * Edits a news article's title, body, category and single image on top of the shared edit screen,
 * keeping all changes in the inherited `item`. Views are bound in onParentCreatedView and filled
 * from the article in onPrefillView. Image picks and crops set `item`'s image and thumbnail URLs,
 * then onMediaItemsUpdated redraws the preview and the delete button from those two URLs. Saving
 * copies the text fields into `item`, reuses one SaveNewsArticleTask and replaces any earlier
 * subscriber before running it.
 */
package dk.alririo.binewsstandard.ui.editArticle;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;

import dk.alririo.binewsstandard.R;
import dk.alririo.binewsstandard.tasks.SaveNewsArticleTask;
import dk.alririo.binewsstandard.utils.NewsUtils;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.common.utils.FileUtils;
import dk.alririo.common.utils.ImageLoadUtils;
import dk.alririo.common.utils.ImagePickerHelper;
import dk.alririo.common.widgets.InfoDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * This class handles articles
 */
public class EditArticleFragment extends AbstractEditArticleFragment implements View.OnClickListener {

    protected View chooseImage;
    protected View deleteImage;
    //Views
    protected ImageView imageView;
    protected EditText contentEditText;
    protected EditText titleEditText;
    protected SaveNewsArticleTask saveNewsArticleTask;

    /**
     * Packs the article under "itemExtra" and the group-discussion flag into the arguments; the
     * retained instance keeps fields such as saveNewsArticleTask across configuration changes.
     */
    public static EditArticleFragment newInstance(BINewsArticle newsArticle, boolean isGroupDiscussion) {
        EditArticleFragment adminEventFragment = new EditArticleFragment();
        Bundle args = new Bundle();
        args.putParcelable("itemExtra", newsArticle);
        args.putBoolean("IS_GROUP_DISCUSSION", isGroupDiscussion);
        adminEventFragment.setArguments(args);
        adminEventFragment.setRetainInstance(true);
        return adminEventFragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.article_edit_item;
    }


    @Override
    protected void onParentCreatedView(View rootView, @Nullable Bundle savedInstanceState) {
        deleteImage = rootView.findViewById(R.id.deleteImage);
        chooseImage = rootView.findViewById(R.id.chooseImage);
        imageView = rootView.findViewById(R.id.imageView);
        contentEditText = rootView.findViewById(R.id.contentEditText);
        titleEditText = rootView.findViewById(R.id.titleEditText);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        deleteImage.setOnClickListener(this);
        chooseImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Deleting clears both the full and the thumbnail URL, which are the two values
        // onMediaItemsUpdated checks to decide whether the preview and delete button are shown.
        if (id == R.id.deleteImage) {
            item.setImageURL(null);
            item.setThumbnailURL(null);
            cropImage(null);
        } else if (id == R.id.chooseImage) {
            imageSelectionHandler.onImageSelect(v, false, generalImageSelectCallback);
        }
    }

    @Override
    protected void onDefaultView() {

    }

    @Override
    protected void onPrefillView(BINewsArticle articleToEdit) {
        // A body is rendered from HTML only when the article has a positive server id and the body
        // is non-null; in every other case the raw text is set directly.
        if (articleToEdit.getServerId() > 0 && articleToEdit.getArticleBody() != null)
            contentEditText.setText(Html.fromHtml(articleToEdit.getArticleBody()));
        else
            contentEditText.setText(articleToEdit.getArticleBody());
        titleEditText.setText(articleToEdit.getTitle());
        String sourceName = NewsUtils.getNewsSourceNameLocalized(articleToEdit.getSource());

        // A null or empty localized source name falls back to the generic select-category prompt.
        selectCategoryLabel.setText(TextUtils.isEmpty(sourceName) ?
                getString(R.string.select_news_category_title) : sourceName);
        cropImage(null);
    }

    @Override
    protected void onImagesSelectedCallback(List<Uri> data, ImagePickerHelper.ActionType actionType) {
        List<File> selectedFiles = new ArrayList<>();

        // A null list skips all image handling, leaves the file list empty and so ends in
        // onMediaItemsUpdated below.
        if (data != null) {
            for (Uri uri : data) {
                try {
                    // A fresh image file is made for each URI and the URI's file is copied into
                    // it; a failing copy is logged, and that URI adds nothing to selectedFiles.
                    File imageFile = FileUtils.getImageFile(true);
                    File toExport = new File(uri.getPath());
                    FileUtils.copy(toExport, imageFile);
                    selectedFiles.add(toExport);
                } catch (Exception ex) {
                    LogsHandler.logException(ex);
                }
            }
            // An empty selection only hides and clears the preview; the URLs already on `item` are
            // left as they were.
            if (data.isEmpty()) {
                imageView.setImageDrawable(null);
                imageView.setVisibility(View.GONE);
            } else {
                // When a copy succeeded, the first URI is added again, so the list never holds just
                // one entry per pick; cropping uses only element 0.
                if (!selectedFiles.isEmpty()) {
                    selectedFiles.add(new File(data.get(0).toString()));
                }
                item.setImageURL(data.get(0).toString());
                imageView.setVisibility(View.VISIBLE);
            }
        }

        // Cropping starts only when the UI properties allow it and at least one copy succeeded;
        // otherwise the preview is refreshed straight from the URL just set.
        if (uiProperties.getAllowToCropImageOnCreateNewsArticle() && !selectedFiles.isEmpty()) {
            cropImage(selectedFiles.get(0));
        } else {
            onMediaItemsUpdated();
        }
    }

    @Override
    protected void onImagesCropped(List<Uri> data, ImagePickerHelper.ActionType actionType) {
        List<File> selectedFiles = new ArrayList<>();

        for (Uri uri : data) {
            try {
                selectedFiles.add(new File(uri.getPath()));
            } catch (Exception ex) {
                LogsHandler.logException(ex);
            }
        }

        // An empty crop result clears both URLs, so the preview and delete button end up hidden.
        if (data.isEmpty()) {
            item.setImageURL(null);
            item.setThumbnailURL(null);
        } else {
            selectedFiles.add(new File(data.get(0).toString()));
            String imagePath = data.get(0).toString();
            imagePath = imagePath.replace("file://", "");
            item.setThumbnailURL(imagePath);
            item.setImageURL(item.getThumbnailURL());
        }

        onMediaItemsUpdated();
    }

    @Override
    protected void onMediaItemsUpdated() {
        // Nothing is refreshed while the scroll view is null, because the post at the end needs
        // it.
        if (mainScrollView == null) return;

        boolean hasThumbnail = !TextUtils.isEmpty(item.getThumbnailURL());
        boolean hasImage = !TextUtils.isEmpty(item.getImageURL());
        if (hasImage || hasThumbnail) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }


        // The thumbnail is preferred when both URLs are set, since it is checked first.
        ImageLoadUtils.loadImageToImageViewHideImageIfError(imageView, hasThumbnail ? item.getThumbnailURL() : item.getImageURL(),
                R.drawable.image_placeholder, new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure the ImageView behind the target is hidden and true is
                        // returned, so Glide does not apply its own error handling; any other kind
                        // of target returns false.
                        if (target instanceof DrawableImageViewTarget) {
                            View v = ((DrawableImageViewTarget) target).getView();
                            v.setVisibility(View.GONE);
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide put the drawable into the view as usual.
                        return false;
                    }
                });

        // Posting defers the scroll until after the pending layout, so it reaches the newly shown
        // preview; the null check covers a scroll view cleared before the post runs.
        mainScrollView.post(() -> {
            if (null != mainScrollView) {
                mainScrollView.fullScroll(View.FOCUS_DOWN);
            }
        });

        // The delete button follows the same rule as the preview: shown when either URL is
        // non-empty.
        deleteImage.setVisibility((hasImage || hasThumbnail ? View.VISIBLE : View.GONE));

    }

    @Override
    protected void saveState() {
        // The title checked in validateSave and the body are copied into the item here.
        item.setTitle(titleEditText.getText().toString());
        item.setArticleBody(contentEditText.getText().toString());
    }


    @Override
    protected boolean validateSave() {
        // Checks run in the order title, content, category, and the first failure shows its
        // message and returns false; only the content check also moves focus to its field.
        if (StringUtils.isEmpty(titleEditText.getText().toString())) {
            titleEditText.setError(getString(R.string.warning_select_news_title));
            return false;
        }
        if (TextUtils.isEmpty(contentEditText.getText().toString())) {
            contentEditText.requestFocus();
            contentEditText.setError("You must enter some content");
            return false;
        }

        // A missing source is reported in a dialog tagged "infoDialog", since there is no field to
        // mark.
        if (item.getSource() == null) {
            showDialog(InfoDialog.newInstance(getString(R.string.general_error), getString(R.string.warning_select_category_title), getString(R.string.btn_title_ok)), "infoDialog");
            return false;
        }
        return true;
    }

    @Override
    public void saveNewsArticle() {
        showLoadingListData();
        // saveState runs before the task is given `item`, so the task sees the current title and
        // body.
        saveState();
        // The task is created once and then reused, with only its article replaced.
        if (saveNewsArticleTask != null) {
            saveNewsArticleTask.setNewsArticle(item);
        } else {
            saveNewsArticleTask = new SaveNewsArticleTask(item);
        }

        // Any earlier subscriber is disposed before a new one is created, so only the latest save
        // reports back.
        if (newsArticleSubscriber != null) {
            newsArticleSubscriber.dispose();
        }
        newsArticleSubscriber = new SaveNewsArticleSubscriber();
        saveNewsArticleTask.execute(newsArticleSubscriber);
    }
}
