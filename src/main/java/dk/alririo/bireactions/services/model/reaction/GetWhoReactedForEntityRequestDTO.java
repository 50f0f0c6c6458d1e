/*
 * Has no setters or getters: the entity id, entity type and reaction type are fixed when the
 * constructor runs, and any of them may be null.
 */
package dk.alririo.bireactions.services.model.reaction;

/**
 * Request body for the people who reacted to one entity with one reaction type.
 */
public class GetWhoReactedForEntityRequestDTO {

    private Long entityId;
    private String entityType;
    private String reactionType;

    public GetWhoReactedForEntityRequestDTO(Long entityId, String entityType, String reactionType) {
        this.entityId = entityId;
        this.entityType = entityType;
        this.reactionType = reactionType;
    }
}
