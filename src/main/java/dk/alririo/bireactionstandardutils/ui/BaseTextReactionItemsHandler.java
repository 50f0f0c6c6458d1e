/*
 * Keeps a flattened, detached list of one entity's text reactions in step with the local Realm
 * database and refreshes it from the server. After setRealmProvider and initParams,
 * loadRealmCommentList queries the top-level reactions and attaches a change listener. Each change
 * rebuilds commentsList through updateCommentsUiData, and inserted rows also trigger
 * refreshCommentsReactions. refreshComments runs a server fetch task whose result reaches the
 * status event and the optional listener through LoadMessagesSubscriber. Subscriptions live in one
 * CompositeDisposable that onCleared disposes, after which late results are dropped.
 */
package dk.alririo.bireactionstandardutils.ui;

import android.content.Context;

import dk.alririo.bireactions.model.Reaction;
import dk.alririo.bireactionstandardutils.R;
import dk.alririo.bireactionstandardutils.tasks.GetReactionsForEntityTask;
import dk.alririo.bireactionstandardutils.tasks.UpdateEntityReactionsInfoTask;
import dk.alririo.bmp.bicore.httpclient.HTTPException;
import dk.alririo.common.data.rx2.DefaultSingleSubscriber;
import dk.alririo.common.liveData.Resource;
import dk.alririo.common.liveData.SingleLiveEvent;
import dk.alririo.common.utils.RealmProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class BaseTextReactionItemsHandler {


    /**
     * Passed unchanged as the batch size argument when refreshComments creates the entity fetch
     * task.
     */
    public static final Integer BATCH_SIZE = 0;

    /**
     * Callback for the owner: onRefreshFinished follows a server refresh that succeeds or fails
     * with anything but HTTP 404, and onEntityNotFoundOnServer follows only a 404 failure.
     */
    public interface TextReactionListListener {
        void onRefreshFinished();

        void onEntityNotFoundOnServer();
    }
    /**
     * Holds every LoadMessagesSubscriber; disposing it in onCleared makes their isDisposed checks
     * return true, so results that arrive later are ignored.
     */
    private final CompositeDisposable           updateReactionsContainer                    = new CompositeDisposable();


    //UI
    protected final ArrayList<Reaction>        commentsList           = new ArrayList<>();
    /**
     * Fired with no value each time commentsList has been rebuilt.
     */
    private final SingleLiveEvent onCommentsRefreshedEvent          = new SingleLiveEvent<>();
    private final SingleLiveEvent<Resource<Boolean>> onConversationUpdateStatusUpdatedEvent         = new SingleLiveEvent<>();
    /**
     * Live, auto-updating Realm results of the top-level comments; null until loadRealmCommentList
     * runs, and replaced on each call.
     */
    private RealmResults<Reaction>        liveTopLevelCommentsList = null;
    private long                                entityId;
    private long                                featureId;
    private RealmProvider                       realmProvider;
    private Realm                               realm;
    private TextReactionListListener            listener;

    private final Context context;
    private UpdateEntityReactionsInfoTask getChildReactionsInfoTask;
    private GetReactionsForEntityTask getTextReactionsForConversationTask;
    private final String entityType;
    private final String reactionType;

    public BaseTextReactionItemsHandler(Context context, String entityType, String reactionType) {
        this.context = context;
        this.entityType = entityType;
        this.reactionType = reactionType;
    }

    public Realm getRealm() {
        return realm;
    }

    public RealmProvider getRealmProvider() {
        return realmProvider;
    }

    /**
     * Call this before loading or refreshing, because it opens the Realm that every query here
     * uses and supplies the provider the server tasks receive.
     */
    public void setRealmProvider(RealmProvider realmProvider) {
        this.realmProvider = realmProvider;
        initRealm();
    }

    //UI

    public RealmResults<Reaction> getLiveTopLevelCommentsList() {
        return liveTopLevelCommentsList;
    }

    public ArrayList<Reaction> getCommentsList() {
        return commentsList;
    }

    public SingleLiveEvent getOnCommentsRefreshedEvent() {
        return onCommentsRefreshedEvent;
    }

    public SingleLiveEvent<Resource<Boolean>> getOnConversationUpdateStatusUpdatedEvent() {
        return onConversationUpdateStatusUpdatedEvent;
    }

    //INIT
    public void initParams(long featureId, long entityId) {
        // Set these before loadRealmCommentList or refreshComments, since both read them; an
        // entityId of 0 makes refreshComments do nothing.
        this.featureId = featureId;
        this.entityId  = entityId;
    }

    public void setListener(TextReactionListListener listener) {
        this.listener = listener;
    }

    public void initRealm() {
        // Reuses an open Realm and asks the provider only when there is none yet or the previous
        // one was closed.
        if (realm == null || realm.isClosed()) {
            realm = realmProvider.getRealm();
        }
    }

    //Dispose all pending server update subscriptions
    public void onCleared() {
        updateReactionsContainer.dispose();
    }

    //LOAD DATA
    //Create a listener that will be notified when the list change
    //Use to refresh the ui with new data when db change
    private OrderedRealmCollectionChangeListener<RealmResults<Reaction>> getTopLevelCommentChangeListener() {
        // Insertions are new comments whose reactions info is not loaded yet, so they also start
        // refreshCommentsReactions; deletions or modifications only need the list rebuilt.
        return (collection, changeSet)-> {
            if (changeSet.getInsertions().length > 0) {
                updateCommentsUiData();
                refreshCommentsReactions();
            } else if ((changeSet.getDeletions().length > 0) || (changeSet.getChanges().length > 0)) {
                updateCommentsUiData();
            }
        };
    }

    public void loadRealmCommentList() {
        if (liveTopLevelCommentsList != null && liveTopLevelCommentsList.isValid())
        {
            // Detach the old results first, so a reload does not leave two listeners rebuilding
            // the same list.
            liveTopLevelCommentsList.removeAllChangeListeners();
        }

        RealmQuery realmQuery = realm.where(Reaction.class)
                .equalTo("entityId", entityId)
                .isNull("parentReaction")
                .equalTo("featureId", featureId)
                .equalTo("entityType", entityType)
                .equalTo("reactionType", reactionType);


        // applyTopLevelReactionQuery decides the order; the base version puts the newest comments
        // first.
        liveTopLevelCommentsList = applyTopLevelReactionQuery(realmQuery)
                                                       .findAll();

        liveTopLevelCommentsList.addChangeListener(getTopLevelCommentChangeListener());

        //Also call to init the ui with all current data
        updateCommentsUiData();
    }

    /**
     * Hook for subclasses to add sorting or filters to the top-level query; the base version sorts
     * by createdTimestamp, newest first.
     */
    protected RealmQuery applyTopLevelReactionQuery(RealmQuery<Reaction> query){
        return query.sort("createdTimestamp", Sort.DESCENDING);
    }

    //Get all the childs of a parent reaction
    private RealmResults<Reaction> getSubCommentsList(long parentId) {

        // Matches replies only by their parent's server id and reaction type, oldest first, so
        // replies appear in the order they were written.
        return realm.where(Reaction.class)
                .equalTo("parentReaction.serverId", parentId)
                .equalTo("reactionType", reactionType)
                .sort("createdTimestamp", Sort.ASCENDING)
                .findAll();
    }


    //Rebuild the ui data from the top level comments followed by their sub comments
    public void updateCommentsUiData() {
        // Example: top-level A with replies a1 and a2, then top-level B with none, gives [A, a1,
        // a2, B]; getClickedComment indexes positions in this list.
        commentsList.clear();
        // Iterates the live results, so loadRealmCommentList must have run first.
        for (Reaction comment:liveTopLevelCommentsList) {
            // copyFromRealm detaches the objects, so the list does not follow later database
            // changes until the next rebuild.
            commentsList.add(realm.copyFromRealm(comment));
            RealmResults<Reaction> subReactionsList = getSubCommentsList(comment.getServerId());

            List<Reaction> subComments = realm.copyFromRealm(subReactionsList);

            commentsList.addAll(subComments);
        }
        onCommentsRefreshedEvent.call();
    }

    //Refresh the list from the server
    //We create a entity task that will get all the comments from this entity
    public void refreshComments() {
        // No entity has been chosen yet, so there is nothing to fetch.
        if (entityId == 0) {
            return;
        }

        // The task is built once, with this handler's entity and reaction types; later calls
        // update only the entity and feature ids.
        if (getTextReactionsForConversationTask == null){
            getTextReactionsForConversationTask = new GetReactionsForEntityTask(realmProvider, context, featureId, entityId, entityType,  reactionType, BATCH_SIZE, true, true);
        } else {
            getTextReactionsForConversationTask.setEntityId(entityId);
            getTextReactionsForConversationTask.setFeatureId(featureId);
        }

        LoadMessagesSubscriber subscriber = new LoadMessagesSubscriber();
        // Registered before execute, so onCleared can stop delivery even while the task is still
        // running.
        updateReactionsContainer.add(subscriber);

        getTextReactionsForConversationTask.execute(subscriber);

    }

    //Update the reactions info of the loaded comments
    public void refreshCommentsReactions() {

        // Nothing is loaded yet, so there are no ids to ask about.
        if (commentsList.isEmpty()) {
            return;
        }

        List<Long> commentsIds = new ArrayList<>();

        // Ids come from every row of commentsList, sub comments included; if the live results are
        // null or invalid the id list stays empty and the task still runs.
        if(liveTopLevelCommentsList != null && liveTopLevelCommentsList.isValid()) {
            for (Reaction reaction:commentsList) {
                commentsIds.add(reaction.getServerId());
            }
        }

        if(getChildReactionsInfoTask == null) {
            getChildReactionsInfoTask = new UpdateEntityReactionsInfoTask(context,realmProvider);
        }

        getChildReactionsInfoTask.setEntityIds(commentsIds);

        // The feature id comes from an integer resource, not from the featureId field.
        getChildReactionsInfoTask.setFeatureId(context.getResources().getInteger(R.integer.reactions_feature_id));
        getChildReactionsInfoTask.setEntityType(reactionType);
        getChildReactionsInfoTask.execute();
    }


    // UI actions
    public Reaction getClickedComment(int position) {
        // The position is checked against the flattened commentsList; an out-of-range position or
        // invalid live results give null.
        if (liveTopLevelCommentsList.isValid() && position < commentsList.size()) {
            return commentsList.get(position);
        }
        return null;
    }

    /**
     * The base handler never allows editing; subclasses can override this.
     */
    public boolean isEditable() {
        return false;
    }

    //Subscribers
    private void onConversationUpdateSuccessful() {
        onConversationUpdateStatusUpdatedEvent.setValue(Resource.success(true));

        if (listener != null) {
            listener.onRefreshFinished();
        }
    }

    private void onConversationUpdateError(Throwable e) {
        // A 404 means the entity is gone on the server: only onEntityNotFoundOnServer is called,
        // with no status event and no onRefreshFinished.
        if(e instanceof HTTPException && ((HTTPException) e).getErrorCode() == 404)
        {
            if (listener != null) {
                listener.onEntityNotFoundOnServer();
            }
        }
        else
        {
            // Any other failure publishes an error Resource carrying the exception message, then
            // reports the refresh as finished.
            onConversationUpdateStatusUpdatedEvent.setValue(Resource.error(e.getMessage()));

            if (listener != null) {
                listener.onRefreshFinished();
            }
        }
    }

    //Data Actions
    protected final class LoadMessagesSubscriber extends DefaultSingleSubscriber<Boolean> {
        @Override
        public void onError(Throwable e) {
            // The base handling runs before the disposed check, so it still happens after
            // onCleared.
            super.onError(e);

            if (isDisposed())
                return;


            onConversationUpdateError(e);
        }

        @Override
        public void onSuccess(Boolean commentsReceived) {
            // Skipped after onCleared, so a late result never reaches the events or the listener.
            if (isDisposed())
                return;

            onConversationUpdateSuccessful();
        }
    }
}
