/*
 * Wraps one SyncWithDBChatManager.getConversationUsers call so it runs as a SingleUseCase. A Realm
 * is opened for the call and closed when it returns. Both inputs are fixed at construction, so
 * each page needs a new task.
 */
package dk.alririo.bichat.data.tasks;

import dk.alririo.bichat.data.models.ContactItem;
import dk.alririo.bichat.data.tasks.dto.GetChatUsersRequestDTO;
import dk.alririo.bichat.services.utils.SyncWithDBChatManager;
import dk.alririo.bireactions.services.model.reaction.PaginatedResponseDTO;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.SingleUseCase;

import io.realm.Realm;

/**
 * Loads one page of the users a conversation of the feature can be started with (detached, not stored).
 */
public class GetConversationUsersTask extends SingleUseCase<PaginatedResponseDTO<ContactItem>> {

    private final long featureId;
    private final GetChatUsersRequestDTO requestDTO;

    public GetConversationUsersTask(long featureId, GetChatUsersRequestDTO requestDTO) {
        this.featureId = featureId;
        this.requestDTO = requestDTO;
    }

    @Override
    protected PaginatedResponseDTO<ContactItem> executeTask() throws Exception {
        BaseApplicationController controller = BaseApplicationController.getInstance();
        try (Realm realm = controller.getRealm()) {
            // The Realm closes as soon as the call returns, so the returned page has to be usable
            // without it.
            return SyncWithDBChatManager.getConversationUsers(controller, realm, featureId, requestDTO);
        }
    }
}
