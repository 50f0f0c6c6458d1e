/*
 * Gson model for a group object. It holds the group's id, display name and privacy as strings,
 * plus a nested feed object. Each field is filled from the JSON key in its SerializedName
 * annotation and stays null when that key is missing.
 */
package dk.alririo.biyammerstandard.data.models.graphQL;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Group {

    /**
     * The id is kept as a string, so callers needing a number must parse it themselves.
     */
    @SerializedName("databaseId")
    @Expose
    private String databaseId;
    @SerializedName("displayName")
    @Expose
    private String displayName;
    /**
     * Privacy is raw text rather than an enum, so any value the JSON carries is stored unchanged.
     */
    @SerializedName("privacy")
    @Expose
    private String privacy;
    @SerializedName("feed")
    @Expose
    private Feed feed;

    public String getDatabaseId() {
        return databaseId;
    }

    public void setDatabaseId(String databaseId) {
        this.databaseId = databaseId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getPrivacy() {
        return privacy;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public Feed getFeed() {
        return feed;
    }

    public void setFeed(Feed feed) {
        this.feed = feed;
    }

}
