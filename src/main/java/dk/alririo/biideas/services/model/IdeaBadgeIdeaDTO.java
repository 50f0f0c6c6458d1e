/*
 * Links one idea to one badge, adding both objects to the common fields inherited from
 * BaseIdeaModelDTO.
 */
package dk.alririo.biideas.services.model;

import dk.alririo.biideas.services.model.common.BaseIdeaModelDTO;

public class IdeaBadgeIdeaDTO extends BaseIdeaModelDTO {

    private IdeaDTO idea;
    private IdeaBadgeDTO badge;

    public IdeaDTO getIdea() {
        return idea;
    }

    public void setIdea(IdeaDTO idea) {
        this.idea = idea;
    }

    public IdeaBadgeDTO getBadge() {
        return badge;
    }

    public void setBadge(IdeaBadgeDTO badge) {
        this.badge = badge;
    }
}
