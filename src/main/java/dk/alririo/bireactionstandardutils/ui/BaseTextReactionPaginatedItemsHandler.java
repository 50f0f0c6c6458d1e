/*
 * Holds the live Realm results of one entity's top-level text reactions, filtered by one or more
 * reaction types, and signals observers each time those results change. After setRealmProvider and
 * initParams, initTextReactionsRealm builds the query, lets applyTopLevelReactionQuery set the
 * order and attaches a listener that posts success to both events. Sort field, direction and page
 * size are kept with plain getters and setters.
 */
package dk.alririo.bireactionstandardutils.ui;

import dk.alririo.bireactions.model.Reaction;
import dk.alririo.common.liveData.Resource;
import dk.alririo.common.liveData.SingleLiveEvent;
import dk.alririo.common.utils.RealmProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

public class BaseTextReactionPaginatedItemsHandler {

    /**
     * Both events receive the same success value on every change to topLevelTextReactions.
     */
    protected final SingleLiveEvent<Resource<Boolean>> onConversationUpdateStatusUpdatedEvent         = new SingleLiveEvent<>();
    protected final SingleLiveEvent<Resource<Boolean>> onLoadTextReactionsEvent         = new SingleLiveEvent<>();
    protected final CompositeDisposable updateReactionsContainer                    = new CompositeDisposable();

    protected RealmProvider realmProvider;
    protected Realm realm;
    protected long entityId;
    protected long featureId;
    protected String sortBy;
    /**
     * Defaults are a page size of 0 and descending order until the setters are called.
     */
    protected int pageSize = 0;
    protected boolean sortAscending = false;
    protected final String entityType;
    /**
     * Matched against reactionType with an IN filter; the single-type constructor wraps its
     * argument in a one-element array.
     */
    protected final String[] reactionTypes;
    /**
     * Null until initTextReactionsRealm runs; each call replaces it.
     */
    protected RealmResults<Reaction> topLevelTextReactions;


    public BaseTextReactionPaginatedItemsHandler(String entityType, String reactionType) {

        this.entityType = entityType;
        this.reactionTypes = new String[1];
        reactionTypes[0] = reactionType;
    }

    public BaseTextReactionPaginatedItemsHandler(String entityType, String[] reactionTypes) {
        this.entityType = entityType;
        this.reactionTypes = reactionTypes;
    }

    public Realm getRealm() {
        return realm;
    }

    public RealmProvider getRealmProvider() {
        return realmProvider;
    }

    /**
     * Call this before initTextReactionsRealm, which queries the Realm opened here.
     */
    public void setRealmProvider(RealmProvider realmProvider) {
        this.realmProvider = realmProvider;
        initRealm();
    }

    public RealmResults<Reaction> getTopLevelTextReactions() {
        return topLevelTextReactions;
    }

    public SingleLiveEvent<Resource<Boolean>> getOnConversationUpdateStatusUpdatedEvent() {
        return onConversationUpdateStatusUpdatedEvent;
    }
    public SingleLiveEvent<Resource<Boolean>> getOnLoadTextReactionsEvent() {
        return onLoadTextReactionsEvent;
    }



    //INIT
    public void initParams(long featureId, long entityId) {
        this.featureId = featureId;
        this.entityId = entityId;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }
    public String getSortBy(){
        return sortBy;
    }
    public void setSortAscending(boolean sortAscending) {
        this.sortAscending = sortAscending;
    }
    public boolean isSortAscending(){
        return sortAscending ;
    }

    public void setPageSize(int pageSize){
        this.pageSize = pageSize;
    }
    public int getPageSize(){
        return this.pageSize ;
    }


    public void initRealm() {
        if (realm == null || realm.isClosed() ) {
            realm = realmProvider.getRealm();
        }
    }

    //Dispose all pending update subscriptions
    public void onCleared() {
        updateReactionsContainer.dispose();
    }

    public void initTextReactionsRealm() {
        // Removes listeners from the previous results, so repeated calls do not stack listeners
        // that post duplicate events.
        if (topLevelTextReactions != null && topLevelTextReactions.isValid()){
            topLevelTextReactions.removeAllChangeListeners();
        }

        RealmQuery realmQuery = realm.where(Reaction.class)
                .equalTo("entityId", entityId)
                .isNull("parentReaction")
                .equalTo("featureId", featureId)
                .equalTo("entityType", entityType)
                .in("reactionType", reactionTypes);


        topLevelTextReactions = applyTopLevelReactionQuery(realmQuery).findAll();
        // Any change, whether an insertion, deletion or modification, posts success; observers get
        // no detail of what changed, and the values are posted rather than set.
        topLevelTextReactions.addChangeListener((RealmResults<Reaction> collection, OrderedCollectionChangeSet changeSet) -> {
            onConversationUpdateStatusUpdatedEvent.postValue(Resource.success(true));
            onLoadTextReactionsEvent.postValue(Resource.success(true));
        });
    }

    /**
     * Default order is oldest first, the opposite of BaseTextReactionItemsHandler; subclasses
     * override this to change it.
     */
    protected RealmQuery applyTopLevelReactionQuery(RealmQuery<Reaction> query){
        return query.sort("createdTimestamp", Sort.ASCENDING);
    }

}
