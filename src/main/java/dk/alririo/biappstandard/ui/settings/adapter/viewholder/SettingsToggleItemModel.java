/*
 * Holds the switch state for one settings row; the base class holds the name and image resources.
 * Each call to onChecked stores the new switch state.
 */
package dk.alririo.biappstandard.ui.settings.adapter.viewholder;

import android.widget.CompoundButton;

/**
 * A settings row with a switch; subclasses override onChecked to store the new state.
 */
public class SettingsToggleItemModel extends SettingsItemModel {

    private boolean checked;

    public SettingsToggleItemModel(int name, int imageResource, boolean checked) {
        super(name, imageResource);
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * The parameters match CompoundButton.OnCheckedChangeListener. An override that skips super
     * leaves isChecked reporting the old state.
     */
    public void onChecked(CompoundButton buttonView, boolean isChecked) {
        this.checked = isChecked;
    }
}
