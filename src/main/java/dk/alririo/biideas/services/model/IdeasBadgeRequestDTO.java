/*
 * Describes where one badge stands in a sync: the badge id, the last sync date, and the oldest and
 * newest ids. It can be built by constructor, by setters or by a fluent builder.
 */
package dk.alririo.biideas.services.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class IdeasBadgeRequestDTO {

    /**
     * Gson maps this field to the JSON key badgeId, so the JSON name differs from the Java name.
     */
    @SerializedName("badgeId")
    private Long serverBadgeId;

    private Date lastSyncDate;

    private Long oldestId;

    private Long newestId;

    /**
     * Arguments come date first and badge id second, which is not the order the fields are
     * declared in.
     */
    public IdeasBadgeRequestDTO(Date lastSyncDate, Long serverBadgeId, Long oldestId, Long newestId) {
        this.lastSyncDate = lastSyncDate;
        this.serverBadgeId = serverBadgeId;
        this.oldestId = oldestId;
        this.newestId = newestId;
    }

    /**
     * Copies the builder's values through the setters. Any value never given to the builder stays
     * null.
     */
    private IdeasBadgeRequestDTO(Builder builder) {
        setLastSyncDate(builder.lastSyncDate);
        setServerBadgeId(builder.serverBadgeId);
        setOldestId(builder.oldestId);
        setNewestId(builder.newestId);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Leaves every field null.
     */
    public IdeasBadgeRequestDTO() {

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

    public Long getServerBadgeId() {
        return serverBadgeId;
    }

    public void setServerBadgeId(Long serverBadgeId) {
        this.serverBadgeId = serverBadgeId;
    }

    public Date getLastSyncDate() {
        return lastSyncDate;
    }

    public void setLastSyncDate(Date lastSyncDate) {
        this.lastSyncDate = lastSyncDate;
    }

    /**
     * Each method stores one value and returns the same builder, so calls chain. Each build call
     * makes a new request from the current values. For example,
     * newBuilder().serverBadgeId(5L).build() gives a request with only the badge id set.
     */
    public static final class Builder {
        private Date lastSyncDate;
        private Long serverBadgeId;
        private Long oldestId;
        private Long newestId;

        /**
         * Private, so a builder can only be obtained through newBuilder.
         */
        private Builder() {
        }

        public Builder lastSyncDate(Date lastSyncDate) {
            this.lastSyncDate = lastSyncDate;
            return this;
        }

        public Builder serverBadgeId(Long serverBadgeId) {
            this.serverBadgeId = serverBadgeId;
            return this;
        }

        public Builder oldestId(Long oldestId) {
            this.oldestId = oldestId;
            return this;
        }

        public Builder newestId(Long newestId) {
            this.newestId = newestId;
            return this;
        }

        public IdeasBadgeRequestDTO build() {
            return new IdeasBadgeRequestDTO(this);
        }
    }
}
