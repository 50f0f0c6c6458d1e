/*
 * Links one idea to one idea group, adding both objects to the common fields inherited from
 * BaseIdeaModelDTO.
 */
package dk.alririo.biideas.services.model;

import dk.alririo.biideas.services.model.common.BaseIdeaModelDTO;

public class IdeaGroupIdeaDTO extends BaseIdeaModelDTO {

    private IdeaGroupDTO group;
    private IdeaDTO idea;

    public IdeaGroupDTO getGroup() {
        return group;
    }

    public void setGroup(IdeaGroupDTO group) {
        this.group = group;
    }

    public IdeaDTO getIdea() {
        return idea;
    }

    public void setIdea(IdeaDTO idea) {
        this.idea = idea;
    }
}
