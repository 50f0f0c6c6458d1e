package dk.alririo.bichat.notifications.model;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.TaskStackBuilder;

import dk.alririo.bichat.data.models.ChatConversation;
import dk.alririo.bichat.services.utils.SyncWithDBChatManager;
import dk.alririo.bichat.ui.details.ConversationDetailsActivity;
import dk.alririo.bmp.bicore.httpclient.HTTPException;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.notifications.model.INotificationModel;

import io.realm.Realm;

import java.io.Serializable;

/**
 * Opens the details of the conversation referenced by the notification, on top of the conversations list.
 * <p>
 * The conversation is looked up by its server id in the local realm database.
 * If it is not there, syncNotificationData fetches it from the server and stores it.
 */

public class ShowConversationMessage implements Serializable, INotificationModel {

    /**
     * Server id of the conversation to open; it is matched against the "serverId" field of
     * ChatConversation.
     */
    private long conversationId;

    // Can be ignored for this notification model
    public void setFeatureId(long featureId) {
    }

    // Can be ignored for this notification model
    public void setMessageId(long messageId) {
    }

    public void setConversationId(long conversationObjectId) {
        this.conversationId = conversationObjectId;
    }

    @Override
    public TaskStackBuilder getTaskStackBuilder(Context context) {
        // The realm is closed when this block exits, so anything read from it must be copied out
        // before returning.
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            ChatConversation chatConversation = realm.where(ChatConversation.class).equalTo("serverId", conversationId).findFirst();

            // If conversation was not found (not yet fetched), then return nothing.
            if (chatConversation == null)
                return null;
            else {
                // Detached copy so its fields stay readable after the try-with-resources closes
                // the realm.
                chatConversation = realm.copyFromRealm(chatConversation);
                long featureId = chatConversation.getFeatureId();

                // Activity flow:
                // First open the list of conversations.
                Intent conversationsListIntent = new Intent(context, BaseApplicationController.getInstance().getCommonApplicationHandler().getDefaultNotificationActivity());
                // CLEAR_TASK with NEW_TASK drops whatever task the app had, so the back stack is
                // exactly what this builder adds.
                conversationsListIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                conversationsListIntent.putExtra("notificationAction", "SHOW_CONVERSATION_DETAILS");
                // The feature id is narrowed to int; a value above Integer.MAX_VALUE would wrap
                // and point at a different list.
                conversationsListIntent.putExtra("IDEAS_LIST_FEATURE_ID_KEY", (int) featureId);
                // A unique action makes each intent differ under Intent.filterEquals, so a pending
                // intent built from it is not merged with an older one carrying stale extras.
                conversationsListIntent.setAction(Long.toString(System.currentTimeMillis()));

                // Open the conversation details after the list of conversations.
                Intent conversationDetailsIntent = new Intent(context, ConversationDetailsActivity.class);
                conversationDetailsIntent.putExtra("CONVERSATION_SERVER_ID_KEY", chatConversation.getServerId());
                conversationDetailsIntent.putExtra("idea_started_from_notification", true);
                conversationDetailsIntent.putExtra("idea_received_comment_notification", false);
                conversationDetailsIntent.setAction(Long.toString(System.currentTimeMillis()));

                // Create back stack, then open back stack as a separate activity flow.
                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
                // The list goes first so that pressing back from the details lands on it.
                taskStackBuilder.addNextIntentWithParentStack(conversationsListIntent);
                taskStackBuilder.addNextIntent(conversationDetailsIntent);

                // When a user navigates back, they will be taken to the conversations list.
                return taskStackBuilder;
            }
        }
    }

    @Override
    public void syncNotificationData(Context context) {
        // Only fetches when the conversation is missing locally, so getTaskStackBuilder can find
        // it afterwards.
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            ChatConversation chatConversation = realm.where(ChatConversation.class).equalTo("serverId", conversationId).findFirst();
            if (chatConversation == null) {
                SyncWithDBChatManager.getConversationById(context, realm, conversationId);
            }
        } catch (HTTPException e) {
            // A failed fetch is only logged; getTaskStackBuilder will then return null for this
            // conversation.
            Log.e("ShowConversationMessage", "Error syncing conversation");
        }
    }

}
