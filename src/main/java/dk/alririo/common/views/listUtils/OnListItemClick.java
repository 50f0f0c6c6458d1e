/*
 * Callback for a tap on a list item, given position and view.
 */
package dk.alririo.common.views.listUtils;

import android.view.View;

public interface OnListItemClick {
    void onItemClick(int position, View view);
}
