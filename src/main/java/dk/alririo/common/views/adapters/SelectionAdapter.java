package dk.alririo.common.views.adapters;

import android.util.SparseBooleanArray;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dk.alririo.common.views.listUtils.BaseViewHolder;
import dk.alririo.common.views.listUtils.SimpleListItemClick;

import java.util.ArrayList;
import java.util.List;

/**
 * Selection ability for RecyclerView.Adapter
 *
 * It also has an option to limit selection to maximum selected items
 */
public abstract class SelectionAdapter<D extends SelectionAdapter.ISelection, T extends BaseViewHolder> extends RecyclerView.Adapter<T> {
    /**
     * -1 means no limit; 1 switches toggling to single-choice replacement.
     */
    private int maxSelection;
    /**
     * Keyed by adapter position, so a selection follows the row index rather than the item when
     * the list changes.
     */
    private SparseBooleanArray mSelectedItemsIds;
    protected final List<D> items;
    private final SimpleListItemClick listItemClick;

    public SelectionAdapter(SimpleListItemClick listItemClick) {
        maxSelection = -1;
        items = new ArrayList<>();
        this.listItemClick = listItemClick;
        mSelectedItemsIds = new SparseBooleanArray();
    }

    @Override
    public void onBindViewHolder(@NonNull T viewHolder, int i) {
        viewHolder.bindView(items.get(i));
        viewHolder.setItemClickListener(listItemClick);
        applySelectionBackground(i, viewHolder);
    }

    /**
     * Required to bind background color to selected rows
     * @param position current binded row
     */
    protected abstract void applySelectionBackground(final int position, final T viewHolder);

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Set limit of max items that can be selected
     * @param max   maximum selected items
     */
    public void setMaxSelection(final int max) {
        maxSelection = max;
    }

    public int getMaxSelection() {
        return maxSelection;
    }

    /**
     * Toggle selection use toggleSelection() for checkboxes and multiple selection and for
     * single selection use selectSingleView()
     *
     * @param position  clicked view
     */
    public boolean toggleSelection(int position) {
        boolean selected = mSelectedItemsIds.get(position);

        if (maxSelection == -1) {
            selectView(position, !selected);
        } else if (maxSelection == 1){
            selectSingleView(position);
        } else if (selected || mSelectedItemsIds.size() < maxSelection ) {
            selectView(position, !selected);
        }
        // Reports the state after the toggle, which is unchanged when the limit blocked it.
        return mSelectedItemsIds.get(position);
    }

    /**
     * UnSelect all selected items
     */
    public void removeSelection() {
        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    /**
     * Select/UnSelect single view by position
     *
     * @param position  position to be selected
     */
    public void selectView(final int position, final boolean value) {
        if (value) {
            mSelectedItemsIds.put(position, true);
        } else {
            mSelectedItemsIds.delete(position);
        }
        notifyDataSetChanged();
    }

    /**
     * Select single view by position
     * use this method for single selection of one item
     *
     * @param position  position to be selected
     */
    public void selectSingleView(final int position) {
        mSelectedItemsIds.clear();
        mSelectedItemsIds.put(position, true);
        notifyDataSetChanged();
    }

    /**
     * Get selected count
     *
     * @return  amount of selected items
     */
    public int getSelectedCount() {
        return mSelectedItemsIds.size();
    }

    /**
     * Check whether the item at the given position is selected
     * @param position  position to check selection
     * @return  true if selected
     */
    protected boolean isSelected(final int position) {
        return mSelectedItemsIds.get(position);
    }

    /**
     * Get selected positions
     *
     * @return  positions of selected items
     */
    public SparseBooleanArray getSelectedIds() {
        // This is the live internal map, so changes made to it alter the selection without a
        // refresh.
        return mSelectedItemsIds;
    }

    public List<D> getItems(boolean selected) {
        List<D> selectedItems = new ArrayList<>();
        for (int i = 0; i < getCount(); i++) {
            D item = getItem(i);
            if (item != null && isSelected(i) == selected) {
                selectedItems.add(item);
            }
        }

        return selectedItems;
    }

    public int getCount() {
            return items.size();
    }

    public D getItem(int index) {
        return items.get(index);
    }

    /**
     * Earlier selections are kept and rows whose items report isVisible are added by position, so
     * old indices may now point at different items.
     */
    public void setItems(List<D> items) {
        this.items.clear();
        this.items.addAll(items);
        for(int index = 0; index < getCount(); index++) {
            D item = getItem(index);
            if (item != null && item.isVisible()) {
                selectView(index, true);
            }
        }
        notifyDataSetChanged();
    }

    public interface ISelection {
        boolean isVisible();
    }
}
