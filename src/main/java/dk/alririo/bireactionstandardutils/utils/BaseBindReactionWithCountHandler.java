/*
 * Extends the reaction binding with a second live Realm query for the stored reaction count of the
 * same entity. bind first runs the parent binding and then watches the count result. Each change
 * goes through bindReactionCount, which calls the subclass only when the count actually differs.
 * unbind detaches both result sets.
 */
package dk.alririo.bireactionstandardutils.utils;

import dk.alririo.bireactions.model.EntityCountReaction;

import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

public abstract class BaseBindReactionWithCountHandler<C extends RealmObject> extends BaseBindReactionHandler<C> {
    protected RealmResults<EntityCountReaction> reactionCountResult;
    /**
     * Starts at -1 rather than null, so the first binding always counts as a change. Null means
     * the last result had no count row.
     */
    protected Integer reactionsCount = -1;

    protected final OrderedRealmCollectionChangeListener<RealmResults<EntityCountReaction>> reactionsCountChangedListener = (collection, changeSet) ->
            bindReactionCount(collection.first(null));


    protected abstract void bindReactionsCount(EntityCountReaction reactionCount);

    public BaseBindReactionWithCountHandler(Realm realm, String entityType, String reactionType) {
        super(realm, entityType, reactionType);
    }

    /**
     * Filters on entity id, reaction type and entity type only. The feature id given to bind plays
     * no part here.
     */
    public RealmResults<EntityCountReaction> getCountRealmQuery(long itemId){
        return realm.where(EntityCountReaction.class)
                .equalTo("entityId", itemId)
                .equalTo("reactionType", reactionType)
                .equalTo("entityType", entityType)
                .findAll();

    }

    @Override
    public void bind(long featureId, long itemId) {
        super.bind(featureId, itemId);

        if (reactionCountResult != null && reactionCountResult.isValid())
            reactionCountResult.removeAllChangeListeners();

        reactionCountResult = getCountRealmQuery(itemId);
        reactionCountResult.addChangeListener(reactionsCountChangedListener);
        // Pushes the current count straight away, because the listener fires only on later
        // changes.
        bindReactionCount(reactionCountResult.first(null));
    }

    @Override
    public void unbind() {
        super.unbind();

        if (reactionCountResult != null && reactionCountResult.isValid())
            reactionCountResult.removeAllChangeListeners();
    }

    /**
     * Worked cases: with a stored 4 and an incoming count of 4, it returns early. A stored 4 with
     * an incoming null stores null and notifies. The initial -1 with an incoming 2 stores 2 and
     * notifies.
     */
    protected void bindReactionCount(EntityCountReaction count) {
        /*
        if both are nulls there is no need to update,
         */
        if (reactionsCount == null && count == null) return;

        /*
        we only want to update if both are non-null and the value in each is different, or if only
        one is non-null since then the change is always relevant.
         */
        if (reactionsCount != null && count != null && reactionsCount.equals(count.getCount()))
            return;

        reactionsCount = count != null ? count.getCount() : null;

        bindReactionsCount(count);
    }
}
