/*
 * Edits an image content item: a media component shows the model's images, and a camera icon in
 * the header adds more. bindView reads the UI properties, fills the component and sets a listener.
 * That listener sends edits to doEditImage and new picks to onAddMedia, and both hand off to
 * parentImageSelectionHandler. The callback built by getImagePickerHandler writes the result into
 * displayedModel's media list and redraws the component. uiProperties is set only in bindView, so
 * an edit must follow a bind.
 */
package dk.alririo.bicontent.ui.contentRenderer.edittems;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import dk.alririo.bicontent.R;
import dk.alririo.bicontent.configs.ContentUIProperties;
import dk.alririo.bicontent.data.models.ContentItemModel;
import dk.alririo.bicontent.interfaces.IContentStandardApplication;
import dk.alririo.bicontent.ui.blocks.ContentCreatorError;
import dk.alririo.bicontent.ui.blocks.MediaContentComponent;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.models.BIMedia;
import dk.alririo.common.utils.ImagePickerHelper;
import dk.alririo.common.views.listUtils.SimpleListItemClick;
import dk.alririo.common.views.utils.ImageSelectionHandler;
import dk.alririo.common.widgets.blocks.ContentCreatorHeader;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class MediaContentItemEditVH extends BaseContentItemEditVH {

    /**
     * Passed to the picker callback to mean "append the picked images" rather than replace or
     * remove one slot.
     */
    protected static final int NO_POSITION = -1;
    protected final MediaContentComponent mediaContentComponent;
    protected final ContentCreatorHeader contentHeader;
    /**
     * When null, adding and editing images return without doing anything.
     */
    protected ImageSelectionHandler parentImageSelectionHandler;
    protected ContentUIProperties uiProperties;
    /**
     * Inflates the row without attaching it, then sets the picker host and click listener.
     */
    public static MediaContentItemEditVH newInstance(ViewGroup parent, SimpleListItemClick itemClickListener, ImageSelectionHandler parentImageSelectionHandler) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_item_edit_media, parent, false);
        MediaContentItemEditVH mediaContentItemEditVH = new MediaContentItemEditVH(view);
        mediaContentItemEditVH.parentImageSelectionHandler = parentImageSelectionHandler;
        mediaContentItemEditVH.setItemClickListener(itemClickListener);
        return mediaContentItemEditVH;
    }

    private MediaContentItemEditVH(View itemView) {
        super(itemView);
        mediaContentComponent = itemView.findViewById(R.id.contentCreatorItemMediaComponent02);
        contentHeader = itemView.findViewById(R.id.contentHeader);
        // The header's camera image view becomes the component's choose-image control, so the
        // header must be looked up first.
        mediaContentComponent.setChooseImageButton((ImageView) contentHeader.findViewById(R.id.cameraImageView));
        initUI();
    }


    @Override
    public void clearError() {
        super.clearError();
        mediaContentComponent.clearError();
    }

    @Override
    public void showError(List<ContentCreatorError> errors) {
        // Only the first error is shown, on the media component; an empty list makes get(0) throw.
        mediaContentComponent.showError(errors.get(0));
    }

    protected void initUI(){
        updateUI();
    }

    @Override
    protected void doEditImage(int action, View view, Uri uri) {
        super.doEditImage(action, view, uri);

        if (parentImageSelectionHandler == null) {
            return;
        }
        // The action value becomes the callback's right, which it uses as the list index to
        // replace or remove.
        ImagePickerHelper.Handler handler = getImagePickerHandler(action);
        parentImageSelectionHandler.onImageEdit(view, uri, uiProperties.getCropAspectRatio(), handler);
    }

    @Override
    public void bindView(ContentItemModel model) {
        super.bindView(model);

        // The cast requires the application to implement IContentStandardApplication.
        uiProperties = ((IContentStandardApplication) BaseApplicationController.getInstance()).getContentStandardApplicationHandler().getUIProperties(BaseApplicationController.getInstance());

        updateUI();

        contentCreatorHeader.setHeaderText(context.getString(R.string.contentItemImageBlockHeader));
        showCameraButton();
        mediaContentComponent.setEditMode(true);
        mediaContentComponent.updateMedias(model.getMedia());
        mediaContentComponent.setListener(new MediaContentComponent.Listener() {
            @Override
            public void onEditImageAction(int action, View view, Uri uri) {
                doEditImage(action, view, uri);
            }

            // Tapping an image does nothing here.
            @Override
            public void onImageClick(int index, View view) {
            }

            @Override
            public void onTakePictureButtonAction(View view) {
                onAddMedia(view);
            }
        });
    }

    @Override
    public void onAddMedia(View v) {
        if (parentImageSelectionHandler == null) {
            return;
        }

        // With no free slot, nothing is picked. Otherwise the flag passed is true only for more
        // than one free slot: 2 free gives true, 1 free gives false.
        int emptySlots = mediaContentComponent.getEmptySlots();
        if (emptySlots <=0) {
            return;
        }
        parentImageSelectionHandler.onImageSelect(v, emptySlots > 1, getImagePickerHandler(NO_POSITION));
    }


    /**
     * Callback for the picker: right is NO_POSITION for new picks or a list index for an edit.
     */
    protected ImagePickerHelper.Handler getImagePickerHandler(int right) {
        return new ImagePickerHelper.Handler() {

            @Override
            public void onHandle(List<Uri> resultUris, ImagePickerHelper.ActionType action) {
                if ((resultUris != null) && (!resultUris.isEmpty())) {

                    List<BIMedia> medias = null;
                    // New picks become image/jpg media with the URI string as both upload and
                    // download URL. They are placed after the existing ones, so [A] plus [B,C]
                    // gives [A,B,C].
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
                        String url = resultUris.get(0).toString();
                        BIMedia media = new BIMedia();
                        media.setMimeType("image/jpg");
                        media.setUploadURL(url);
                        media.setDownloadURL(url);
                        medias = displayedModel.getMedia();
                        // An in-range index replaces that slot; otherwise the new media is
                        // appended. The model's list is changed in place.
                        if (medias.size() > right) {
                            medias.set(right, media);
                        } else {
                            medias.add(media);
                        }
                    }
                    mediaContentComponent.updateMedias(medias);
                    // The delete button is told whether the list ended up empty.
                    showDeleteButton(medias.isEmpty());
                } else {
                    // With no URIs back, only DELETE acts. The item at right is removed when the
                    // list is longer than right, then the component is redrawn in edit mode.
                    if (action == ImagePickerHelper.ActionType.DELETE) {
                        List<BIMedia> medias = displayedModel.getMedia();
                        if (medias.size() > right) {
                            medias.remove(right);
                        }
                        updateUI();
                        mediaContentComponent.setEditMode(true);
                        mediaContentComponent.updateMedias(medias);
                    }
                }
            }
        };
    }
}
