package dk.alririo.bichat.ui.list.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dk.alririo.bichat.R;
import dk.alririo.bichat.data.models.ChatConversation;
import dk.alririo.bichat.ui.list.adapters.viewholder.ConversationItemViewHolder;
import dk.alririo.common.views.listUtils.SimpleListItemClick;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;

/**
 * Conversation List Adapter using Realm and RecyclerView as implementaion
 */
public class ConversationsListAdapter extends RealmRecyclerViewAdapter<ChatConversation, ConversationItemViewHolder> {

    private final SimpleListItemClick listener;
    protected final Realm realm;
    /**
     * Sets the data behind this RealmRecyclerViewAdapter.
     *
     * @param data           the results to bind to this RealmRecyclerViewAdapter.
     * @param listener Listener of clicks in the layout
     * @param realm the Realm database to fetch more information and queries read/write
     */
    public ConversationsListAdapter(OrderedRealmCollection<ChatConversation> data, SimpleListItemClick listener, Realm realm) {
        // Automatic updates are on, so the list follows changes in the Realm collection without
        // manual notify calls; the third flag is passed to the Realm adapter base constructor.
        super(data, true,true);
        this.listener = listener;
        this.realm = realm;

    }

    @Override
    public ConversationItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_list_item, parent, false);

        ConversationItemViewHolder holder = new ConversationItemViewHolder(view);
        // The listener is set once at creation and stays with the holder through recycling.
        holder.setItemClickListener(listener);
        return holder;
    }

    @Override
    public void onBindViewHolder(ConversationItemViewHolder holder, int position) {
        holder.bindView(getItem(position),position);

    }

    @Override
    public void onViewRecycled(ConversationItemViewHolder holder) {
        // Unbinding happens before the base call so the holder drops its bound conversation before
        // being reused.
        holder.unbindView();
        super.onViewRecycled(holder);
    }

}
