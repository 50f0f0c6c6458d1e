/*
 * Request body for SyncReactionsManager.getTopEntitiesByReactionsCount, serialized there by a Gson
 * without a date pattern.
 */
package dk.alririo.bireactions.services.model.reaction;

public class GetTopEntitiesByReactionsCountRequestDTO {

    private String entityType;
    private String reactionType;
    /**
     * A primitive int, so it is always written to the JSON, as 0 when never set.
     */
    private int maxListCount;

    public String getReactionType() {
        return reactionType;
    }

    public void setReactionType(String reactionType) {
        this.reactionType = reactionType;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public int getMaxListCount() {
        return maxListCount;
    }

    public void setMaxListCount(int maxListCount) {
        this.maxListCount = maxListCount;
    }
}
