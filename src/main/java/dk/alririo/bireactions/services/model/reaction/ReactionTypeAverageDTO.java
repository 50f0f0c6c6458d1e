/*
 * Read-only pair of a reaction type name and its average. The average is kept as a String, so it
 * is shown as received and not calculated with.
 */
package dk.alririo.bireactions.services.model.reaction;

/**
 * The average of one reaction type on an entity, as the server formats it.
 */
public class ReactionTypeAverageDTO {

    private String reactionType;
    private String average;

    public String getReactionType() {
        return reactionType;
    }

    public String getAverage() {
        return average;
    }
}
