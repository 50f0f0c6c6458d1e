/*
 * A badge that ideas can carry, with a title, a description, a keyValues string and attached
 * media, on top of the shared base fields.
 */
package dk.alririo.biideas.services.model;

import dk.alririo.biideas.services.model.common.BaseIdeaModelDTO;
import dk.alririo.common.service.model.MediaDTO;

import java.util.List;

public class IdeaBadgeDTO extends BaseIdeaModelDTO {
    private String title;
    private String description;
    private String keyValues;
    /**
     * media can only be read, since there is no setter, and mediaIds can only be written, since
     * there is no getter. The two lists are separate directions of one relation, and this class
     * never keeps them in step.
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
