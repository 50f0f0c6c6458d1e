/*
 * Deprecated edit-mode row for a single image item: shows the image named by the item's value and
 * treats a tap anywhere on the row as a click on the item.
 */
package dk.alririo.bicontent.ui.contentRenderer.edittems;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import dk.alririo.bicontent.R;
import dk.alririo.bicontent.data.models.ContentItemModel;
import dk.alririo.common.utils.ImageLoadUtils;
import dk.alririo.common.views.listUtils.SimpleListItemClick;

@Deprecated
public class ImageContentItemEditVH extends BaseContentItemEditVH {

    private final ImageView contentImageView;

    private ImageContentItemEditVH(View itemView) {
        super(itemView);
        contentImageView = itemView.findViewById(R.id.contentImageView);
        // The whole row, not only the image, is the click target.
        itemView.setOnClickListener(this);
    }

    public static ImageContentItemEditVH newInstance(ViewGroup parent,
                                                     SimpleListItemClick itemClick) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_item_edit_image, parent, false);
        ImageContentItemEditVH vh = new ImageContentItemEditVH(view);
        vh.setItemClickListener(itemClick);
        return vh;
    }

    @Override
    public void bindView(ContentItemModel contentItemModel) {
        super.bindView(contentItemModel);
        // The item's value is passed straight to the uncropped image loader; the media list is not
        // consulted.
        ImageLoadUtils.loadImageToImageViewNoCrop(contentImageView, contentItemModel.getValue());
    }
}
