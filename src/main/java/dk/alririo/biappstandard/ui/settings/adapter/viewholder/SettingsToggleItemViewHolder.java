/*
 * Extends the settings row with a switch whose state mirrors a SettingsToggleItemModel and whose
 * changes are passed back to that model.
 */
package dk.alririo.biappstandard.ui.settings.adapter.viewholder;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import dk.alririo.biappstandard.R;

@SuppressWarnings("WeakerAccess")
public class SettingsToggleItemViewHolder extends SettingsItemViewHolder implements CompoundButton.OnCheckedChangeListener {

    protected final SwitchCompat switchButton;

    protected SettingsToggleItemModel itemModel;

    public SettingsToggleItemViewHolder(View itemView) {
        super(itemView);

        switchButton = itemView.findViewById(R.id.switchButton);
    }

    @Override
    public void bindView(SettingsItemModel settingsItemModel) {
        super.bindView(settingsItemModel);

        // The cast means this holder may only be bound with SettingsToggleItemModel instances; any
        // other model throws ClassCastException.
        itemModel = (SettingsToggleItemModel) settingsItemModel;

        // Detaching the listener before setChecked keeps a recycled row from reporting the
        // programmatic state to the new model as a user change.
        switchButton.setOnCheckedChangeListener(null);
        switchButton.setChecked(itemModel.isChecked());
        switchButton.setOnCheckedChangeListener(this);
        switchButton.setTag(itemModel.getName());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (itemModel != null) {
            itemModel.onChecked(buttonView, isChecked);
        }
    }
}
