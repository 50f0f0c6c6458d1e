/*
 * Maps the sender's "databaseId", "displayName", "email" and "avatarUrlTemplate" members onto
 * fields of the same names; any missing member leaves its field null.
 */
package dk.alririo.biyammerstandard.data.models.graphQL;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a message's sender (a user).
 */
public class Sender {

    /**
     * The database ID arrives as a String, so comparisons must use equals, not ==.
     */
    @SerializedName("databaseId")
    @Expose
    private String databaseId;
    @SerializedName("displayName")
    @Expose
    private String displayName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("avatarUrlTemplate")
    @Expose
    private String avatarUrlTemplate;

    public String getDatabaseId() {
        return databaseId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getAvatarUrlTemplate() {
        return avatarUrlTemplate;
    }

}
