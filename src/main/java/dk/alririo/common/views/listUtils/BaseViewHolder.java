/*
 * Abstract RecyclerView holder that subclasses fill via bindView. It forwards click and long-click
 * events to an optional SimpleListItemClick together with the holder's adapter position. The
 * holder only forwards events that reach it as the view's listener.
 */
package dk.alririo.common.views.listUtils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * base implementation for a holder class
 * it implements the listener to forward clicks to the item click listener
 */

public abstract class BaseViewHolder<Model> extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Null until setItemClickListener is called, and every handler checks it before use.
     */
    protected SimpleListItemClick listener;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void setItemClickListener(SimpleListItemClick listener) {
        this.listener = listener;
    }

    public abstract void bindView(Model model);

    @Override
    public void onClick(View v) {
        // The position can be RecyclerView.NO_POSITION (-1) while the holder is not bound or is
        // being laid out.
        if (listener != null)
            listener.onItemClick(getAdapterPosition(), v);
    }

    @Override
    public boolean onLongClick(View view) {
        // The long click is consumed (true) only when a listener handled it. Otherwise it returns
        // false, so the view's default long-click handling still runs.
        if (listener != null) {
            listener.onItemLongClick(getAdapterPosition(),view);
            return true;
        }
        return false;
    }


}
