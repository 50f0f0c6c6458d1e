/*
 * Holds a user's profile fields read from service data; id, name, username and profileImageUrl can
 * be changed locally through setters, while email, location, phone and userProfile are only filled
 * by deserialisation.
 */
package dk.alririo.common.service.model;

/**
 * A user's profile as the services send it; userProfile holds the extra profile text.
 */
public class UserProfileDTO {

    /**
     * A primitive, so a profile without an id reads as 0 rather than null.
     */
    private long id;
    private String name;
    private String username;
    private String profileImageUrl;
    private String email;
    private String location;
    private String phone;
    private String userProfile;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    /**
     * These four have getters only, so code can read but not change them.
     */
    public String getEmail() {
        return email;
    }

    public String getLocation() {
        return location;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserProfile() {
        return userProfile;
    }
}
