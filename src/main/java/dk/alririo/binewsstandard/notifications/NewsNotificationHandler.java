/*
 * Turns a push message's data map into a news-article notification, and reports which news sources
 * the device wants notifications for. treatNotification accepts a message only when payload,
 * itemId, featureId and sourceId are all present. createNotification then parses the ids into a
 * ShowNewsArticleDetails model, lets the base handler wrap it in a PendingIntent, and pairs that
 * intent with the payload text. getNotificationInterests reads the stored news settings from Realm
 * and turns each source with notifications enabled into an interest keyed by its source id.
 */
package dk.alririo.binewsstandard.notifications;

import android.app.PendingIntent;
import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;

import dk.alririo.binewsstandard.notifications.model.ShowNewsArticleDetails;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.bmp.binews.model.BINewsSettings;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.notifications.BaseNotificationsHandler;
import dk.alririo.common.notifications.CloudRegistrationModel;
import dk.alririo.common.notifications.NotificationData;

import io.realm.Realm;
import io.realm.RealmResults;

public class NewsNotificationHandler extends BaseNotificationsHandler {
    private static final String TAG = "NewsNotificationHandler";

    /**
     * Returns null when any of the four keys is absent, so a message carrying only payload and
     * itemId produces no notification.
     */
    @Override
    public NotificationData treatNotification(Context context, RemoteMessage remoteMessage, int id) {
        if (remoteMessage.getData().containsKey("payload") && remoteMessage.getData().containsKey("itemId") && remoteMessage.getData().containsKey("featureId") && remoteMessage.getData().containsKey("sourceId")) {
            return createNotification(context, remoteMessage);
        }

        return null;
    }

    private NotificationData createNotification(Context context, RemoteMessage remoteMessage) {
        ShowNewsArticleDetails showNewsArticleDetails = new ShowNewsArticleDetails();
        // itemId is parsed without a catch, so a non-numeric value propagates
        // NumberFormatException to the caller. A bad featureId or sourceId is only logged, and
        // that field keeps its default of 0.
        String value = remoteMessage.getData().get("itemId");
        if(value != null)
            showNewsArticleDetails.itemId = Long.parseLong(value);

        value = remoteMessage.getData().get("featureId");
        if(value != null) {
            try {
                showNewsArticleDetails.featureId = Long.parseLong(value);
            } catch (NumberFormatException e) {
                LogsHandler.logException(e);
            }
        }

        value = remoteMessage.getData().get("sourceId");
        if(value != null) {
            try {
                showNewsArticleDetails.sourceId = Long.parseLong(value);
            } catch (NumberFormatException e) {
                LogsHandler.logException(e);
            }
        }
        // This marker reaches the details screen as the OPENED_FROM extra built in
        // ShowNewsArticleDetails.
        showNewsArticleDetails.setOpenedFrom("Notification");

        PendingIntent pendingIntent = buildNotificationHandlerIntent(context, showNewsArticleDetails);

        // A null intent from the base handler ends processing, and no notification data is
        // returned.
        if (pendingIntent == null) {
            Log.d(TAG, "Failed to post notification");
            return null;
        }

        // The payload string becomes the message passed to NotificationData together with the
        // intent.
        String message = remoteMessage.getData().get("payload");
        return new NotificationData(message, pendingIntent);
    }

    /**
     * Returns null rather than an empty model when there are no settings rows at all. When rows
     * exist but none has notifications enabled, an empty model is returned. Each source id is
     * converted to a string, so 42 becomes "42".
     */
    @Override
    public CloudRegistrationModel getNotificationInterests() {
        CloudRegistrationModel cloudRegistrationModel = new CloudRegistrationModel();

        // try-with-resources closes the Realm on the early null return as well as on the normal
        // path.
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            RealmResults<BINewsSettings> settings = realm.where(BINewsSettings.class).findAll();
            if (!settings.isEmpty()) {
                for (BINewsSettings setting : settings) {
                    if (setting.isNotificationsEnabled())
                        cloudRegistrationModel.addInterest(new CloudRegistrationModel.InterestModel(String.valueOf(setting.getSourceId())));
                }

            } else {
                return null;
            }
        }

        return cloudRegistrationModel;
    }
}
