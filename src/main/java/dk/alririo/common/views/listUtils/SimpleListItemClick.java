/*
 * Combines click and long-click callbacks into one listener interface.
 */
package dk.alririo.common.views.listUtils;

public interface SimpleListItemClick extends OnListItemClick, OnListItemLongClick {
}
