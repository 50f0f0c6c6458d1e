/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification. The app's
 * registered handlers are asked in array order. The first one to return notification data decides
 * the outcome: it is posted unless marked ignored, and later handlers are skipped. When no handler
 * claims the message, or there are none, a default notification shows the app name and the
 * message's payload field. Both paths share one builder setup and one posting step that adds
 * vibration, and subclasses supply the channel id and name.
 */
package dk.alririo.common.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import dk.alririo.bicommon.R;
import dk.alririo.common.BaseApplicationController;

import javax.annotation.Nullable;

public abstract class BaseFCMMessageReceiverService extends FirebaseMessagingService {

    public BaseFCMMessageReceiverService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        sendNotification(message);
    }


    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
    }

    protected void sendNotification(RemoteMessage message) {
        Intent intent = new Intent(this, BaseApplicationController.getInstance().getCommonApplicationHandler().getDefaultNotificationActivity());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Casting the millisecond clock to int keeps only its low 32 bits, so the id can be
        // negative. Messages handled in the same millisecond get the same id, and the later notify
        // replaces the earlier notification.
        int notificationId = (int) System.currentTimeMillis();

        if (message != null) {
            message.getData();

            final BaseNotificationsHandler[] notificationsHandlers =
                    BaseApplicationController.getInstance().getCommonApplicationHandler().getNotificationsHandlers();

            if (notificationsHandlers != null) {
                for (BaseNotificationsHandler handlerItem : notificationsHandlers) {
                    final NotificationData notificationData = handlerItem.treatNotification(this, message, notificationId);
                    if (notificationData != null) {
                        if (!notificationData.ignoreNotification()) {
                            postNotification(notificationId, notificationData);
                        }
                        // Returning here, even for an ignored notification, ends the loop and
                        // skips the default notification, so one claiming handler is enough to
                        // suppress it.
                        return;
                    }
                }
            }
        }
        // default
        createDefaultNotification(message, notificationId);
    }

    /**
     * With a null message the text is empty; otherwise it is the value under the data key payload.
     */
    protected void createDefaultNotification(@Nullable RemoteMessage message, int notificationId) {
        final NotificationCompat.Builder notificationBuilder = getDefaultNotificationBuilder();
        notificationBuilder
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(message == null ? "" : message.getData().get("payload"));

        final Notification notification = notificationBuilder.build();

        notifyWithDefaults(notification, notificationId);
    }

    /**
     * Only the handler's title and tap intent are applied and no body text is set. Auto-cancel
     * from the shared builder dismisses the notification after the tap.
     */
    protected void postNotification(int notificationId, NotificationData notificationData) {
        NotificationCompat.Builder builder = getDefaultNotificationBuilder();
        builder.setContentTitle(notificationData.getNotificationTitle())
                .setContentIntent(notificationData.getNotificationIntent());

        Notification notification = builder.build();

        notifyWithDefaults(notification, notificationId);
    }

    protected NotificationCompat.Builder getDefaultNotificationBuilder() {
        // Channels exist only from API 26 on. The channel is registered on every call, and
        // registering an existing id does not add a second channel. The builder below is given the
        // same id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create channel to show notifications.
            NotificationChannel notificationChannel = new NotificationChannel(getNotificationChannelId(),
                    getNotificationChannelName(), NotificationManager.IMPORTANCE_DEFAULT);

            notificationChannel.setShowBadge(true);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        builder.setSmallIcon(R.drawable.ic_notification)
                .setAutoCancel(true)
                .setChannelId(getNotificationChannelId())
                .setSound(defaultSoundUri);
        return builder;
    }

    protected void notifyWithDefaults(Notification notification, int notificationId) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // OR-ing keeps any defaults already set on the notification and adds the system vibration.
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        if (notificationManager != null)
            notificationManager.notify(notificationId, notification);
    }

    abstract protected String getNotificationChannelId();

    abstract protected String getNotificationChannelName();
}
