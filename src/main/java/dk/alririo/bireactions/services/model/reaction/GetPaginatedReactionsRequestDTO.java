/*
 * Request body for SyncReactionsManager.getReactionsForEntityPaginated; the constructor sets every
 * field and forwards the paging values to PaginatedRequestDTO.
 */
package dk.alririo.bireactions.services.model.reaction;

import java.util.List;

public class GetPaginatedReactionsRequestDTO extends PaginatedRequestDTO{

    /**
     * A null offset is left out of the JSON by Gson's default settings, while the primitive
     * entityId is always written.
     */
    private Long offsetEntryId;
    private long entityId;
    private String entityType;
    private List<String> reactionTypes;

    public GetPaginatedReactionsRequestDTO(int pPage, int pSize, String pOrderBy, boolean pAsc, Long pOffSetEntryId, long pEntityId, String pEntityType, List<String> pReactionTypes) {

        // The superclass's fifth constructor argument is always null from this constructor.
        super(pPage, pSize, pOrderBy, pAsc, null);

        offsetEntryId = pOffSetEntryId;
        entityId = pEntityId;
        entityType = pEntityType;
        reactionTypes = pReactionTypes;
    }

    public Long getOffsetEntryId() {
        return offsetEntryId;
    }

    public void setOffsetEntryId(Long offsetEntryId) {
        this.offsetEntryId = offsetEntryId;
    }

    public long getEntityId() {
        return entityId;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public List<String> getReactionTypes() {
        return reactionTypes;
    }

    public void setReactionTypes(List<String> reactionTypes) {
        this.reactionTypes = reactionTypes;
    }
}
