/*
 * Works in three phases on one Realm. First the conversation list is fetched and stored. Then read
 * statuses and the latest message for each collected server id are fetched, and both are applied
 * to the stored ChatConversation rows in one write transaction. The caller gets the DTO list from
 * the first phase; the counts and last messages reach the UI only through Realm.
 */
package dk.alririo.bichat.data.tasks;

import android.content.Context;

import dk.alririo.bichat.data.models.ChatConversation;
import dk.alririo.bichat.data.tasks.dto.ChatConversationDTO;
import dk.alririo.bichat.data.tasks.dto.ConversationReadStatusDTO;
import dk.alririo.bichat.services.utils.SyncChatManager;
import dk.alririo.bichat.services.utils.SyncWithDBChatManager;
import dk.alririo.bireactions.model.Reaction;
import dk.alririo.bireactionstandardutils.utils.ReactionManager;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.SingleUseCase;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Syncs the user's conversations of a feature into Realm, then their unread message counts and
 * last messages.
 */
public class GetUserConversationsTask extends SingleUseCase<List<ChatConversationDTO>> {

    private final Context context;
    private final long featureId;

    public GetUserConversationsTask(Context context, long featureId) {
        this.context = context;
        this.featureId = featureId;
    }

    @Override
    protected List<ChatConversationDTO> executeTask() throws Exception {
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            List<ChatConversationDTO> conversations = SyncWithDBChatManager.getUserConversations(context, realm, featureId);
            List<Long> ids = new ArrayList<>();
            // Collects the server ids in list order; both follow-up requests use them.
            for (ChatConversationDTO conversation : conversations) ids.add(conversation.getId());
            // With no conversations, both requests and the transaction are skipped and an empty
            // list is returned.
            if (!ids.isEmpty()) {
                List<ConversationReadStatusDTO> statuses = SyncChatManager.getUnreadConversationStatus(featureId, ids);
                // featureId is cast to int for this call.
                List<Reaction> lastMessages = ReactionManager.getLatestReactionTypesForEntities(context, realm,
                        ReactionManager.REACTION_CONVERSATION_MESSAGE, (int) featureId, ids, ReactionManager.REACTION_CONVERSATION_TYPE);
                // Both lists are fetched before the transaction opens, so the write block does
                // only local updates.
                realm.executeTransaction(bgRealm -> {
                    for (ConversationReadStatusDTO status : statuses) {
                        // Rows are matched by serverId; a status for a conversation not stored
                        // locally is skipped.
                        ChatConversation conversation = bgRealm.where(ChatConversation.class)
                                .equalTo("serverId", status.getConversationId()).findFirst();
                        if (conversation != null) conversation.setNewMessagesCount(status.getNewMessagesCount());
                    }
                    // A message's entity id is its conversation's server id. If several messages
                    // share one conversation, the last one in the list wins.
                    for (Reaction message : lastMessages) {
                        ChatConversation conversation = bgRealm.where(ChatConversation.class)
                                .equalTo("serverId", message.getEntityId()).findFirst();
                        if (conversation != null) {
                            conversation.setLastMessageTimestamp(message.getCreatedTimestamp());
                            conversation.setLastMessageText(message.getText());
                        }
                    }
                });
            }
            // Returns the DTOs from the first call, not the rows updated above.
            return conversations;
        }
    }
}
