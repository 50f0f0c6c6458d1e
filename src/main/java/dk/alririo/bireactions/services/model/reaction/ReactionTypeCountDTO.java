/*
 * Read-only pair of a reaction type name and the count for it. count is a primitive int, so it
 * reads 0 when never set.
 */
package dk.alririo.bireactions.services.model.reaction;

/**
 * The number of reactions of one type on an entity.
 */
public class ReactionTypeCountDTO {

    private String reactionType;
    private int count;

    public String getReactionType() {
        return reactionType;
    }

    public int getCount() {
        return count;
    }
}
