/*
 * Search results holding the filter, the matching ideas, and idea groups listed under string keys.
 */
package dk.alririo.biideas.services.model;

import java.util.List;
import java.util.Map;

public class SearchAllResponseDTO {
    public String filter;
    public List<IdeaDTO> ideas;
    public Map<String, List<IdeaGroupDTO>> ideaGroups;
}
