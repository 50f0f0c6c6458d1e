/*
 * Plain data holder for one announcement, filled by deserialization or by the setters and read
 * through the getters. It holds no logic and checks none of its values.
 */
package dk.alririo.biannouncement.services.model;

import dk.alririo.common.service.model.MediaDTO;
import dk.alririo.common.service.model.UserProfileDTO;

import java.util.Date;
import java.util.List;

/**
 * An announcement as the announcement endpoints send it.
 */
public class AnnouncementDTO {
    private long id;
    private String headline;
    private String content;
    /**
     * Boxed, so an announcement that belongs to no feature holds null rather than 0.
     */
    private Long featureId;
    private boolean published;
    private Date createdTimestamp;
    private Date updatedTimestamp;
    /**
     * Kept separate from published; nothing here keeps the flag and the timestamp in step.
     */
    private Date publishedTimestamp;
    private UserProfileDTO createdBy;
    /**
     * Has no setter, so only deserialization fills it; it is null when the payload leaves it out.
     */
    private List<MediaDTO> media;
    /**
     * startDate and endDate are stored as given; nothing here checks that the start comes before
     * the end.
     */
    private Date startDate;
    private Date endDate;
    /**
     * Kept as an unparsed string.
     */
    private String actionUrl;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getFeatureId() {
        return featureId;
    }

    public void setFeatureId(Long featureId) {
        this.featureId = featureId;
    }

    public boolean isPublished() {
        return published;
    }

    public void setPublished(boolean published) {
        this.published = published;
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

    public Date getPublishedTimestamp() {
        return publishedTimestamp;
    }

    public void setPublishedTimestamp(Date publishedTimestamp) {
        this.publishedTimestamp = publishedTimestamp;
    }

    public UserProfileDTO getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(UserProfileDTO createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * Returns the held list itself, so a caller's changes to it show up in this object.
     */
    public List<MediaDTO> getMedia() {
        return media;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }
}
