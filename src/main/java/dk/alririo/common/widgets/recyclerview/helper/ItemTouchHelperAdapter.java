/*
 * Adapter callbacks for moving an item and dismissing one by position.
 */
package dk.alririo.common.widgets.recyclerview.helper;

public interface ItemTouchHelperAdapter {
    boolean onItemMove(int fromPosition, int toPosition);
    void onItemDismiss(int position);
}
