/*
 * Shows a content item as a single image, loaded without cropping from the address held in the
 * item's value. The whole row is the click target, and the factory supplies the list listener.
 */
package dk.alririo.bicontent.ui.contentRenderer.viewItems;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import dk.alririo.bicontent.R;
import dk.alririo.bicontent.data.models.ContentItemModel;
import dk.alririo.common.utils.ImageLoadUtils;
import dk.alririo.common.views.listUtils.SimpleListItemClick;

/**
 * ViewHolder for image based content items.
 * Click action will be handled automatically by this view holder.
 */
@Deprecated
public class ImageContentItemVH extends BaseContentItemVH{

    private final ImageView contentImageView;

    public static ImageContentItemVH newInstance(ViewGroup parent, SimpleListItemClick itemClick) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_item_image, parent, false);
        ImageContentItemVH vh = new ImageContentItemVH(v);
        vh.setItemClickListener(itemClick);
        return vh;
    }


    private ImageContentItemVH(View itemView) {
        super(itemView);

        contentImageView =  itemView.findViewById(R.id.contentImageView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void bindView(final ContentItemModel mObj) {
        super.bindView(mObj);

        // The image address comes from the value, not from the media list, and each bind reloads
        // it into the same ImageView.
        ImageLoadUtils.loadImageToImageViewNoCrop(contentImageView, mObj.getValue());
    }

}
