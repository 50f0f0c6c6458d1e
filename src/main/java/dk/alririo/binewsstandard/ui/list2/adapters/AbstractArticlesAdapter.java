/*
 * Base RecyclerView adapter that shows a Realm collection of news articles, with stable ids taken
 * from each article's local id. Subclasses supply the view holder. The adapter attaches the shared
 * item and likes listeners to each new holder and binds articles by position. A data observer
 * routes full changes, insertions and removals to the onDataChanged hook.
 */
package dk.alririo.binewsstandard.ui.list2.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import dk.alririo.binewsstandard.interfaces.LikesInterface;
import dk.alririo.binewsstandard.interfaces.NewsInterface;
import dk.alririo.binewsstandard.ui.list2.adapters.viewHolders.BaseArticleListViewHolder;
import dk.alririo.bmp.binews.model.BINewsArticle;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public abstract class AbstractArticlesAdapter extends RealmRecyclerViewAdapter<BINewsArticle, BaseArticleListViewHolder> {

    protected final NewsInterface newsInterface;
    protected final LikesInterface likesInterface;
    protected static final int TYPE_ITEM = 1;

    public AbstractArticlesAdapter(NewsInterface newsInterface, LikesInterface likesInterface, @Nullable OrderedRealmCollection<BINewsArticle> data, boolean autoUpdate, boolean animateResults) {
        super(data, autoUpdate, animateResults);
        this.newsInterface = newsInterface;
        this.likesInterface = likesInterface;
        setHasStableIds(true);
        // Registered in the constructor, so onDataChanged runs for each of this adapter's change,
        // insert and remove notifications; item range changes and moves are not forwarded.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                onDataChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onDataChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onDataChanged();
            }
        });
    }

    /**
     * Called after the shown articles changed.
     */
    protected void onDataChanged() {
    }

    /** Stable ids are set in the constructor, before the observer: setting the same value again changes nothing. */
    @Override
    public void setHasStableIds(boolean hasStableIds) {
        // RecyclerView.Adapter throws if this flag changes while observers are registered, so only
        // a real change reaches the base method.
        if (hasStableIds != hasStableIds()) super.setHasStableIds(hasStableIds);
    }

    @Override
    public BaseArticleListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseArticleListViewHolder holder = getArticleViewHolder(parent);
        // Every holder gets the same two listeners, so clicks from any row reach the interfaces
        // passed to the constructor.
        holder.setItemClickListener(newsInterface);
        holder.setLikesClickListener(likesInterface);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseArticleListViewHolder holder, int position) {
        // Positions past the end of the data are left unbound.
        if (position < getDataSize()) {
            holder.bindView(getItem(position));
        }
    }

    protected abstract BaseArticleListViewHolder getArticleViewHolder(ViewGroup parent);

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    protected int getDataSize() {
        return getData() != null ? getData().size() : 0;
    }

    public int getItemPositionFromArticleId(long articleId) {
        // Linear scan that matches the server id, not the local id used by getItemId; for server
        // ids 7, 9, 4, id 9 gives 1 and an absent id gives -1.
        for(int i = 0; i < getDataSize(); i++) {
            BINewsArticle article = getItem(i);
            if(article != null && article.getServerId() == articleId) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }
}
