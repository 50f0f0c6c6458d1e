/*
 * Plain holder for one conversation payload, read and written through getters and setters with no
 * checks.
 */
package dk.alririo.bichat.data.tasks.dto;

import java.util.Date;
import java.util.List;

/**
 * A conversation as the server sends it; id is the server id. topic is null for a one-to-one chat and
 * "GROUP_CHAT" for a group.
 */
public class ChatConversationDTO {
    private long id;
    /**
     * Both timestamps are stored as received; nothing here relates them to each other.
     */
    private Date createdTimestamp;
    private Date updatedTimestamp;
    private String name;
    private long featureId;
    /**
     * Kept as the raw string received.
     */
    private String foreignSystemId;
    private String topic;
    /**
     * Has no setter, so only deserialization fills it; it is null when the payload leaves it out.
     */
    private List<ContactItemDTO> participants;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Date getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(Date createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public Date getUpdatedTimestamp() {
        return updatedTimestamp;
    }

    public void setUpdatedTimestamp(Date updatedTimestamp) {
        this.updatedTimestamp = updatedTimestamp;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getFeatureId() {
        return featureId;
    }

    public void setFeatureId(long featureId) {
        this.featureId = featureId;
    }

    public String getForeignSystemId() {
        return foreignSystemId;
    }

    public void setForeignSystemId(String foreignSystemId) {
        this.foreignSystemId = foreignSystemId;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public List<ContactItemDTO> getParticipants() {
        return participants;
    }
}
