/*
 * A write-only request in which ideaId is a primitive and sends 0 if it was never set. The order
 * of the mediaIds list is the order asked for.
 */
package dk.alririo.biideas.services.model;

import java.util.List;

/**
 * The wanted order of an idea's media, by media id.
 */
public class SortMediaForIdeaRequestDTO {
    private long ideaId;
    private List<Long> mediaIds;

    public void setIdeaId(long ideaId) {
        this.ideaId = ideaId;
    }

    public void setMediaIds(List<Long> mediaIds) {
        this.mediaIds = mediaIds;
    }
}
