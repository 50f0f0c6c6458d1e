/*
 * Base data-transfer object that adds the fields shared by records that sync with the server: an
 * element key, created and updated timestamps, a foreign system id in numeric and string form,
 * creator and owner ids, and an owner user. Every field has a plain getter and setter with no
 * checks, so any of them may be null.
 */
package dk.alririo.bmp.biauthentication.services.models;

public abstract class AbstractSyncableDTO<T> extends AbstractDTO {
    protected String elementKey;
    /**
     * The timestamps and ids are boxed Long values, so an absent value is null rather than zero.
     */
    protected Long updatedTimestamp;
    protected Long createdTimestamp;
    protected Long foreignSystemId;
    protected Long createdBy;
    /**
     * This class does not link owner and ownerId; setOwner here leaves ownerId as it was, and
     * subclasses must keep the two in step if they need to.
     */
    protected UserDTO owner;
    protected Long ownerId;
    protected String foreignSystemIdAsString;

    public String getElementKey() {
        return elementKey;
    }

    public void setElementKey(String elementKey) {
        this.elementKey = elementKey;
    }

    public Long getUpdatedTimestamp() {
        return updatedTimestamp;
    }

    public void setUpdatedTimestamp(Long updatedTimestamp) {
        this.updatedTimestamp = updatedTimestamp;
    }

    public Long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(Long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public Long getForeignSystemId() {
        return foreignSystemId;
    }

    public void setForeignSystemId(Long foreignSystemId) {
        this.foreignSystemId = foreignSystemId;
    }

    public Long getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Long createdBy) {
        this.createdBy = createdBy;
    }

    public UserDTO getOwner() {
        return owner;
    }

    public void setOwner(UserDTO owner) {
        this.owner = owner;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getForeignSystemIdAsString() {
        return foreignSystemIdAsString;
    }

    public void setForeignSystemIdAsString(String foreignSystemIdAsString) {
        this.foreignSystemIdAsString = foreignSystemIdAsString;
    }
}
