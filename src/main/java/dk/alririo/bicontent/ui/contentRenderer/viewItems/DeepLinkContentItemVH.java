/*
 * Shows a content item as a tappable link row with a caption and a left thumbnail, and opens the
 * item's value as a web address when tapped. The factory inflates the layout and sets the list
 * click listener, and the constructor makes this holder the component's click handler. onItemClick
 * reads the model stored by bindView, so a bind must come before any tap.
 */
package dk.alririo.bicontent.ui.contentRenderer.viewItems;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dk.alririo.bicontent.R;
import dk.alririo.bicontent.data.models.ContentItemModel;
import dk.alririo.common.utils.AppUtils;
import dk.alririo.common.utils.ImageLoadUtils;
import dk.alririo.common.views.listUtils.OnListItemClick;
import dk.alririo.common.views.listUtils.SimpleListItemClick;
import dk.alririo.common.widgets.blocks.DeepLinkComponent;

/**
 * Implement view holder for deep links.
 */
public class DeepLinkContentItemVH extends BaseContentItemVH implements OnListItemClick {

    final DeepLinkComponent deepLinkComponent;

    public static DeepLinkContentItemVH newInstance(ViewGroup parent, SimpleListItemClick itemClick) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_item_deep_link, parent, false);
        DeepLinkContentItemVH vh = new DeepLinkContentItemVH(v);
        vh.setItemClickListener(itemClick);
        return vh;
    }


    private DeepLinkContentItemVH(View itemView) {
        super(itemView);
        deepLinkComponent = itemView.findViewById(R.id.deepLinkComponent);

        deepLinkComponent.setOnClickListener(this);
    }


    @Override
    public void bindView(final ContentItemModel mObj) {
        super.bindView(mObj);

        // Display text;
        boolean hasText = !TextUtils.isEmpty(mObj.getValue());

        // The test is on the value, yet the caption is what gets shown. An item with a caption but
        // an empty value is shown with blank text.
        if (hasText) {
            deepLinkComponent.setTextValue(mObj.getCaption());

            // Only the first media entry is used as the thumbnail. A null first entry sets no
            // image, so the row keeps whatever image it already had.
            if (!mObj.getMedia().isEmpty()) {
                if (mObj.getMedia().get(0) != null)
                    ImageLoadUtils.loadImageToImageViewNoCrop(deepLinkComponent.getLeftImageView(), mObj.getMedia().get(0).getDownloadURL());
            } else {
                deepLinkComponent.getLeftImageView().setImageResource(R.drawable.ic_hyperlink);
            }

        } else {
            // With no value only the text is cleared; the left image keeps whatever an earlier
            // bind set.
            deepLinkComponent.setTextValue("");
        }
    }


    @Override
    public void onItemClick(int adapterPosition, View view) {
        AppUtils.openWebAddress(context, displayedModel.getValue());
        deepLinkComponent.analyticsTrackWriteEvent("DeepLinkTapped");
    }

}
