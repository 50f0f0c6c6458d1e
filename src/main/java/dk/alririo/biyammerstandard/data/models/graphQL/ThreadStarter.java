/*
 * Gson model for the message that starts a thread inside a Node. It holds nested objects for
 * attachments, thread, content, sender and reactions, plus timestamps and flags. Scalar values are
 * stored as read: dates stay strings and flags are boxed Booleans. Any of them can therefore be
 * null when the JSON omits the key.
 */
package dk.alririo.biyammerstandard.data.models.graphQL;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThreadStarter {

    /**
     * Nested objects like this one are parsed by their own model classes and are null when absent.
     */
    @SerializedName("attachments")
    @Expose
    private Attachments attachments;
    @SerializedName("databaseId")
    @Expose
    private String databaseId;
    @SerializedName("thread")
    @Expose
    private Thread thread;
    @SerializedName("content")
    @Expose
    private Content content;
    @SerializedName("sender")
    @Expose
    private Sender sender;
    /**
     * createdAt and updatedAt are kept as unparsed strings, so any date handling is up to the
     * caller.
     */
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    /**
     * Boxed Boolean with three states: true, false, or null when the key is absent. Unboxing a
     * null value into a boolean throws NullPointerException.
     */
    @SerializedName("isEdited")
    @Expose
    private Boolean isEdited;
    @SerializedName("reactionsConnection")
    @Expose
    private ReactionsConnection reactionsConnection;
    @SerializedName("featuredReactions")
    @Expose
    private FeaturedReactions featuredReactions;
    @SerializedName("viewerHasLiked")
    @Expose
    private Boolean viewerHasLiked;

    public Attachments getAttachments() {
        return attachments;
    }

    public void setAttachments(Attachments attachments) {
        this.attachments = attachments;
    }

    public String getDatabaseId() {
        return databaseId;
    }

    public void setDatabaseId(String databaseId) {
        this.databaseId = databaseId;
    }

    public Thread getThread() {
        return thread;
    }

    public void setThread(Thread thread) {
        this.thread = thread;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public Sender getSender() {
        return sender;
    }

    public void setSender(Sender sender) {
        this.sender = sender;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Returns the boxed value as is, so a caller testing it directly with if must check for null
     * first.
     */
    public Boolean getIsEdited() {
        return isEdited;
    }

    public void setIsEdited(Boolean isEdited) {
        this.isEdited = isEdited;
    }

    public ReactionsConnection getReactionsConnection() {
        return reactionsConnection;
    }

    public void setReactionsConnection(ReactionsConnection reactionsConnection) {
        this.reactionsConnection = reactionsConnection;
    }

    public FeaturedReactions getFeaturedReactions() {
        return featuredReactions;
    }

    public void setFeaturedReactions(FeaturedReactions featuredReactions) {
        this.featuredReactions = featuredReactions;
    }

    /**
     * Follows the same null rule as getIsEdited: a missing key yields null, not false.
     */
    public Boolean getViewerHasLiked() {
        return viewerHasLiked;
    }

    public void setViewerHasLiked(Boolean viewerHasLiked) {
        this.viewerHasLiked = viewerHasLiked;
    }

}
