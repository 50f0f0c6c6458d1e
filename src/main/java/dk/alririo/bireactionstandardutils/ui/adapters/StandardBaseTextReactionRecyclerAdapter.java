/*
 * Adapts a mutable list of Reaction objects for a RecyclerView, with each row's server id used as
 * its stable item id. Rows get one of four view types, depending on whether the reaction replies
 * to another one and whether the current user created it. Each view type maps to an overridable
 * layout, and subclasses build the holders through getViewHolder. New holders receive the editable
 * flag, the parent key and the reaction type, and each bind passes showUserInfo. The row methods
 * find reactions by server id, can keep the list in ascending order of creation time, and send
 * precise change notifications.
 */
package dk.alririo.bireactionstandardutils.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import dk.alririo.bireactions.model.Reaction;
import dk.alririo.bireactions.model.ReactionsUser;
import dk.alririo.bireactionstandardutils.R;
import dk.alririo.bireactionstandardutils.ui.IBaseTextReactionAdapter;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.views.listUtils.SimpleListItemClick;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class StandardBaseTextReactionRecyclerAdapter<C extends StandardBaseTextReactionItemViewHolder> extends RecyclerView.Adapter<C> implements IBaseTextReactionAdapter {
    protected final Realm realm;
    protected final boolean isEditable;
    protected final SimpleListItemClick itemClick;
    /**
     * Read once at construction; a change of user afterwards does not change the view types.
     */
    protected final long loggedUserId = BaseApplicationController.getInstance().getCurrentUserId();
    protected List<Reaction> textReactions;
    protected String reactionType;
    private boolean showUserInfo = true;
    /**
     * View type codes returned by getItemViewType and used by onCreateViewHolder to pick a layout.
     */
    private static final int MY_COMMENT = 1;
    private static final int COMMENT = 2;
    private static final int COMMENT_REPLY = 3;
    private static final int MY_COMMENT_REPLY = 4;

    private String parentIdentificationKey;

    public StandardBaseTextReactionRecyclerAdapter(String reactionType, SimpleListItemClick itemClick, List<Reaction> textReactions, Realm realm) {
        this.reactionType = reactionType;
        this.itemClick = itemClick;
        this.isEditable = true;
        this.realm = realm;
        // Item ids are the reactions' server ids, so two rows in the list must never share a
        // server id.
        setHasStableIds(true);
        setData(textReactions);
    }

    public void setData(List<Reaction> textReactions) {
        // Keeps the caller's list itself rather than a copy; the row methods add to, remove from
        // and clear it, so it must be mutable and non-null.
        this.textReactions = textReactions;
    }

    public List<Reaction> getData() {
        return textReactions;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a reply created by the logged-in user gives MY_COMMENT_REPLY (4), and a
        // top-level reaction with no creator gives COMMENT (2).
        Reaction model = textReactions.get(position);
        ReactionsUser user = model.getCreatedBy();
        if (model.getParentReaction() == null) {
            return user != null && loggedUserId == user.getServerId() ?
                    MY_COMMENT : COMMENT;
        } else {
            return user != null && loggedUserId == user.getServerId() ?
                    MY_COMMENT_REPLY : COMMENT_REPLY;
        }
    }

    @Override
    public int getItemCount() {
        return textReactions == null ? 0 : textReactions.size();
    }

    @Override
    public C onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        C viewHolder;
        // Any view type other than 1, 2 or 3 falls through to the own-reply layout.
        if (viewType == MY_COMMENT) {
            viewHolder = getViewHolder(inflater.inflate(getOwnCommentLayoutId(), parent, false), viewType);
            viewHolder.setEditable(isEditable);
        } else if (viewType == COMMENT) {
            viewHolder = getViewHolder(inflater.inflate(getCommentLayoutId(), parent, false), viewType);
            viewHolder.setEditable(isEditable);
        } else if ( viewType == COMMENT_REPLY ){
            viewHolder = getViewHolder(inflater.inflate(getSubCommentLayoutId(), parent, false), viewType);
            viewHolder.setEditable(isEditable);
        } else {
            viewHolder = getViewHolder(inflater.inflate(getOwnSubCommentLayoutId(), parent, false), viewType);
            viewHolder.setEditable(isEditable);
        }

        // Applied only when a holder is created, so changing the adapter's key or reaction type
        // later affects only holders created afterwards.
        viewHolder.setParentIdentificationKey(parentIdentificationKey);
        viewHolder.setReactionType(reactionType);

        return viewHolder;
    }

    protected int getOwnCommentLayoutId(){
        return R.layout.standard_comment_item;
    }

    protected int getCommentLayoutId(){
        return R.layout.standard_comment_item;
    }

    protected int getOwnSubCommentLayoutId(){
        return R.layout.standard_sub_comment_item;
    }

    protected int getSubCommentLayoutId(){
        return R.layout.standard_sub_comment_item;
    }

    protected abstract C getViewHolder(View view, int viewType);

    @Override
    public void onBindViewHolder(C holder, int position) {
        // The click listener is set again on every bind because holders are recycled between
        // positions.
        holder.setItemClickListener(itemClick);
        holder.bindView(textReactions.get(position), showUserInfo);
    }

    @Override
    public void setShowUserInfo(boolean showUserInfo) {
        this.showUserInfo = showUserInfo;
    }

    @Override
    public long getItemId(int position) {
        if (null != textReactions)
            return textReactions.get(position).getServerId();
        else
            return -1;
    }


    public List<Reaction> getMessageItems() {
        return textReactions;
    }

    /**
     * A null message is ignored and false is returned; otherwise the row is added at the start or
     * the end, then optionally sorted, and the notification uses its final position.
     */
    protected boolean addListRow(Reaction message, boolean sort, boolean notify, boolean atEnd) {
        boolean inserted = false;
        if (message != null) {
            if (atEnd) {
                textReactions.add(message);
            } else {
                textReactions.add(0, message);
            }
            inserted = true;
            if (sort) {
                sort();
            }
            if (notify) {
                // After a sort the new row is notified at the position it was sorted into.
                if (sort) {
                    notifyItemInserted(textReactions.indexOf(message));
                } else if (atEnd) {
                    notifyItemInserted(textReactions.size() - 1);
                } else {
                    notifyItemInserted(0);
                }
            }
        }
        return inserted;
    }

    public void sort() {
        if (textReactions != null) {
            // Sorts by creation time, oldest first, returning the sign of the long difference
            // because the difference itself may not fit in an int; Collections.sort is stable, so
            // equal timestamps keep their current order.
            Collections.sort(textReactions, (o1, o2) -> {
                long n = o1.getCreatedTimestamp() - o2.getCreatedTimestamp();
                if (n == 0) {
                    return 0;
                }
                return n < 0 ? -1 : 1;
            });
        }
    }

    public void sortAndNotify() {
        sort();
        notifyDataSetChanged();
    }

    public void notifyMessageChanged(Reaction message) {
        int idx = indexOf(message);
        if (idx >= 0) {
            notifyItemChanged(idx);
        }
    }

    /**
     * Matches by server id rather than by object identity, so a different instance of the same
     * reaction still finds its row.
     */
    public int indexOf(Reaction message) {
        Reaction listItem = messageItemForMessage(message);
        if (listItem != null) {
            return textReactions.indexOf(listItem);
        }
        return -1;
    }

    public boolean addRow(Reaction message) {
        // Sorts, notifies and appends at the end.
        return addRow(message, true, true);
    }

    /**
     * When a row with the same server id exists, it is replaced in place without sorting and false
     * is returned; true means a new row was inserted.
     */
    public boolean addRow(Reaction message, boolean sort, boolean notify, boolean atEnd) {
        boolean inserted = false;

        Reaction listItem = messageItemForMessage(message);
        if (listItem == null) {
            inserted = addListRow(message, sort, notify, atEnd);
        } else {
            int idx = indexOf(listItem);
            textReactions.set(idx, message);
            if (notify) {
                notifyItemChanged(idx);
            }
        }
        return inserted;
    }

    public boolean addRow(Reaction message, boolean sort, boolean notify) {
        return addRow(message, sort, notify, true);
    }

    public boolean removeRow(Reaction message, boolean notify) {
        boolean deleted = false;
        Reaction listItem = messageItemForMessage(message);
        if (listItem != null) {
            // The position is read before removal so notifyItemRemoved receives the row's old
            // index.
            int idx = textReactions.indexOf(listItem);
            textReactions.remove(listItem);
            deleted = true;
            if (notify) {
                notifyItemRemoved(idx);
            }
        }
        return deleted;
    }

    protected boolean messageExists(Reaction message) {
        return messageItemForMessage(message) != null;
    }

    protected Reaction messageItemForMessage(Reaction message) {
        // Linear scan that returns the first row with a matching server id, or null when none
        // matches.
        for (Reaction messageListItem : textReactions) {
            if (messageListItem.getServerId() == message.getServerId()) {
                return messageListItem;
            }
        }
        return null;
    }

    public void clear() {
        clear(true);
    }

    public void clear(boolean notify) {
        textReactions.clear();
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void setMessages(List<Reaction> textReactions) {
        // Copies first because the argument may be the adapter's own list, which the clear below
        // would empty.
        List<Reaction> items = new ArrayList<>(textReactions);
        clear(false);
        for (Reaction reaction : items) {
            // With sorting and notifications off, a later item with an already-present server id
            // replaces the earlier one; a single sort and full refresh follow.
            addRow(reaction, false, false);
        }
        sortAndNotify();
    }

    public Reaction messageListItemForMessage(Reaction message) {
        for (Reaction messageListItem : textReactions) {
            if (messageListItem.getServerId() == message.getServerId()) {
                return messageListItem;
            }
        }
        return null;
    }

    public int size(){
        return textReactions.size();
    }

    @Override
    public int getItemPosition(Long reactionId) {
        if (textReactions == null)
            return -1;

        final int count = textReactions.size();
        for (int i = 0; i < count; i++) {
            if( textReactions.get(i).getServerId() ==  reactionId)
                return i;
        }
        return -1;
    }


    public void setParentIdentificationKey(String parentIdentificationKey) {
        this.parentIdentificationKey = parentIdentificationKey;
    }

    public String getParentIdentificationKey() {
        return parentIdentificationKey;
    }

    public void setReactionType(String reactionType) {
        this.reactionType = reactionType;
    }
}
