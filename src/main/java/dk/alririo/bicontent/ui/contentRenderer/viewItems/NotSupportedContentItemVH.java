/*
 * Fallback row for content items that have no dedicated holder. It inflates a fixed layout and on
 * bind only stores the model through the base class, so nothing shown depends on the item's data.
 */
package dk.alririo.bicontent.ui.contentRenderer.viewItems;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dk.alririo.bicontent.R;
import dk.alririo.bicontent.data.models.ContentItemModel;

/**
 * Placeholder view holder for content items that are not supported.
 *
 */
public class NotSupportedContentItemVH extends BaseContentItemVH {

    /**
     * Unlike most factories here, this one sets no item click listener.
     */
    public static NotSupportedContentItemVH newInstance(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_item_not_supported, parent, false);
        return new NotSupportedContentItemVH(v);
    }

    private NotSupportedContentItemVH(View itemView) {
        super(itemView);
    }

    /**
     * @param mObj Object to display.
     */
    @Override
    public void bindView(final ContentItemModel mObj) {
        super.bindView(mObj);

    }
}
