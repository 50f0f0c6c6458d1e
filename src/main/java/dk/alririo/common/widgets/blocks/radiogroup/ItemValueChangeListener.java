/*
 * A callback for a list row whose text value changed, giving the row's adapter position and its
 * full new text.
 */
package dk.alririo.common.widgets.blocks.radiogroup;

public interface ItemValueChangeListener {
    void onValueChanged(int position, String value);
}
