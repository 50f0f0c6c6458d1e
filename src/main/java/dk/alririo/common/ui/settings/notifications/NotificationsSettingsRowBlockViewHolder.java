/*
 * Holds a double-switch row: it finds the SettingsRowBlock in the inflated item layout, hands it
 * the whole Model on bind and forwards the listener to it. Unlike the other holders, it registers
 * no click listener, and the adapter gives it the SettingsRowBlock.Listener instead of the
 * item-click callback.
 */
package dk.alririo.common.ui.settings.notifications;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import dk.alririo.bicommon.R;
import dk.alririo.common.views.listUtils.BaseViewHolder;
import dk.alririo.common.widgets.blocks.SettingsRowBlock;

public class NotificationsSettingsRowBlockViewHolder extends BaseViewHolder<NotificationsListAdapter.Model> {

    public final SettingsRowBlock settingsRowBlock;

    public NotificationsSettingsRowBlockViewHolder(@NonNull final View itemView) {
        super(itemView);
        // The inflated layout must contain a view with the id settingsRowBlock.
        settingsRowBlock = (SettingsRowBlock) itemView.findViewById(R.id.settingsRowBlock);
    }

    public static NotificationsSettingsRowBlockViewHolder newInstance(final @NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notifications_settings_double_switch_item, parent, false);

        return new NotificationsSettingsRowBlockViewHolder(view);
    }

    @Override
    public void bindView(final NotificationsListAdapter.Model model) {
        // The block receives the whole model rather than separate fields.
        settingsRowBlock.setData(model);
    }

    public void setListener(final SettingsRowBlock.Listener listener) {
        // The adapter calls this on every bind, right after bindView.
        settingsRowBlock.setListener(listener);
    }
}
