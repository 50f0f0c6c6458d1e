/*
 * Drives like and unlike actions for an item or for a comment. saveLike and deleteLike build an
 * unmanaged Like reaction and start a task on it. A single UpdateLikeSubscriber reports the
 * outcome to the abstract callbacks, and each new action disposes the subscriber of the one
 * before. getLikesCount watches the stored like count in Realm and caches it in likesCount.
 * dispose detaches the listener and the pending subscriber.
 */
package dk.alririo.bireactionstandardutils.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import dk.alririo.bireactions.model.EntityCountReaction;
import dk.alririo.bireactions.model.Reaction;
import dk.alririo.bireactionstandardutils.R;
import dk.alririo.bireactionstandardutils.interfaces.IReactionsStandardApplication;
import dk.alririo.bireactionstandardutils.tasks.DeleteLikeTask;
import dk.alririo.bireactionstandardutils.tasks.SaveReactionTask;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.DefaultSingleSubscriber;
import dk.alririo.common.utils.RealmProvider;

import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Subclasses supply the entity type and the success and error callbacks. The Realm comes from the
 * provider given to the constructor.
 */
public abstract class BaseItemLikeReactionHandler {
    protected final Realm realm;
    protected final Context context;
    protected SaveReactionTask saveReactionTask;
    protected DeleteLikeTask deleteLikeTask;

    protected UpdateLikeSubscriber updateLikeSubscriber;
    protected final RealmProvider realmProvider;

    /**
     * -1 means no count has been bound yet, and null means the query found no count row.
     */
    protected Integer likesCount = -1;
    protected RealmResults<EntityCountReaction> likesCountResult;

    protected abstract String getEntityType();

    /**
     * The no-argument constructor ties this Handler to the looper of the thread that builds the
     * object, and deferred listener registration runs there.
     */
    final Handler handler = new Handler();

    protected abstract void onSaveLikeError();

    protected abstract void onLikeUpdateSuccessful(boolean didLike);

    protected abstract void onCommentLikeUpdateSuccessful(boolean didLike, Reaction parentReaction);

    /**
     * Each change passes the first count row, or null once the results are empty.
     */
    protected final OrderedRealmCollectionChangeListener<RealmResults<EntityCountReaction>> likesCountChangedListener = (collection, changeSet) ->
            bindLikesCount(collection.first(null));

    public BaseItemLikeReactionHandler(Context context, RealmProvider realmProvider) {
        this.context = context;

        this.realmProvider = realmProvider;
        realm = realmProvider.getRealm();
    }

    public void openWhoLikedMy(long featureId, long entityId, String entityType) {
        // This cast needs the application instance to implement IReactionsStandardApplication, or
        // it throws ClassCastException.
        IReactionsStandardApplication application = (IReactionsStandardApplication) BaseApplicationController.getInstance();
        Intent intent = application.getReactionsStandardsApplicationHandler().getWhoReactedListActivityIntent(this.context, featureId, entityType, entityId);
        // These extras are added on top of whatever the application handler put into the intent,
        // and the reaction type is always Like.
        intent.putExtra("ENTITY_ID_EXTRA", entityId);
        intent.putExtra("ENTITY_TYPE_EXTRA", entityType);
        intent.putExtra("REACTION_TYPE_EXTRA", "Like");
        intent.putExtra("FEATURE_ID_EXTRA", featureId);
        context.startActivity(intent);
    }

    /**
     * Switches the watched count to this item. The old result set's listeners are removed first,
     * so only one item is tracked.
     */
    public void getLikesCount(long featureId, long itemId) {
        if (likesCountResult != null && likesCountResult.isValid())
            likesCountResult.removeAllChangeListeners();

        likesCountResult = realm.where(EntityCountReaction.class)
                .equalTo("entityId", itemId)
                .equalTo("reactionType", "Like")
                .equalTo("entityType", getEntityType())
                .findAll();

        /*
        a change listener cannot be added while a transaction is in progress, so it is deferred
         */
        if (realm.isInTransaction())
            handler.post(() -> likesCountResult.addChangeListener(likesCountChangedListener));
        else likesCountResult.addChangeListener(likesCountChangedListener);

        // Seeds likesCount right away from the current first row, or from null when there is none.
        bindLikesCount(likesCountResult.first(null));
    }

    /**
     * Does nothing here. It is called on a successful item-level like or unlike, and subclasses
     * can override it.
     */
    protected void trackAnalyticsItemLiked(long itemId) {

    }

    /**
     * Worked cases: with the initial -1 and an incoming 7, likesCount becomes 7. With 7 and
     * another 7, nothing changes. With 7 and null, it becomes null.
     */
    protected void bindLikesCount(EntityCountReaction count) {
        /*
        if both are nulls there is no need to update
         */
        if (likesCount == null && count == null) return;

        /*
        we only want to update if both are non-null and the value in each is different, or if only
        one is non-null since then the change is always relevant.
         */
        if (likesCount != null && count != null && likesCount.equals(count.getCount()))
            return;

        likesCount = count != null ? count.getCount() : null;
    }

    /**
     * With no reaction, the first argument is used as the feature id and the item's own entity
     * type applies. With a reaction, the like targets that comment instead.
     */
    public void saveLike(long ignored, long itemId, Reaction reaction) {
        int featureId;
        String entityType;
        if (reaction == null) {
            // The long is narrowed to int, so it must lie within int range to keep its value.
            featureId = (int) ignored;
            entityType = getEntityType();
        } else {
            // Comment likes always use the feature id from resources and the comment's server id,
            // which replaces the itemId that was passed in.
            featureId = context.getResources().getInteger(R.integer.reactions_feature_id);
            itemId = reaction.getServerId();


            entityType = "Comment";
        }

        Reaction newReaction = new Reaction();
        newReaction.setEntityType(entityType);
        newReaction.setEntityId(itemId);
        newReaction.setReactionType("Like");

        if (reaction != null) {
            // The parent is attached as an unmanaged copy when it is a live Realm object, so the
            // new unmanaged reaction does not reference a managed object.
            Reaction parentReaction = getOrCopyFromRealm(reaction);
            newReaction.setParentReaction(parentReaction);
        }

        // Disposing the previous subscriber mutes the callbacks of any earlier action still
        // running, so only the latest action reports back.
        if (updateLikeSubscriber != null)
            updateLikeSubscriber.dispose();

        // The true flag marks this as a like, so the success callback receives didLike as true.
        updateLikeSubscriber = new UpdateLikeSubscriber(itemId, reaction, true);

        saveReactionTask = new SaveReactionTask(realmProvider, context, featureId, newReaction, entityType);
        saveReactionTask.execute(updateLikeSubscriber);
    }

    /**
     * Resolves the feature id, item id and entity type the same way as saveLike. Unlike saveLike,
     * it attaches no parent reaction to the request.
     */
    public void deleteLike(long ignored, long itemId, Reaction reaction) {
        int featureId;
        String entityType;
        if (reaction == null) {
            featureId = (int) ignored;
            entityType = getEntityType();
        } else {
            featureId = context.getResources().getInteger(R.integer.reactions_feature_id);
            itemId = reaction.getServerId();

            entityType = "Comment";
        }

        Reaction newReaction = new Reaction();
        newReaction.setEntityType(entityType);
        newReaction.setEntityId(itemId);
        newReaction.setReactionType("Like");

        if (updateLikeSubscriber != null)
            updateLikeSubscriber.dispose();

        // The subscriber still keeps the original reaction, so a comment unlike is reported
        // through the comment callback with didLike false.
        updateLikeSubscriber = new UpdateLikeSubscriber(itemId, reaction, false);

        deleteLikeTask = new DeleteLikeTask(realmProvider, context, featureId, newReaction, entityType);
        deleteLikeTask.execute(updateLikeSubscriber);
    }

    /**
     * Listeners are removed only while the result is still valid.
     */
    public void dispose() {
        if (likesCountResult != null && likesCountResult.isValid())
            likesCountResult.removeAllChangeListeners();

        if (updateLikeSubscriber != null)
            updateLikeSubscriber.dispose();
    }

    /**
     * Carries the item id, the optional parent reaction and the like or unlike flag, so that the
     * result is routed to the right callback.
     */
    public class UpdateLikeSubscriber extends DefaultSingleSubscriber<Boolean> {
        private Reaction parentReaction = null;
        private final long itemId;
        private boolean didLike;

        public UpdateLikeSubscriber(long itemId, Reaction reaction, boolean didLike) {
            this.parentReaction = reaction;
            this.itemId = itemId;
            this.didLike = didLike;
        }


        @Override
        public void onError(Throwable e) {
            // The base error handling runs even after disposal. Only the subclass callback is
            // skipped.
            super.onError(e);

            if (isDisposed()) return;

            onSaveLikeError();
        }

        @Override
        public void onSuccess(Boolean result) {
            if (isDisposed()) return;

            // A null parent marks an item-level action, which is tracked and reported through
            // onLikeUpdateSuccessful. Otherwise the comment callback receives the parent.
            if (parentReaction == null) {
                trackAnalyticsItemLiked(itemId);
                onLikeUpdateSuccessful(didLike);
            } else onCommentLikeUpdateSuccessful(didLike, parentReaction);
        }
    }

    /**
     * Copies the reaction only when it is managed and still valid. Unmanaged or invalid objects,
     * and null, are returned as they are.
     */
    private Reaction getOrCopyFromRealm(Reaction reaction) {
        if (reaction != null && reaction.isManaged() && reaction.isValid())
            return realm.copyFromRealm(reaction);

        return reaction;
    }

    /**
     * Returns -1 before any count has been bound, and null when no count row exists.
     */
    public Integer getLikesCount() {
        return likesCount;
    }
}
