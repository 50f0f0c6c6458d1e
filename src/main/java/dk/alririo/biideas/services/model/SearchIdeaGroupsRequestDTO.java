/*
 * Search request for idea groups of one type, with a text filter, a page size and an offset.
 */
package dk.alririo.biideas.services.model;

public class SearchIdeaGroupsRequestDTO {
    public String filter;
    public int size;
    public int offset;

    public String ideaGroupType;
}
