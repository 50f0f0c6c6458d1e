/*
 * Keeps subclasses informed about the reactions stored in Realm for one entity. bind builds a live
 * query from the feature id, item id, reaction type and entity type, and attaches a change
 * listener to it. It then pushes the current state at once, both as the first match and as the
 * whole result set. Only one result set is watched at a time, and unbind detaches it.
 */
package dk.alririo.bireactionstandardutils.utils;

import dk.alririo.bireactions.model.Reaction;

import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public abstract class BaseBindReactionHandler<C extends RealmObject> {
    protected final Realm realm;
    protected String entityType;
    protected final String reactionType;
    /**
     * Holds the live result from the latest bind, so that its listeners can be removed on rebind
     * or unbind.
     */
    private RealmResults<Reaction> entityReactionResult;

    /**
     * Only affects queries built after this call. A result set that is already bound keeps its old
     * filter.
     */
    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    /**
     * On every change this passes only the first match, or null when the results have become
     * empty.
     */
    protected final OrderedRealmCollectionChangeListener<RealmResults<Reaction>> entityMessagesChangedListener = (collection, changeSet) ->
            bindMessagesStatus(collection.first(null));

    protected abstract void bindMessagesStatus(Reaction reaction);

    protected abstract void bindMessagesStatus(RealmResults<Reaction> reactions);

    public BaseBindReactionHandler(Realm realm, String entityType, String reactionType) {
        this.realm = realm;
        this.entityType = entityType;
        this.reactionType = reactionType;
    }

    /**
     * Listeners on the previous result set are removed first, so one handler never reports for two
     * items at once.
     */
    public void bind(long featureId, long itemId) {
        if (entityReactionResult != null && entityReactionResult.isValid())
            entityReactionResult.removeAllChangeListeners();

        entityReactionResult = getRealmQuery(featureId, itemId).findAll();
        entityReactionResult.addChangeListener(entityMessagesChangedListener);
        // Passing null as the default means an empty result gives null instead of an exception.
        bindMessagesStatus(entityReactionResult.first(null));

        bindMessagesStatus(entityReactionResult);
    }

    public void unbind() {
        if (entityReactionResult != null && entityReactionResult.isValid())
            entityReactionResult.removeAllChangeListeners();
    }

    /**
     * All four filters are equality matches, so a reaction is found only when its feature,
     * reaction type, entity type and entity id all match.
     */
    public RealmQuery<Reaction> getRealmQuery(long featureId, long itemId){
        return realm.where(Reaction.class)
                .equalTo("featureId", featureId)
                .equalTo("reactionType", reactionType)
                .equalTo("entityType", entityType)
                .equalTo("entityId", itemId);

    }

}
