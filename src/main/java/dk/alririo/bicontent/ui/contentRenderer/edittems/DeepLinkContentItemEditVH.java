/*
 * Edit-mode row for a deep link item: shows the link's caption and a thumbnail in a deep link
 * component. Clicks on that component are sent to this holder. Binding fills the component only
 * when the item has a value.
 */
package dk.alririo.bicontent.ui.contentRenderer.edittems;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dk.alririo.bicontent.R;
import dk.alririo.bicontent.data.models.ContentItemModel;
import dk.alririo.common.data.models.BIMedia;
import dk.alririo.common.utils.ImageLoadUtils;
import dk.alririo.common.views.listUtils.SimpleListItemClick;
import dk.alririo.common.widgets.blocks.DeepLinkComponent;

public class DeepLinkContentItemEditVH extends BaseContentItemEditVH {

    final DeepLinkComponent deepLinkComponent;

    public static DeepLinkContentItemEditVH newInstance(ViewGroup parent,
                                                        SimpleListItemClick itemClick) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_item_edit_deep_link, parent, false);
        DeepLinkContentItemEditVH vh = new DeepLinkContentItemEditVH(view);
        vh.setItemClickListener(itemClick);
        return vh;
    }

    private DeepLinkContentItemEditVH(View itemView) {
        super(itemView);

        deepLinkComponent = itemView.findViewById(R.id.deepLinkComponent);
        // Routes component clicks through the holder's own click handling.
        deepLinkComponent.setOnClickListener(this);
    }

    @Override
    public void bindView(ContentItemModel contentItemModel) {
        super.bindView(contentItemModel);
        // The value only decides whether anything is shown; the text actually displayed is the
        // caption.
        if (!TextUtils.isEmpty(contentItemModel.getValue())) {
            deepLinkComponent.setTextValue(contentItemModel.getCaption());
            // Only the first media entry is used as the thumbnail. A non-empty list whose first
            // entry is null leaves the image view unchanged.
            if (!contentItemModel.getMedia().isEmpty()) {
                if (contentItemModel.getMedia().get(0) != null) {
                    ImageLoadUtils.loadImageToImageViewNoCrop(
                            deepLinkComponent.getLeftImageView(),
                            ((BIMedia) contentItemModel.getMedia().get(0)).getDownloadURL());
                }

            } else {
                // With no media, it falls back to the bundled hyperlink icon.
                deepLinkComponent.getLeftImageView()
                        .setImageResource(R.drawable.ic_hyperlink);
            }

        } else {
            // Only the text is cleared; the image view is not touched on this path.
            deepLinkComponent.setTextValue("");
        }
    }
}
