/*
 * Backs an idea details screen. It loads one Idea from Realm by server id or local id and watches
 * the idea, its top-level comments and its vote or like count rows with Realm change listeners,
 * reporting changes through single-fire live events. Call setRealmProvider first, then initParams,
 * then loadRealmData, before any method that reads realm or currentIdea. Refresh, delete, vote,
 * like and comment-delete actions start background tasks; their subscribers post status events and
 * hide the loading dialog that onRefreshStarted shows. onCleared closes the Realm and drops
 * listeners and pending subscriptions.
 */
package dk.alririo.biideasstandard.ui.details;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.util.Pair;

import dk.alririo.biideas.model.Idea;
import dk.alririo.biideas.model.IdeaGroup;
import dk.alririo.biideasstandard.R;
import dk.alririo.biideasstandard.data.tasks.DeleteIdeaTask;
import dk.alririo.biideasstandard.data.tasks.UpdateIdeaByServerIdTask;
import dk.alririo.biideasstandard.interfaces.IIdeasStandardApplication;
import dk.alririo.biideasstandard.models.IdeasUIProperties;
import dk.alririo.bireactions.model.EntityCountReaction;
import dk.alririo.bireactions.model.Reaction;
import dk.alririo.bireactionstandardutils.tasks.DeleteCommentTask;
import dk.alririo.bireactionstandardutils.tasks.DeleteReactionTask;
import dk.alririo.bireactionstandardutils.tasks.GetReactionsForEntityTask;
import dk.alririo.bireactionstandardutils.tasks.SaveReactionTask;
import dk.alririo.bireactionstandardutils.tasks.UpdateEntityReactionsInfoTask;
import dk.alririo.bireactionstandardutils.tasks.VoteEntityTask;
import dk.alririo.bireactionstandardutils.utils.BaseItemVoteReactionHandler;
import dk.alririo.bireactionstandardutils.utils.ReactionManager;
import dk.alririo.bmp.bicore.httpclient.HTTPException;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.DefaultSingleSubscriber;
import dk.alririo.common.liveData.Resource;
import dk.alririo.common.liveData.SingleLiveEvent;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.common.views.BaseAndroidViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmObjectChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Idea details View Model class
 *
 */

public class IdeaDetailsViewModel extends BaseAndroidViewModel {

    /**
     * Holds every like and unlike subscriber made by saveLike and deleteLike, so onCleared can
     * dispose all of them in one call.
     */
    private final CompositeDisposable updateReactionsContainer = new CompositeDisposable();

    /**
     * Flattened, detached comment rows: each top-level comment followed by its replies.
     * updateCommentsUiData rebuilds it, and its indexes are the positions getClickedComment
     * accepts.
     */
    protected final ArrayList<Reaction> commentsList = new ArrayList<>();
    /**
     * Live query of this idea's top-level comments, newest first. Its change listener rebuilds
     * commentsList.
     */
    private RealmResults<Reaction> liveTopLevelCommentsList;

    /**
     * Comment being replied to. It is cleared when edit mode starts or reply mode ends.
     */
    protected Reaction commentParentReaction;
    /**
     * Comment being edited. deleteComment acts on this one.
     */
    protected Reaction reactionInEdit;

    /**
     * Live count rows for this idea, one query per reaction kind. The listeners report only the
     * first row's count.
     */
    protected RealmResults<EntityCountReaction> upVotesCountResult ;
    protected RealmResults<EntityCountReaction> downVotesCountResult ;
    protected RealmResults<EntityCountReaction> likesCountResult ;

    /**
     * A value of -1 means no count has been reported yet, so the first callback always emits. For
     * example, with a row of count 5, -1 does not equal 5, so 5 is stored and emitted. With no
     * row, null is stored and emitted, and later empty callbacks return early.
     */
    protected Integer upVotesCount = -1;
    protected Integer downVotesCount = -1;
    protected Integer likesCount = -1;

    private RealmProvider realmProvider;
    private Realm realm;
    private Idea currentIdea;
    /**
     * Local id and server id of the idea. A server id of 0 is treated as unknown, and
     * loadRealmData fills in whichever id the found idea supplies.
     */
    private long ideaId ;
    private long ideaServerId ;

    /**
     * The comment, idea, delete and comment-delete tasks are created on first use and then reused,
     * with only their ids updated where a setter exists.
     */
    private UpdateEntityReactionsInfoTask getChildReactionsInfoTask;
    private GetReactionsForEntityTask getCommentsForIdeaTask;
    private UpdateIdeaByServerIdTask updateIdeaByServerIdTask;
    private DeleteIdeaTask deleteIdeaTask ;
    private DeleteCommentTask deleteCommentTask;

    protected boolean isReactionInReplyMode = false;
    protected boolean isReactionInEditMode = false;

    protected BaseItemVoteReactionHandler itemReactionHandler;

    private GetIdeaByIdSubscriber getIdeaByIdObserver;
    private DeleteIdeaSubscriber deleteIdeaObserver;
    private DeleteCommentSubscriber deleteCommentSubscriber;
    /**
     * Passed as the batch size argument when refreshComments builds GetReactionsForEntityTask.
     */
    public static final Integer BATCH_SIZE = 0 ;
    /**
     * Set by loadRealmData to true only when the idea's creator server id equals the current user
     * id.
     */
    private boolean isEditable =false;

    private final Context context;
    private final Resources res;

   /**
    * Stays null until initRealm runs, which loadRealmData does.
    */
   public Realm getRealm() {
      return realm;
   }

    public RealmProvider getRealmProvider() {
        return realmProvider;
    }

    public void setRealmProvider(RealmProvider realmProvider) {
        this.realmProvider = realmProvider;
    }

    /**
     * Fires with no payload each time commentsList is rebuilt.
     */
    private final SingleLiveEvent onCommentsRefreshedEvent = new SingleLiveEvent();
    private final SingleLiveEvent<Resource<Boolean>> onIdeaUpdateStatusUpdatedEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Resource<Boolean>> onIdeaDeleteStatusUpdatedEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Resource<Boolean>> onCommentSaveStatusUpdatedEvent = new SingleLiveEvent<>();
    /**
     * The pair holds (is up-voted, is down-voted) for the current user. It is re-sent on every
     * change to either vote count query.
     */
    private final SingleLiveEvent<Pair<Boolean,Boolean>> onUserVoteStatusUpdatedEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Integer> onUpVoteCountUpdatedEvent = new SingleLiveEvent<>() ;
    private final SingleLiveEvent<Integer> onDownVoteCountUpdatedEvent = new SingleLiveEvent<>() ;
    private final SingleLiveEvent<Boolean> onUserLikeStatusUpdatedEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Integer> onLikeCountUpdatedEvent = new SingleLiveEvent<>();

    private IdeasUIProperties uiProperties ;

    /**
     * Only the application context and its resources are kept. Every task built later receives
     * this context.
     */
    @Inject
    public IdeaDetailsViewModel(Application application) {
        super(application);
        context = application.getApplicationContext();
        res = context.getResources();

    }

    public long getIdeaId() {
        return ideaId;
    }

    public long getIdeaServerId() {
        return ideaServerId;
    }

    public Idea getCurrentIdea() {
        return currentIdea;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public RealmResults<Reaction> getLiveTopLevelCommentsList() {
        return liveTopLevelCommentsList;
    }

    public ArrayList<Reaction> getCommentsList() {
        return commentsList;
    }
    public SingleLiveEvent getOnCommentsRefreshedEvent() {
        return onCommentsRefreshedEvent;
    }

    public SingleLiveEvent<Resource<Boolean>> getOnIdeaUpdateStatusUpdatedEvent() {
        return onIdeaUpdateStatusUpdatedEvent;
    }

    public SingleLiveEvent<Resource<Boolean>> getOnIdeaDeleteStatusUpdatedEvent() {
        return onIdeaDeleteStatusUpdatedEvent;
    }

    public SingleLiveEvent<Resource<Boolean>> getOnCommentSaveStatusUpdatedEvent() {
        return onCommentSaveStatusUpdatedEvent;
    }

    public SingleLiveEvent<Pair<Boolean, Boolean>> getOnUserVoteStatusUpdatedEvent() {
        return onUserVoteStatusUpdatedEvent;
    }

    public SingleLiveEvent<Integer> getOnUpVoteCountUpdatedEvent() {
        return onUpVoteCountUpdatedEvent;
    }

    public SingleLiveEvent<Integer> getOnDownVoteCountUpdatedEvent() {
        return onDownVoteCountUpdatedEvent;
    }

    public SingleLiveEvent<Boolean> getOnUserLikeStatusUpdatedEvent() {
        return onUserLikeStatusUpdatedEvent;
    }

    public SingleLiveEvent<Integer> getOnLikeCountUpdatedEvent() {
        return onLikeCountUpdatedEvent;
    }

    /**
     * Closes the Realm, disposes the idea fetch, idea delete and like subscribers, and removes
     * listeners from count and comment results that are still valid.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (realm != null) {
            realm.close();
        }
        if (getIdeaByIdObserver != null) {
            getIdeaByIdObserver.dispose();
        }
        if (upVotesCountResult != null && upVotesCountResult.isValid()) {
            upVotesCountResult.removeAllChangeListeners();
        }
        if (downVotesCountResult != null && downVotesCountResult.isValid()) {
            downVotesCountResult.removeAllChangeListeners();
        }
        if (likesCountResult != null && likesCountResult.isValid()) {
            likesCountResult.removeAllChangeListeners();
        }
        if (liveTopLevelCommentsList != null && liveTopLevelCommentsList.isValid()) {
            liveTopLevelCommentsList.removeAllChangeListeners();
        }
        if(deleteIdeaObserver !=null){
            deleteIdeaObserver.dispose();
        }
        updateReactionsContainer.dispose();
        updateReactionsContainer.dispose();
    }


    /**
     * Must run before loadRealmData. It also builds the vote handler from realmProvider, so
     * setRealmProvider has to come first, and saveUpVote and saveDownVote need this call.
     */
    public void initParams(long id,long serverId){
        this.ideaId=id;
        this.ideaServerId=serverId;
        initItemReactionHandler();
    }

    /**
     * Reuses an open Realm and fetches a new one only when none is held or the held one is closed.
     */
    public void initRealm() {
        if (realm == null || realm.isClosed()) {
            realm = realmProvider.getRealm();
        }
    }

    /**
     * Runs on any change to the watched idea object and hides the loading dialog. The isValid test
     * comes first, so a row removed from Realm is reported as deleted without reading its fields.
     */
    protected void onRealmIdeaUpdate(){
        onRefreshFinished();
        if (!currentIdea.isValid() || currentIdea.isDeleted()) {
            onIdeaDeleteSuccesfull();
        } else {
            onIdeaUpdateStatusUpdatedEvent.setValue(Resource.success(true));
        }
    }

    protected RealmObjectChangeListener<RealmModel> getIdeaChangeListener() {
        return (ideaUpdate, objectChangeSet) -> {
            onRealmIdeaUpdate();
        };
    }


    /**
     * Deletions or modifications only rebuild the flat list. A change set with insertions alone
     * also asks for reaction info on every listed comment. A set holding both insertions and
     * deletions takes the first branch only.
     */
    private OrderedRealmCollectionChangeListener<RealmResults<Reaction>> getTopLevelCommentChangeListener() {
        return (reactionResult, changeSetTop) -> {
            if ((changeSetTop.getDeletions().length > 0) || (changeSetTop.getChanges().length > 0)) {
                updateCommentsUiData();
            } else if (changeSetTop.getInsertions().length > 0) {
                updateCommentsUiData();
                refreshCommentsReactions();
            }
        };
    }

    /**
     * The vote status pair is emitted on every callback, but the count event fires only when the
     * count differs from the last one sent. For example, 3 then 3 emits once; 3 then 4 emits 4;
     * removing the row emits null.
     */
    private OrderedRealmCollectionChangeListener<RealmResults<EntityCountReaction>> getUpVoteCountChangedListener() {
        return (resultReactions, changeSet) -> {
            onUserVoteStatusUpdatedEvent.setValue(Pair.create(isIdeaUpVoted(),isIdeaDownVoted()));
            // first(null) returns null instead of throwing when no count row exists for this idea.
            EntityCountReaction reaction = resultReactions.first(null);
            if (upVotesCount == null && reaction == null) {
                return;
            }
            if (upVotesCount != null && reaction != null) {
                if (upVotesCount.equals(reaction.getCount())) {
                    return;
                }
            }
            upVotesCount = reaction != null ? reaction.getCount() : null;
            onUpVoteCountUpdatedEvent.setValue(upVotesCount);
        };
    }

    private OrderedRealmCollectionChangeListener<RealmResults<EntityCountReaction>> getDownVoteCountChangedListener() {
        return (resultReactions, changeSet) -> {
            onUserVoteStatusUpdatedEvent.setValue(Pair.create(isIdeaUpVoted(),isIdeaDownVoted()));
            EntityCountReaction reaction = resultReactions.first(null);
            if (downVotesCount == null && reaction == null) {
                return;
            }
            if (downVotesCount != null && reaction != null) {
                if (downVotesCount.equals(reaction.getCount())) {
                    return;
                }
            }
            downVotesCount = reaction != null ? reaction.getCount() : null;
            onDownVoteCountUpdatedEvent.setValue(downVotesCount);
        };
    }

    private OrderedRealmCollectionChangeListener<RealmResults<EntityCountReaction>> getLikeCountChangedListener() {
        return (resultReactions, changeSet) -> {
            onUserLikeStatusUpdatedEvent.setValue(isIdeaLiked());
            EntityCountReaction reaction = resultReactions.first(null);
            if (likesCount == null && reaction == null) {
                return;
            }
            if (likesCount != null && reaction != null) {
                if (likesCount.equals(reaction.getCount())) {
                    return;
                }
            }
            likesCount = reaction != null ? reaction.getCount() : null;
            onLikeCountUpdatedEvent.setValue(likesCount);
        };
    }

    /**
     * Looks the idea up by server id when one is known and falls back to the local id. It then
     * sets editability, attaches the idea listener and picks the count queries from the UI
     * properties before loading comments. If no idea is found, the later reads of currentIdea
     * throw, and the catch reports the idea as deleted and returns false.
     */
    public boolean loadRealmData(){
        initRealm();
        try {
            Idea idea;
            if (ideaServerId != 0) {
                idea = realm.where(Idea.class).equalTo("serverId", ideaServerId).findFirst();
                currentIdea = idea;
                if (currentIdea != null) {
                    this.ideaId = currentIdea.getId();
                }
            }
            if (currentIdea == null) {
                idea = realm.where(Idea.class).equalTo("id", ideaId).findFirst();
                currentIdea = idea;
                if (currentIdea != null) {
                    this.ideaServerId = currentIdea.getServerId();
                }
            }
            if ((currentIdea != null && currentIdea.getCreatedBy() != null)) {
                isEditable = currentIdea.getCreatedBy().getServerId() == BaseApplicationController.getInstance().getCurrentUserId();
            }
            IdeaGroup topLevelGroup = null;

            if (currentIdea != null) {
                // Drops any listener from an earlier load, so repeated calls leave exactly one
                // idea listener.
                currentIdea.removeAllChangeListeners();
                currentIdea.addChangeListener(getIdeaChangeListener());
                if (currentIdea.getGroups() != null && !currentIdea.getGroups().isEmpty()) {
                    //we always use the top group
                    topLevelGroup = currentIdea.getGroups().get(0);
                }
            }
            // Casts the application to IIdeasStandardApplication. A ClassCastException here lands
            // in the catch below like any other failure.
            uiProperties = ((IIdeasStandardApplication) BaseApplicationController.getInstance()).getIdeasStandardApplicationHandler().getUiProperties(context, topLevelGroup);
            // Up/down voting loads two count queries and likes load one. Any other reaction type
            // loads no counts, and its count events never fire.
            if (uiProperties.getReactionType() == IdeasUIProperties.ReactionTypeEnum.UP_DOWN_VOTE) {
                loadUpVotesCount();
                loadDownVotesCount();
            } else if (uiProperties.getReactionType() == IdeasUIProperties.ReactionTypeEnum.LIKE) {
                loadLikesCount();
            }
            loadRealmCommentList();
            updateCommentsUiData();

            return true;
        }catch (Exception e){
            // Any exception from the loading steps ends up here.
            Log.e("IdeaDetailsViewModel","Corrupted idea data \n+ "+e.getMessage());
            onIdeaDeleteSuccesfull();
            return false;
        }

    }
    /**
     * Reply and edit modes exclude each other, so entering reply mode drops any comment in edit.
     * The reply target itself is not set here.
     */
    public void enableCommentReplyMode() {
        if (isReactionInEditMode) {
            isReactionInEditMode=false;
            reactionInEdit=null;
        }
        isReactionInReplyMode = true;
    }

    public void exitCommentReplyMode() {
        commentParentReaction = null;
        isReactionInReplyMode = false;
    }

    /**
     * Entering edit mode drops any reply target. reactionInEdit is not set here.
     */
    public void enableCommentEditMode() {
        if (isReactionInReplyMode) {
            isReactionInReplyMode=false;
            commentParentReaction=null;
        }
        isReactionInEditMode = true;
    }

    public void exitCommentEditMode() {
        isReactionInEditMode = false;
        reactionInEdit=null;
    }

    /**
     * Reads the vote state from the local Realm and needs loadRealmData to have set realm and
     * currentIdea. The long feature id is narrowed to int.
     */
    public boolean isIdeaUpVoted() {
        return ReactionManager.isEntityUpVoted(realm, (int) currentIdea.getFeatureId(),
                currentIdea.getServerId(), "Idea");
    }

    public boolean isIdeaDownVoted() {
        return ReactionManager.isEntityDownVoted(realm, (int) currentIdea.getFeatureId(),
                currentIdea.getServerId(), "Idea");
    }

    public boolean isIdeaLiked() {
        return ReactionManager.isEntityLiked(realm, (int) currentIdea.getFeatureId(),
                currentIdea.getServerId(), "Idea");
    }

    /**
     * Disposes the previous subscriber, so its late result is dropped by the isDisposed checks.
     * The task is built once with the idea id current at that moment and reused afterwards.
     */
    protected void deleteIdea() {
        onRefreshStarted();
        if (deleteIdeaObserver != null) {
            deleteIdeaObserver.dispose();
        }
        deleteIdeaObserver = new DeleteIdeaSubscriber();
        if (deleteIdeaTask == null) {
            deleteIdeaTask = new DeleteIdeaTask(realmProvider,context,res.getInteger(R.integer.ideas_feature_id),currentIdea.getId());
        }
        deleteIdeaTask.execute(deleteIdeaObserver);
    }

    private void loadRealmCommentList() {

        if (liveTopLevelCommentsList != null && liveTopLevelCommentsList.isValid()) {
            liveTopLevelCommentsList.removeAllChangeListeners();
        }
        // Top-level means no parent reaction. Rows must match the idea's server id and feature id,
        // the entity type Idea and the reaction type Comment.
        liveTopLevelCommentsList = realm.where(Reaction.class).equalTo("entityId", currentIdea.getServerId())
                .isNull("parentReaction")
                .equalTo("featureId", currentIdea.getFeatureId())
                .equalTo("entityType", "Idea")
                .equalTo("reactionType", "Comment")
                .sort("createdTimestamp", Sort.DESCENDING).findAll();
        liveTopLevelCommentsList.addChangeListener(getTopLevelCommentChangeListener());
        updateCommentsUiData();
    }

    /**
     * Replies are matched only by their parent's server id and the Comment type, oldest first.
     */
    private RealmResults<Reaction> getSubCommentsList(long parentServerId) {
        return realm.where(Reaction.class).equalTo("parentReaction.serverId",parentServerId).equalTo("reactionType", "Comment").sort("createdTimestamp", Sort.ASCENDING).findAll();
    }

    /**
     * Rebuilds the flat list from detached copies, which do not change when Realm updates. For
     * example, top-level A with replies a1 and a2, plus B with none, gives [A, a1, a2, B]. The
     * refreshed event fires even when the list is empty.
     */
    private void updateCommentsUiData() {
        commentsList.clear();
        for (Reaction topLevelComment : liveTopLevelCommentsList) {
            commentsList.add(realm.copyFromRealm(topLevelComment));
            RealmResults<Reaction> subcommentsRealmList = getSubCommentsList(topLevelComment.getServerId());
            commentsList.addAll(realm.copyFromRealm(subcommentsRealmList));
        }
        onCommentsRefreshedEvent.call();
    }

    /**
     * Shows the loading dialog, then fetches the idea and its comments from the server. A missing
     * or deleted idea is reported as deleted instead.
     */
    public void refreshData() {
        if (currentIdea == null || currentIdea.isDeleted() || !currentIdea.isValid()) {
            onIdeaDeleteSuccesfull();
        } else {
            onRefreshStarted();
            refreshIdea();
            refreshComments();
        }
    }

    /**
     * GetIdeaByIdSubscriber.onSuccess does not hide the loading dialog. It is hidden by
     * onRealmIdeaUpdate when the idea object changes, or by the subscriber's onError.
     */
    private void refreshIdea() {
        if (currentIdea == null || currentIdea.isDeleted() || !currentIdea.isValid()) {
            onIdeaDeleteSuccesfull();
        } else {
            if (getIdeaByIdObserver != null) {
                getIdeaByIdObserver.dispose();
            }
            getIdeaByIdObserver = new GetIdeaByIdSubscriber();
            if (updateIdeaByServerIdTask == null) {
                updateIdeaByServerIdTask = new UpdateIdeaByServerIdTask(realmProvider,context,res.getInteger(R.integer.ideas_feature_id),ideaServerId);
            } else {
                updateIdeaByServerIdTask.setServerId(ideaServerId);
            }
            // The reaction type is known only after loadRealmData has set uiProperties.
            if(uiProperties!=null){
                updateIdeaByServerIdTask.setReactionType(uiProperties.getReactionType());
            }
            updateIdeaByServerIdTask.execute(getIdeaByIdObserver);
        }
    }


    /**
     * Skipped while the server id is 0, because the comment queries key on it. Results come back
     * through Realm and the top-level comment listener, not a subscriber.
     */
    private void refreshComments() {
        if (currentIdea != null && currentIdea.getServerId() != 0) {
            if (getCommentsForIdeaTask == null) {
                getCommentsForIdeaTask = new GetReactionsForEntityTask(realmProvider,
                        context,
                        currentIdea.getFeatureId(),
                        currentIdea.getServerId(),
                        "Idea","Comment",BATCH_SIZE,true,true);
            } else {
                getCommentsForIdeaTask.setEntityId(currentIdea.getServerId());
                getCommentsForIdeaTask.setFeatureId(currentIdea.getFeatureId());
            }
            getCommentsForIdeaTask.execute();
        }
    }

    /**
     * Sends the server ids of every row in commentsList, replies included, under the reactions
     * feature id and the entity type Comment.
     */
    protected void refreshCommentsReactions() {
        if (commentsList.isEmpty()) {
            return;
        }
        List<Long> ids = new ArrayList<>();
        if (liveTopLevelCommentsList != null && liveTopLevelCommentsList.isValid()) {

            for (Reaction entity : commentsList) {
                ids.add(entity.getServerId());
            }
        }
        if (getChildReactionsInfoTask == null) {
            Context context = getApplication().getApplicationContext();
            getChildReactionsInfoTask = new UpdateEntityReactionsInfoTask(context,realmProvider);
        }
        getChildReactionsInfoTask.setEntityIds(ids);
        getChildReactionsInfoTask.setFeatureId(res.getInteger(R.integer.reactions_feature_id));
        getChildReactionsInfoTask.setEntityType("Comment");
        getChildReactionsInfoTask.execute();
    }

    /**
     * Returns null for a position at or past the end of the flat list.
     */
    public Reaction getClickedComment(int position) {
        Reaction entity = null;
        if (commentsList != null && liveTopLevelCommentsList.isValid()) {
            if (position < commentsList.size()) {
                entity = commentsList.get(position);
            }
        }
        return entity;
    }


    /**
     * Toggles the current user's like on the idea from its local Realm state. A null parent tells
     * saveLike and deleteLike to target the idea itself.
     */
    protected void onLikeIdea() {
        boolean isLiked = ReactionManager.isEntityLiked(realm, (int) currentIdea.getFeatureId(),
                currentIdea.getServerId(), "Idea");
        if (isLiked) {
            deleteLike(null);
        } else {
            saveLike(null);
        }
    }

    /**
     * Comment likes use the reactions feature id and the entity type Comment instead of the idea's
     * values.
     */
    protected void onLikeComment(Reaction reaction) {
        boolean isLiked = ReactionManager.isEntityLiked(realm, res.getInteger(R.integer.reactions_feature_id),
                reaction.getServerId(),"Comment");
        if (isLiked) {
            deleteLike(reaction);
        } else {
            saveLike(reaction);
        }
    }

    /**
     * Builds an unmanaged Like reaction and saves it with a new task on each call. For a comment,
     * a detached copy of the comment is attached as the parent.
     */
    protected void saveLike(Reaction parent) {
        long entityId;
        int featureId ;
        String entityType;
        if (parent == null) {
            entityId = currentIdea.getServerId();
            featureId = (int) currentIdea.getFeatureId();
            entityType = "Idea";
        } else {
            entityId = parent.getServerId();
            featureId = res.getInteger(R.integer.reactions_feature_id);
            entityType = "Comment";
        }
        Reaction reaction = new Reaction();
        reaction.setEntityType(entityType);
        reaction.setEntityId(entityId);
        reaction.setReactionType("Like");

        if (parent != null) {
            Reaction managedLocalParent = getOrCopyFromRealm(parent);
            reaction.setParentReaction(managedLocalParent);
        }
        UpdateLikeSubscriber observer = new UpdateLikeSubscriber(parent);
        updateReactionsContainer.add(observer);
        (new SaveReactionTask(realmProvider,context,featureId, reaction, entityType)).execute(observer);

    }

    /**
     * Describes the like to remove by entity type, entity id and reaction type only. No parent is
     * attached, unlike saveLike.
     */
    protected void deleteLike(Reaction parent) {
        int featureId ;
        long entityId;
        String entityType;
        if (parent == null) {
            featureId = (int) currentIdea.getFeatureId();
            entityId = currentIdea.getServerId();
            entityType = "Idea";
        } else {
            featureId = res.getInteger(R.integer.reactions_feature_id);
            entityId = parent.getServerId();
            entityType = "Comment";
        }

        Reaction reaction = new Reaction();
        reaction.setEntityType(entityType);
        reaction.setEntityId(entityId);
        reaction.setReactionType("Like");
        UpdateLikeSubscriber observer = new UpdateLikeSubscriber(parent);
        updateReactionsContainer.add(observer);
        (new DeleteReactionTask(realmProvider,context,featureId,reaction,entityType)).execute(observer);
    }


    /**
     * Does nothing unless a comment is in edit mode. The outcome is reported through the comment
     * save event.
     */
    protected void deleteComment() {
        if (reactionInEdit == null) {
            return;
        }
        if (deleteCommentSubscriber != null) {
            deleteCommentSubscriber.dispose();
        }
        deleteCommentSubscriber = new DeleteCommentSubscriber();
        if (deleteCommentTask == null) {
            // The feature id is fixed when the task is first built; later calls update only the
            // comment id.
            deleteCommentTask = new DeleteCommentTask(realmProvider,context,(int)currentIdea.getFeatureId(),reactionInEdit.getServerId());
        }else{
            deleteCommentTask.setCommentId(reactionInEdit.getServerId());
        }
        deleteCommentTask.execute(deleteCommentSubscriber);
    }

    /**
     * Chooses add or remove from the local vote state read just before the call. The handler's
     * success and error callbacks hide the loading dialog.
     */
    public void saveUpVote(){
        onRefreshStarted();
        if(isIdeaUpVoted()){
            itemReactionHandler.onDeleteUpVote((int)currentIdea.getFeatureId(),currentIdea.getServerId());
        }else{
            itemReactionHandler.onAddUpVote((int)currentIdea.getFeatureId(),currentIdea.getServerId());
        }


    }

    /**
     * Mirrors saveUpVote for down votes.
     */
    public void saveDownVote(){
        onRefreshStarted();
        if(isIdeaDownVoted()){
            itemReactionHandler.onDeleteDownVote((int)currentIdea.getFeatureId(),currentIdea.getServerId());
        }else{
            itemReactionHandler.onAddDownVote((int)currentIdea.getFeatureId(),currentIdea.getServerId());
        }
    }

    /**
     * Replaces any earlier query and listener, so a reload does not double the emissions. Rows
     * match the idea's server id, the type UpVoting and the entity type Idea.
     */
    private void loadUpVotesCount() {
        if (upVotesCountResult != null && upVotesCountResult.isValid()) {
            upVotesCountResult.removeAllChangeListeners();
        }
        upVotesCountResult = realm.where(EntityCountReaction.class).equalTo("entityId", currentIdea.getServerId())
                .equalTo("reactionType","UpVoting")
                .equalTo("entityType", "Idea")
                .findAll();
        upVotesCountResult.addChangeListener(getUpVoteCountChangedListener());
    }

    /**
     * Same as loadUpVotesCount, but for rows of type DownVoting.
     */
    private void loadDownVotesCount() {
        if (downVotesCountResult != null && downVotesCountResult.isValid()) {
            downVotesCountResult.removeAllChangeListeners();
        }
        downVotesCountResult = realm.where(EntityCountReaction.class).equalTo("entityId", currentIdea.getServerId())
                .equalTo("reactionType","DownVoting")
                .equalTo("entityType", "Idea")
                .findAll();
        downVotesCountResult.addChangeListener(getDownVoteCountChangedListener());
    }

    /**
     * Same pattern, for rows of type Like on the idea.
     */
    private void loadLikesCount() {
        if (likesCountResult != null && likesCountResult.isValid()) {
            likesCountResult.removeAllChangeListeners();
        }
        likesCountResult = realm.where(EntityCountReaction.class).equalTo("entityId", currentIdea.getServerId())
                .equalTo("reactionType","Like")
                .equalTo("entityType", "Idea")
                .findAll();
        likesCountResult.addChangeListener(getLikeCountChangedListener());
    }

    private void onIdeaUpdateSuccesfull() {
        onIdeaUpdateStatusUpdatedEvent.setValue(Resource.success(true));
    }

    /**
     * An HTTP 404 means the idea no longer exists on the server, so it is reported as deleted. Any
     * other error goes out through the update event with its message.
     */
    private void onIdeaUpdateError(Throwable error) {
        if (error instanceof HTTPException) {
            HTTPException e = (HTTPException) error;
            if (e.getErrorCode() == 404) {
                onIdeaDeleteSuccesfull();
                return;
            }
        }
        onIdeaUpdateStatusUpdatedEvent.setValue(Resource.error(error.getMessage()));
    }

    private void onIdeaDeleteSuccesfull() {
        onIdeaDeleteStatusUpdatedEvent.setValue(Resource.success(true));
    }

    /**
     * The error message is passed through unchanged in the delete status event.
     */
    private void onIdeaDeleteError(Throwable error) {
        onIdeaDeleteStatusUpdatedEvent.setValue(Resource.error(error.getMessage()));
    }

    private void onSaveCommentSuccessful() {
        onCommentSaveStatusUpdatedEvent.setValue(Resource.success(true));
    }

    private void onSaveCommentError(Throwable error) {
        onCommentSaveStatusUpdatedEvent.setValue(Resource.error(error.getMessage()));
    }

    /**
     * displayLoadingDialogEvent comes from BaseAndroidViewModel. These two methods are the only
     * places here that toggle it.
     */
    private void onRefreshStarted(){
        displayLoadingDialogEvent.setValue(true);
    }

    private void onRefreshFinished(){
        displayLoadingDialogEvent.setValue(false);
    }


    /**
     * Called after a like or unlike fails. It does nothing here and is protected, so a subclass
     * can react.
     */
    protected void onSaveLikeError() {
    }

    /**
     * Returns a detached copy for a managed, valid object. Otherwise it returns the argument
     * itself, null included.
     */
    public Reaction getOrCopyFromRealm(Reaction reaction) {
        Reaction realmReaction = reaction;
        if (reaction != null && reaction.isManaged() && reaction.isValid()) {
                realmReaction = realm.copyFromRealm(reaction);
        }
        return realmReaction;
    }

    /**
     * RX SUBSCRIBERS
     */

    private final class DeleteIdeaSubscriber extends DefaultSingleSubscriber<Boolean> {
        /**
         * The isDisposed check drops the result when deleteIdea has replaced this subscriber or
         * onCleared has run.
         */
        @Override
        public void onSuccess(Boolean result) {
            if (!isDisposed()) {
                onRefreshFinished();
                onIdeaDeleteSuccesfull();
            }
        }
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (isDisposed()) {
                return;
            }
            onRefreshFinished();
            onIdeaDeleteError(e);
        }
    }

    /**
     * A successful fetch only posts the update event. The dialog is hidden elsewhere, as noted in
     * refreshIdea.
     */
    protected final class GetIdeaByIdSubscriber extends DefaultSingleSubscriber<Long> {
        @Override
        public void onSuccess(Long aLong) {
            if (!isDisposed()) {
                onIdeaUpdateSuccesfull();
            }
        }
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (isDisposed()) {
                return;
            }
            onRefreshFinished();
            onIdeaUpdateError(e);
        }
    }


    /**
     * Hides the loading dialog on both success and error while still subscribed.
     */
    protected final class LoadCommentsChildReactionSubscriber extends DefaultSingleSubscriber<Boolean> {
        @Override
        public void onSuccess(Boolean aBoolean) {
            if (isDisposed()) {
                return;
            }
            onRefreshFinished();

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (isDisposed()) {
                return;
            }
            onRefreshFinished();
        }
    }

    private final class UpdateLikeSubscriber extends DefaultSingleSubscriber<Boolean> {
        public UpdateLikeSubscriber(Reaction parent) {
        }
        /**
         * super.onError runs before the disposed check, so the base class sees every error.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (isDisposed()) {
                return;
            }
            onRefreshFinished();
            onSaveLikeError();
        }
        /**
         * Hides the loading dialog after a like or unlike is saved.
         */
        @Override
        public void onSuccess(Boolean aBoolean) {
            if (isDisposed()) {
                return;
            }
            onRefreshFinished();
        }
    }

    /**
     * Reports comment deletion through the comment save event, not a separate delete event.
     */
    private final class DeleteCommentSubscriber extends DefaultSingleSubscriber<Boolean> {
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (isDisposed()) {
                return;
            }
            onSaveCommentError(e);
        }
        @Override
        public void onSuccess(Boolean aBoolean) {
            if (isDisposed()) {
                return;
            }
            onSaveCommentSuccessful();
        }
    }

    /**
     * Protected so a subclass can supply a different vote handler. It is called from initParams.
     */
    protected void initItemReactionHandler(){
        itemReactionHandler = new ItemVoteReactionHandler(context,realmProvider);
    }

    /**
     * Ties the shared vote handler to ideas: its reaction type is Idea. Both the success and error
     * callbacks only hide the loading dialog, and vote analytics tracking does nothing here.
     */
    public class ItemVoteReactionHandler extends BaseItemVoteReactionHandler {

        public ItemVoteReactionHandler(Context context, RealmProvider realmProvider){
            super(context, realmProvider);
        }
        @Override
        protected String getReactionType() {
            return "Idea";
        }

        @Override
        protected void onSaveVoteSuccessful(long entityServerId, VoteEntityTask.OperationType voteType) {
            onRefreshFinished();
        }

        @Override
        protected void onSaveVoteError() {
            onRefreshFinished();
        }

        @Override
        public void trackAnalyticsActionVoted(long entityServerId, VoteEntityTask.OperationType voteType) {
        }
    }
}
