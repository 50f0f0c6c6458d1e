/*
 * Holder variant that reports clicks with getAbsoluteAdapterPosition instead of
 * getAdapterPosition. Position handling and long-click consumption are otherwise the same as in
 * BaseViewHolder.
 */
package dk.alririo.common.views.listUtils;

import android.view.View;

/**
 * helper class which reports the absolute adapter position to the click listener
 *
 * @param <Model> the model class
 */

public abstract class BaseSingleAdapterViewHolder<Model> extends BaseViewHolder<Model> {

    public BaseSingleAdapterViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onClick(View v) {
        if (listener != null)
            listener.onItemClick(getAbsoluteAdapterPosition(), v);
    }

    @Override
    public boolean onLongClick(View view) {
        if (listener != null) {
            // Returns true so the long click is consumed only when a listener exists.
            listener.onItemLongClick(getAbsoluteAdapterPosition(), view);
            return true;
        }
        return false;
    }
}
