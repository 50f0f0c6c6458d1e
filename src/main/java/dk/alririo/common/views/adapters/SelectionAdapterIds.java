package dk.alririo.common.views.adapters;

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
public abstract class SelectionAdapterIds<D, T extends BaseViewHolder> extends RecyclerView.Adapter<T> {
    /**
     * -1 means no limit; 1 makes toggling replace the current selection.
     */
    private int maxSelection;
    /**
     * Holds stable item ids rather than positions, so a selection survives reordering and
     * reloading; addSelectedId keeps the entries unique.
     */
    private final List<Long> mSelectedItemsIds;
    protected final List<D> items;
    private final SimpleListItemClick listItemClick;

    public SelectionAdapterIds(SimpleListItemClick listItemClick) {
        maxSelection = -1;
        items = new ArrayList<>();
        this.listItemClick = listItemClick;
        mSelectedItemsIds = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(@NonNull T viewHolder, int i) {
        viewHolder.bindView(items.get(i));
        viewHolder.setItemClickListener(listItemClick);
        long id = getItemId(i);
        applySelectionBackground(i, viewHolder);
    }

    /**
     * Required to bind background color to selected rows
     * @param position current binded row
     */
    protected abstract void applySelectionBackground(final int position, final T viewHolder);

    /**
     * Must give the same id as getItemId(position) for the item at that position, or lookups by
     * item and by position disagree.
     */
    public abstract long getItemId(final D item);
    @Override
    public abstract long getItemId(final int position);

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
        long id = getItemId(position);
        boolean selected = mSelectedItemsIds.contains(id);
        if (maxSelection == -1) {
            selectView(position, !selected);
        } else if (maxSelection == 1){
            selectSingleView(position);
        } else if (selected || mSelectedItemsIds.size() < maxSelection ) {
            selectView(position, !selected);
        }
        return mSelectedItemsIds.contains(id);
    }

    /**
     * UnSelect all selected items
     */
    public void removeSelection() {
        mSelectedItemsIds.clear();
        notifyDataSetChanged();
    }

    /**
     * Select/UnSelect single view by position
     *
     * @param position  position to be selected
     */
    public void selectView(final int position, final boolean value) {
        long id = getItemId(position);

        if (value) {
            addSelectedId(id);
        } else {
            // The id is boxed to a Long here, so this removes the matching element rather than an
            // index.
            mSelectedItemsIds.remove(id);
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
        long id = getItemId(position);

        mSelectedItemsIds.clear();
        addSelectedId(id);
        notifyDataSetChanged();
    }

    /**
     * Replaces the selection by id without a refresh, so the caller must notify the adapter to
     * redraw the rows.
     */
    public void setSelectedItems(List<D> items) {
        mSelectedItemsIds.clear();
        for (final D item : items){
            long id = getItemId(item);
            addSelectedId(id);
        }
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
    public boolean isSelected(final int position) {
        return mSelectedItemsIds.contains(getItemId(position));
    }

    public boolean isSelected(final D item) {
        long id = getItemId(item);
        return mSelectedItemsIds.contains(id);
    }

    /**
     * Get ids of all selected items
     *
     * @return  list of selected ids
     */
    public List<Long> getSelectedIds() {
        // This is the live internal list, not a copy.
        return mSelectedItemsIds;
    }

    public List<D> getItems() {
        List<D> items = new ArrayList<>();

        for (int i = 0; i < getCount(); i++) {
            items.add(getItem(i));
        }

        return items;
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
     * Selected ids are kept across reloads, so items with matching ids come back selected; the
     * loop only refreshes rows and adds no new ids.
     */
    public void setItems(List<D> items) {
        this.items.clear();
        this.items.addAll(items);
        for(int index = 0; index < getCount(); index++) {
            D item = getItem(index);
            if (item != null && mSelectedItemsIds.contains(getItemId(item))) {
                selectView(index, true);
            }
        }
        notifyDataSetChanged();
    }

    protected void addSelectedId(long selectedId) {
        if (!mSelectedItemsIds.contains(selectedId)) {
            mSelectedItemsIds.add(selectedId);
        }
    }
}
