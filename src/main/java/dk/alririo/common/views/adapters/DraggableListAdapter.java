/*
 * Base RecyclerView adapter for a reorderable list with one highlighted row. Subclasses provide
 * the items, the click listener and the drag-start listener. initDragger makes a holder's drag
 * handle report touch-down to that listener; the item touch helper then calls onItemMove, which
 * swaps the two entries and notifies the move. setSelectedItemPosition refreshes both the old and
 * the new highlighted row.
 */
package dk.alririo.common.views.adapters;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import dk.alririo.common.views.adapters.viewholders.BaseDraggableViewHolder;
import dk.alririo.common.views.listUtils.SimpleListItemClick;
import dk.alririo.common.widgets.recyclerview.helper.ItemTouchHelperAdapter;
import dk.alririo.common.widgets.recyclerview.helper.OnStartDragListener;

import java.util.Collections;
import java.util.List;

public abstract class DraggableListAdapter<D, T extends BaseDraggableViewHolder<D>> extends RecyclerView.Adapter<T> implements ItemTouchHelperAdapter {

    protected int selectedItemPosition = 0;

    protected SimpleListItemClick listItemClick;
    protected OnStartDragListener mDragStartListener;
    protected List<D> items;

    protected void initDragger(final BaseDraggableViewHolder viewHolder) {
        viewHolder.dragger.setVisibility(View.VISIBLE);
        // Returning false leaves the touch event unconsumed, so the view's normal handling still
        // runs.
        viewHolder.dragger.setOnTouchListener((View view, MotionEvent event) -> {
            if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                mDragStartListener.onStartDrag(viewHolder);
            }
            return false;
        });
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty (0 rows).
        return items == null ? 0 : items.size();
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    public void setSelectedItemPosition(int newSelectedItemPosition) {
        int oldSelectedItemPosition = selectedItemPosition;
        selectedItemPosition = newSelectedItemPosition;
        // Both rows are redrawn: moving the selection from 2 to 5 rebinds rows 2 and 5, and
        // passing the same index rebinds it twice.
        notifyItemChanged(oldSelectedItemPosition);
        notifyItemChanged(selectedItemPosition);
    }

    public D getItem(int position) {
        return items.get(position);
    }
    
    public void onPause() {
    }

    @Override
    public void onItemDismiss(int position) { }
    
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }
}
