/*
 * Mutable paging request; offset starts at 0 and is advanced by the caller.
 */
package dk.alririo.bichat.data.tasks.dto;

/**
 * One page of the users a conversation can be started with, whose name matches filter.
 */
public class GetChatUsersRequestDTO {
    private String filter;
    private int offset;
    /**
     * Always 20 rows per page, because no setter changes it.
     */
    private int size = 20;

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
