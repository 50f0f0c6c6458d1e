/*
 * Lists one notification switch for each stored ChatSettings record and saves each change.
 * loadData copies every ChatSettings from Realm into adapter models. Toggling a switch writes the
 * new flag in a Realm transaction, runs a SingleUseCase that calls the app's chat handler, and
 * records an analytics event. When that task fails, an error dialog appears, and dismissing it
 * reloads the list from Realm.
 */
package dk.alririo.bichat.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dk.alririo.bichat.R;
import dk.alririo.bichat.data.models.ChatSettings;
import dk.alririo.bichat.interfaces.IChatStandardApplication;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.DefaultSingleSubscriber;
import dk.alririo.common.data.rx2.SingleUseCase;
import dk.alririo.common.ui.settings.notifications.NotificationSettingsFragment;
import dk.alririo.common.ui.settings.notifications.NotificationsListAdapter;
import dk.alririo.common.widgets.InfoDialog;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class ChatNotificationSettingsFragment extends NotificationSettingsFragment
{

    /**
     * Built on the first save and reused for later ones, while each execute call gets a new
     * subscriber.
     */
    private SingleUseCase<Boolean> saveNotificationsTask;

    /**
     * Anything that reads these arguments back must use these exact keys.
     */
    public static ChatNotificationSettingsFragment newInstance(final int featureId, final int titleResId)
    {

        ChatNotificationSettingsFragment fragment = new ChatNotificationSettingsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("featureId", featureId);
        bundle.putInt("TITLE_RES_INT_EXTRA", titleResId);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Hides the inherited screen title, since fillNotificationModel puts the title on every
        // row instead.
        titleTextView.setVisibility(View.GONE);

        return v;
    }

    @Override
    protected void loadData()
    {
        // try-with-resources closes the Realm after the models are built. Each model copies only
        // plain values (feature id, flag, title string), so the list stays usable after the Realm
        // is closed.
        try (Realm r = BaseApplicationController.getInstance().getRealm())
        {
            List<NotificationsListAdapter.Model> list = new ArrayList<>();
            RealmResults<ChatSettings> bichatGroupEntries = r.where(ChatSettings.class).findAll();
            for (ChatSettings chatSetting : bichatGroupEntries)
            {
                NotificationsListAdapter.Model model = new NotificationsListAdapter.Model();
                fillNotificationModel(model, chatSetting);
                list.add(model);
            }
            // Replaces the adapter's items, so with no stored settings the list becomes empty.
            listAdapter.setItems(list);
        }
    }

    private void fillNotificationModel(NotificationsListAdapter.Model model, ChatSettings chatSetting)
    {
        // Uses the double-switch row type, but only the notifications switch is filled in and the
        // subscription switch is set to null.
        model.setType(NotificationsListAdapter.NotificationAdapterItemType.TYPE_ITEM_DOUBLE_SWITCH_ITEM);
        // Every row gets the same title; a null or zero titleResId gives "" instead of calling
        // getString with no resource.
        model.setTitle((titleResId == null || titleResId == 0 ? "" : getString(titleResId)));
        // This feature id is the key onNotificationsChange uses to find the matching ChatSettings
        // again.
        model.setData(chatSetting.getFeatureId());

        boolean notificationsEnabled = chatSetting.isNotificationsEnabled();
        model.setSubscriptionSwitchModel(null);

        NotificationsListAdapter.SwitchModel switchModel = new NotificationsListAdapter.SwitchModel();
        switchModel.setChecked(notificationsEnabled);
        switchModel.setEnabled(true);

        model.setNotificationsSwitchModel(switchModel);
    }

    @Override
    public void onNotificationsChange(NotificationsListAdapter.Model model, boolean isChecked) {
        try (Realm r = BaseApplicationController.getInstance().getRealm())
        {
            // The cast unboxes the Long stored by fillNotificationModel, and findFirst returns the
            // first record with that id.
            long featureId = (long) model.getData();
            ChatSettings chatSettings = r.where(ChatSettings.class).equalTo("featureId", featureId).findFirst();
            // The flag is committed to Realm before saveNotifications starts, so local storage
            // already holds the new value when the save task runs.
            updateNotificationSetting(r, chatSettings, listAdapter.getItemPosition(model), isChecked);
            saveNotifications();
            if(isChecked)
                //If they turn on notification for a category, it will show as value.
                ((IChatStandardApplication) BaseApplicationController.getInstance()).getChatStandardApplicationHandler().trackAnalyticsActionArticleWrite(
                        "On_Notification", model.getTitle());
            else
                //If they turn off notification for a category, it will show as value.
                ((IChatStandardApplication) BaseApplicationController.getInstance()).getChatStandardApplicationHandler().trackAnalyticsActionArticleWrite(
                        "Off_Notification", model.getTitle());
        }
    }

    @Override
    public void onSubscribeChange(NotificationsListAdapter.Model model, boolean isChecked)
    {
        //no comments subscription here.
    }

    protected void updateNotificationSetting(Realm realm, final ChatSettings settings, final int position, final boolean isEnabled)
    {
        // executeTransaction commits the change, or cancels it if the lambda throws. settings must
        // belong to this realm, which stays open inside the caller's try block.
        realm.executeTransaction(realm1 -> settings.setNotificationsEnabled(isEnabled));

    }

    public void saveNotifications()
    {
        if (saveNotificationsTask == null)
        {
            saveNotificationsTask = new SingleUseCase<Boolean>()
            {
                @Override
                protected Boolean executeTask()
                {
                    // Reads the outer fragment's context only when the task runs, and getContext
                    // returns null if the fragment is detached by then.
                    return ((IChatStandardApplication) BaseApplicationController.getInstance()).getChatStandardApplicationHandler().onChangedNotificationsSettings(ChatNotificationSettingsFragment.this.getContext());
                }
            };
        }
        // Each toggle runs the shared task again, with a new subscriber.
        saveNotificationsTask.execute(new SaveNotificationsSubscriber());
    }

    /**
     * Left empty on purpose; a subclass can override it to react to a successful save.
     */
    protected void onSaveNotificationsSuccessful(Boolean result)
    {
    }

    protected void onSaveNotificationsError(Throwable throwable)
    {

        InfoDialog infoDialog = InfoDialog.newInstance(getString(R.string.general_error), "Could not save your changes", getString(R.string.btn_title_ok));
        // Dismissing the dialog reloads the list from Realm, so the switches show the stored
        // settings after the failed save.
        infoDialog.setDialogListener(this::loadData);
        showDialog(infoDialog);

    }

    @Override
    protected String getScreenName()
    {
        return getString(R.string.tpa_chat_settings_screen);
    }

    /**
     * Passes the task's outcome to the two protected hooks; onError runs DefaultSingleSubscriber's
     * own handling first.
     */
    protected final class SaveNotificationsSubscriber extends DefaultSingleSubscriber<Boolean>
    {

        @Override
        public void onError(Throwable t)
        {
            super.onError(t);

            onSaveNotificationsError(t);
        }

        @Override
        public void onSuccess(Boolean result)
        {
            onSaveNotificationsSuccessful(result);
        }
    }
}
