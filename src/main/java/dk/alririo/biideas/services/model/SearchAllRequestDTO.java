/*
 * Search request across ideas and idea groups, holding a text filter, a page size and offset, and
 * a list of idea group type names.
 */
package dk.alririo.biideas.services.model;

import java.util.List;

public class SearchAllRequestDTO {
    public String filter;
    public int size;
    public int offset;
    public List<String> ideaGroupTypes;
}
