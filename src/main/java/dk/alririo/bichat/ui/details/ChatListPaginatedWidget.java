/*
 * Binds live Realm message results to the paginated recycler view of the base widget. initData may
 * run before or after initRecyclerView: the data is kept in a field for any adapter built later,
 * and an existing adapter is updated at once. Paging requests from the recycler view go to the
 * listener, which does the loading; new rows reach the screen through onDataRefreshed.
 */
package dk.alririo.bichat.ui.details;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import dk.alririo.bichat.ui.details.adapters.ChatMessageItemViewHolder;
import dk.alririo.bichat.ui.details.adapters.ChatMessagesListAdapter;
import dk.alririo.bireactions.model.Reaction;
import dk.alririo.bireactionstandardutils.ui.TextReactionsListPaginatedWidget;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.common.views.BaseActivity;
import dk.alririo.common.views.listUtils.SimpleListItemClick;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * The message list of a conversation: the live Realm results given to initData, shown by a
 * ChatMessagesListAdapter; scrolling to either end asks the listener for the next page.
 */
public class ChatListPaginatedWidget extends TextReactionsListPaginatedWidget<ChatMessageItemViewHolder, ChatMessagesListAdapter> {

    public interface ChatListListener {
        /**
         * isTop tells which end of the list was reached; offset comes from the pager unchanged.
         */
        void onLoadMoreMessages(boolean isTop, int offset);
    }

    private final SimpleListItemClick itemClick;
    private ChatListListener chatListListener;
    /**
     * Null until initData runs, so an adapter built before then gets null data.
     */
    private RealmResults<Reaction> data;
    /**
     * Taken once from the provider and reused for every rebuilt adapter.
     */
    private Realm realm;

    public ChatListPaginatedWidget(String entityType, String reactionType, View container, BaseActivity context,
                                   RealmProvider realmProvider, SimpleListItemClick itemClick) {
        super(entityType, reactionType, container, context, realmProvider);
        this.itemClick = itemClick;
    }

    public void setChatListListener(ChatListListener chatListListener) {
        this.chatListListener = chatListListener;
    }

    public void initData(RealmResults<Reaction> data) {
        this.data = data;
        if (listAdapter != null) {
            listAdapter.updateData(data);
        }
    }

    /**
     * The adapter does not follow its Realm results by itself: it is redrawn on each refresh, which
     * also ends the page load that brought the new rows, so the list can ask for the next page.
     */
    @Override
    public void onDataRefreshed() {
        // Dereferences listAdapter, so initRecyclerView must have run before any refresh.
        listAdapter.notifyDataSetChanged();
        commentsRecyclerView.setRefreshing(false);
        super.onDataRefreshed();
    }

    /**
     * Builds a new adapter over the current data; the layout manager and pager are set once.
     */
    @Override
    public void initRecyclerView() {
        if (realm == null) {
            realm = realmProvider.getRealm();
        }
        listAdapter = new ChatMessagesListAdapter(data, itemClick, realm);
        // A layout manager that is already set means this setup has run. A repeated call then only
        // swaps the adapter and does not register a second pager.
        if (commentsRecyclerView.getLayoutManager() == null) {
            commentsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            commentsRecyclerView.setPager((top, offset, totalAvailableItemsCount) -> {
                // Page requests that arrive before a listener is set are dropped.
                if (chatListListener != null) {
                    chatListListener.onLoadMoreMessages(top, offset);
                }
            });
        }
        commentsRecyclerView.setAdapter(listAdapter);
    }
}
