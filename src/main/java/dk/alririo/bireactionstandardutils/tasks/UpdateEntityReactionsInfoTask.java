/*
 * Recalculates the reaction counts for a set of entities of one type within a feature, then calls
 * ReactionManager.getLikesForUser for that feature. The constructor only takes the context and the
 * Realm provider, so callers must set the entity ids and the feature id through the setters before
 * running.
 */
package dk.alririo.bireactionstandardutils.tasks;

import android.content.Context;

import dk.alririo.bireactionstandardutils.utils.ReactionManager;
import dk.alririo.common.data.rx2.SingleUseCase;
import dk.alririo.common.utils.RealmProvider;

import io.realm.Realm;

import java.util.List;

public class UpdateEntityReactionsInfoTask extends SingleUseCase<Boolean> {

    private final Context context;
    private List<Long> entityIds;
    /**
     * -1 marks the feature as unset, and executeTask does nothing while the field keeps this
     * value.
     */
    private int featureId = -1;
    private final RealmProvider realmProvider;
    private String entityType;

    public UpdateEntityReactionsInfoTask(Context context, RealmProvider realmProvider) {
        this.realmProvider = realmProvider;
        this.context = context;
    }

    public void setEntityIds(List<Long> entityIds) {
        this.entityIds = entityIds;
    }

    public void setFeatureId(int featureId) {
        this.featureId = featureId;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    @Override
    protected Boolean executeTask() throws Exception {

        // Returns false without touching Realm when the ids are null or empty or the feature is
        // unset.
        if(entityIds != null && !entityIds.isEmpty() && featureId != -1) {

            try (Realm realm = realmProvider.getRealm()) {

                ReactionManager.updateReactionsCountForEntities(context, realm, featureId, entityIds, entityType);
                // Passes null as the third argument and discards the returned value.
                ReactionManager.getLikesForUser(context, realm, featureId, null, entityType);
            }
            return true;
        }
        return false;
    }
}
