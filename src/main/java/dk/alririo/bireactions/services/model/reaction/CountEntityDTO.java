/*
 * Holds one entity's id and its per-reaction-type counts, one element of
 * GetCountOfReactionTypesForEntitiesResponseDTO; Gson fills fields by name, so renaming one
 * changes the expected JSON key.
 */
package dk.alririo.bireactions.services.model.reaction;

import java.util.List;

public class CountEntityDTO {

    private Long entityId;
    private List<ReactionTypeCountDTO> reactionTypes;

    public Long getEntityId() {
        return entityId;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public List<ReactionTypeCountDTO> getReactionTypes() {
        return reactionTypes;
    }

    public void setReactionTypes(List<ReactionTypeCountDTO> reactionTypes) {
        this.reactionTypes = reactionTypes;
    }
}
