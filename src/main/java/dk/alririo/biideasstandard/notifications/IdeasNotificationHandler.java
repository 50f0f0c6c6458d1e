/*
 * Turns incoming Firebase Cloud Messaging messages into notifications for ideas, and reports which
 * idea groups the device should register interest in. treatNotification filters on the message's
 * data map and passes matching messages to showIdeaDetailsNotification. That method copies the ids
 * into a ShowIdeaDetails model and has the base handler wrap it in a PendingIntent.
 * getNotificationInterests reads IdeaGroupSettings rows from Realm and builds an interest list
 * from the enabled ones.
 */
package dk.alririo.biideasstandard.notifications;

import android.app.PendingIntent;
import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;

import dk.alririo.biideas.model.IdeaGroupSettings;
import dk.alririo.biideasstandard.notifications.model.ShowIdeaDetails;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.notifications.BaseNotificationsHandler;
import dk.alririo.common.notifications.CloudRegistrationModel;
import dk.alririo.common.notifications.NotificationData;

import io.realm.Realm;
import io.realm.RealmResults;

public class IdeasNotificationHandler extends BaseNotificationsHandler {

    private static final String TAG = "IdeasNotificationHandler";
    private static final String NOTIFICATION_TYPE = "notificationType";

    @Override
    public NotificationData treatNotification(Context context, RemoteMessage message, int notificationId) {
        // Both keys must be present; a message missing either one is not handled here and yields
        // null.
        if (message.getData().containsKey("payload") && message.getData().containsKey(NOTIFICATION_TYPE)) {
            String type = (String) message.getData().get(NOTIFICATION_TYPE);
            // New ideas match the type in any letter case, while comments match only this exact
            // spelling; any other type falls through to null.
            if ("newIdea".equalsIgnoreCase(type) || "commOnIdea".equals(type)) {
                return showIdeaDetailsNotification(context, message);
            }
        }

        return null;
    }

    private NotificationData showIdeaDetailsNotification(Context context, RemoteMessage message) {
        PendingIntent notificationIntent;
        ShowIdeaDetails showIdeaDetails = new ShowIdeaDetails();

        // Each id is parsed in its own try, so a bad itemId still lets featureId be read. A
        // missing, non-numeric or non-string value leaves the field at 0, and a bad value is also
        // logged.
        try {
            String itemId = (String) message.getData().get("itemId");

            if (itemId != null) {
                showIdeaDetails.itemId = Long.parseLong(itemId);
            }

        } catch (NumberFormatException | ClassCastException e) {
            LogsHandler.logException(e);
        }

        try {
            String feature = (String) message.getData().get("featureId");

            if (feature != null) {
                showIdeaDetails.featureId = Long.parseLong(feature);
            }

        } catch (NumberFormatException | ClassCastException e) {
            LogsHandler.logException(e);
        }

        // Carried into the details intent as the idea_received_comment_notification extra.
        showIdeaDetails.ideaReceivedCommentNotification = "commOnIdea".equals(message.getData().get(NOTIFICATION_TYPE));

        notificationIntent = buildNotificationHandlerIntent(context, showIdeaDetails);

        if (notificationIntent == null) {
            Log.d(TAG, "Failed to post notification");
            return null;
        }

        String payload = (String) message.getData().get("payload");
        return new NotificationData(payload, notificationIntent);
    }

    @Override
    public CloudRegistrationModel getNotificationInterests() {
        CloudRegistrationModel cloudRegistrationModel = new CloudRegistrationModel();
        // Try-with-resources closes the Realm on every path, including the early null return.
        try (Realm realm = ((BaseApplicationController) BaseApplicationController.getInstance()).getRealm()) {
            RealmResults<IdeaGroupSettings> settingsRealmResults = realm.where(IdeaGroupSettings.class)
                    .findAll();
            // No settings rows at all gives null. Rows that exist but are all disabled give an
            // empty model.
            if (settingsRealmResults.isEmpty()) {
                return null;
            }
            for (IdeaGroupSettings settings : settingsRealmResults) {
                if (settings.isNotificationsEnabled()) {
                    // Each enabled group becomes one interest, keyed by its group id as text and
                    // paired with the label "ideas".
                    cloudRegistrationModel.addInterest(new CloudRegistrationModel.InterestModel(String.valueOf(settings.getGroupId()), "ideas"));
                }
            }
        }

        return cloudRegistrationModel;
    }
}
