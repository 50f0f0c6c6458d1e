/*
 * Sends up and down votes for an item through a VoteEntityTask and reports the result to abstract
 * callbacks. The four public vote methods differ only in the operation type they pass to
 * voteEntity. Each call makes its own subscriber and adds it to a CompositeDisposable, so several
 * votes can be in flight together. dispose cancels every one of them at once.
 */
package dk.alririo.bireactionstandardutils.utils;

import android.content.Context;

import dk.alririo.bireactions.model.EntityCountReaction;
import dk.alririo.bireactionstandardutils.tasks.VoteEntityTask;
import dk.alririo.common.data.rx2.DefaultSingleSubscriber;
import dk.alririo.common.utils.RealmProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.Realm;
import io.realm.RealmResults;

public abstract class BaseItemVoteReactionHandler {
    protected final Realm realm;
    protected final Context context;
    /**
     * Holds every vote subscriber created, so that dispose reaches all pending callbacks.
     */
    protected final CompositeDisposable updateLikesContainer = new CompositeDisposable();

    /**
     * Only the most recent task is kept here. Earlier tasks stay reachable only through their
     * subscribers in the container.
     */
    protected VoteEntityTask voteEntityTask;

    protected abstract String getReactionType();

    protected abstract void onSaveVoteError();

    protected abstract void onSaveVoteSuccessful(long itemId, VoteEntityTask.OperationType type);

    public abstract void trackAnalyticsActionVoted(long itemId, VoteEntityTask.OperationType type);


    protected final RealmProvider realmProvider;

    protected RealmResults<EntityCountReaction> likesCountResult;

    public BaseItemVoteReactionHandler(Context context, RealmProvider realmProvider) {
        this.context = context;

        this.realmProvider = realmProvider;
        realm = realmProvider.getRealm();
    }

    public void onAddDownVote(long featureId, long itemId) {
        voteEntity(featureId, itemId, VoteEntityTask.OperationType.ADD_DOWN_VOTE);
    }

    public void onDeleteDownVote(long featureId, long itemId) {
        voteEntity(featureId, itemId, VoteEntityTask.OperationType.DELETE_DOWN_VOTE);
    }

    public void onAddUpVote(long featureId, long itemId) {
        voteEntity(featureId, itemId, VoteEntityTask.OperationType.ADD_UP_VOTE);

    }

    public void onDeleteUpVote(long featureId, long itemId) {
        voteEntity(featureId, itemId, VoteEntityTask.OperationType.DELETE_UP_VOTE);
    }

    /**
     * The subscriber is added to the container before the task starts, so disposal also covers a
     * vote that finishes at once.
     */
    private void voteEntity(long featureId, long itemId, VoteEntityTask.OperationType operationType) {
        UpdateVoteSubscriber updateVoteSubscriber = new UpdateVoteSubscriber(itemId, operationType);
        updateLikesContainer.add(updateVoteSubscriber);
        voteEntityTask = new VoteEntityTask(realmProvider, context, featureId, itemId, getReactionType(), operationType);
        voteEntityTask.execute(updateVoteSubscriber);
    }

    /**
     * After this, RxJava's CompositeDisposable disposes any subscriber added later straight away,
     * so votes made afterwards give no callbacks.
     */
    public void dispose() {
        if (likesCountResult != null && likesCountResult.isValid())
            likesCountResult.removeAllChangeListeners();
        updateLikesContainer.dispose();
    }

    /**
     * Keeps the item id and the operation type, so the success path can report exactly what was
     * done.
     */
    protected final class UpdateVoteSubscriber extends DefaultSingleSubscriber<Boolean> {
        private final long itemId;
        private final VoteEntityTask.OperationType operationType;

        public UpdateVoteSubscriber(long itemId, VoteEntityTask.OperationType operationType) {
            this.itemId = itemId;
            this.operationType = operationType;
        }

        @Override
        public void onError(Throwable e) {
            // The base error handling runs even when disposed. Only onSaveVoteError is skipped.
            super.onError(e);

            if (isDisposed()) return;

            onSaveVoteError();
        }

        @Override
        public void onSuccess(Boolean result) {
            // On success, analytics tracking runs before the subclass callback.
            if (isDisposed()) return;

            trackAnalyticsActionVoted(itemId, operationType);

            onSaveVoteSuccessful(itemId, operationType);
        }
    }
}
