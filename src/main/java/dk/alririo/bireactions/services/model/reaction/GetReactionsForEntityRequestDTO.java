/*
 * A request bean with setters and no getters. entityId and batchSize are boxed, so they stay null
 * when not set, while getUpdates is a primitive that defaults to false. The existing-id list and
 * the timestamp Date are stored by reference, so changing them after they are set also changes
 * this request.
 */
package dk.alririo.bireactions.services.model.reaction;

import java.util.Date;
import java.util.List;

/**
 * Request body for one entity's reactions: the ids and newest update time already stored let the
 * server send only what is new or changed.
 */
public class GetReactionsForEntityRequestDTO {

    private Long entityId;
    private String entityType;
    private String reactionType;
    private Integer batchSize;
    private boolean getUpdates;
    private Date lastUpdatedTimestamp;
    private List<Long> existingIds;

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setReactionType(String reactionType) {
        this.reactionType = reactionType;
    }

    public void setBatchSize(Integer batchSize) {
        this.batchSize = batchSize;
    }

    public void setGetUpdates(boolean getUpdates) {
        this.getUpdates = getUpdates;
    }

    public void setLastUpdatedTimestamp(Date lastUpdatedTimestamp) {
        this.lastUpdatedTimestamp = lastUpdatedTimestamp;
    }

    public void setExistingIds(List<Long> existingIds) {
        this.existingIds = existingIds;
    }
}
