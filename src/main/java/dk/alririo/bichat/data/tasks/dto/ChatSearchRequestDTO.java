/*
 * Immutable request body: the constructor sets all three values, and with no getters they are read
 * only by serialization.
 */
package dk.alririo.bichat.data.tasks.dto;

/**
 * Search of the user's conversations: filter is the typed text; type limits the answer to one result type
 * (null: all), size is the page size per type.
 */
public class ChatSearchRequestDTO {
    private String filter;
    private String type;
    private int size;

    public ChatSearchRequestDTO(String filter, String type, int size) {
        this.filter = filter;
        this.type = type;
        this.size = size;
    }
}
