package dk.alririo.biideasstandard.data.tasks;

import android.content.Context;

import dk.alririo.biideas.model.IdeasSyncServiceBundle;
import dk.alririo.biideas.services.utils.SyncWithDBIdeasManager;
import dk.alririo.biideasstandard.R;
import dk.alririo.common.data.rx2.SingleUseCase;
import dk.alririo.common.utils.RealmProvider;

import io.realm.Realm;

/**
 * Task to update ideas on a selected group
 */
public class UpdateIdeasForGroupFilterTask extends SingleUseCase<Boolean> {

    private final int featureId;
    private final Context context;

    /**
     * -1 means no group filter; any other value, including 0, is sent as the group id.
     */
    private long groupServerId = -1;
    private final RealmProvider realmProvider;

    public UpdateIdeasForGroupFilterTask(RealmProvider realmProvider, Context context, int featureId) {
        this.realmProvider = realmProvider;
        this.context = context;
        this.featureId = featureId;
    }

    /**
     * Set the server id of the idea group
     * If the group server id is not -1 while executing the task ideas will be filtered, this
     * variable will be -1 by default.
     *
     * @param groupServerId id of the group which is selected
     */
    public void setGroupServerId(long groupServerId) {
        this.groupServerId = groupServerId;
    }

    /**
     * Clear the group server id on which ideas are filtered
     */
    public void clearGroupServerId() {
        this.groupServerId = -1;
    }

    /**
     * Execute the update of ideas and cache them.
     *
     * @return Boolean on success or not
     */
    @Override
    protected Boolean executeTask() throws Exception {

        try (Realm realm = realmProvider.getRealm()) {

            // Business and solution ids come from resources, while featureId below is the one
            // given to the constructor.
            IdeasSyncServiceBundle ideasSyncServiceBundle = new IdeasSyncServiceBundle(
                    context.getResources().getInteger(R.integer.businessId),
                    context.getResources().getInteger(R.integer.solutionId),
                    context.getResources().getInteger(R.integer.ideas_feature_id)
            );

            ideasSyncServiceBundle.setRequestIdeasType(IdeasSyncServiceBundle.REQUEST_IDEAS_TYPE.GET_UPDATES);
            // The limit of 0 is passed unchanged to the paginated load.
            ideasSyncServiceBundle.setResponseObjectLimit(0);

            if (groupServerId != -1) {
                ideasSyncServiceBundle.setGroupId(groupServerId);
            }

            SyncWithDBIdeasManager.loadPaginatedIdeas(context, realm, featureId, ideasSyncServiceBundle);

           // Groups are refreshed after the ideas so group data reflects the latest load; errors
           // there are only logged.
           IdeaSyncExtension.getAllIdeaGroups(realm);

            return true;
        }
    }
}
