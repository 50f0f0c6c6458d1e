package dk.alririo.common.service.model;

/**
 * The author of an article as the services send it.
 */
public class AuthorDTO {

    private String name;
    private String profileImageUrl;

    public String getName() {
        return name;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }
}
