/*
 * Placeholder row for content items that have no editor: it inflates a not-supported layout and
 * binds through the base class only, with no click listener.
 */
package dk.alririo.bicontent.ui.contentRenderer.edittems;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dk.alririo.bicontent.R;
import dk.alririo.bicontent.data.models.ContentItemModel;

public class NotSupportedContentItemEditVH extends BaseContentItemEditVH {

    public static NotSupportedContentItemEditVH newInstance(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_item_not_supported, parent, false);
        return new NotSupportedContentItemEditVH(view);
    }

    private NotSupportedContentItemEditVH(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(ContentItemModel model) {
        // Nothing beyond the base binding is applied to this row.
        super.bindView(model);
    }
}
