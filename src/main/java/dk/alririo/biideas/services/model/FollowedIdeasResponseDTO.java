/*
 * As with the groups response, there are no setters, so userId reads 0 and ideas reads null until
 * the fields are filled from outside.
 */
package dk.alririo.biideas.services.model;

import java.util.List;

/**
 * The ideas one user follows.
 */
public class FollowedIdeasResponseDTO {
    private long userId;
    private List<IdeaDTO> ideas;

    public long getUserId() {
        return userId;
    }

    public List<IdeaDTO> getIdeas() {
        return ideas;
    }
}
