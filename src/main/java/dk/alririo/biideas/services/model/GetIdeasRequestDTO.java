/*
 * Describes a request for ideas with a page size and an updates flag. It can be narrowed by group
 * id, user id, last sync date, and newest and oldest ids.
 */
package dk.alririo.biideas.services.model;

import java.util.Date;

public class GetIdeasRequestDTO {

    /**
     * size and getUpdates are primitives behind boxed accessors. They default to 0 and false, and
     * passing null to setSize or setGetUpdates throws NullPointerException on unboxing.
     */
    private int size = 0;

    private boolean getUpdates = false;

    /**
     * These reference fields stay null until set. Nothing here checks them against each other or
     * requires any order of setting.
     */
    private Long groupId;

    private Date lastSyncDate;

    private Long userId;

    private Long newestId;

    private Long oldestId;


    public GetIdeasRequestDTO() {

    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public Long getOldestId() {
        return oldestId;
    }

    public void setOldestId(Long oldestId) {
        this.oldestId = oldestId;
    }

    public Long getNewestId() {
        return newestId;
    }

    public void setNewestId(Long newestId) {
        this.newestId = newestId;
    }

    public Boolean getGetUpdates() {
        return getUpdates;
    }

    public void setGetUpdates(Boolean getUpdates) {
        this.getUpdates = getUpdates;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Date getLastSyncDate() {
        return lastSyncDate;
    }

    public void setLastSyncDate(Date lastSyncDate) {
        this.lastSyncDate = lastSyncDate;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
