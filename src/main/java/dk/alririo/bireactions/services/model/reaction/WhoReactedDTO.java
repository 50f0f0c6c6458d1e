/*
 * Data for one row of a who-reacted list. The display fields have setters so callers can fill a
 * row themselves, while sortOrder can only be read here. Because sortOrder is a primitive int, it
 * defaults to 0.
 */
package dk.alririo.bireactions.services.model.reaction;

/**
 * One person in a who-reacted list; lists sort by sortOrder, then by name.
 */
public class WhoReactedDTO {

    private String name;
    private String store;
    private String profileImageUrl;
    private int sortOrder;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public int getSortOrder() {
        return sortOrder;
    }
}
