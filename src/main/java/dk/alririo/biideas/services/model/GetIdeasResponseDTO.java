/*
 * A read-only response: reset is a primitive and reads false when it is absent. ideas and
 * deletedIdeas stay null rather than empty, so callers need to check them before iterating.
 */
package dk.alririo.biideas.services.model;

import java.util.List;

/**
 * A page of ideas, the ids of ideas deleted since the last sync, and whether the client's list
 * was reset.
 */
public class GetIdeasResponseDTO {
    private boolean reset;
    private List<IdeaDTO> ideas;
    private List<Long> deletedIdeas;

    public boolean getReset() {
        return reset;
    }

    public List<IdeaDTO> getIdeas() {
        return ideas;
    }

    public List<Long> getDeletedIdeas() {
        return deletedIdeas;
    }
}
