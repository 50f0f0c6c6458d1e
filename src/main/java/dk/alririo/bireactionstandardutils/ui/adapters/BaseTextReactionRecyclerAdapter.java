/*
 * Base RecyclerView adapter that shows Reaction items as comments and replies. It keeps its rows
 * in the list the caller hands in, and its add, remove, sort and clear methods change that list in
 * place. Each row's view type comes from two checks: whether the reaction has a parent, and
 * whether its creator's server id equals the logged-in user's id. onCreateViewHolder then picks
 * one of four overridable layouts by that type and asks the subclass for the holder. Stable ids,
 * lookups, replacements and removals all go by server id. Flags on the mutating methods decide
 * whether to sort by creation timestamp and whether to send fine-grained notifications, so batched
 * changes can end with a single refresh, as setMessages does.
 */
package dk.alririo.bireactionstandardutils.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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

public abstract class BaseTextReactionRecyclerAdapter<C extends BaseTextReactionItemViewHolder> extends RecyclerView.Adapter<C> implements IBaseTextReactionAdapter {

    /**
     * View type codes returned by getItemViewType and read back in onCreateViewHolder; any value
     * other than the first three falls through to the own-reply layout.
     */
    private static final int MY_COMMENT = 1;
    private static final int COMMENT = 2;
    private static final int COMMENT_REPLY = 3;
    private static final int MY_COMMENT_REPLY = 4;
    /**
     * Read once when the adapter is built, so a later change of current user does not change which
     * rows count as the user's own.
     */
    protected final long loggedUserId = BaseApplicationController.getInstance().getCurrentUserId();
    protected final String reactionType;
    protected final SimpleListItemClick itemClick;
    /**
     * Always true here; copied into every holder that is created.
     */
    protected final boolean isEditable;
    protected final Realm realm;
    /**
     * This is the caller's list itself, not a copy. It may be null, in which case the count is
     * zero and the mutating methods leave it alone.
     */
    protected List<Reaction> textReactions;

    private boolean showUserInfo = true;

    public BaseTextReactionRecyclerAdapter(String reactionType, SimpleListItemClick itemClick, List<Reaction> textReactions, Realm realm) {
        this.reactionType = reactionType;
        this.itemClick = itemClick;
        this.isEditable = true;
        this.realm = realm;
        // Stable ids come from getItemId, which returns each reaction's server id, so server ids
        // need to be unique within the list.
        setHasStableIds(true);
        setData(textReactions);
    }

    /**
     * Swaps in the list reference without any notify call, so the caller must refresh the view
     * afterwards.
     */
    public void setData(List<Reaction> textReactions) {
        this.textReactions = textReactions;
    }

    public List<Reaction> getData() {
        return textReactions;
    }

    //view type business rules, determines which view to use based on message type
    @Override
    public int getItemViewType(int position) {
        Reaction ci = textReactions.get(position);

        ReactionsUser createdBy = ci.getCreatedBy();
        // A reply is any reaction with a parent, and a missing creator counts as someone else's;
        // for example, a reply created by the current user gives MY_COMMENT_REPLY (4).
        if (ci.getParentReaction() != null) {
            if (createdBy != null && loggedUserId == createdBy.getServerId()) {
                return MY_COMMENT_REPLY; // my reply
            } else
                return COMMENT_REPLY; // other reply
        } else {
            if (createdBy != null && loggedUserId == createdBy.getServerId()) {
                return MY_COMMENT; // my text comment
            } else
                return COMMENT; // other's text comment
        }
    }


    @Override
    public int getItemCount() {
        return textReactions == null ? 0 : textReactions.size();
    }

    @NonNull
    @Override
    public C onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        C holder;
        View view;
        // Only the layout differs between the branches; the holder always comes from the subclass
        // and gets the same editable flag, and each layout getter below can be overridden to
        // change one row kind.
        if (viewType == MY_COMMENT) { //isMyComment
            view = inflater.inflate(getOwnCommentLayoutId(), parent, false);
            holder = getViewHolder(view, viewType);
            holder.isEditable = isEditable;
        } else if (viewType == COMMENT) {//isComment
            view = inflater.inflate(getCommentLayoutId(), parent, false);
            holder = getViewHolder(view, viewType);
            holder.isEditable = isEditable;
        } else if (viewType == COMMENT_REPLY) {//isReply
            view = inflater.inflate(getSubCommentLayoutId(), parent, false);
            holder = getViewHolder(view, viewType);
            holder.isEditable = isEditable;
        } else {
            view = inflater.inflate(getOwnSubCommentLayoutId(), parent, false);
            holder = getViewHolder(view, viewType);
            holder.isEditable = isEditable;
        }
        return holder;
    }

    protected int getOwnCommentLayoutId() {
        return R.layout.own_comment_item;
    }

    protected int getCommentLayoutId() {
        return R.layout.comment_item;
    }

    protected int getOwnSubCommentLayoutId() {
        return R.layout.own_sub_comment_item;
    }

    protected int getSubCommentLayoutId() {
        return R.layout.sub_comment_item;
    }

    /**
     * Subclasses create their concrete holder here from the inflated view and its view type.
     */
    protected abstract C getViewHolder(View view, int viewType);

    @Override
    public void onBindViewHolder(C holder, int position) {
        // Set on every bind because holders are reused for different rows.
        holder.setItemClickListener(itemClick);
        if (textReactions != null) {
            Reaction reaction = textReactions.get(position);
            // showUserInfo is read at bind time, so changing it only affects rows bound
            // afterwards.
            holder.bindView(reaction, showUserInfo);
        }
    }

    @Override
    public void setShowUserInfo(boolean showUserInfo) {
        // No notify call here; rows already on screen keep their previous setting until they are
        // rebound.
        this.showUserInfo = showUserInfo;
    }

    @Override
    public long getItemId(int position) {
        if (textReactions != null) {
            Reaction reaction = textReactions.get(position);
            return reaction.getServerId();
        } else
            return -1;
    }

    /**
     * Same live list as getData.
     */
    public List<Reaction> getMessageItems() {
        return textReactions;
    }

    /**
     * Returns false only when message is null; it does no duplicate check, which addRow does by
     * server id before calling here.
     */
    protected boolean addListRow(Reaction message, boolean doSort, boolean notify, boolean addToBottom) {
        if (message == null) {
            return false;
        }

        if (addToBottom) {
            // With a null list nothing is added, yet true is still returned.
            if (textReactions != null)
                textReactions.add(message);
        } else {
            if (textReactions != null)
                textReactions.add(0, message);
        }
        if (doSort)
            sort();
        // After a sort the new row is notified at the position it was sorted into.
        if (notify && textReactions != null) {
            if (doSort)
                notifyItemInserted(textReactions.indexOf(message));
            else if (addToBottom)
                notifyItemInserted(textReactions.size() - 1);
            else
                notifyItemInserted(0);
        }
        return true;
    }

    /**
     * Orders rows oldest first by created timestamp, turning the sign of the difference into -1, 0
     * or 1; with timestamps 200 and 100 the difference is 100, so the 100 row goes first.
     * Collections.sort is stable, so equal timestamps keep their relative order.
     */
    public void sort() {
        if (textReactions != null)
            Collections.sort(textReactions, (lhs, rhs) -> {
                long diff = lhs.getCreatedTimestamp() - rhs.getCreatedTimestamp();

                if (diff == 0)
                    return 0;
                else if (diff < 0)
                    return -1;
                else
                    return 1;
            });
    }

    /**
     * Full refresh after sorting, since any number of rows may have moved.
     */
    public void sortAndNotify() {
        sort();
        notifyDataSetChanged();
    }

    /**
     * Matches by server id, so a fresh copy of a reaction still refreshes the row holding the
     * older object; nothing happens when no row has that id.
     */
    public void notifyMessageChanged(Reaction message) {
        int at = indexOf(message);
        if (at >= 0) {
            notifyItemChanged(at);
        }
    }

    /**
     * Finds the element with the same server id, then its position; -1 when there is no match or
     * no list.
     */
    public int indexOf(Reaction message) {
        Reaction itemForMessage = messageItemForMessage(message);
        if (itemForMessage != null) {
            if (textReactions != null)
                return textReactions.indexOf(itemForMessage);
            else
                return -1;
        } else {
            return -1;
        }
    }

    /**
     * Defaults to sorting, notifying and appending at the bottom.
     */
    public boolean addRow(Reaction one) {
        return addRow(one, true, true);
    }

    /**
     * If a row with the same server id exists, the incoming reaction replaces it in place, doSort
     * and addToBottom are ignored, and false is returned. Otherwise the reaction is inserted and
     * addListRow's result is returned.
     */
    public boolean addRow(Reaction one, boolean doSort, boolean notify, boolean addToBottom) {
        boolean changed;
        Reaction match = messageItemForMessage(one);
        if (match == null) {
            changed = addListRow(one, doSort, notify, addToBottom);
        } else {
            int index = indexOf(match);
            if (textReactions != null)
                textReactions.set(index, one);
            changed = false;
            if (notify)
                notifyItemChanged(index);
        }
        return changed;
    }

    /**
     * Appends at the bottom unless a row with the same server id already exists.
     */
    public boolean addRow(Reaction one, boolean doSort, boolean notify) {
        return addRow(one, doSort, notify, true);
    }

    public boolean removeRow(Reaction message, boolean notify) {
        boolean changed = false;
        Reaction itemForMessage = messageItemForMessage(message);
        if (itemForMessage != null) {
            if (textReactions != null) {
                // The position is taken before removal because notifyItemRemoved needs the old
                // index.
                int index = textReactions.indexOf(itemForMessage);
                textReactions.remove(itemForMessage);
                if (notify) {
                    notifyItemRemoved(index);
                }
                changed = true;
            }
        }
        return changed;
    }

    protected boolean messageExists(Reaction message) {
        return messageItemForMessage(message) != null;
    }

    /**
     * Linear scan returning the first row with the same server id, or null;
     * messageListItemForMessage runs the same search.
     */
    protected Reaction messageItemForMessage(Reaction message) {
        Reaction match = null;
        if (textReactions != null) {
            for (Reaction item : textReactions) {
                if (item.getServerId() == message.getServerId()) {
                    match = item;
                    break;
                }
            }
        }
        return match;
    }


    public void clear() {
        clear(true);
    }

    public void clear(boolean notify) {
        if (textReactions != null) {
            textReactions.clear();
            if (notify)
                notifyDataSetChanged();
        }
    }

    public void setMessages(List<Reaction> messages) {
        // Copied first because messages may be the very list this adapter holds, which clear would
        // empty before the loop runs.
        List<Reaction> items = new ArrayList<>(messages);
        clear(false);

        // addRow merges by server id, so duplicates in the input collapse: with ids 5, 7, 5 the
        // second id-5 reaction replaces the first in place, leaving two rows. One sort and a
        // single full refresh follow the loop.
        for (Reaction message : items) {
            addRow(message, false, false);
        }
        sortAndNotify();
    }

    public Reaction messageListItemForMessage(Reaction message) {
        Reaction match = null;
        if (textReactions != null) {
            for (Reaction item : textReactions) {
                if (item.getServerId() == message.getServerId()) {
                    match = item;
                    break;
                }
            }
        }
        return match;
    }

    /**
     * Same count as getItemCount.
     */
    public int size() {
        if (textReactions != null)
            return textReactions.size();
        else
            return 0;
    }

    @Override
    public int getItemPosition(Long uuid) {
        if (textReactions == null)
            return -1;
        int size = textReactions.size();
        for (int i = 0; i < size; i++) {
            if (textReactions.get(i).getServerId() == uuid)
                return i;
        }

        return -1;
    }

}
