package dk.alririo.bichat.notifications.model;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

import dk.alririo.bichat.data.models.ChatConversation;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.notifications.model.INotificationModel;

import io.realm.Realm;

import java.io.Serializable;

/**
 * Opens the conversations list of the feature that the conversation referenced by the notification belongs to.
 * <p>
 * The conversation is looked up by its server id in the local realm database.
 */
public class ShowConversationsList implements Serializable, INotificationModel {

    /**
     * Server id of the conversation; only used to look up the feature of its list.
     */
    public long itemId;
    /**
     * Not read by getTaskStackBuilder, which takes the feature id from the stored conversation
     * instead.
     */
    public long featureId;
    public boolean ideaReceivedCommentNotification;

    @Override
    public TaskStackBuilder getTaskStackBuilder(Context context) {

        // The realm closes on exit, so the conversation is copied out before its fields are read.
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            ChatConversation chatConversation = realm.where(ChatConversation.class).equalTo("serverId", itemId).findFirst();

            // If conversation was not found (not yet fetched), then return nothing.
            if (chatConversation == null)
                return null;
            else {
                chatConversation = realm.copyFromRealm(chatConversation);
                long featureId = chatConversation.getFeatureId();

                // Activity flow:
                // First open the list of conversations.
                Intent conversationsListIntent = new Intent(context, BaseApplicationController.getInstance().getCommonApplicationHandler().getDefaultNotificationActivity());
                // Clears the current task so the list becomes the root of a fresh one.
                conversationsListIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                conversationsListIntent.putExtra("notificationAction", "SHOW_CONVERSATION_DETAILS");
                conversationsListIntent.putExtra("IDEAS_LIST_FEATURE_ID_KEY", (int) featureId);
                // A unique action keeps pending intents from being merged with earlier ones that
                // have other extras.
                conversationsListIntent.setAction(Long.toString(System.currentTimeMillis()));

                // Create back stack, then open back stack as a separate activity flow.
                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
                taskStackBuilder.addNextIntentWithParentStack(conversationsListIntent);

                return taskStackBuilder;
            }
        }
    }

    /**
     * Nothing is fetched here, so a conversation not yet in realm leaves getTaskStackBuilder
     * returning null.
     */
    @Override
    public void syncNotificationData(Context context) {
    }

}
