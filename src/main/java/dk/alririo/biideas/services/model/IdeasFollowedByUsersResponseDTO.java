/*
 * Wraps a list of followed-idea entries. The field is package-private, so classes in this package
 * can reach it without the accessors.
 */
package dk.alririo.biideas.services.model;

import java.util.List;

public class IdeasFollowedByUsersResponseDTO {
    List<FollowedIdeasResponseDTO> followers;

    public List<FollowedIdeasResponseDTO> getFollowers() {
        return followers;
    }

    public void setFollowers(List<FollowedIdeasResponseDTO> followers) {
        this.followers = followers;
    }
}
