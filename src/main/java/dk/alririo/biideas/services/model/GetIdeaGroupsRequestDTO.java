/*
 * A mutable request holder whose userId is boxed, so it stays null until setUserId is called.
 */
package dk.alririo.biideas.services.model;

/**
 * Asks for the idea groups of one user.
 */
public class GetIdeaGroupsRequestDTO {
    private Long userId;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
