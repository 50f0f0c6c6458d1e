package dk.alririo.common.widgets.recyclerview.helper;

/**
 * This will highlight the item position on top at actual operation is
 * getting performed
 */
public interface ItemTouchHelperViewHolder {
    /**
     * Called when a row is picked up for drag or swipe, so it can be highlighted.
     */
    void onItemSelected();
    void onItemClear();
}
