/*
 * Links one idea to one hash tag, adding both objects to the common fields inherited from
 * BaseIdeaModelDTO.
 */
package dk.alririo.biideas.services.model;

import dk.alririo.biideas.services.model.common.BaseIdeaModelDTO;

public class HashTagIdeaDTO extends BaseIdeaModelDTO {

    private IdeaDTO idea;
    private HashTagDTO tag;

    public IdeaDTO getIdea() {
        return idea;
    }

    public void setIdea(IdeaDTO idea) {
        this.idea = idea;
    }

    public HashTagDTO getTag() {
        return tag;
    }

    public void setTag(HashTagDTO tag) {
        this.tag = tag;
    }
}
