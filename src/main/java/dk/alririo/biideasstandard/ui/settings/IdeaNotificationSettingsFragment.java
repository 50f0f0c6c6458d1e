/*
 * Shows one notifications switch for each idea group of the current feature and stores changes to
 * it. loadData reads the groups from Realm in sortOrder and builds adapter rows that carry each
 * group's id. When a switch is toggled, onNotificationsChange finds the group by that id and
 * writes the new flag in a Realm transaction. It then shows a confirmation message, starts the
 * shared save task and sends analytics events. A failed save ends in an error dialog through
 * SaveNotificationsSubscriber.
 */
package dk.alririo.biideasstandard.ui.settings;

import android.os.Bundle;

import dk.alririo.biideas.model.IdeaGroup;
import dk.alririo.biideas.model.IdeaGroupSettings;
import dk.alririo.biideasstandard.R;
import dk.alririo.biideasstandard.data.tasks.SaveIdeaGroupsNotificationsTask;
import dk.alririo.biideasstandard.interfaces.IIdeasStandardApplication;
import dk.alririo.biideasstandard.interfaces.IdeasStandardApplicationHandler;
import dk.alririo.biideasstandard.utils.IdeaUtils;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.DefaultSingleSubscriber;
import dk.alririo.common.ui.settings.notifications.NotificationSettingsFragment;
import dk.alririo.common.ui.settings.notifications.NotificationsListAdapter;
import dk.alririo.common.widgets.InfoDialog;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IdeaNotificationSettingsFragment extends NotificationSettingsFragment {
    /**
     * Created on the first save and reused for later ones, so every toggle runs the same task
     * object.
     */
    protected SaveIdeaGroupsNotificationsTask saveNotificationsTask;

    /**
     * Both values go into the argument bundle under the exact keys "featureId" and
     * "TITLE_RES_INT_EXTRA", so any code reading them must use the same strings.
     */
    public static IdeaNotificationSettingsFragment newInstance(int featureId, int titleResId) {
        IdeaNotificationSettingsFragment fragment = new IdeaNotificationSettingsFragment();
        Bundle args = new Bundle();
        args.putInt("featureId", featureId);
        args.putInt("TITLE_RES_INT_EXTRA", titleResId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {
        // The Realm is closed when this block ends. Rows are built from copied values (a title
        // string and a group id), so the adapter holds no live Realm objects after the close.
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            List<NotificationsListAdapter.Model> listItems = new ArrayList<>();

            // Filters on the inherited featureId and sorts by sortOrder, so the row order follows
            // the groups' stored order.
            for (IdeaGroup ideaGroup : realm.where(IdeaGroup.class)
                    .equalTo("featureId", featureId)
                    .sort("sortOrder").findAll()) {

                NotificationsListAdapter.Model model = new NotificationsListAdapter.Model();
                fillNotificationModel(
                        model,
                        ideaGroup,
                        ideaGroup.getIdeaGroupSettings()
                );

                listItems.add(model);
            }

            // Replaces the whole adapter list in one call, so groups that are gone from Realm also
            // drop out of the list.
            listAdapter.setItems(listItems);
        }
    }

    /**
     * Each row gets only a notifications switch. The group's id is stored as the row data, and
     * onNotificationsChange later casts it back to long to find the group again. The settings
     * argument must be non-null, because its flag is read without a check.
     */
    private void fillNotificationModel(NotificationsListAdapter.Model model, IdeaGroup ideaGroup, IdeaGroupSettings settings) {
        model.setType(NotificationsListAdapter.NotificationAdapterItemType.TYPE_ITEM_DOUBLE_SWITCH_ITEM);
        model.setTitle(IdeaUtils.getIdeaGroupTitleLocalized(ideaGroup));
        model.setData(ideaGroup.getId());

        boolean isNotificationSettingEnabled = settings.isNotificationsEnabled();

        // Clearing the subscription switch leaves the notifications switch as the only control on
        // the row.
        model.setSubscriptionSwitchModel(null);

        NotificationsListAdapter.SwitchModel notificationsSwitchModel = new NotificationsListAdapter.SwitchModel();

        notificationsSwitchModel.setChecked(isNotificationSettingEnabled);
        // A group that does not allow notifications to be turned off gets a switch that shows its
        // state but cannot be changed.
        notificationsSwitchModel.setEnabled(ideaGroup.isNotificationsCanBeDisabled());

        model.setNotificationsSwitchModel(notificationsSwitchModel);
    }

    @Override
    public void onSubscribeChange(NotificationsListAdapter.Model model, boolean isChecked) {
        /* nop */
    }

    /**
     * Order matters here: the local flag is written first, then the save task runs, then the
     * analytics event is sent. Together with the event sent in updateNotificationSetting, one
     * toggle produces two tracking calls.
     */
    @Override
    public void onNotificationsChange(NotificationsListAdapter.Model model, boolean isChecked) {
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            // The row data is the group id stored by fillNotificationModel.
            long ideaGroupId = (long) model.getData();

            IdeaGroup ideaGroup = realm.where(IdeaGroup.class)
                    .equalTo("id", ideaGroupId).findFirst();

            updateNotificationSetting(
                    realm,
                    ideaGroup,
                    listAdapter.getItemPosition(model),
                    isChecked
            );

            saveNotifications();

            IdeasStandardApplicationHandler iIdeasStandardApplicationHandler =
                    ((IIdeasStandardApplication) BaseApplicationController.getInstance()).getIdeasStandardApplicationHandler();

            if(isChecked){
                iIdeasStandardApplicationHandler.trackAnalyticsActionArticleWrite("On_Notification",ideaGroup.getTitle());
            }else{
                iIdeasStandardApplicationHandler.trackAnalyticsActionArticleWrite("Off_Notification",ideaGroup.getTitle());
            }
        }
    }

    /**
     * Realm objects may only be changed inside a transaction, so the flag is set in
     * executeTransaction. The message and the analytics value are read back from the stored flag
     * after the commit, not from isChecked.
     */
    protected void updateNotificationSetting(Realm realm, IdeaGroup ideaGroup,
                                             int postion, boolean isChecked) {

        realm.executeTransaction(realm1 ->
                ideaGroup.getIdeaGroupSettings().setNotificationsEnabled(isChecked)
        );

        String messageText =
                ideaGroup.getIdeaGroupSettings().isNotificationsEnabled() ?
                        getString(R.string.ideas_settings_source_notification_added_message,
                                IdeaUtils.getIdeaGroupTitleLocalized(ideaGroup)) :
                        getString(R.string.ideas_settings_source_notification_removed_message,
                                IdeaUtils.getIdeaGroupTitleLocalized(ideaGroup));

        displayModificationMessage(
                messageText
        );
        trackAnalyticsActionSettingNotification(
                ideaGroup.getIdeaGroupSettings().isNotificationsEnabled(),ideaGroup.getTitle());
    }

    // General
    @Override
    protected String getScreenName() {
        return getString(R.string.tpa_settings_details_screen);
    }

    // Saving data
    public void saveNotifications() {
        if (saveNotificationsTask == null) {
            saveNotificationsTask = new SaveIdeaGroupsNotificationsTask();
        }

        saveNotificationsTask.execute(new SaveNotificationsSubscriber());
    }

    protected void onSaveNotificationsSuccessful(Boolean isSuccess) {
        // no action here
    }

    /**
     * Only failed saves show feedback; a successful save is silent.
     */
    protected void onSaveNotificationsError(Throwable throwable) {
        InfoDialog infoDialog = InfoDialog.newInstance(
                getString(R.string.general_error),
                "Could not save your changes",
                getString(R.string.btn_title_ok)
        );

        showDialog(infoDialog);
    }

    /**
     * The on/off flag picks both the event name and the segment key. For example, when
     * isNotificationOn is true, the title is stored under the "on" segment key and the "on" event
     * is sent.
     */
    protected void trackAnalyticsActionSettingNotification(Boolean isNotificationOn, String title) {

        Map<String, String> params = new HashMap<>();
        String articleNameSegmentEventName;
        String eventAction;


        articleNameSegmentEventName = getResources().getString(
                isNotificationOn ? R.string.countly_settings_notification_on_event_setting_name_segment
                        : R.string.countly_settings_notification_off_event_setting_name_segment
        );
        eventAction = getResources().getString(
                isNotificationOn ? R.string.countly_settings_notification_on_event
                        : R.string.countly_settings_notification_off_event
        );
        params.put(articleNameSegmentEventName, title);

        BaseApplicationController.getInstance().getTrackingManager().trackEventWithName(
                eventAction,
                null,
                params
        );
    }

    /**
     * onError calls the base subscriber before showing the dialog. onSuccess only forwards the
     * result and does not call the base class.
     */
    protected final class SaveNotificationsSubscriber extends DefaultSingleSubscriber<Boolean> {
        @Override
        public void onError(Throwable th) {
            super.onError(th);
            onSaveNotificationsError(th);
        }

        @Override
        public void onSuccess(Boolean value) {
            onSaveNotificationsSuccessful(value);
        }
    }
}
