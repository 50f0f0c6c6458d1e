/*
 * A Realm-stored link between a user and a chat conversation, with a local primary key separate
 * from the server id, plus conversion to and from ChatUserConversationDTO. fromDTO finds the row
 * by server id or creates one under a new id from a counter kept in BIChatUserPreferences. It
 * copies the conversation, user and key-value fields and saves the object through insertOrUpdate.
 * toDTO sends the same fields back, with the server id as the DTO id.
 */
package dk.alririo.bichat.data.models;

import dk.alririo.bichat.data.tasks.dto.ChatUserConversationDTO;
import dk.alririo.bichat.preferences.BIChatUserPreferences;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

public class ChatUserConversation extends RealmObject {

    @PrimaryKey
    private long id;
    private long serverId;
    private long conversationId;
    private long userId;
    /**
     * The active flag is neither set by fromDTO nor included by toDTO.
     */
    private boolean active;
    private String keyValues;

    public ChatUserConversation() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getServerId() {
        return serverId;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getConversationId() {
        return conversationId;
    }

    public void setConversationId(long conversationId) {
        this.conversationId = conversationId;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getKeyValues() {
        return keyValues;
    }

    public void setKeyValues(String keyValues) {
        this.keyValues = keyValues;
    }

    /**
     * A null input gives an empty list; each DTO is converted in order by the single-item fromDTO.
     */
    public static List<ChatUserConversation> fromDTO(Realm realm, List<ChatUserConversationDTO> chatUserConversationDTOList) {
        List<ChatUserConversation> chatUserConversationList = new ArrayList<>();
        if (null == chatUserConversationDTOList) return chatUserConversationList;
        for (ChatUserConversationDTO chatUserConversationDTO : chatUserConversationDTOList)
            chatUserConversationList.add(ChatUserConversation.fromDTO(realm, chatUserConversationDTO));
        return chatUserConversationList;
    }

    /**
     * Without a Realm the result is a detached object with id 0 and is not saved. With a Realm the
     * lookup, createObject and insertOrUpdate all need an open write transaction. A new row takes
     * its key from incrementChatUserConversationLastInsertId.
     */
    public static ChatUserConversation fromDTO(Realm realm, ChatUserConversationDTO e) {
        ChatUserConversation obj;
        if (null == realm) {
            obj = new ChatUserConversation();
            obj.setServerId(e.getId());
        } else {
            obj = realm.where(ChatUserConversation.class).equalTo("serverId", e.getId()).findFirst();
            if (null == obj) {
                int id = BIChatUserPreferences.getInstance().incrementChatUserConversationLastInsertId();
                obj = realm.createObject(ChatUserConversation.class, id);
                obj.setServerId(e.getId());
            }
        }
        obj.setConversationId(e.getConversationId());
        obj.setUserId(e.getUserId());
        obj.setKeyValues(e.getKeyValues());
        if (null != realm)
            realm.insertOrUpdate(obj);
        return obj;
    }

    public static ChatUserConversationDTO toDTO(ChatUserConversation e) {
        if (null == e) return null;
        ChatUserConversationDTO dto = new ChatUserConversationDTO();
        // The DTO id is the server id, not the local primary key.
        dto.setId(e.getServerId());
        dto.setConversationId(e.getConversationId());
        dto.setUserId(e.getUserId());
        dto.setKeyValues(e.getKeyValues());
        return dto;
    }
}
