/*
 * Callback receiving a clicked list item, its adapter position and view.
 */
package dk.alririo.common.views.listUtils;

import android.view.View;

public interface ListItemClick<T> {
    void onItemClick(T type, int adapterPosition, View view);
}
