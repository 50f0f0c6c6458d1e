/*
 * Base view holder for reorderable list rows: on construction it finds the row's drag handle
 * (R.id.reorderItem) and exposes it as dragger.
 */
package dk.alririo.common.views.adapters.viewholders;

import android.view.View;
import android.widget.ImageView;

import dk.alririo.bicommon.R;
import dk.alririo.common.views.listUtils.BaseViewHolder;

public abstract class BaseDraggableViewHolder<D> extends BaseViewHolder<D> {

    public final ImageView dragger;

    public BaseDraggableViewHolder(final View itemView) {
        super(itemView);
        dragger = itemView.findViewById(R.id.reorderItem);
    }
}
