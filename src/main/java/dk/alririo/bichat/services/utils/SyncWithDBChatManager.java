/*
 * Most methods pair a SyncChatManager call with a write to the given Realm, so the local copy
 * follows the server. The network request is always made first and the synchronous transaction
 * only afterwards, so an HTTPException leaves the database untouched. The fetch, create and update
 * methods pass the returned DTO to ChatConversation.fromDTO and return the stored conversation's
 * server id, the key that ShowConversationMessage looks conversations up by. getConversationUsers
 * only converts DTOs and writes nothing.
 */
package dk.alririo.bichat.services.utils;

import android.content.Context;

import dk.alririo.bichat.data.models.ChatConversation;
import dk.alririo.bichat.data.models.ContactItem;
import dk.alririo.bichat.data.tasks.dto.ChatConversationDTO;
import dk.alririo.bichat.data.tasks.dto.ContactItemDTO;
import dk.alririo.bichat.data.tasks.dto.GetChatConversationRequestDTO;
import dk.alririo.bichat.data.tasks.dto.GetChatUsersRequestDTO;
import dk.alririo.bireactions.services.model.reaction.PaginatedResponseDTO;
import dk.alririo.bmp.bicore.httpclient.HTTPException;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class SyncWithDBChatManager {

    /**
     * Full sync of a feature's conversations: the fetched list is stored, then every local
     * conversation whose serverId isn't in it is deleted, all in one transaction. For example,
     * server ids 5 and 7 with local rows 3, 5 and 7 leave 5 and 7. The delete query has no feature
     * filter, so conversations stored for other features are removed as well.
     */
    public static List<ChatConversationDTO> getUserConversations(Context context, Realm realm, long featureId) throws HTTPException {
        List<ChatConversationDTO> conversationDTOList = SyncChatManager.getUserConversations(featureId);
        // Never null here: SyncChatManager throws on failure, so an empty list is the server's own
        // answer and rightly removes all local conversations.
        if (conversationDTOList != null) {
            final List<Long> conversations = new ArrayList<>();
            for (ChatConversationDTO chatConversationDTO : conversationDTOList) {
                conversations.add(chatConversationDTO.getId());
            }
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ChatConversation.fromDTO(realm, conversationDTOList);

                    // Remove local conversations the server no longer returns.
                    if (conversations.size() > 0) {
                        // Realm's in() takes an array, so the boxed ids are copied out of the
                        // list.
                        Long[] list = new Long[conversations.size()];
                        for (int i = 0; i < conversations.size(); i++)
                            list[i] = conversations.get(i);
                        realm.where(ChatConversation.class).not().in("serverId", list).findAll().deleteAllFromRealm();
                    } else
                        realm.where(ChatConversation.class).findAll().deleteAllFromRealm();
                }
            });
        }
        return conversationDTOList;
    }

    /**
     * The server delete runs first; a failure propagates as HTTPException.
     */
    public static void deleteConversation(Context context, Realm realm, long conversationId) throws HTTPException {
        SyncChatManager.deleteConversation(conversationId);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
            }
        });
    }

    /**
     * Once the server call returns, every local row with that serverId is removed; zero matches is
     * not an error.
     */
    public static void leaveConversation(Realm realm, final long conversationId) throws HTTPException {
        SyncChatManager.leaveConversation(conversationId);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                bgRealm.where(ChatConversation.class).equalTo("serverId", conversationId).findAll().deleteAllFromRealm();
            }
        });
    }

    /**
     * The one-element array carries the id out of the anonymous Transaction, whose code can't
     * assign to a local of this method; executeTransaction runs synchronously, so id[0] is set
     * before the return.
     */
    public static long getConversationById(Context context, Realm realm, long conversationId) throws HTTPException {
        ChatConversationDTO chatConversationDTO = SyncChatManager.getConversationById(conversationId);
        final long[] id = new long[1];
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                ChatConversation internalConversation = ChatConversation.fromDTO(bgRealm, chatConversationDTO);
                id[0] = internalConversation.getServerId();
            }
        });
        return id[0];
    }

    /**
     * Same flow for the create-or-fetch endpoint: the answer is stored and its server id returned.
     */
    public static long getExistingOrNewConversation(Context context, Realm realm, long featureId, GetChatConversationRequestDTO requestDTO) throws HTTPException {
        ChatConversationDTO chatConversationDTO = SyncChatManager.getExistingOrNewConversation(featureId, requestDTO);
        final long[] id = new long[1];
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                ChatConversation internalConversation = ChatConversation.fromDTO(bgRealm, chatConversationDTO);
                id[0] = internalConversation.getServerId();
            }
        });
        return id[0];
    }

    /**
     * Same flow for the PUT update: the updated conversation is stored and its server id returned.
     */
    public static long updateConversation(Context context, Realm realm, GetChatConversationRequestDTO requestDTO) throws HTTPException {
        ChatConversationDTO chatConversationDTO = SyncChatManager.updateConversation(requestDTO);
        final long[] id = new long[1];
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                ChatConversation internalConversation = ChatConversation.fromDTO(bgRealm, chatConversationDTO);
                id[0] = internalConversation.getServerId();
            }
        });
        return id[0];
    }

    /**
     * Maps one page of contact DTOs to ContactItem objects, copying offset, size and total
     * unchanged. Returns null when the server answer parsed to null, for example from an empty
     * body.
     */
    public static PaginatedResponseDTO<ContactItem> getConversationUsers(Context context, Realm realm, long featureId, GetChatUsersRequestDTO requestDTO) throws HTTPException {
        PaginatedResponseDTO<ContactItemDTO> responseDTO = SyncChatManager.getConversationUsers(featureId, requestDTO);
        if (responseDTO != null) {
            PaginatedResponseDTO<ContactItem> paginatedConctactItems = new PaginatedResponseDTO<>();
            paginatedConctactItems.setRequestOffset(responseDTO.getRequestOffset());
            paginatedConctactItems.setRequestSize(responseDTO.getRequestSize());
            paginatedConctactItems.setTotal(responseDTO.getTotal());
            paginatedConctactItems.setResults(ContactItem.fromDTO(null, responseDTO.getResults()));
            return paginatedConctactItems;
        }
        return null;
    }
}
