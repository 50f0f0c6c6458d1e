/*
 * An idea group with a title, a description, a date range, a type, an ideas count, a sort
 * position, two notification switches, a keyValues string and media, on top of the shared base
 * fields.
 */
package dk.alririo.biideas.services.model;

import dk.alririo.biideas.services.model.common.BaseIdeaModelDTO;
import dk.alririo.common.service.model.MediaDTO;

import java.util.Date;
import java.util.List;

public class IdeaGroupDTO extends BaseIdeaModelDTO {
    private String title;
    private String description;
    /**
     * startDate and endDate may each be null, and nothing here checks that the start comes before
     * the end.
     */
    private Date startDate;
    private Date endDate;
    /**
     * A free-text type; this class enforces no set of values.
     */
    private String groupType;
    /**
     * Boxed, so null means no count was sent, which differs from a count of 0.
     */
    private Integer ideasCount;
    /**
     * A primitive, so an unset order reads 0. Groups without a value therefore sort together at 0
     * when ordered by this field.
     */
    private int sortOrder;
    /**
     * Both notification flags are primitives and default to false when unset. They are
     * independent, so nothing here stops a group from being enabled by default yet not allowed to
     * be disabled.
     */
    private boolean notificationsEnabledByDefault;
    private boolean notificationsCanBeDisabled;
    private String keyValues;
    /**
     * As in the badge, media can only be read and mediaIds can only be written, so the two lists
     * are not kept in step.
     */
    private List<MediaDTO> media;
    private List<Long> mediaIds;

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

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public Integer getIdeasCount() {
        return ideasCount;
    }

    public void setIdeasCount(Integer ideasCount) {
        this.ideasCount = ideasCount;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public boolean isNotificationsEnabledByDefault() {
        return notificationsEnabledByDefault;
    }

    public void setNotificationsEnabledByDefault(boolean notificationsEnabledByDefault) {
        this.notificationsEnabledByDefault = notificationsEnabledByDefault;
    }

    public boolean isNotificationsCanBeDisabled() {
        return notificationsCanBeDisabled;
    }

    public void setNotificationsCanBeDisabled(boolean notificationsCanBeDisabled) {
        this.notificationsCanBeDisabled = notificationsCanBeDisabled;
    }

    public String getKeyValues() {
        return keyValues;
    }

    public void setKeyValues(String keyValues) {
        this.keyValues = keyValues;
    }

    public List<MediaDTO> getMedia() {
        return media;
    }

    public void setMediaIds(List<Long> mediaIds) {
        this.mediaIds = mediaIds;
    }
}
