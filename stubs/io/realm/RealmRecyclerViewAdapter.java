// In-memory stand-in for RealmRecyclerViewAdapter of Realm's android-adapters library: feeds a RecyclerView from
// managed results and, with autoUpdate, tells it of the rows each commit removed, inserted or (if asked) changed.
package io.realm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RealmRecyclerViewAdapter<T extends RealmModel, S extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<S> {
    private final boolean hasAutoUpdates;
    private final boolean updateOnModification;
    private final OrderedRealmCollectionChangeListener<RealmResults<T>> listener;
    /**
     * Unlike Realm's adapter, which calls notifyDataSetChanged on the initial change set, every
     * change set here is applied as row removals, insertions and changes.
     */
    @Nullable
    private OrderedRealmCollection<T> adapterData;

    public RealmRecyclerViewAdapter(@Nullable OrderedRealmCollection<T> data, boolean autoUpdate) {
        this(data, autoUpdate, true);
    }

    public RealmRecyclerViewAdapter(@Nullable OrderedRealmCollection<T> data, boolean autoUpdate, boolean updateOnModification) {
        if (data != null && !data.isManaged()) {
            throw new IllegalStateException("Only use this adapter with managed RealmCollection, for un-managed lists you can just use the BaseRecyclerViewAdapter");
        }
        this.adapterData = data;
        this.hasAutoUpdates = autoUpdate;
        this.updateOnModification = updateOnModification;
        this.listener = autoUpdate ? (collection, changeSet) -> {
            int[] deletions = changeSet.getDeletions();
            for (int i = deletions.length - 1; i >= 0; i--) notifyItemRemoved(deletions[i] + dataOffset());
            for (int i : changeSet.getInsertions()) notifyItemInserted(i + dataOffset());
            if (this.updateOnModification) for (int i : changeSet.getChanges()) notifyItemChanged(i + dataOffset());
        } : null;
    }

    public int dataOffset() {
        return 0;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (hasAutoUpdates && isDataValid()) addListener(adapterData);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (hasAutoUpdates && isDataValid()) removeListener(adapterData);
    }

    @Override
    public int getItemCount() {
        return isDataValid() ? adapterData.size() : 0;
    }

    @Nullable
    public T getItem(int index) {
        if (index < 0) throw new IllegalArgumentException("Only indexes >= 0 are allowed. Input was: " + index);
        if (adapterData != null && index >= adapterData.size()) return null;
        return isDataValid() ? adapterData.get(index) : null;
    }

    @Nullable
    public OrderedRealmCollection<T> getData() {
        return adapterData;
    }

    public void updateData(@Nullable OrderedRealmCollection<T> data) {
        if (hasAutoUpdates) {
            if (isDataValid()) removeListener(adapterData);
            if (data != null) addListener(data);
        }
        this.adapterData = data;
        notifyDataSetChanged();
    }

    private void addListener(OrderedRealmCollection<T> data) {
        // Realm's adapter also listens on a RealmList and rejects other collections. Here only
        // RealmResults get a listener, so other data never auto-updates.
        if (data instanceof RealmResults) ((RealmResults<T>) data).addChangeListener(listener);
    }

    private void removeListener(OrderedRealmCollection<T> data) {
        if (data instanceof RealmResults) ((RealmResults<T>) data).removeChangeListener(listener);
    }

    private boolean isDataValid() {
        return adapterData != null && adapterData.isValid();
    }
}
