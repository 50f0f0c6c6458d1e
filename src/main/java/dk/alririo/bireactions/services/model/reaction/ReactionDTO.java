/*
 * Plain data carrier for one reaction as exchanged with the reactions service. It has no logic of
 * its own and is filled and read only through its accessors. The entity a reaction belongs to is
 * identified by featureId, entityType and entityId together, and reactionType names the kind of
 * reaction. A reaction that answers another holds that whole reaction in parentReaction, which can
 * hold its own parent in turn.
 */
package dk.alririo.bireactions.services.model.reaction;

import dk.alririo.bireactions.services.model.UserDTO;

import java.util.Date;

/**
 * A reaction (like, comment, rating, vote, chat message, ...) on an entity as the reactions service
 * sends and receives it; deleted marks one removed on the server.
 */
public class ReactionDTO {

    /**
     * Boxed, so a missing id is null rather than 0.
     */
    private Long id;
    /**
     * All three times are java.util.Date and can be null. userEditedTimestamp is kept apart from
     * updatedTimestamp.
     */
    private Date createdTimestamp;
    private Date updatedTimestamp;
    private Date userEditedTimestamp;
    /**
     * The author, as the service's own user model rather than a local record.
     */
    private UserDTO createdBy;
    private Long featureId;
    private String entityType;
    private String reactionType;
    private Long entityId;
    private String text;
    /**
     * Boxed like featureId and entityId, so null means no number was given, which differs from 0.
     */
    private Integer number;
    private String mediaUrl;
    private String mediaType;
    /**
     * A full nested object rather than an id, so a reply carries the reaction it answers along
     * with that reaction's own fields.
     */
    private ReactionDTO parentReaction;
    private Double imageAspectRatio;
    /**
     * Primitive, so it stays false unless a true value is read in. It can only be read back,
     * through getDeleted.
     */
    private boolean deleted;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(Date createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public Date getUpdatedTimestamp() {
        return updatedTimestamp;
    }

    public void setUpdatedTimestamp(Date updatedTimestamp) {
        this.updatedTimestamp = updatedTimestamp;
    }

    public Date getUserEditedTimestamp() {
        return userEditedTimestamp;
    }

    public void setUserEditedTimestamp(Date userEditedTimestamp) {
        this.userEditedTimestamp = userEditedTimestamp;
    }

    public UserDTO getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(UserDTO createdBy) {
        this.createdBy = createdBy;
    }

    public Long getFeatureId() {
        return featureId;
    }

    public void setFeatureId(Long featureId) {
        this.featureId = featureId;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getReactionType() {
        return reactionType;
    }

    public void setReactionType(String reactionType) {
        this.reactionType = reactionType;
    }

    public Long getEntityId() {
        return entityId;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public ReactionDTO getParentReaction() {
        return parentReaction;
    }

    public void setParentReaction(ReactionDTO parentReaction) {
        this.parentReaction = parentReaction;
    }

    public Double getImageAspectRatio() {
        return imageAspectRatio;
    }

    public void setImageAspectRatio(Double imageAspectRatio) {
        this.imageAspectRatio = imageAspectRatio;
    }

    public boolean getDeleted() {
        return deleted;
    }
}
