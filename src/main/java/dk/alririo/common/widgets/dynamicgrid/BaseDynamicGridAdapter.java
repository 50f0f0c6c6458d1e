/*
 * Keeps an ordered list of items behind a grid adapter and refreshes the view after every change,
 * whether an item is added, replaced, removed or moved. Item ids are positions, so an id belongs
 * to a place in the grid and not to an item, and it changes when items move. A move happens only
 * when both positions lie inside the list. The grid always reports a single column.
 */
package dk.alririo.common.widgets.dynamicgrid;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adapter of a reorderable grid over a list of items.
 */
public abstract class BaseDynamicGridAdapter<D> extends BaseAdapter implements DynamicGridAdapterInterface {

    protected final Context context;
    /**
     * getItems hands out this list itself, so changes made through that reference skip
     * notifyDataSetChanged.
     */
    protected final List<D> mItems = new ArrayList<>();

    public BaseDynamicGridAdapter(Context context) {
        this.context = context;
    }

    public int getSize() {
        return mItems.size();
    }

    public List<D> getItems() {
        return mItems;
    }

    public void add(D item) {
        mItems.add(item);
        notifyDataSetChanged();
    }

    public void add(List<D> items) {
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public void set(List<D> items) {
        mItems.clear();
        // A null list simply empties the adapter.
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Null for a position outside the items.
     */
    public D remove(int position) {
        if (position < 0 || position >= mItems.size()) {
            return null;
        }
        D item = mItems.remove(position);
        notifyDataSetChanged();
        return item;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return position < mItems.size() ? mItems.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void reorderItems(int origPosition, int newPosition) {
        if (canReorder(origPosition) && canReorder(newPosition)) {
            // The item is removed first and then inserted at the new index. Example: moving from 0
            // to 2 in [A,B,C,D] gives [B,C,D] and then [B,C,A,D].
            D item = mItems.remove(origPosition);
            mItems.add(newPosition, item);
            notifyDataSetChanged();
        }
    }

    /**
     * Only item cells move; a trailing extra cell (such as an add button) stays put.
     */
    @Override
    public boolean canReorder(int position) {
        return position >= 0 && position < mItems.size();
    }

    @Override
    public int getColumnCount() {
        return 1;
    }
}
