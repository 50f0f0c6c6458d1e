package dk.alririo.bireactionstandardutils.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import dk.alririo.bireactions.model.Reaction;
import dk.alririo.bireactionstandardutils.R;
import dk.alririo.bireactionstandardutils.ui.IBaseTextReactionAdapter;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.views.listUtils.BaseViewHolder;
import dk.alririo.common.views.listUtils.SimpleListItemClick;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;

/**
 * The type Base text reaction realm recycler adapter.
 *
 * @param <C> the type parameter
 */
public abstract class BaseTextReactionRealmRecyclerAdapter<C extends BaseViewHolder> extends RealmRecyclerViewAdapter<Reaction, C> implements IBaseTextReactionAdapter {

    /**
     * The constant MY_COMMENT.
     */
    public static final int MY_COMMENT = 1;
    /**
     * The constant COMMENT.
     */
    public static final int COMMENT = 2;


    /**
     * The Item click.
     */
    protected final SimpleListItemClick itemClick;

    /**
     * Copied into every bound row; the owning widget sets it through setShowUserInfo.
     */
    private boolean showUserInfo;
    /**
     * The Realm.
     */
    protected final Realm realm;
    /**
     * The Is editable.
     */
    protected boolean isEditable;


    /**
     * The Reaction type.
     */
    protected final String reactionType;

    /**
     * The Logged user id.
     */
    protected final long loggedUserId = BaseApplicationController.getInstance().getCurrentUserId();

    /**
     * Instantiates a new Base text reaction realm recycler adapter.
     *
     * @param data                 the data
     * @param autoUpdate           the auto update
     * @param updateOnModification the update on modification
     * @param itemClick            the item click
     * @param realm                the realm
     * @param reactionType         the reaction type
     */
    public BaseTextReactionRealmRecyclerAdapter(OrderedRealmCollection<Reaction> data, boolean autoUpdate, boolean updateOnModification, SimpleListItemClick itemClick, Realm realm, String reactionType) {
        super(data, autoUpdate, updateOnModification);
        this.itemClick = itemClick;
        this.realm = realm;
        this.reactionType = reactionType;
        // Editing is allowed by default; each view holder copies the flag when it is created.
        isEditable = true;
    }

    @Override
    public int getItemViewType(int position) {
        Reaction comment = getItem(position);
        // Rows created by the logged-in user get MY_COMMENT and use their own layout; rows with no
        // creator fall back to COMMENT.
        return comment != null && comment.getCreatedBy() != null && loggedUserId == comment.getCreatedBy().getServerId() ? MY_COMMENT : COMMENT;
    }

    @Override
    public C onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());


        /* CREATE THE VIEW */
        if (i == MY_COMMENT) {
            View v = inflater.inflate(getOwnCommentLayoutId(), viewGroup, false);
            // getViewHolder must return a BaseTextReactionItemViewHolder, or this cast throws at
            // runtime.
            BaseTextReactionItemViewHolder viewHolder = (BaseTextReactionItemViewHolder) getViewHolder(v, i);
            // The editable flag is copied only at creation, so changing isEditable later affects
            // only holders created after the change.
            viewHolder.isEditable = isEditable;
            return (C) viewHolder;
        } else {
            View v = inflater.inflate(getCommentLayoutId(), viewGroup, false);
            BaseTextReactionItemViewHolder viewHolder = (BaseTextReactionItemViewHolder) getViewHolder(v, i);
            viewHolder.isEditable = isEditable;
            return (C) viewHolder;
        }

    }

    /**
     * Gets own comment layout id.
     *
     * @return the own comment layout id
     */
    protected int getOwnCommentLayoutId() {
        return R.layout.own_comment_item;
    }

    /**
     * Gets comment layout id.
     *
     * @return the comment layout id
     */
    protected int getCommentLayoutId() {
        return R.layout.comment_item;
    }

    /**
     * Gets view holder.
     *
     * @param v the v
     * @param i the view type
     * @return the view holder
     */
    protected abstract C getViewHolder(View v, int i);

    @Override
    public void onBindViewHolder(C holder, int position) {

        holder.setItemClickListener(itemClick);

        Reaction comment = getItem(position);

        // Null items are skipped, so a recycled holder keeps showing its previous content.
        if (comment != null) {
            if (holder instanceof BaseTextReactionItemViewHolder) {
                BaseTextReactionItemViewHolder commentsItemViewHolder = (BaseTextReactionItemViewHolder) holder;
                commentsItemViewHolder.bindView(comment, showUserInfo);
            } else {
                holder.bindView(comment);
            }
        }
    }


    @Override
    public int getItemPosition(Long commentId) {
        if (getData() == null) {
            return RecyclerView.NO_POSITION;
        }

        // Looks up by serverId inside the current data; returns NO_POSITION when there is no data
        // or no match.
        Reaction comment = getData().where().equalTo("serverId", commentId).findFirst();

        if (comment != null) {
            return getData().indexOf(comment);
        } else {
            return RecyclerView.NO_POSITION;
        }
    }

    @Override
    public void setShowUserInfo(boolean showUserInfo) {
        this.showUserInfo = showUserInfo;
    }

}
