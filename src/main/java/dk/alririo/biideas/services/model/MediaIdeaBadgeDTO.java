/*
 * Attaches a media item to a badge, with a sort order and the time of the award, on top of the
 * common fields of BaseIdeaModelDTO.
 */
package dk.alririo.biideas.services.model;

import dk.alririo.biideas.services.model.common.BaseIdeaModelDTO;
import dk.alririo.common.service.model.MediaDTO;

import java.util.Date;

public class MediaIdeaBadgeDTO extends BaseIdeaModelDTO {

    private MediaDTO media;
    /**
     * Boxed, so it is null until set. Nothing here orders or checks it.
     */
    private Integer sortOrder;
    private IdeaBadgeDTO badge;
    /**
     * java.util.Date is mutable, and the getter and setter pass the same instance, so changes made
     * by a caller show through.
     */
    private Date awardedTimestamp;

    public MediaDTO getMedia() {
        return media;
    }

    public void setMedia(MediaDTO media) {
        this.media = media;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public IdeaBadgeDTO getBadge() {
        return badge;
    }

    public void setBadge(IdeaBadgeDTO badge) {
        this.badge = badge;
    }

    public Date getAwardedTimestamp() {
        return awardedTimestamp;
    }

    public void setAwardedTimestamp(Date awardedTimestamp) {
        this.awardedTimestamp = awardedTimestamp;
    }
}
