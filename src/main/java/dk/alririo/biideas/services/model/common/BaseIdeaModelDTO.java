/*
 * The shared parent of the ideas models; subclasses can read and write its protected fields
 * directly. Every field has both a getter and a setter, so any subclass can be filled completely
 * through them.
 */
package dk.alririo.biideas.services.model.common;

import dk.alririo.biideas.services.model.UserDTO;

import java.util.Date;

/**
 * Fields that every ideas server object carries: its server id, when and by whom it was made and
 * changed, its feature and whether the server deleted it.
 */
public class BaseIdeaModelDTO {
    /**
     * A primitive, so an object that was never given an id reads 0.
     */
    protected long id;
    protected Date createdTimestamp;
    protected Date updatedTimestamp;
    /**
     * The full creating user object. IdeaDTO also carries a bare createdById alongside it.
     */
    protected UserDTO createdBy;
    /**
     * Boxed, so null means no feature is set.
     */
    protected Long featureId;
    /**
     * Deletion is marked on the object instead of removing it, so a list may still hold items
     * flagged as deleted. The getter is named getDeleted rather than isDeleted.
     */
    protected boolean deleted;

    public long getId() {
        return id;
    }

    public void setId(long id) {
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

    public boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
}
