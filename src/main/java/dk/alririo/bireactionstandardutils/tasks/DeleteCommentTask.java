/*
 * Deletes one comment reaction, found by its server id, and then brings that entity's cached
 * comment count up to date. It reads the comment's entity id, asks SyncWithDBReactionsManager to
 * delete the reaction, and drops the entity's "Comment" EntityCountReaction rows in a transaction.
 * It then has ReactionManager recompute the count. The Realm from the provider is closed when the
 * task ends.
 */
package dk.alririo.bireactionstandardutils.tasks;

import android.content.Context;

import dk.alririo.bireactions.model.EntityCountReaction;
import dk.alririo.bireactions.model.Reaction;
import dk.alririo.bireactions.services.utils.SyncWithDBReactionsManager;
import dk.alririo.bireactionstandardutils.utils.ReactionManager;
import dk.alririo.common.data.rx2.SingleUseCase;
import dk.alririo.common.utils.RealmProvider;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicLong;

public class DeleteCommentTask extends SingleUseCase<Boolean> {

  private final RealmProvider realmProvider;
  private final Context context;
  private final int featureId;
  /**
   * Not final, so setCommentId can retarget the task before it runs.
   */
  private long commentId;

  public DeleteCommentTask(
      RealmProvider realmProvider,
      Context context,
      int featureId,
      long commentId) {
    this.realmProvider = realmProvider;
    this.context = context;
    this.featureId = featureId;
    this.commentId = commentId;
  }

  public void setCommentId(long commentId) {
    this.commentId = commentId;
  }

  @Override
  protected Boolean executeTask() throws Exception {
    try (Realm realm = realmProvider.getRealm()) {
      // An AtomicLong carries the id into the transaction lambda, which can only capture
      // effectively final locals.
      AtomicLong entityId = new AtomicLong();
      Reaction reaction= realm.where(Reaction.class).equalTo("serverId", commentId)
              .findFirst();
      // If no local reaction has this server id, nothing is deleted and the task still reports
      // true.
      if(reaction != null){
          // The entity id is read before the delete call, so it is in hand whatever that call does
          // to the stored object.
          entityId.set((reaction).getEntityId());
          SyncWithDBReactionsManager.deleteReaction(context, realm, commentId);
          realm.executeTransaction(realm1 -> {
              // The filter is only on entity id and the "Comment" type, so any count row for that
              // entity id and type is removed, whatever its entity type.
              RealmResults realmResults = realm1.where(EntityCountReaction.class).equalTo("entityId", entityId.get()).equalTo("reactionType", "Comment").findAll();
              if(realmResults != null){
                  realmResults.deleteAllFromRealm();
              }
          });
          // Runs after the count rows are gone, so the recount starts from an empty cache for this
          // entity.
          ReactionManager.updateLikesCountForEntities(context, realm, featureId, Collections.singletonList(entityId.get()), "Comment");

      }
    }
    return true;
  }
}
