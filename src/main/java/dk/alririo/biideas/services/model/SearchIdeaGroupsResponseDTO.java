/*
 * Idea group search results together with the filter and the group type.
 */
package dk.alririo.biideas.services.model;

import java.util.List;

public class SearchIdeaGroupsResponseDTO {
    public String filter;
    public List<IdeaGroupDTO> ideaGroups;

    public String ideaGroupType;
}
