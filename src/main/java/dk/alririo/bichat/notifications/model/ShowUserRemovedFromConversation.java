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
public class ShowUserRemovedFromConversation implements Serializable, INotificationModel {

    /**
     * Server id of the conversation the user was removed from; matched against "serverId".
     */
    public long conversationId;
    /**
     * Not read by getTaskStackBuilder, which takes the feature id from the stored conversation.
     */
    public long featureId;

    @Override
    public TaskStackBuilder getTaskStackBuilder(Context context) {

        // The conversation has to be in local realm already; once the user has left, it may no
        // longer be there, and then null is returned.
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            ChatConversation chatConversation = realm.where(ChatConversation.class).equalTo("serverId", conversationId).findFirst();

            // If conversation was not found (not yet fetched), then return nothing.
            if (chatConversation == null)
                return null;
            else {
                chatConversation = realm.copyFromRealm(chatConversation);
                long featureId = chatConversation.getFeatureId();

                // Activity flow:
                // First open the list of conversations.
                Intent conversationsListIntent = new Intent(context, BaseApplicationController.getInstance().getCommonApplicationHandler().getDefaultNotificationActivity());
                // Starts a fresh task whose only activity is the list.
                conversationsListIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                conversationsListIntent.putExtra("notificationAction", "SHOW_CONVERSATION_DETAILS");
                conversationsListIntent.putExtra("IDEAS_LIST_FEATURE_ID_KEY", (int) featureId);
                conversationsListIntent.setAction(Long.toString(System.currentTimeMillis()));

                // Create back stack, then open back stack as a separate activity flow.
                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
                taskStackBuilder.addNextIntentWithParentStack(conversationsListIntent);

                return taskStackBuilder;
            }
        }
    }

    /**
     * Nothing is fetched, so a conversation missing locally gives no task stack.
     */
    @Override
    public void syncNotificationData(Context context) {
    }

}
