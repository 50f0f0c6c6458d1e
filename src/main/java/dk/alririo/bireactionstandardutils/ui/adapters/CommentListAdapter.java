/*
 * Comment adapter backed by a Realm ordered collection instead of a plain list. The Realm base
 * adapter supplies items through getItem and, depending on autoUpdate, refreshes on data changes.
 * View types and layouts follow the same four cases as the list-based base adapter, always with a
 * CommentItemViewHolder. Holders are unbound when recycled.
 */
package dk.alririo.bireactionstandardutils.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import dk.alririo.bireactions.model.Reaction;
import dk.alririo.bireactions.model.ReactionsUser;
import dk.alririo.bireactionstandardutils.R;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.views.listUtils.SimpleListItemClick;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;

/**
 * Recycler Adapter for comment list items (RealmRecyclerViewAdapter = No longer in use)
 */
@Deprecated
public class CommentListAdapter extends RealmRecyclerViewAdapter<Reaction, CommentItemViewHolder> {

    private final SimpleListItemClick itemClick;
    /**
     * Read once at construction; decides which rows count as the user's own.
     */
    private final long loggedUserId = BaseApplicationController.getInstance().getCurrentUserId();
    private final boolean isEditable;
    protected final Realm realm;

    public CommentListAdapter(String reactionType, SimpleListItemClick itemClick, OrderedRealmCollection<Reaction> data, boolean autoUpdate, Realm realm) {
        super(data, autoUpdate, true);
        this.itemClick = itemClick;
        this.isEditable = true;

        this.realm = realm;
    }

    //view type business rules, determines which view to use based on message type
    @Override
    public int getItemViewType(int position) {
        Reaction ci = getItem(position);

        ReactionsUser createdBy = ci.getCreatedBy();
        // Same rules as the list-based adapter: having a parent makes a reaction a reply, and a
        // null creator counts as another user's.
        if (ci.getParentReaction() != null) {
            if (createdBy != null && loggedUserId == createdBy.getServerId()) {
                return 4; // my reply
            } else
                return 3; // other reply
        } else {
            if (createdBy != null && loggedUserId == createdBy.getServerId()) {
                return 1; // my text comment
            } else
                return 2; // other's text comment
        }
    }

    @NonNull
    @Override
    public CommentItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        CommentItemViewHolder srh;
        View view;
        // Any type other than 1, 2 or 3 falls through to the own-reply layout.
        if (viewType == 1) { //isMyComment
            view = inflater.inflate(R.layout.own_comment_item, parent, false);
            srh = new CommentItemViewHolder(view, realm);
            srh.isEditable = isEditable;
        } else if (viewType == 2) {//isComment
            view = inflater.inflate(R.layout.comment_item, parent, false);
            srh = new CommentItemViewHolder(view, realm);
            srh.isEditable = isEditable;
        } else if (viewType == 3) {//isReply
            view = inflater.inflate(R.layout.sub_comment_item, parent, false);
            srh = new CommentItemViewHolder(view, realm);
            srh.isEditable = isEditable;
        } else {
            view = inflater.inflate(R.layout.own_sub_comment_item, parent, false);
            srh = new CommentItemViewHolder(view, realm);
            srh.isEditable = isEditable;
        }
        return srh;
    }

    @Override
    public void onBindViewHolder(@NonNull CommentItemViewHolder holder, final int position) {
        holder.setItemClickListener(itemClick);
        Reaction commentItem = getItem(position);
        // Unlike the list-based adapter, this binds without a show-user-info flag.
        holder.bindView(commentItem);
    }

    @Override
    public void onViewRecycled(@NonNull CommentItemViewHolder holder) {
        // Pairs with bindView in onBindViewHolder, undoing the binding before the superclass
        // handles recycling.
        holder.unbindView();
        super.onViewRecycled(holder);
    }
}
