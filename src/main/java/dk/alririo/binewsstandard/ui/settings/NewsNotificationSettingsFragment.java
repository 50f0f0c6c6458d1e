/*
 * Builds and edits the per-source subscription and notification switches on the news settings
 * screen for the fragment's featureId. loadData reads that feature's categories from Realm, sorted
 * by index, and pairs each source with its locally stored BINewsSource to build the adapter rows.
 * A switch toggle first writes the change in a Realm transaction and refills the affected row. It
 * then posts the adapter refresh, a user message and analytics to the main looper, and starts a
 * save task. The save task's subscriber routes success or error to overridable hooks.
 */
package dk.alririo.binewsstandard.ui.settings;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import dk.alririo.binewsstandard.BNewsStandardPreferences;
import dk.alririo.binewsstandard.R;
import dk.alririo.binewsstandard.interfaces.INewsStandardApplication;
import dk.alririo.binewsstandard.interfaces.NewsStandardsApplicationHandler;
import dk.alririo.binewsstandard.models.NewsCategoryModel;
import dk.alririo.binewsstandard.models.NewsSourceModel;
import dk.alririo.binewsstandard.tasks.SaveNotificationsTask;
import dk.alririo.binewsstandard.utils.NewsUtils;
import dk.alririo.bmp.bicore.BIController;
import dk.alririo.bmp.binews.model.BINewsSource;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.DefaultSingleSubscriber;
import dk.alririo.common.ui.settings.notifications.NotificationSettingsFragment;
import dk.alririo.common.ui.settings.notifications.NotificationsListAdapter.Model;
import dk.alririo.common.ui.settings.notifications.NotificationsListAdapter.NotificationAdapterItemType;
import dk.alririo.common.ui.settings.notifications.NotificationsListAdapter.SwitchModel;
import dk.alririo.common.utils.LocalizationMessageUtils;
import dk.alririo.common.widgets.InfoDialog;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsNotificationSettingsFragment extends NotificationSettingsFragment {

    /**
     * Created on the first save and reused for every later save.
     */
    protected SaveNotificationsTask saveNotificationsTask;
    /**
     * Bound to the main looper so work posted from the update methods runs on the UI thread;
     * fillNotificationModel declares a local variable with the same name that shadows this field.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The ids go into the argument bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static NewsNotificationSettingsFragment newInstance(int featureId, int titleResId) {
        NewsNotificationSettingsFragment fragment = new NewsNotificationSettingsFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("featureId", featureId);
        arguments.putInt("TITLE_RES_INT_EXTRA", titleResId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void loadData() {
        // Replaces the whole adapter list. It is also the dialog listener after a failed save and
        // runs after global notifications are switched on, so both of those paths rebuild every
        // row from Realm.
        List<Model> list = initAdapterData();
        listAdapter.setItems(list);
    }

    protected List<Model> initAdapterData() {
        // Read once per build; when true, no category header rows are produced, only source rows.
        boolean hideNewsSourceCategorySubscription = ((INewsStandardApplication) BaseApplicationController.getInstance()).getNewsStandardsApplicationHandler().getNewsSubscriptionHideCategory();
        // The Realm closes before the list is returned. The rows hold copied titles, the source id
        // and new switch models, not live Realm objects.
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            List<Model> listData = new ArrayList<>();
            List<NewsCategoryModel> allCategories = realm.where(NewsCategoryModel.class).equalTo("featureId", featureId).sort("index").findAll();
            for (NewsCategoryModel categoryModel : allCategories) {
                List<Model> listSubData = new ArrayList<>();
                boolean atLeastOneSource = false;
                //categories could be hidden
                if (!hideNewsSourceCategorySubscription) {
                    Model categoryItem = new Model();
                    categoryItem.setType(NotificationAdapterItemType.TYPE_ITEM_CATEGORY);
                    String categoryTitle = categoryModel.getName();
                    try {
                        // The key comes from the category's first source id, so source id 42 gives
                        // "newsCategory_42_category". A category with no sources makes get(0)
                        // throw, and the catch keeps the model name; a null translation also falls
                        // back to the model name on the next line.
                        categoryTitle = LocalizationMessageUtils.getTranslation("newsCategory_" + categoryModel.getSourceModels().get(0).getId() + "_category");
                    } catch (Exception e) {
                        //error category name maybe OK, is from category model
                    }
                    categoryItem.setTitle(categoryTitle != null ? categoryTitle : categoryModel.getName());

                    listSubData.add(categoryItem);
                }

                for (NewsSourceModel newsSource : categoryModel.getSourceModels()) {
                    //the source metadata may not be stored locally
                    BINewsSource iNewsSource = realm.where(BINewsSource.class).equalTo("serverId", newsSource.getId()).findFirst();
                    if (iNewsSource != null) {
                        Model sourceItem = new Model();
                        fillNotificationModel(sourceItem, newsSource, iNewsSource);

                        // A row left with neither switch is dropped and does not count toward
                        // showing its category.
                        if (sourceItem.getSubscriptionSwitchModel() != null || sourceItem.getNotificationsSwitchModel() != null) {
                            atLeastOneSource = true;
                            listSubData.add(sourceItem);
                        }
                    }

                }

                //this way a Category is added, only if has at least one source
                if (atLeastOneSource) {
                    // The header and its rows are added together, or neither is. With headers
                    // hidden, a category whose sources all got dropped adds nothing.
                    listData.addAll(listSubData);
                }
            }

            return listData;
        }
    }

    /**
     * Fills or refills one source row. It is also called on an existing adapter item after a
     * change, so the subscription switch model is replaced only when its branch runs, and the
     * notification switch model is cleared when its branch does not run.
     */
    private void fillNotificationModel(Model sourceItem, NewsSourceModel source, BINewsSource iNewsSource) {
        NewsStandardsApplicationHandler handler = ((INewsStandardApplication) BaseApplicationController.getInstance()).getNewsStandardsApplicationHandler();
        // When true, a switch whose value the source does not allow to change is left out instead
        // of being shown disabled.
        boolean hideSourceSubscription = handler.getNewsSubscriptionHideDisabledEntries();

        String sourceTitle = NewsUtils.getNewsSourceNameLocalized(iNewsSource);
        sourceItem.setType(NotificationAdapterItemType.TYPE_ITEM_DOUBLE_SWITCH_ITEM);
        sourceItem.setTitle(sourceTitle);
        sourceItem.setData(source.getId());

        boolean isNotificationEnabled = iNewsSource.getNewsSettings().isNotificationsEnabled();
        boolean notificationsCanBeDisabled = iNewsSource.isNotificationsCanBeDisabled();
        boolean globalNotificationsEnabled = BNewsStandardPreferences.getInstance().getNewsNotificationsEnabled();
        //if global setting is off, notifications are shown as off
        if (!globalNotificationsEnabled) {
            // This only changes what the switch shows; the stored per-source value is left
            // untouched.
            isNotificationEnabled = false;
        }

        boolean isSourceEnabled = iNewsSource.getNewsSettings().isSourceEnabled();
        boolean hideNotificationDisabledToggle = false;
        //if subscription is off, it could be visible or not
        if (!isSourceEnabled) {
            // For an unsubscribed source the configured mode decides: NOTIFICATION_OFF locks the
            // notification switch, NOTIFICATION_NOT_VISIBLE removes it, and any other mode leaves
            // it as computed.
            switch (handler.getNewsSubscriptionOffThenSetNotification()) {
                case NOTIFICATION_OFF:
                    notificationsCanBeDisabled = false;
                    break;
                case NOTIFICATION_NOT_VISIBLE:
                    hideNotificationDisabledToggle = true;
                    break;
                default:
                    break;
            }
        }


        //subscriptions
        //can subscriptions be shown at all
        if (!hideSourceSubscription || iNewsSource.isSourceCanBeDisabled()) {
            SwitchModel subscriptionSwitch = new SwitchModel();
            subscriptionSwitch.setChecked(isSourceEnabled);
            //is subscription "fixed"
            subscriptionSwitch.setEnabled(iNewsSource.isSourceCanBeDisabled());
            sourceItem.setSubscriptionSwitchModel(subscriptionSwitch);
        }

        //notifications
        //can notifications be shown at all
        if ((!hideSourceSubscription || notificationsCanBeDisabled) && !hideNotificationDisabledToggle) {
            SwitchModel notificationSwitch = new SwitchModel();
            notificationSwitch.setChecked(isNotificationEnabled);
            //is notification "fixed"
            notificationSwitch.setEnabled(notificationsCanBeDisabled);
            sourceItem.setNotificationsSwitchModel(notificationSwitch);
        } else {
            sourceItem.setNotificationsSwitchModel(null);
        }
    }

    @Override
    public void onSubscribeChange(Model item, boolean newValue) {
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            // The row's data is the source id that fillNotificationModel stored.
            long sourceId = (long) item.getData();
            NewsSourceModel newsSource = realm.where(NewsSourceModel.class).equalTo("id", sourceId).findFirst();
            BINewsSource iNewsSource = realm.where(BINewsSource.class).equalTo("serverId", newsSource.getId()).findFirst();
            // The adapter position lets the update refill the same row object. This Realm stays
            // open until updateSubscription returns, and updateSubscription reads its values
            // before then.
            updateSubscription(realm, newsSource, iNewsSource, listAdapter.getItemPosition(item), newValue);

            // The save starts right after the local write, before the posted UI work runs; the
            // analytics label follows the new value.
            saveNotifications();
            NewsStandardsApplicationHandler handler = ((INewsStandardApplication) BaseApplicationController.getInstance()).getNewsStandardsApplicationHandler();
            if (newValue) {
                handler.trackAnalyticsActionArticleWrite(iNewsSource, "On_Subscription", handler.getTab(featureId));
            } else {
                handler.trackAnalyticsActionArticleWrite(iNewsSource, "Off_Subscription", handler.getTab(featureId));
            }
        }
    }

    @Override
    public void onNotificationsChange(Model item, boolean newValue) {
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            long sourceId = (long) item.getData();
            NewsSourceModel newsSource = realm.where(NewsSourceModel.class).equalTo("id", sourceId).findFirst();
            BINewsSource iNewsSource = realm.where(BINewsSource.class).equalTo("serverId", newsSource.getId()).findFirst();
            // The position is passed so the notification update can refer to the same row; the
            // Realm is still open while its values are read.
            updateNotificationSetting(realm, newsSource, iNewsSource, listAdapter.getItemPosition(item), newValue);

            // Called on every toggle, including the branch where only the global setting is
            // switched on.
            saveNotifications();
            NewsStandardsApplicationHandler handler = ((INewsStandardApplication) BaseApplicationController.getInstance()).getNewsStandardsApplicationHandler();
            if (newValue) {
                handler.trackAnalyticsActionArticleWrite(iNewsSource, "On_Notification", handler.getTab(featureId));
            } else {
                handler.trackAnalyticsActionArticleWrite(iNewsSource, "Off_Notification", handler.getTab(featureId));
            }
        }
    }

    protected void updateSubscription(Realm realm, NewsSourceModel newsSource, BINewsSource iNewsSource, int itemPosition, boolean newValue) {
        // Turning a subscription off also turns that source's notifications off, and the row is
        // refilled inside the transaction so it sees both new values.
        realm.executeTransaction(r -> {
            iNewsSource.getNewsSettings().setSourceEnabled(newValue);
            if(!newValue) {
                iNewsSource.getNewsSettings().setNotificationsEnabled(false);
            }

            Model model = listAdapter.getItem(itemPosition);
            fillNotificationModel(model, newsSource, iNewsSource);

        });

        // The adapter refresh and messages are posted to the main looper so they run on the UI
        // thread. The values the closure needs are read before posting, while the Realm from the
        // caller is still open.
        final String sourceTitle = NewsUtils.getNewsSourceNameLocalized(iNewsSource);
        // These values are read after the transaction has committed, so they reflect the new
        // settings.
        final boolean sourceEnabled = iNewsSource.getNewsSettings().isSourceEnabled();
        final String categoryName = newsSource.getCategory().getName();
        final String sourceName = iNewsSource.getName();
        // The posted closure uses only the copied values, the position and newValue, and never
        // touches Realm objects.
        handler.post(() -> {
            listAdapter.notifyItemChanged(itemPosition);
            // The source-added or source-removed message is chosen by the requested value, with
            // the localized title filled in.
            String message = newValue ? getString(R.string.news_settings_source_added_message, sourceTitle) : getString(R.string.news_settings_source_removed_message, sourceTitle);
            displayModificationMessage(message);

            trackAnalyticsActionSettingSubscription(sourceEnabled, categoryName, sourceName);
        });
    }

    protected void updateNotificationSetting(Realm realm, NewsSourceModel newsSource, BINewsSource iNewsSource, int itemPosition, boolean newValue) {
        // A notification toggle changes the source only while global news notifications are on.
        if (BNewsStandardPreferences.getInstance().getNewsNotificationsEnabled()) {
            realm.executeTransaction(r -> {
                iNewsSource.getNewsSettings().setNotificationsEnabled(newValue);
            });

            final String sourceTitle = NewsUtils.getNewsSourceNameLocalized(iNewsSource);
            // Read after the commit, so analytics receive the stored state.
            final boolean notificationsEnabled = iNewsSource.getNewsSettings().isNotificationsEnabled();
            final String categoryName = newsSource.getCategory().getName();
            final String sourceName = iNewsSource.getName();
            handler.post(() -> {
                String message = newValue ? getString(R.string.news_settings_source_notification_added_message, sourceTitle) : getString(R.string.news_settings_source_notification_removed_message, sourceTitle);
                displayModificationMessage(message);

                trackAnalyticsActionSettingNotification(notificationsEnabled, categoryName, sourceName);
            });
        } else {
            //update main switch
            BNewsStandardPreferences.getInstance().setNewsNotificationsEnabled(true);


            handler.post(() -> {
                // The full reload makes every notification switch show its stored per-source value
                // again, now that the global override no longer forces it off.
                loadData();
                String message = getString(R.string.settings_news_notifications_enabled);
                displayModificationMessage(message);
            });
        }
    }

    public void saveNotifications() {
        // Each save after the first reuses this same task and passes it a new subscriber.
        if (saveNotificationsTask == null) {
            saveNotificationsTask = new SaveNotificationsTask();
        }

        saveNotificationsTask.execute(new SaveNotificationsSubscriber());
    }

    /**
     * No-op hook that subclasses can override to react to a successful save.
     */
    protected void onSaveNotificationsSuccessful(Boolean result) {
        // to override
    }

    protected void onSaveNotificationsError(Throwable e) {
        // The local Realm changes are already committed at this point; dismissing the dialog
        // rebuilds the rows from Realm.
        InfoDialog dialog = InfoDialog.newInstance(getString(R.string.general_error), "Could not save your changes", getString(R.string.btn_title_ok));
        dialog.setDialogListener(this::loadData);
        showDialog(dialog);
    }

    @Override
    protected String getScreenName() {
        // Screen name taken from a string resource.
        return getString(R.string.tpa_settings_details_screen);
    }

    public void showLoadingListData() {
        // Shows the activity's indeterminate progress indicator; hideLoadingListData sends the
        // matching hide operation.
        getActivityController().acceptOperation(BIController.SHOW_INDETEREMINATE_PROGRESS);
    }

    public void hideLoadingListData() {
        getActivityController().acceptOperation(BIController.HIDE_INDETEREMINATE_PROGRESS);
    }

    /**
     * The event name and both segment keys are string resources picked by state, and the category
     * and source names are the segment values. No count argument is passed.
     */
    protected void trackAnalyticsActionSettingSubscription(Boolean state, String sourceCategoryName, String sourceName) {
        Map<String, String> segmentation = new HashMap<>();
        String sourceNameSegment = getResources().getString(state ? R.string.countly_settings_subscription_on_event_setting_name_segment : R.string.countly_settings_subscription_off_event_setting_name_segment);
        String sourceCategorySegment = getResources().getString(state ? R.string.countly_settings_subscription_on_event_setting_header_segment : R.string.countly_settings_subscription_off_event_setting_header_segment);
        String sourceEvent = getResources().getString(state ? R.string.countly_settings_subscription_on_event : R.string.countly_settings_subscription_off_event);

        segmentation.put(sourceNameSegment, sourceCategoryName);
        segmentation.put(sourceCategorySegment, sourceName);

        BaseApplicationController.getInstance().getTrackingManager().trackEventWithName(sourceEvent, null, segmentation);
    }

    /**
     * Same layout as the subscription tracking, using the notification on/off resources.
     */
    protected void trackAnalyticsActionSettingNotification(Boolean state, String sourceCategoryName, String sourceName) {
        Map<String, String> segmentation = new HashMap<>();
        String sourceNameSegment = getResources().getString(state ? R.string.countly_settings_notification_on_event_setting_name_segment : R.string.countly_settings_notification_off_event_setting_name_segment);
        String sourceCategorySegment = getResources().getString(state ? R.string.countly_settings_notification_on_event_setting_header_segment : R.string.countly_settings_notification_off_event_setting_header_segment);
        String sourceEvent = getResources().getString(state ? R.string.countly_settings_notification_on_event : R.string.countly_settings_notification_off_event);

        segmentation.put(sourceNameSegment, sourceCategoryName);
        segmentation.put(sourceCategorySegment, sourceName);

        BaseApplicationController.getInstance().getTrackingManager().trackEventWithName(sourceEvent, null, segmentation);
    }

    /**
     * Bridges the save task's result to the fragment's overridable hooks.
     */
    protected final class SaveNotificationsSubscriber extends DefaultSingleSubscriber<Boolean> {

        @Override
        public void onError(Throwable e) {
            // The default handling runs first, then the error dialog from
            // onSaveNotificationsError.
            super.onError(e);
            onSaveNotificationsError(e);
        }

        @Override
        public void onSuccess(Boolean result) {
            onSaveNotificationsSuccessful(result);
        }
    }

}
