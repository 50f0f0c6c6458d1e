/*
 * Bundles the paging parameters of one request. All five fields are set only by the constructor
 * and there are no setters, so asking for another page or order means building a new instance.
 */
package dk.alririo.bireactions.services.model.reaction;

/**
 * Paging part of a request: the offset to start at, the page size, the field to sort by and its
 * direction, and an optional filter text.
 */
public class PaginatedRequestDTO {

    private int offset;
    private int size;
    private String sortBy;
    private boolean sortAscending;
    private String filter;

    public PaginatedRequestDTO(int offset, int size, String sortBy, boolean sortAscending, String filter) {
        this.offset = offset;
        this.size = size;
        this.sortBy = sortBy;
        this.sortAscending = sortAscending;
        this.filter = filter;
    }

    public int getOffset() {
        return offset;
    }

    public String getSortBy() {
        return sortBy;
    }

    public boolean isSortAscending() {
        return sortAscending;
    }
}
