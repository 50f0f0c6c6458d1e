/*
 * Turns incoming Firebase Cloud Messaging data messages into chat notifications and reports which
 * chat features want push notifications. treatNotification routes on the notificationType key to
 * one of two builders. Each builder parses ids from the data map, creates a PendingIntent and
 * posts a Reaction on the application's shared new-message LiveData. It then returns
 * NotificationData, flagged to be ignored when the user already has that conversation open.
 * getNotificationInterests reads ChatSettings from Realm and registers one interest per feature
 * that has notifications enabled.
 */
package dk.alririo.bichat.notifications;

import android.app.PendingIntent;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.messaging.RemoteMessage;

import dk.alririo.bichat.data.models.ChatSettings;
import dk.alririo.bichat.interfaces.ChatStandardApplicationHandler;
import dk.alririo.bichat.interfaces.IChatStandardApplication;
import dk.alririo.bichat.notifications.model.ShowConversationMessage;
import dk.alririo.bichat.notifications.model.ShowUserRemovedFromConversation;
import dk.alririo.bireactions.model.Reaction;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.notifications.BaseNotificationsHandler;
import dk.alririo.common.notifications.CloudRegistrationModel;
import dk.alririo.common.notifications.NotificationData;

import io.realm.Realm;
import io.realm.RealmResults;

public class ChatNotificationHandler extends BaseNotificationsHandler {

    private static final String TAG = "ChatNotificationHandler";

    /**
     * Both payload and notificationType must be present, and the type is matched ignoring case, so
     * MessageOnConversation also routes to the message builder. Any other type, or a missing key,
     * yields null and posts nothing.
     */
    @Override
    public NotificationData treatNotification(Context context, RemoteMessage message, int notificationId) {

        if (message.getData().containsKey("payload") && message.getData().containsKey("notificationType")) {
            String notificationType = message.getData().get("notificationType");

            if ("messageOnConversation".equalsIgnoreCase(notificationType)) {
                return createConversationMessageNotification(context, message);
            } else if ("userRemovedFromChatGroup".equalsIgnoreCase(notificationType)) {
                return createUserRemovedNotification(context, message);
            }
        }
        return null;
    }

    private NotificationData createConversationMessageNotification(Context context, RemoteMessage message) {
        ShowConversationMessage model = new ShowConversationMessage();

        // A missing or non-numeric id falls back to 0 after the exception is logged. So a message
        // whose conversationId is "abc" still produces a notification, tied to conversation 0.
        String conversationIdStr = message.getData().get("conversationId");
        long conversationId = 0;
        if (conversationIdStr != null) {
            try {
                conversationId = Long.parseLong(conversationIdStr);
            } catch (NumberFormatException e) {
                LogsHandler.logException(e);
            }
        }
        model.setConversationId(conversationId);

        String messageIdStr = message.getData().get("messageId");
        long messageId = 0;
        if (messageIdStr != null) {
            try {
                messageId = Long.parseLong(messageIdStr);
            } catch (NumberFormatException e) {
                LogsHandler.logException(e);
            }
        }
        model.setMessageId(messageId);

        String featureIdStr = message.getData().get("featureId");
        long featureId = 0;
        if (featureIdStr != null) {
            try {
                featureId = Long.parseLong(featureIdStr);
            } catch (NumberFormatException e) {
                LogsHandler.logException(e);
            }
        }
        model.setFeatureId(featureId);

        // When no intent can be built, the method returns before touching the LiveData, so a
        // failed notification posts no Reaction.
        PendingIntent intent = buildNotificationHandlerIntent(context, model);

        if (intent == null) {
            Log.d(TAG, "Failed to post notification");
            return null;
        }
        String text = message.getData().get("payload");

        // The cast throws ClassCastException if the running application object does not implement
        // IChatStandardApplication.
        IChatStandardApplication chatApplication = (IChatStandardApplication) BaseApplicationController.getInstance();
        ChatStandardApplicationHandler handler = chatApplication.getChatStandardApplicationHandler();

        MutableLiveData<Reaction> newMessageEvent = handler.getNewMessageEvent();
        Reaction reaction = new Reaction();
        reaction.setCreatedTimestamp(System.currentTimeMillis());
        reaction.setReactionType("ConversationMessage");
        reaction.setText(text);
        reaction.setEntityId(conversationId);
        reaction.setServerId(messageId);
        reaction.setFeatureId(featureId);
        // postValue may be called from a background thread, and LiveData delivers on the main
        // thread. If several posts arrive before delivery, observers see only the last one.
        newMessageEvent.postValue(reaction);

        NotificationData data = new NotificationData(text, intent);
        // Check if the user is on an active conversation
        Long activeConversation = handler.getActiveConversation();
        // The Long is null-checked before == unboxes it for a numeric comparison with the
        // primitive. With active conversation 42 and conversationId "42", the notification is
        // flagged to be ignored, but the Reaction has already been posted either way.
        if (activeConversation != null && activeConversation == conversationId) {
            data.setIgnoreNotification(true);
        }
        return data;
    }

    /**
     * Follows the same flow as the message case but without a messageId. The model fields are
     * assigned directly, and the Reaction gets type UserRemovedFromGroup with no server id set.
     */
    private NotificationData createUserRemovedNotification(Context context, RemoteMessage message) {
        ShowUserRemovedFromConversation model = new ShowUserRemovedFromConversation();

        String conversationIdStr = message.getData().get("conversationId");
        long conversationId = 0;
        if (conversationIdStr != null) {
            try {
                conversationId = Long.parseLong(conversationIdStr);
            } catch (NumberFormatException e) {
                LogsHandler.logException(e);
            }
        }
        model.conversationId = conversationId;

        String featureIdStr = message.getData().get("featureId");
        long featureId = 0;
        if (featureIdStr != null) {
            try {
                featureId = Long.parseLong(featureIdStr);
            } catch (NumberFormatException e) {
                LogsHandler.logException(e);
            }
        }
        model.featureId = featureId;

        PendingIntent intent = buildNotificationHandlerIntent(context, model);

        if (intent == null) {
            Log.d(TAG, "Failed to post notification");
            return null;
        }
        String text = message.getData().get("payload");

        IChatStandardApplication chatApplication = (IChatStandardApplication) BaseApplicationController.getInstance();
        ChatStandardApplicationHandler handler = chatApplication.getChatStandardApplicationHandler();

        MutableLiveData<Reaction> newMessageEvent = handler.getNewMessageEvent();
        Reaction reaction = new Reaction();
        reaction.setCreatedTimestamp(System.currentTimeMillis());
        reaction.setReactionType("UserRemovedFromGroup");
        reaction.setText(text);
        reaction.setEntityId(conversationId);
        reaction.setFeatureId(featureId);
        newMessageEvent.postValue(reaction);

        NotificationData data = new NotificationData(text, intent);
        // Check if the user is on an active conversation
        Long activeConversation = handler.getActiveConversation();
        if (activeConversation != null && activeConversation == conversationId) {
            data.setIgnoreNotification(true);
        }
        return data;
    }

    @Override
    public CloudRegistrationModel getNotificationInterests() {
        CloudRegistrationModel cloudRegistrationModel = new CloudRegistrationModel();
        // Try-with-resources closes the Realm instance on every exit, including the early return
        // below.
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            RealmResults<ChatSettings> chatSettings = realm.where(ChatSettings.class).findAll();
            // When no settings are stored, the method returns null. When settings exist but all
            // have notifications disabled, it returns an empty model, so callers can tell the two
            // cases apart.
            if (chatSettings.isEmpty()) {
                return null;
            }
            for (ChatSettings chatSetting : chatSettings) {
                if (chatSetting.isNotificationsEnabled()) {
                    // Each interest pairs the feature id, as decimal text, with the chat_feature
                    // category. For settings with id 7 enabled and id 9 disabled, only "7" is
                    // registered.
                    CloudRegistrationModel.InterestModel interestModel = new CloudRegistrationModel.InterestModel(String.valueOf(chatSetting.getFeatureId()), "chat_feature");
                    cloudRegistrationModel.addInterest(interestModel);
                }
            }
        }

        return cloudRegistrationModel;
    }
}
