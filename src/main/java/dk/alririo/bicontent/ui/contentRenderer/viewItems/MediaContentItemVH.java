/*
 * Shows a content item's media list in a media component in view mode. On each bind it refreshes
 * the UI properties from the application's content handler, turns edit mode off and passes the
 * item's media to the component. It wires no clicks itself beyond the list listener set by the
 * factory.
 */
package dk.alririo.bicontent.ui.contentRenderer.viewItems;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dk.alririo.bicontent.R;
import dk.alririo.bicontent.configs.ContentUIProperties;
import dk.alririo.bicontent.data.models.ContentItemModel;
import dk.alririo.bicontent.interfaces.IContentStandardApplication;
import dk.alririo.bicontent.ui.blocks.MediaContentComponent;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.views.listUtils.SimpleListItemClick;

/**
 * Implement media content items.
 */
public class MediaContentItemVH extends BaseContentItemVH {

    protected ContentUIProperties uiProperties;

    protected final MediaContentComponent mediaContentComponent;

    public static MediaContentItemVH newInstance(ViewGroup parent, SimpleListItemClick itemClick) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_item_media, parent, false);
        MediaContentItemVH vh = new MediaContentItemVH(v);
        vh.setItemClickListener(itemClick);
        return vh;
    }


    private MediaContentItemVH(View itemView) {
        super(itemView);
        mediaContentComponent = itemView.findViewById(R.id.contentCreatorItemMediaComponent02);
   }


    @Override
    public void bindView(final ContentItemModel mObj) {
        super.bindView(mObj);
        // The application object must implement IContentStandardApplication, or this cast throws.
        // The result is kept in a protected field.
        uiProperties = ((IContentStandardApplication) BaseApplicationController.getInstance()).getContentStandardApplicationHandler().getUIProperties(BaseApplicationController.getInstance());
        // Set on every bind rather than once in the constructor, so each item shown starts in view
        // mode.
        mediaContentComponent.setEditMode(false);
        mediaContentComponent.updateMedias(mObj.getMedia());

    }

}
