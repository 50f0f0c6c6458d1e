/*
 * A settings screen with one row that toggles notifications for user mentions. loadData builds a
 * single double-switch model from the flag stored in TaggingPreferences, and the base class calls
 * it during onCreateView after the adapter exists. When the notifications switch is flipped,
 * onNotificationsChange stores the flag, starts a SaveTaggingNotificationsTask with a subscriber
 * holding the requested state and logs an analytics write event. A successful save shows a short
 * message naming the new state, and a failed save shows an error dialog.
 */
package dk.alririo.common.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.alririo.bicommon.R;
import dk.alririo.common.analytics.model.AnalyticsEventStructure;
import dk.alririo.common.analytics.model.AnalyticsManager;
import dk.alririo.common.analytics.model.ArticleWriteEvent;
import dk.alririo.common.data.rx2.DefaultSingleSubscriber;
import dk.alririo.common.preferences.TaggingPreferences;
import dk.alririo.common.tasks.SaveTaggingNotificationsTask;
import dk.alririo.common.ui.settings.notifications.NotificationSettingsFragment;
import dk.alririo.common.ui.settings.notifications.NotificationsListAdapter;
import dk.alririo.common.widgets.InfoDialog;

import java.util.ArrayList;

public class UserMentionNotificationSettingsFragment extends NotificationSettingsFragment {

    /**
     * Created on the first save and reused afterwards; each save passes a fresh subscriber holding
     * that save's requested state.
     */
    protected SaveTaggingNotificationsTask saveNotificationsTask;

    /**
     * The ids go into the arguments bundle under the base class keys, which the base onCreateView
     * reads back.
     */
    public static UserMentionNotificationSettingsFragment newInstance(final int featureId, final int titleResId) {
        UserMentionNotificationSettingsFragment fragment = new UserMentionNotificationSettingsFragment();
        Bundle args = new Bundle();
        args.putInt(FEATURE_ID_EXTRA, featureId);
        args.putInt(TITLE_RES_INT_EXTRA, titleResId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final @NonNull LayoutInflater inflater, @Nullable ViewGroup container, final @Nullable Bundle savedInstanceState) {
        // The base class shows or hides the title from titleResId; this override then hides it in
        // every case.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // in this case we'll hide the title, since the toolbar is giving  this info
        titleTextView.setVisibility(View.GONE);

        return view;
    }

    @Override
    protected void loadData() {

        // generate the list package.
        ArrayList<NotificationsListAdapter.Model> adapterList = new ArrayList<>();

        NotificationsListAdapter.Model articleRepliesModel = new NotificationsListAdapter.Model();

        articleRepliesModel.setType(NotificationsListAdapter.NotificationAdapterItemType.TYPE_ITEM_DOUBLE_SWITCH_ITEM);
        // titleResId stays null when the fragment has no arguments, and a missing key reads as 0;
        // either case gives an empty title.
        articleRepliesModel.setTitle(titleResId != null && titleResId != 0 ? getString(titleResId) : "");

        // The switch starts from the locally stored preference, not from any value fetched from
        // the server.
        boolean notificationsEnabled = TaggingPreferences.getInstance().getNotificationsEnabled();

        // The model carries no subscription switch state, so it offers only the notifications
        // switch state.
        articleRepliesModel.setSubscriptionSwitchModel(null);

        NotificationsListAdapter.SwitchModel notificationSwitchModel = new NotificationsListAdapter.SwitchModel();
        notificationSwitchModel.setChecked(notificationsEnabled);
        notificationSwitchModel.setEnabled(true);

        articleRepliesModel.setNotificationsSwitchModel(notificationSwitchModel);

        adapterList.add(articleRepliesModel);

        listAdapter.setItems(adapterList);

    }

    /**
     * Left empty because this row carries no subscription switch model.
     */
    @Override
    public void onSubscribeChange(final NotificationsListAdapter.Model model, final boolean isChecked) {
    }

    /**
     * The preference is written before the server save starts, and the error path only shows a
     * dialog, so the local flag keeps the new value even when the save fails.
     */
    @Override
    public void onNotificationsChange(final NotificationsListAdapter.Model model, final boolean isChecked) {

        // store preferences
        TaggingPreferences.getInstance().setNotificationsEnabled(isChecked);

        // update notification settings at the server
        saveNotifications(isChecked);

        if (isChecked) {
            // The action string records the direction of the change, and the row title is sent as
            // the category.
            trackAnalyticsActionArticleWrite("On_Notification", model.getTitle());
        } else {
            trackAnalyticsActionArticleWrite("Off_Notification", model.getTitle());
        }
    }

    @Override
    protected String getScreenName() {
        return getString(R.string.tpa_user_mention_settings_screen);
    }

    /**
     * The boolean is captured in the subscriber, so the success message reflects the value
     * requested for this call.
     */
    public void saveNotifications(final boolean notificationsEnabled) {
        if (saveNotificationsTask == null) {
            saveNotificationsTask = new SaveTaggingNotificationsTask();
        }

        saveNotificationsTask.execute(new SaveNotificationsSubscriber(notificationsEnabled));
    }

    /**
     * Holds the requested state so the callbacks can report it without reading the preference
     * again.
     */
    protected final class SaveNotificationsSubscriber extends DefaultSingleSubscriber<Boolean> {

        private final boolean notificationsEnabled;

        protected SaveNotificationsSubscriber(final boolean notificationsEnabled) {
            this.notificationsEnabled = notificationsEnabled;
        }

        @Override
        public void onError(@NonNull final Throwable error) {
            // The base class handling runs first, then the screen shows its own error dialog.
            super.onError(error);
            onSaveNotificationsError(error);
        }

        @Override
        public void onSuccess(@NonNull final Boolean result) {
            // reports the requested state, not the result returned by the task
            onSaveNotificationsSuccessful(notificationsEnabled);
        }
    }

    protected void onSaveNotificationsSuccessful(final Boolean notificationsEnabled) {

        // Both messages format the same user-mention label into a string that differs only by the
        // added or removed wording.
        String message = notificationsEnabled
                ? getString(R.string.notification_settings_source_notification_added_message, getString(R.string.settingsUserMentionNotificationLabel))
                : getString(R.string.notification_settings_source_notification_removed_message, getString(R.string.settingsUserMentionNotificationLabel));

        displayModificationMessage(message);
    }

    protected void onSaveNotificationsError(@NonNull final Throwable error) {

        // The dialog body is a fixed English literal, while the title and button text come from
        // resources.
        showDialog(InfoDialog.newInstance(getString(R.string.general_error), "Could not save your changes", getString(R.string.btn_title_ok)));
    }

    /**
     * Builds a WRITE event with the DIRECT reference and the fixed label "User mention", passing
     * category and action through and null or empty values in the remaining positions.
     */
    public void trackAnalyticsActionArticleWrite(String action, String category) {

        // article write
        ArticleWriteEvent event = new ArticleWriteEvent(
                AnalyticsEventStructure.AnalyticsEventReference.DIRECT.getValue(),
                "User mention",
                AnalyticsEventStructure.AnalyticsEventType.WRITE,
                null,
                category,
                "",
                "",
                null,
                null,
                null,
                null,
                action,
                ""
        );

        AnalyticsManager.trackWriteEvent(event);
    }
}
