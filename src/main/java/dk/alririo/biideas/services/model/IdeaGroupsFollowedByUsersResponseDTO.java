/*
 * Wraps a list of followed-group entries. The field is package-private, so classes in this package
 * can reach it without the accessors.
 */
package dk.alririo.biideas.services.model;

import java.util.List;

public class IdeaGroupsFollowedByUsersResponseDTO {
    List<FollowedIdeaGroupsResponseDTO> followers;

    public List<FollowedIdeaGroupsResponseDTO> getFollowers() {
        return followers;
    }

    public void setFollowers(List<FollowedIdeaGroupsResponseDTO> followers) {
        this.followers = followers;
    }
}
