/*
 * Feeds a live Realm list of reactions to a RecyclerView as chat rows. getItemViewType puts each
 * reaction into one of four group-history types by its reaction type string. Otherwise it compares
 * the creator's server id with the logged-in user id to choose between own and other messages.
 * onCreateViewHolder then inflates the matching layout and holder, and message holders get editing
 * turned off.
 */
package dk.alririo.bichat.ui.details.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dk.alririo.bichat.R;
import dk.alririo.bireactions.model.Reaction;
import dk.alririo.bireactionstandardutils.ui.adapters.BaseTextReactionRealmRecyclerAdapter;
import dk.alririo.common.views.listUtils.BaseViewHolder;
import dk.alririo.common.views.listUtils.SimpleListItemClick;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;

public class ChatMessagesListAdapter extends BaseTextReactionRealmRecyclerAdapter<BaseViewHolder<Reaction>> {
    /**
     * MY_COMMENT and COMMENT are the message view types. The values 3 to 6 are history types,
     * which ChatHistoryItemViewHolder also reads to choose its label.
     */
    public static final int MY_COMMENT = 1;
    public static final int COMMENT = 2;

    public static final int REACTION_TYPE_GROUP_CREATED = 3;
    public static final int REACTION_TYPE_USER_JOINED_GROUP = 4;
    public static final int REACTION_TYPE_USER_LEFT_GROUP = 5;
    public static final int REACTION_TYPE_USER_REMOVED_FROM_GROUP = 6;

    public ChatMessagesListAdapter(OrderedRealmCollection<Reaction> data, SimpleListItemClick simpleListItemClick, Realm realm) {
        super(data, false, false, simpleListItemClick, realm, "ConversationMessage");
        // Set after the super call, so every message holder created below receives
        // setEditable(false).
        isEditable = false;
    }

    @Override
    public BaseViewHolder<Reaction> onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case MY_COMMENT:
                view = inflater.inflate(getOwnCommentLayoutId(), parent, false);
                ChatMessageItemViewHolder holder = getViewHolder(view, viewType);
                holder.setEditable(isEditable);
                return holder;
            case REACTION_TYPE_GROUP_CREATED:
            case REACTION_TYPE_USER_JOINED_GROUP:
            case REACTION_TYPE_USER_LEFT_GROUP:
            case REACTION_TYPE_USER_REMOVED_FROM_GROUP:
                view = inflater.inflate(R.layout.chat_history_item, parent, false);
                return new ChatHistoryItemViewHolder(view, viewType);
            case COMMENT:
            // Any view type not listed above falls through to the other-user message layout.
            default:
                view = inflater.inflate(getCommentLayoutId(), parent, false);
                ChatMessageItemViewHolder tempHolder = getViewHolder(view, viewType);
                tempHolder.setEditable(isEditable);
                return tempHolder;
        }
    }

    @Override
    protected ChatMessageItemViewHolder getViewHolder(View view, int viewType) {
        // ownMessage is true only for MY_COMMENT, so COMMENT and any other type get the other-user
        // colours.
        return new ChatMessageItemViewHolder(view, realm, viewType == MY_COMMENT);
    }

    @Override
    public int getItemViewType(int position) {
        Reaction item = getItem(position);
        if (item != null) {
            // A switch on a String throws NullPointerException when the value is null, so every
            // non-null item must have a reaction type. Strings that match no case fall through to
            // the message checks below.
            switch (item.getReactionType()) {
                case "GroupCreated":
                    return REACTION_TYPE_GROUP_CREATED;
                case "UserJoinedGroup":
                    return REACTION_TYPE_USER_JOINED_GROUP;
                case "UserLeftGroup":
                    return REACTION_TYPE_USER_LEFT_GROUP;
                case "UserRemovedFromGroup":
                    return REACTION_TYPE_USER_REMOVED_FROM_GROUP;
            }
        }
        // For example, a creator whose server id equals loggedUserId gives MY_COMMENT, while a
        // null item or a null creator gives COMMENT.
        if (item != null && item.getCreatedBy() != null && loggedUserId == (item.getCreatedBy().getServerId())) {
            return MY_COMMENT;
        }
        return COMMENT;
    }

    @Override
    protected int getOwnCommentLayoutId() {
        return R.layout.own_message_item;
    }

    @Override
    protected int getCommentLayoutId() {
        return R.layout.message_item;
    }
}
