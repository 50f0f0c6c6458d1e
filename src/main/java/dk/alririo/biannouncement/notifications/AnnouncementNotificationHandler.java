/*
 * Turns incoming push messages about newly published announcements into notification data and
 * local records. Only messages that carry both a "payload" entry and the new-splash entry are
 * handled. The JSON under the new-splash key is parsed into a NewAnnouncement and turned into a
 * pending intent by the inherited builder. The matching local AnnouncementModel is then looked up
 * by server id, and a BINotification row is stored under the given notification id. The class also
 * declares the single push interest for this feature, keyed by the announcement feature id
 * resource.
 */
package dk.alririo.biannouncement.notifications;

import android.app.PendingIntent;
import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import dk.alririo.biannouncement.R;
import dk.alririo.biannouncement.model.AnnouncementModel;
import dk.alririo.biannouncement.notifications.model.NewAnnouncement;
import dk.alririo.biannouncement.preferences.BIAnnouncementUserPreferences;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.models.BINotification;
import dk.alririo.common.notifications.BaseNotificationsHandler;
import dk.alririo.common.notifications.CloudRegistrationModel;
import dk.alririo.common.notifications.NotificationData;

import io.realm.Realm;

public class AnnouncementNotificationHandler extends BaseNotificationsHandler {
    private final static String TAG = "AnnouncementNotificationHandler";
    public final static String NEW_SPLASH_PUBLISHED_KEY = "newSplashPublished";

    @Override
    public NotificationData treatNotification(Context context, RemoteMessage remoteMessage, int notificationId) {
        // Both keys are required; any other message gets null, so this handler leaves it
        // untreated.
        if (remoteMessage.getData().containsKey("payload") && remoteMessage.getData().containsKey(NEW_SPLASH_PUBLISHED_KEY)) {
            return createNotification(context, remoteMessage, notificationId);
        }
        return null;
    }

    private NotificationData createNotification(Context context, RemoteMessage remoteMessage, int notificationId) {
        Gson gson = new Gson();
        // The literal is the same key as NEW_SPLASH_PUBLISHED_KEY; its value is a JSON object with
        // the splash id.
        NewAnnouncement newAnnouncement = gson.fromJson(remoteMessage.getData().get("newSplashPublished"), NewAnnouncement.class);
        PendingIntent intent = buildNotificationHandlerIntent(context, newAnnouncement);
        // Without an intent nothing is written to Realm and no notification data is returned.
        if(intent == null) {
            Log.d(TAG, "Failed to post notification");
            return null;
        }

        String payload = remoteMessage.getData().get("payload");
        // try-with-resources closes this Realm instance on every return path, including the early
        // return for read announcements.
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            AnnouncementModel announcementModel = realm.where(AnnouncementModel.class).equalTo("serverId", newAnnouncement.getSplashId()).findFirst();
            if (announcementModel != null) {
                // An announcement the user has already read still yields data, flagged as ignored,
                // and no BINotification row is stored for it.
                if (announcementModel.isAlreadyRead()) {
                    NotificationData data = new NotificationData(payload, intent);
                    data.setIgnoreNotification(true);
                    return data;
                } else {
                    // A known but unread announcement is only flagged for a forced update; its
                    // other fields are left as stored.
                    realm.executeTransaction(realm1 -> {
                        announcementModel.setForceUpdate(true);
                    });
                }
            } else {
                realm.executeTransaction(realm1 -> {
                    // The primary key comes from the preference counter, which counts down (-2,
                    // -3, ...), and only the server id and the force-update flag are filled in.
                    AnnouncementModel announcementModel1 = realm1.createObject(AnnouncementModel.class, BIAnnouncementUserPreferences.getInstance().incrementAnnouncementLastInsertId(context));
                    announcementModel1.setServerId(newAnnouncement.getSplashId());
                    announcementModel1.setForceUpdate(true);
                });
            }

            // This transaction runs for both new and unread existing announcements and stores the
            // raw new-splash JSON alongside the splash id.
            realm.executeTransaction(realm1 -> {
                BINotification notification = realm1.createObject(BINotification.class, notificationId);
                notification.setType("NewAnnouncement");
                notification.setField1(newAnnouncement.getSplashId());
                notification.setKeyValues(remoteMessage.getData().get("newSplashPublished"));
            });
        }
        return new NotificationData(payload, intent);
    }

    @Override
    public CloudRegistrationModel getNotificationInterests() {
        CloudRegistrationModel cloudRegistrationModel = new CloudRegistrationModel();

        // The interest id is the feature id integer resource converted to a string, paired with
        // the "splash_feature" label.
        cloudRegistrationModel.addInterest(
                new CloudRegistrationModel.InterestModel(
                        BaseApplicationController.getInstance().getResources().getInteger(R.integer.announcement_feature_id) + "",
                        "splash_feature"
                )
        );

        return cloudRegistrationModel;
    }
}
