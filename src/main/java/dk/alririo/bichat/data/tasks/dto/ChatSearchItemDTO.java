/*
 * Holder for one search hit. Only id, type and title can be changed after deserialization.
 */
package dk.alririo.bichat.data.tasks.dto;

import java.util.Date;

/**
 * One search hit: a conversation with a matching participant ("userConversations") or a matching message
 * ("message"). conversationId is the conversation to open; id is the hit's own id, and 0 marks the adapter's
 * "no results" row.
 */
public class ChatSearchItemDTO {
    /**
     * Boxed, so a hit can carry null, which differs from the 0 of the no-results row.
     */
    private Long id;
    /**
     * Primitive, so a missing value reads as 0.
     */
    private long conversationId;
    private String type;
    private String title;
    private String description;
    private Date timestamp;
    private String thumbnailUrl;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getConversationId() {
        return conversationId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
