/*
 * Search request for ideas with a text filter, a page size and an offset. The int fields default
 * to 0.
 */
package dk.alririo.biideas.services.model;

public class SearchIdeasRequestDTO {
    public String filter;
    public int size;
    public int offset;
}
