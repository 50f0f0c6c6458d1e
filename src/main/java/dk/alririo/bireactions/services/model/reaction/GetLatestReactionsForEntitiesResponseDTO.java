/*
 * Holds a single list of ReactionDTO, returned as stored with no copy made.
 */
package dk.alririo.bireactions.services.model.reaction;

import java.util.List;

/**
 * The latest reactions of one entity.
 */
public class GetLatestReactionsForEntitiesResponseDTO {

    private List<ReactionDTO> reactions;

    public List<ReactionDTO> getReactions() {
        return reactions;
    }
}
