/*
 * A request bean with setters only, holding an entity id, an entity type and a reaction type. All
 * three are objects, so any field left unset stays null.
 */
package dk.alririo.bireactions.services.model.reaction;

/**
 * Request body for a user's reactions of one type on entities of one type; entityId carries the
 * user id.
 */
public class GetReactionsForUserRequestDTO {

    private Long entityId;
    private String entityType;
    private String reactionType;

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setReactionType(String reactionType) {
        this.reactionType = reactionType;
    }
}
