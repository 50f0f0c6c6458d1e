/*
 * Carries the result of following an idea group: the group's id and its follower count. It can be
 * built empty or filled in one step.
 */
package dk.alririo.biideas.services.model;

public class FollowIdeaGroupResponseDTO {

    private Long ideaGroupId;
    private Integer numberOfFollowers;

    public FollowIdeaGroupResponseDTO() {
    }

    /**
     * Assigns through the setters, so any logic added to them also runs on construction.
     */
    public FollowIdeaGroupResponseDTO(Long ideaGroupId, Integer numberOfFollowers) {
        this.setIdeaGroupId(ideaGroupId);
        this.setNumberOfFollowers(numberOfFollowers);
    }

    public Long getIdeaGroupId() {
        return ideaGroupId;
    }

    public void setIdeaGroupId(Long ideaGroupId) {
        this.ideaGroupId = ideaGroupId;
    }

    public Integer getNumberOfFollowers() {
        return numberOfFollowers;
    }

    public void setNumberOfFollowers(Integer numberOfFollowers) {
        this.numberOfFollowers = numberOfFollowers;
    }
}
