/*
 * Idea search results together with the filter that produced them.
 */
package dk.alririo.biideas.services.model;

import java.util.List;

public class SearchIdeasResponseDTO {
    public String filter;
    public List<IdeaDTO> ideas;
}
