/*
 * Returns the ideas found for a badge request, the sync date attached to them, and a list of ids
 * under resetIdeasForBadges.
 */
package dk.alririo.biideas.services.model;

import java.util.Date;
import java.util.List;

public class GetIdeasByBadgeResponseDTO {

    /**
     * Same java.util.Date type as the lastSyncDate fields of the request classes. Every field
     * stays null until set.
     */
    private Date lastSyncDate;
    private List<IdeaDTO> ideas;
    private List<Long> resetIdeasForBadges;

    public GetIdeasByBadgeResponseDTO() {

    }

    public Date getLastSyncDate() {
        return lastSyncDate;
    }

    public void setLastSyncDate(Date lastSyncDate) {
        this.lastSyncDate = lastSyncDate;
    }

    public List<IdeaDTO> getIdeas() {
        return ideas;
    }

    public void setIdeas(List<IdeaDTO> ideas) {
        this.ideas = ideas;
    }

    public List<Long> getResetIdeasForBadges() {
        return resetIdeasForBadges;
    }

    public void setResetIdeasForBadges(List<Long> resetIdeasForBadges) {
        this.resetIdeasForBadges = resetIdeasForBadges;
    }
}
