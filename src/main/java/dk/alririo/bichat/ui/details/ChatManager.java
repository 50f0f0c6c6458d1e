/*
 * Static helpers behind the conversation screen. One pages through a conversation's messages; the
 * other leaves the conversation and cleans up the local Realm copy.
 */
package dk.alririo.bichat.ui.details;

import dk.alririo.bichat.services.utils.SyncWithDBChatManager;
import dk.alririo.bireactions.services.model.reaction.GetPaginatedReactionsRequestDTO;
import dk.alririo.bireactions.services.model.reaction.PaginatedResponseDTO;
import dk.alririo.bireactions.services.model.reaction.ReactionDTO;
import dk.alririo.bireactionstandardutils.tasks.GetReactionsForEntityPaginatedTask;
import dk.alririo.common.BaseApplicationController;

import io.reactivex.Single;
import io.realm.Realm;

/**
 * The conversation screen's server calls, as Singles that run when subscribed.
 */
class ChatManager {

    private ChatManager() {
    }

    /**
     * One page of the conversation's messages and history entries, also stored in Realm.
     */
    static Single<PaginatedResponseDTO<ReactionDTO>> loadMoreMessagesForThread(GetPaginatedReactionsRequestDTO request, long featureId) {
        // Each page request builds a new task from the caller's paging request and the feature id.
        return new GetReactionsForEntityPaginatedTask(request, featureId).getSingleToExecute();
    }

    /**
     * Leaves the conversation on the server, then removes it locally; gives the conversation's server id.
     */
    static Single<Long> leaveConversation(long conversationServerId) {
        // fromCallable waits until subscription and reports an exception from the sync call as the
        // Single's error. No scheduler is set here, so the work runs on whichever thread
        // subscribes.
        return Single.fromCallable(() -> {
            // try-with-resources closes this Realm instance even when the sync call throws.
            try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
                SyncWithDBChatManager.leaveConversation(realm, conversationServerId);
            }
            // Echoing the id tells the subscriber which conversation was left.
            return conversationServerId;
        });
    }
}
