/*
 * Read-only holder filled by deserialization; nothing checks that results holds no more entries
 * than total.
 */
package dk.alririo.bichat.data.tasks.dto;

import java.util.List;

/**
 * The hits of one result type; total counts all matches, of which results holds the first page.
 */
public class ChatSearchResponseDTO {
    private String type;
    private int total;
    /**
     * Null when the payload leaves the list out.
     */
    private List<ChatSearchItemDTO> results;

    public String getType() {
        return type;
    }

    public int getTotal() {
        return total;
    }

    public List<ChatSearchItemDTO> getResults() {
        return results;
    }
}
