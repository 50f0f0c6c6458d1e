/*
 * A settings row for one NotificationsListAdapter.Model: a title plus up to two switch groups,
 * subscribe and notifications. setData binds a model. Each group is shown only when the model has
 * a switch model for it, and that switch gets the model's checked and enabled state. The row
 * itself is the switches' change listener and forwards each user toggle, with the bound model, to
 * a Listener set through setListener. init inflates and themes the row in every constructor, so
 * setData can be called as soon as the view exists.
 */
package dk.alririo.common.widgets.blocks;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import dk.alririo.bicommon.R;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.settings.notifications.NotificationsListAdapter;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.utils.ColorThemeUtils;

public class SettingsRowBlock extends ConstraintLayout implements BIBuildingBlock, CompoundButton.OnCheckedChangeListener {

    /**
     * The last model given to setData, possibly null; it is passed to the listener on every switch
     * change.
     */
    private NotificationsListAdapter.Model data;
    /**
     * Null until setListener is called; change events arriving earlier are dropped.
     */
    private Listener listener;
    private View switchesRootView;
    private View notificationsGroup;
    private View subscribeGroup;
    private TextView titleTextView;
    private TextView subscribeTextView;
    private SwitchCompat subscribeSwitch;
    private TextView notificationsTextView;
    private SwitchCompat notificationsSwitch;
    private View subscribeBottomDivider;


    public SettingsRowBlock(Context context) {
        super(context);
        init();
    }

    public SettingsRowBlock(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SettingsRowBlock(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public SettingsRowBlock(Context context, @Nullable AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {

        inflate(getContext(), R.layout.settings_row_block_layout, this);
        titleTextView = findViewById(R.id.titleTextView);
        subscribeGroup = findViewById(R.id.subscribeGroup);
        switchesRootView = findViewById(R.id.switchesRootView);
        subscribeTextView = findViewById(R.id.subscribeTextView);
        subscribeSwitch = findViewById(R.id.subscribeSwitch);
        subscribeBottomDivider = findViewById(R.id.subscribeBottomDivider);
        notificationsGroup = findViewById(R.id.notificationsGroup);
        notificationsTextView = findViewById(R.id.notificationsTextView);
        notificationsSwitch = findViewById(R.id.notificationsSwitch);
        applyTheme();

    }

    @Override
    public void applyTheme() {

        // Only the switch container gets the border, with a fixed corner radius of 4.
        StandardComponentUtils.drawBorder(switchesRootView, BIColor.buttonBackground(), BIColor.generalStroke(), 4);

        subscribeBottomDivider.setBackgroundColor(BIColor.generalBackground());

        titleTextView.setTextColor(BIColor.colorLabelText());
        FontUtils.applyNewFont(titleTextView, BIFont.body);

        subscribeTextView.setTextColor(BIColor.colorLabelText());
        FontUtils.applyNewFont(subscribeTextView, BIFont.body);
        ColorThemeUtils.applyColorTheme(subscribeSwitch, BIColor.colorCallToAction());

        notificationsTextView.setTextColor(BIColor.colorLabelText());
        FontUtils.applyNewFont(notificationsTextView, BIFont.body);
        ColorThemeUtils.applyColorTheme(notificationsSwitch, BIColor.colorCallToAction());

    }

    public void setData(NotificationsListAdapter.Model modal) {
        this.data = modal;
        // With a null model the method returns early. The views keep what the previous setData
        // showed, and any switch listeners from that call stay attached.
        if (this.data == null) {
            return;
        }

        this.titleTextView.setText(this.data.getTitle());

        // The listener is detached before setChecked, so copying the model's state into the switch
        // does not fire onCheckedChanged and report a change the user never made.
        subscribeSwitch.setOnCheckedChangeListener(null);
        if (this.data.getSubscriptionSwitchModel() == null) {
            // A hidden group is left without a listener, so its switch reports nothing.
            subscribeGroup.setVisibility(GONE);
        } else {
            subscribeGroup.setVisibility(VISIBLE);

            subscribeSwitch.setChecked(this.data.getSubscriptionSwitchModel().isChecked());
            subscribeSwitch.setEnabled(this.data.getSubscriptionSwitchModel().isEnabled());
            FontUtils.applyNewFont(subscribeTextView, BIFont.body);
            // The label color follows the enabled state: an enabled switch gets the general text
            // color, and a disabled one keeps the label color applyTheme set.
            subscribeTextView.setTextColor(this.data.getSubscriptionSwitchModel().isEnabled() ? BIColor.generalText() : BIColor.colorLabelText());

            // Reattached only after the switch holds the model's state, so from here on only user
            // toggles reach onCheckedChanged.
            subscribeSwitch.setOnCheckedChangeListener(this);
        }

        // Same detach, set and reattach order as for the subscribe switch.
        notificationsSwitch.setOnCheckedChangeListener(null);
        if (this.data.getNotificationsSwitchModel() == null) {
            notificationsGroup.setVisibility(GONE);
        } else {
            notificationsGroup.setVisibility(VISIBLE);

            notificationsSwitch.setChecked(this.data.getNotificationsSwitchModel().isChecked());
            notificationsSwitch.setEnabled(this.data.getNotificationsSwitchModel().isEnabled());
            FontUtils.applyNewFont(notificationsTextView, BIFont.body);
            notificationsTextView.setTextColor(this.data.getNotificationsSwitchModel().isEnabled() ? BIColor.generalText() : BIColor.colorLabelText());

            notificationsSwitch.setOnCheckedChangeListener(this);
        }
    }

    public NotificationsListAdapter.Model getData() {
        return data;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both switches share this row as their listener, so they are told apart by view id.
        if (buttonView.getId() == notificationsSwitch.getId()) {
            if (listener != null) {
                // Passes the model bound at the time of the toggle, with the switch's new checked
                // state.
                listener.onNotificationsChange(data, isChecked);
            }
        } else if (buttonView.getId() == subscribeSwitch.getId()) {
            if (listener != null) {
                listener.onSubscribeChange(data, isChecked);
            }
        }
    }

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    public enum SubscriptionOffThenSetNotification {
        NOTIFICATION_NOT_VISIBLE,
        NOTIFICATION_OFF,
        NONE,
    }

    /**
     * Called for user toggles only, because setData detaches the listener while it sets the
     * switches from the model.
     */
    public interface Listener {
        void onNotificationsChange(NotificationsListAdapter.Model data, boolean enabled);

        void onSubscribeChange(NotificationsListAdapter.Model data, boolean enabled);
    }
}
