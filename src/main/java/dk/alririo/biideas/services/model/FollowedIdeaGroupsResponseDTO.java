/*
 * Only getters exist, so within this class userId defaults to 0 and ideaGroups to null until the
 * fields are filled from outside it.
 */
package dk.alririo.biideas.services.model;

import java.util.List;

/**
 * The idea groups one user follows.
 */
public class FollowedIdeaGroupsResponseDTO {
    private long userId;
    private List<IdeaGroupDTO> ideaGroups;

    public long getUserId() {
        return userId;
    }

    public List<IdeaGroupDTO> getIdeaGroups() {
        return ideaGroups;
    }
}
