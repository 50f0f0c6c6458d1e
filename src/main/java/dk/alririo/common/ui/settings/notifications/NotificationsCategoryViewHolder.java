/*
 * Holds a header row that shows the model's title in the H2 font and the general text colour.
 * newInstance inflates the category item layout. The constructor applies the theme once and makes
 * the whole row clickable through the holder. The adapter uses this holder for the category type
 * and for any view type it does not map to another holder.
 */
package dk.alririo.common.ui.settings.notifications;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import dk.alririo.bicommon.R;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.views.listUtils.BaseViewHolder;

public class NotificationsCategoryViewHolder extends BaseViewHolder<NotificationsListAdapter.Model> {

    public final TextView titleTextView;

    public NotificationsCategoryViewHolder(@NonNull final View itemView) {
        super(itemView);
        // The inflated layout must contain a view with the id textView.
        titleTextView = (TextView) itemView.findViewById(R.id.textView);

        applyTheme();
        initClickListener();
    }

    public static NotificationsCategoryViewHolder newInstance(final @NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notifications_settings_category_item, parent, false);

        return new NotificationsCategoryViewHolder(view);
    }

    private void initClickListener() {
        // Unlike the button holder, the whole row view receives clicks here.
        itemView.setOnClickListener(this);
    }

    protected void applyTheme() {
        titleTextView.setTextColor(BIColor.generalText());
        // Styling is applied once when the holder is created, since it does not depend on the
        // bound model.
        FontUtils.applyNewFont(titleTextView, BIFont.H2);
    }

    @Override
    public void bindView(final NotificationsListAdapter.Model model) {
        titleTextView.setText(model.getTitle());
    }
}
