package dk.alririo.bicontent.ui.contentRenderer.edittems;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jakewharton.rxbinding2.widget.RxTextView;

import dk.alririo.bicontent.R;
import dk.alririo.bicontent.configs.ContentUIProperties;
import dk.alririo.bicontent.data.models.ContentItemModel;
import dk.alririo.bicontent.interfaces.IContentStandardApplication;
import dk.alririo.bicontent.ui.blocks.ContentCreatorError;
import dk.alririo.bicontent.ui.blocks.ContentCreatorInputLinkBuildingBlock;
import dk.alririo.bicontent.ui.blocks.MediaContentComponent;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.models.BIMedia;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.utils.AppUtils;
import dk.alririo.common.utils.ImagePickerHelper;
import dk.alririo.common.views.listUtils.OnListItemClick;
import dk.alririo.common.views.listUtils.SimpleListItemClick;
import dk.alririo.common.views.utils.ImageSelectionHandler;
import dk.alririo.common.widgets.blocks.LongMixedButtonComponent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LinkContentItemEditVH extends BaseContentItemEditVH implements OnListItemClick {

    /**
     * Prefix put in front of typed URLs that have no scheme; see the URL subscriber in
     * addTextListeners.
     */
    private static final String protocol = "https://";
    /**
     * Passed to the picker callback to mean "append the picked images" instead of replacing or
     * removing one slot; real slot indexes start at 0.
     */
    protected static final int NO_POSITION = -1;
    protected final MediaContentComponent mediaContentComponent;
    protected final ContentCreatorInputLinkBuildingBlock contentCreatorInputLinkBuildingBlock;
    protected final EditText contentLinkEditTitleInputLayout;
    final LongMixedButtonComponent longMixedButtonComponent;
    /**
     * Collects the subscriptions made in addTextListeners so recycleView can dispose them when the
     * row is reused.
     */
    protected List<Disposable> disposables = new ArrayList<>();
    /**
     * Field initializers run after the base constructor returns, so the context it sets is already
     * available here.
     */
    protected final String validationErrorMessage = context.getResources().getString(R.string.contentAddLinkURLNotValid);
    /**
     * Host that opens the picker or editor; when null, adding and editing thumbnails return
     * without doing anything.
     */
    protected ImageSelectionHandler parentImageSelectionHandler;
    /**
     * Set in bindView and read by doEditImage for the crop ratio, so an image edit has to come
     * after a bind.
     */
    protected ContentUIProperties uiProperties;

    /**
     * Inflates the row without attaching it to the parent, then sets the picker host and click
     * listener before returning.
     */
    public static LinkContentItemEditVH newInstance(ViewGroup parent, SimpleListItemClick itemClickListener, ImageSelectionHandler parentImageSelectionHandler) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_item_edit_link, parent, false);
        LinkContentItemEditVH linkContentItemEditVH = new LinkContentItemEditVH(view);
        linkContentItemEditVH.parentImageSelectionHandler = parentImageSelectionHandler;
        linkContentItemEditVH.setItemClickListener(itemClickListener);
        return linkContentItemEditVH;
    }

    private LinkContentItemEditVH(View itemView) {
        super(itemView);
        mediaContentComponent = itemView.findViewById(R.id.linkThumbnailMediaContentComponent);
        contentCreatorInputLinkBuildingBlock = itemView.findViewById(R.id.contentLinkEditUrlInputLayout);
        contentLinkEditTitleInputLayout = itemView.findViewById(R.id.contentLinkEditTitleInputLayout);
        longMixedButtonComponent = itemView.findViewById(R.id.buttonThumbnailImage);
        // The button must already be looked up above, because initUI reads its right image view.
        initUI();
    }

    protected void initUI() {
        // The media component uses the button's right icon as its choose-image control.
        mediaContentComponent.setChooseImageButton(longMixedButtonComponent.getRightImageView());
    }

    @Override
    public void bindView(ContentItemModel model) {
        super.bindView(model);

        // Read on each bind; the cast throws unless the application implements
        // IContentStandardApplication.
        uiProperties = ((IContentStandardApplication) BaseApplicationController.getInstance()).getContentStandardApplicationHandler().getUIProperties(BaseApplicationController.getInstance());

        contentCreatorHeader.setHeaderText(context.getString(R.string.contentItemUrlBlockHeader));

        // Subscribing before the fields are filled matters: RxTextView emits the current text on
        // subscribe and on each change. The bound URL and caption therefore flow back into
        // displayedModel through the same normalisation.
        addTextListeners();
        String url = model.getValue();
        String caption = model.getCaption();
        contentCreatorInputLinkBuildingBlock.setText(url);
        contentLinkEditTitleInputLayout.setBackgroundColor(BIColor.contentBackground());
        contentLinkEditTitleInputLayout.setHintTextColor(BIColor.colorLabelText());
        contentLinkEditTitleInputLayout.setTextColor(BIColor.generalText());
        FontUtils.applyNewFont(contentLinkEditTitleInputLayout, BIFont.body);
        contentLinkEditTitleInputLayout.setText(caption);
        longMixedButtonComponent.setText(context.getString(R.string.contentAddLinkThumbnail));
        longMixedButtonComponent.setRightIconAction(R.drawable.ic_baseline_camera_alt_24);
        longMixedButtonComponent.showLeftIcon(false);

        //SET THUMBNAILS IMAGES
        mediaContentComponent.setListener(new MediaContentComponent.Listener() {
            @Override
            public void onEditImageAction(int action, View view, Uri uri) {
                // Edits of an existing thumbnail go to doEditImage, which hands them to the host.
                doEditImage(action, view, uri);
            }

            @Override
            public void onImageClick(int index, View view) {
            }

            @Override
            public void onTakePictureButtonAction(View view) {
                // The camera control adds new thumbnails through onAddMedia.
                onAddMedia(view);
            }
        });

        // After the bound media are drawn, onMediaUpdated hides the add button if the model
        // already has an image.
        mediaContentComponent.setEditMode(true);
        mediaContentComponent.updateMedias(model.getMedia());
        onMediaUpdated();
    }

    @Override
    public void clearError() {
        super.clearError();
        contentCreatorInputLinkBuildingBlock.clearError();
    }

    @Override
    public void showError(List<ContentCreatorError> errors) {
        // Only the first error is shown, on the URL block; the list must be non-empty or get(0)
        // throws.
        contentCreatorInputLinkBuildingBlock.showError(errors.get(0));
    }

    protected void addTextListeners() {
        // Debounce waits for 100 ms without typing, so quickly typing "exa", "exam", "example.com"
        // yields one update. Debounce emits on RxJava's computation scheduler, so
        // observeOn(mainThread) brings the value back before displayedModel is touched.
        Disposable textUpdateSubscriber = RxTextView.textChanges(
                contentCreatorInputLinkBuildingBlock.getEditText())
                .debounce(100, TimeUnit.MILLISECONDS)
                .map(CharSequence::toString)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(url -> {
                    String str = url;
                    if (!str.isEmpty() && !str.startsWith("http://") && !str.startsWith("https://")) {
                        str = protocol + str;
                    }
                    displayedModel.setValue(str);
                });

        disposables.add(textUpdateSubscriber);

        // The URL block's own validator subscription is kept as well, so it is disposed with the
        // others.
        disposables.add(contentCreatorInputLinkBuildingBlock.addTextUrlValidator());

        // The caption gets the same 100 ms debounce and main-thread delivery, and its text is
        // stored unchanged.
        Disposable textDisposable = RxTextView.textChanges(
                contentLinkEditTitleInputLayout)
                .debounce(100, TimeUnit.MILLISECONDS)
                .map(CharSequence::toString)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(title -> {
                    displayedModel.setCaption(title);
                });

        disposables.add(textDisposable);
    }

    @Override
    public void recycleView() {
        super.recycleView();
        // Disposes each subscription that is still live and skips those already disposed.
        for (Disposable disposable : disposables) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    protected void onMediaUpdated() {
        // The add-thumbnail button shows when there is no model, no media list or an empty one,
        // and hides once at least one image exists.
        if (displayedModel != null && displayedModel.getMedia() != null && !displayedModel.getMedia().isEmpty()) {
            longMixedButtonComponent.setVisibility(View.GONE);
        } else {
            longMixedButtonComponent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void doEditImage(int action, View view, Uri uri) {
        super.doEditImage(action, view, uri);

        if (parentImageSelectionHandler == null) {
            return;
        }
        // The edit action value becomes the callback's right, which it uses as the list index to
        // replace or remove.
        ImagePickerHelper.Handler handler = getImagePickerHandler(action);
        parentImageSelectionHandler.onImageEdit(view, uri, uiProperties.getCropAspectRatio(), handler);
    }

    @Override
    public void onAddMedia(View v) {
        if (parentImageSelectionHandler == null) {
            return;
        }
        // With no free slot, nothing is picked.
        int emptySlots = mediaContentComponent.getEmptySlots();
        if (emptySlots <=0) {
            return;
        }
        // The second argument is true only when more than one slot is free: 3 free gives true, 1
        // free gives false. NO_POSITION makes the callback append.
        parentImageSelectionHandler.onImageSelect(v, emptySlots > 1, getImagePickerHandler(NO_POSITION));
    }

    /**
     * Builds the picker callback. right is NO_POSITION for new picks or a list index for an edit,
     * and onHandle branches on it and on whether any URIs came back.
     */
    protected ImagePickerHelper.Handler getImagePickerHandler(int right) {
        return new ImagePickerHelper.Handler() {

            @Override
            public void onHandle(List<Uri> resultUris, ImagePickerHelper.ActionType action) {
                if ((resultUris != null) && (!resultUris.isEmpty())) {

                    List<BIMedia> medias = null;
                    // Each URI becomes an image/jpg media whose upload and download URLs are both
                    // the URI string. The existing list is inserted in front, so existing [A,B]
                    // plus picked [C] gives [A,B,C], which is stored as the model's media.
                    if (right ==NO_POSITION) {
                        medias = new ArrayList<BIMedia>(resultUris.size());
                        for (Uri uri : resultUris) {
                            String url = uri.toString();
                            BIMedia media = new BIMedia();
                            media.setMimeType("image/jpg");
                            media.setUploadURL(url);
                            media.setDownloadURL(url);
                            medias.add(media);
                        }

                        RealmList<BIMedia> existingMedias = displayedModel.getMedia();
                        if (existingMedias != null) {
                            medias.addAll(0, existingMedias);
                        }
                        displayedModel.setMedia(medias);

                    } else {
                        // Only the first URI is used. An in-range index replaces that slot (right
                        // 1 with 3 items replaces the second); otherwise the media is appended.
                        // The model's list is changed in place.
                        String url = resultUris.get(0).toString();
                        BIMedia media = new BIMedia();
                        media.setMimeType("image/jpg");
                        media.setUploadURL(url);
                        media.setDownloadURL(url);
                        medias = displayedModel.getMedia();
                        if (medias.size() > right) {
                            medias.set(right, media);
                        } else {
                            medias.add(media);
                        }
                    }
                    // The component, the add button and the delete button are all refreshed from
                    // the resulting list.
                    mediaContentComponent.updateMedias(medias);
                    onMediaUpdated();
                    showDeleteButton(medias.isEmpty());
                } else {
                    // A null or empty result changes something only for DELETE. That action
                    // removes the item at right when the list is longer than right, then redraws
                    // in edit mode.
                    if (action == ImagePickerHelper.ActionType.DELETE) {
                        List<BIMedia> medias = displayedModel.getMedia();
                        if (medias.size() > right) {
                            medias.remove(right);
                        }
                        updateUI();
                        mediaContentComponent.setEditMode(true);
                        mediaContentComponent.updateMedias(medias);
                        onMediaUpdated();
                    }
                }
            }
        };
    }

    @Override
    public void onItemClick(int index, View view) {
        // Opens the stored URL, which the URL listener has already given a scheme if none was
        // typed.
        AppUtils.openWebAddress(context, displayedModel.getValue());
    }
}
