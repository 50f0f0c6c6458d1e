/*
 * Carries an idea in both directions. The server fills the object lists groups, badges and media,
 * and the app fills the id lists groupIds, badgeIds and mediaIds when it saves. Apart from media,
 * the object lists only have getters and the id lists only have setters. Setting one list
 * therefore never changes the other, and this class never keeps the two halves in step.
 */
package dk.alririo.biideas.services.model;

import dk.alririo.biideas.services.model.common.BaseIdeaModelDTO;
import dk.alririo.common.service.model.MediaDTO;

import java.util.Date;
import java.util.List;

/**
 * An idea as the server sends it (with its groups, badges and media) and as the app saves it
 * (with the ids of its groups, badges and kept media).
 */
public class IdeaDTO extends BaseIdeaModelDTO {
    /**
     * Write-only here, with a setter but no getter. It is a bare id, separate from the inherited
     * createdBy user object.
     */
    private Long createdById;
    private String title;
    private String description;
    private String status;
    /**
     * Boxed, so null means no value was given, which differs from false. The getter keeps the
     * is-prefixed name as getIsPromoted.
     */
    private Boolean isPromoted;
    /**
     * A primitive, unlike isPromoted, so it reads false when it was never set and cannot tell
     * absent from false.
     */
    private boolean inactive;
    private Date publishedDate;
    private Date startDate;
    private Date endDate;
    /**
     * A free-form string that this class stores but never parses.
     */
    private String keyValues;
    private List<IdeaGroupDTO> groups;
    private List<IdeaBadgeDTO> badges;
    /**
     * The only relation with both a getter and a setter, so the app can replace the media objects
     * themselves as well as send mediaIds.
     */
    private List<MediaDTO> media;
    /**
     * Ids the app sends when saving. Nothing copies them from groups, and setting them leaves
     * groups untouched, so the two can disagree.
     */
    private List<Long> groupIds;
    private List<Long> badgeIds;
    private List<Long> mediaIds;

    public void setCreatedById(Long createdById) {
        this.createdById = createdById;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Boolean getIsPromoted() {
        return isPromoted;
    }

    public void setIsPromoted(Boolean isPromoted) {
        this.isPromoted = isPromoted;
    }

    public boolean isInactive() {
        return inactive;
    }

    public void setInactive(boolean inactive) {
        this.inactive = inactive;
    }

    public Date getPublishedDate() {
        return publishedDate;
    }

    public void setPublishedDate(Date publishedDate) {
        this.publishedDate = publishedDate;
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

    public String getKeyValues() {
        return keyValues;
    }

    public void setKeyValues(String keyValues) {
        this.keyValues = keyValues;
    }

    public List<IdeaGroupDTO> getGroups() {
        return groups;
    }

    public List<IdeaBadgeDTO> getBadges() {
        return badges;
    }

    public List<MediaDTO> getMedia() {
        return media;
    }

    public void setMedia(List<MediaDTO> media) {
        this.media = media;
    }

    public void setGroupIds(List<Long> groupIds) {
        this.groupIds = groupIds;
    }

    public void setBadgeIds(List<Long> badgeIds) {
        this.badgeIds = badgeIds;
    }

    public void setMediaIds(List<Long> mediaIds) {
        this.mediaIds = mediaIds;
    }
}
