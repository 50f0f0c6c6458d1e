/*
 * Holds a list row that shows the model's title on a LongMixedButtonComponent, with a right arrow
 * and no left icon. newInstance inflates the button item layout. The constructor styles the button
 * once and registers the holder itself as the button's click listener. The adapter then gives the
 * holder its item-click callback on each bind.
 */
package dk.alririo.common.ui.settings.notifications;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import dk.alririo.bicommon.R;
import dk.alririo.common.views.listUtils.BaseViewHolder;
import dk.alririo.common.widgets.blocks.LongMixedButtonComponent;

public class NotificationsButtonViewHolder extends BaseViewHolder<NotificationsListAdapter.Model> {

    public final LongMixedButtonComponent buttonComponent;

    public NotificationsButtonViewHolder(@NonNull final View itemView) {
        super(itemView);
        // The inflated layout must contain a view with the id button.
        buttonComponent = (LongMixedButtonComponent) itemView.findViewById(R.id.button);

        applyTheme();
        initClickListener();
    }

    public static NotificationsButtonViewHolder newInstance(final @NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notifications_settings_button_item, parent, false);

        return new NotificationsButtonViewHolder(view);
    }

    private void initClickListener() {
        // Only the button receives clicks, not the whole row.
        buttonComponent.setOnClickListener(this);
    }

    protected void applyTheme() {
        buttonComponent.showLeftIcon(false);
        buttonComponent.setRightIconAction(R.drawable.ic_arrow_right);
    }

    @Override
    public void bindView(final NotificationsListAdapter.Model model) {
        // Only the title is bound; styling is fixed at construction and is the same for every
        // model.
        buttonComponent.setText(model.getTitle());
    }
}
