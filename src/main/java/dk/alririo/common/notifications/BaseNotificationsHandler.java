package dk.alririo.common.notifications;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.TaskStackBuilder;

import com.google.firebase.messaging.RemoteMessage;

import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.notifications.model.INotificationModel;
import dk.alririo.common.views.BaseActivity;

import java.io.Serializable;

import javax.annotation.Nullable;

/**
 * Utility that handles the reception and treatment of notifications from the FCM artifacts.
 */

public abstract class BaseNotificationsHandler {
    /**
     * Fixed request code. Distinct pending intents come from the unique action set below, not from
     * this code.
     */
    private static final int REQ_CODE = 0x40;

    public static PendingIntent buildNotificationHandlerIntent(@NonNull Context context, @NonNull Serializable data) {
        Intent intent = new Intent(context, BaseApplicationController.getInstance().getCommonApplicationHandler().getNotificationHandlerActivity());
        // The timestamp action makes each intent different under Intent.filterEquals, so
        // FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier notification.
        intent.setAction(Long.toString(System.currentTimeMillis()));
        intent.putExtra(BaseActivity.DATA_KEY, data);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            flags |= PendingIntent.FLAG_MUTABLE;
        return PendingIntent.getActivity(context, REQ_CODE, intent, flags);
    }

    /**
     * Extracts data from the message and look for existing related data that is not yet in local storage. As long as data
     * gets saved in local storage before {@code continueWithNotification(TaskStackBuilder)} or one
     * of its variants are called, the sync mechanisms will distinguish it from local model artifacts.
     *
     * @param currentActivity the activity coordinating the process
     * @param data            the serializable artifact that is placed into the RemoteMessage data
     */
    public void syncNotificationData(BaseActivity currentActivity, Serializable data) {
        // Only INotificationModel data is synced. Every handler runs this, so each model may be
        // synced once per registered handler.
        if (data instanceof INotificationModel) {
            ((INotificationModel) data).syncNotificationData(currentActivity);
        }
    }

    /**
     * Tries to extract a valid TaskStackBuilder from the notification data model.
     *
     * @param context the context passed to the model to create its task builder
     * @param data    the serializable artifact that is placed into the RemoteMessage data
     * @return {@code TaskStackBuilder} to start the notification related activity, or null if the data is not a known model
     */
    @Nullable
    public TaskStackBuilder getTaskStackBuilder(Context context, Serializable data) {
        // NotificationTaskBuilderUtils stops at the first non-null result, so the order of
        // handlers decides which one builds the stack.
        if (data instanceof INotificationModel) {
            return ((INotificationModel) data).getTaskStackBuilder(context);
        }

        return null;
    }

    /**
     * Default: no interests to register. Subclasses override this.
     */
    public CloudRegistrationModel getNotificationInterests() {
        return null;
    }

    /**
     * Treats a received message, if this handler recognizes it.
     *
     * @param context        the context usually coming from the Firebase service
     * @param remoteMessage  the message as received from the app server
     * @param notificationId the id the notification will be posted with
     * @return the notification data to post, or null if this handler does not treat the message
     */
    abstract public NotificationData treatNotification(@NonNull Context context, @NonNull RemoteMessage remoteMessage, int notificationId);
}
