/*
 * Activity started from a notification tap. It shows a splash screen with a progress bar, reads
 * the serialized payload stored under DATA_KEY, and then starts the destination activities. With
 * no payload it goes straight to the default notification activity. With a payload, a background
 * runnable first lets every registered handler sync it. It then asks the handlers for a task stack
 * and falls back to the default activity if none returns one.
 */
package dk.alririo.common.notifications.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.TaskStackBuilder;

import dk.alririo.bicommon.R;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.notifications.BaseNotificationsHandler;
import dk.alririo.common.notifications.NotificationTaskBuilderUtils;
import dk.alririo.common.views.BaseActivity;

import java.io.Serializable;
import java.lang.ref.WeakReference;

/**
 * This activity handles the notifications flow. Cross reference
 * {@link dk.alririo.common.notifications.BaseFCMMessageReceiverService}.
 */
public class NotificationWithSyncHandlerActivity extends BaseActivity {

    private Serializable data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen_layout);

        Log.i("Notification", "NotificationWithSyncHandlerActivity.onCreate");

        // Start the splash screen until the sync eventually finishes
        ((TextView) findViewById(R.id.infoScreenText)).setText(R.string.info_handling_notification_label);
        onFiveTaps(findViewById(R.id.mainContainer));
        onFiveTaps(findViewById(R.id.progressBar));
        // starts the progress bar until the data is ready
        findViewById(R.id.progressBar).setVisibility(View.VISIBLE);

        // Tries to recover the data object
        Bundle bundle = getIntent().getExtras();
        // Without extras, or without the key, data stays null and the default path is taken.
        if (bundle != null && bundle.containsKey(DATA_KEY)) {
            data = bundle.getSerializable(DATA_KEY);
        }

        // runs the data sync if a data object was received, otherwise move in with the default mechanism
        if (data == null) {
            continueWithDefaultNotification();
        } else {
            // The sync runs on AsyncTask's shared background executor, so handlers can do blocking
            // work without stalling the main thread. The splash stays up until navigation starts.
            AsyncTask.execute(new SyncRunnable(this, data));
        }
    }

    public void continueWithDefaultNotification() {
        Intent intent = new Intent(getApplicationContext(),
                BaseApplicationController.getInstance().getCommonApplicationHandler().getDefaultNotificationActivity());
        // Starting through a TaskStackBuilder with a single intent makes the default activity the
        // root of a new task.
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(getApplicationContext());
        taskStackBuilder.addNextIntent(intent);
        taskStackBuilder.startActivities();
    }

    public void continueWithNotification(TaskStackBuilder taskStackBuilder) {
        taskStackBuilder.startActivities();
    }

    public static class SyncRunnable implements Runnable {

        /**
         * Held weakly so a queued or running sync does not keep a destroyed activity in memory.
         * Once the activity has been collected, run exits without navigating.
         */
        private final WeakReference<NotificationWithSyncHandlerActivity> activityWeakReference;
        private final Serializable data;

        public SyncRunnable(NotificationWithSyncHandlerActivity activity, Serializable data) {
            activityWeakReference = new WeakReference<>(activity);
            this.data = data;
        }

        @Override
        public void run() {

            final NotificationWithSyncHandlerActivity activity = activityWeakReference.get();

            if (activity == null)
                return;

            final BaseNotificationsHandler[] notificationsHandlers =
                    BaseApplicationController.getInstance().getCommonApplicationHandler().getNotificationsHandlers();
            if (notificationsHandlers != null) {
                // Every handler sees the payload, not only the first. Each is expected to act only
                // on data it recognizes, as the base implementation does for INotificationModel
                // payloads.
                for (BaseNotificationsHandler handlerItem : notificationsHandlers) {
                    // the implementation should only affect if the data has been acknowledged
                    handlerItem.syncNotificationData(activity, data);
                }
            }

            continueWithNotification(activity);

        }


        private void continueWithNotification(NotificationWithSyncHandlerActivity activity) {
            TaskStackBuilder taskStackBuilder = NotificationTaskBuilderUtils.getTaskStackBuilder(activityWeakReference.get(), data);
            // No handler built a stack for this payload, so navigation falls back to the default
            // activity.
            if (taskStackBuilder == null) {
                activity.continueWithDefaultNotification();
            } else {
                activity.continueWithNotification(taskStackBuilder);
            }
        }
    }
}
