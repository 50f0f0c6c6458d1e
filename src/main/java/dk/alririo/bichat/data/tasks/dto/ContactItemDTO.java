/*
 * Read-only holder filled by deserialization. ContactItem.fromDTO copies every field onto a Realm
 * row.
 */
package dk.alririo.bichat.data.tasks.dto;

/**
 * A chat user as the server sends it; id is the user's server id.
 */
public class ContactItemDTO {
    /**
     * Boxed; fromDTO matches stored rows on this value, and a null here gives a new row with no
     * server id.
     */
    private Long id;
    private String name;
    private String username;
    private String email;
    private String phone;
    private String location;
    private String profileImageUrl;
    private String userProfile;
    private String keyValues;
    /**
     * Boxed so that absence is visible; fromDTO treats null as active.
     */
    private Boolean active;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getLocation() {
        return location;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public String getUserProfile() {
        return userProfile;
    }

    public String getKeyValues() {
        return keyValues;
    }

    public Boolean getActive() {
        return active;
    }
}
