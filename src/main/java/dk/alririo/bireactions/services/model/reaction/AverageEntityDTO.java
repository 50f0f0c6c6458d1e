/*
 * Holds one entity's id and its per-reaction-type averages, one element of
 * GetAverageOfReactionTypesForEntitiesResponseDTO; Gson fills fields by name, so renaming one
 * changes the expected JSON key.
 */
package dk.alririo.bireactions.services.model.reaction;

import java.util.List;

public class AverageEntityDTO {

    private Long entityId;
    private List<ReactionTypeAverageDTO> reactionTypes;

    public Long getEntityId() {
        return entityId;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public List<ReactionTypeAverageDTO> getReactionTypes() {
        return reactionTypes;
    }

    public void setReactionTypes(List<ReactionTypeAverageDTO> reactionTypes) {
        this.reactionTypes = reactionTypes;
    }
}
