/*
 * Callback for a long press on a list item, given position and view.
 */
package dk.alririo.common.views.listUtils;

import android.view.View;

public interface OnListItemLongClick {
    void onItemLongClick(int position, View view);
}
