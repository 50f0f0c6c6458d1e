package dk.alririo.bichat.ui.list.adapters;

/**
 * Interface used to communicate back
 */
public interface ChatSearchLoadMoreListener {
    /**
     * Used to when clicking load more in a section of Search
     * @param type either a message type or type of conversationItem
     */
    void onLoadMore(String type);



}
