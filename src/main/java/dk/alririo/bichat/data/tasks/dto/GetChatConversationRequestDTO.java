/*
 * Mutable request body. Name and user ids have setters only and are read back only by
 * serialization.
 */
package dk.alririo.bichat.data.tasks.dto;

import java.util.List;

/**
 * Asks for the conversation with the given users, created if there is none; with an id, the group of that
 * server id is saved with this name and these users instead.
 */
public class GetChatConversationRequestDTO {
    /**
     * GetConversationTask takes only a positive value as a group id; null or 0 means no group.
     */
    private Long id;
    private String name;
    private List<Long> userIds;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }
}
