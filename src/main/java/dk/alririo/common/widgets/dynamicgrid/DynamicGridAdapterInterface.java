package dk.alririo.common.widgets.dynamicgrid;

/**
 * The interface to encapsulate the methods the adapter should implement to support reordering
 */
public interface DynamicGridAdapterInterface {

    /**
     * Method is called when an item is dropped in a new position.
     *
     * @param origPosition original position; the position where the item was before dragging started.
     * @param newPosition  target position; the position where the item is moved to.
     */
    void reorderItems(int origPosition, int newPosition);

    /**
     * Method is called to determine if the item at specified position can be moved.
     *
     * @param position position of the item
     * @return true if the item at the specified position can be moved.
     */
    boolean canReorder(int position);

    /**
     * Method is called to determine the number of columns per row.
     *
     * @return the number of columns
     */
    int getColumnCount();
}
