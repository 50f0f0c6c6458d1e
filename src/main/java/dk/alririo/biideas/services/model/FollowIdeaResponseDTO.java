/*
 * Carries the result of following an idea: the idea's id and its follower count. It can be built
 * empty or filled in one step.
 */
package dk.alririo.biideas.services.model;

public class FollowIdeaResponseDTO {

    private Long ideaId;
    private Integer numberOfFollowers;

    public FollowIdeaResponseDTO() {
    }

    /**
     * Goes through the setters, so any logic added to them also applies here.
     */
    public FollowIdeaResponseDTO(Long ideaId, Integer numberOfFollowers) {
        this.setIdeaId(ideaId);
        this.setNumberOfFollowers(numberOfFollowers);
    }

    public Long getIdeaId() {
        return ideaId;
    }

    public void setIdeaId(Long ideaId) {
        this.ideaId = ideaId;
    }

    public Integer getNumberOfFollowers() {
        return numberOfFollowers;
    }

    public void setNumberOfFollowers(Integer numberOfFollowers) {
        this.numberOfFollowers = numberOfFollowers;
    }
}
