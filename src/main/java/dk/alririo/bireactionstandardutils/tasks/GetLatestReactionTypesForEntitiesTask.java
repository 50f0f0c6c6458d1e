/*
 * Refreshes reactions of one type for a set of entities. It can first wipe the local copies before
 * calling ReactionManager to fetch the latest ones. All inputs other than the Realm provider and
 * context come through setters, so they must be set before the task runs. An unset featureId is 0
 * and an unset forceReload is false.
 */
package dk.alririo.bireactionstandardutils.tasks;

import android.content.Context;

import dk.alririo.bireactions.model.Reaction;
import dk.alririo.bireactionstandardutils.utils.ReactionManager;
import dk.alririo.common.data.rx2.SingleUseCase;
import dk.alririo.common.utils.RealmProvider;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class GetLatestReactionTypesForEntitiesTask extends SingleUseCase<Boolean> {

  private final RealmProvider realmProvider;
  private final Context context;
  /**
   * These fields are mutable so one task instance can be reconfigured and run again.
   */
  private int featureId;
  private String reactionType;
  private boolean forceReload;
  private List<Long> entityIds;
  private String entityType;

  public GetLatestReactionTypesForEntitiesTask(
      RealmProvider realmProvider,
      Context context) {
    this.realmProvider = realmProvider;
    this.context = context;
  }

  public void setFeatureId(int featureId) {
    this.featureId = featureId;
  }

  public void setEntityType(String entityType) {
    this.entityType = entityType;
  }

  public void setReactionType(String reactionType) {
    this.reactionType = reactionType;
  }

  public void setForceReload(boolean forceReload) {
    this.forceReload = forceReload;
  }

  public void setEntityIds(List<Long> entityIds) {
    this.entityIds = entityIds;
  }

  @Override
  protected Boolean executeTask() throws Exception {
    try (Realm realm = realmProvider.getRealm()) {
      if (forceReload) {
        // The wipe does not filter on entityIds, so it removes this feature's reactions of this
        // type and entity type for every entity, not only the requested ones.
        realm.executeTransaction(transactionRealm -> {
          // Only reactions with syncIgnore false are removed, so reactions still flagged to be
          // skipped by sync stay in place.
          RealmResults<Reaction> realmResults = transactionRealm.where(Reaction.class)
              .equalTo("syncIgnore", false)
              .equalTo("featureId", featureId)
              .equalTo("reactionType", reactionType)
              .equalTo("entityType", entityType)
              .findAll();
          realmResults.deleteAllFromRealm();
        });
      }
      // Runs on the same Realm after the transaction has committed, so a forced reload fetches
      // into an emptied set.
      ReactionManager.getLatestReactionTypesForEntities(context, realm, reactionType, featureId, entityIds, entityType);
    }
    return true;
  }
}
