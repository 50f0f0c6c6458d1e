/*
 * Opens a Realm for each run, makes one of three SyncWithDBChatManager calls and closes the Realm
 * through try-with-resources. The branch is chosen in a fixed order: conversation id first, then
 * group id, then feature and users. The setters let one task object be set up again before each
 * run.
 */
package dk.alririo.bichat.data.tasks;

import dk.alririo.bichat.data.tasks.dto.GetChatConversationRequestDTO;
import dk.alririo.bichat.services.utils.SyncWithDBChatManager;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.SingleUseCase;

import io.realm.Realm;

/**
 * Stores a conversation in Realm and gives its server id: the one of conversationId when that is set;
 * else the group of the request's id, saved with the request's name and users; else the conversation of the
 * feature with the request's users, created if there is none.
 */
public class GetConversationTask extends SingleUseCase<Long> {

    private long featureId;
    private GetChatConversationRequestDTO getChatConversationRequestDTO;
    private Long conversationId;

    public GetConversationTask(long featureId, GetChatConversationRequestDTO getChatConversationRequestDTO, Long conversationId) {
        this.featureId = featureId;
        this.getChatConversationRequestDTO = getChatConversationRequestDTO;
        this.conversationId = conversationId;
    }

    public void setFeatureId(long featureId) {
        this.featureId = featureId;
    }

    public void setGetChatConversationRequestDTO(GetChatConversationRequestDTO getChatConversationRequestDTO) {
        this.getChatConversationRequestDTO = getChatConversationRequestDTO;
    }

    public void setConversationId(Long conversationId) {
        this.conversationId = conversationId;
    }

    @Override
    protected Long executeTask() throws Exception {
        BaseApplicationController controller = BaseApplicationController.getInstance();
        try (Realm realm = controller.getRealm()) {
            // A null, zero or negative conversationId counts as unset and falls through to the
            // next branch.
            if (conversationId != null && conversationId > 0) {
                return SyncWithDBChatManager.getConversationById(controller, realm, conversationId);
            }
            // Once conversationId is unset the request must be non-null, or getId throws.
            Long groupId = getChatConversationRequestDTO.getId();
            // Only a positive id picks the group branch. An id of 0, for example, finds or creates
            // a conversation by its users instead.
            if (groupId != null && groupId > 0) {
                return SyncWithDBChatManager.updateConversation(controller, realm, getChatConversationRequestDTO);
            }
            // featureId is read only on this path.
            return SyncWithDBChatManager.getExistingOrNewConversation(controller, realm, featureId, getChatConversationRequestDTO);
        }
    }
}
