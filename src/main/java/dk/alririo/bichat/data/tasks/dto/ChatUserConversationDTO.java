/*
 * Plain holder that links a user to a conversation by their server ids.
 */
package dk.alririo.bichat.data.tasks.dto;

/**
 * A user's membership of a conversation as the server sends it; id is the server id.
 */
public class ChatUserConversationDTO {
    private long id;
    /**
     * conversationId and userId are primitives, so an absent value reads as 0, not null.
     */
    private long conversationId;
    private long userId;
    /**
     * Kept as the raw string received, unparsed.
     */
    private String keyValues;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getConversationId() {
        return conversationId;
    }

    public void setConversationId(long conversationId) {
        this.conversationId = conversationId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getKeyValues() {
        return keyValues;
    }

    public void setKeyValues(String keyValues) {
        this.keyValues = keyValues;
    }
}
