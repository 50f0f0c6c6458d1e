package dk.alririo.biideasstandard.data.tasks;

import android.content.Context;

import dk.alririo.biideas.model.Idea;
import dk.alririo.biideasstandard.R;
import dk.alririo.biideasstandard.models.IdeasUIProperties;
import dk.alririo.bireactionstandardutils.utils.ReactionManager;
import dk.alririo.common.data.rx2.SingleUseCase;
import dk.alririo.common.utils.RealmProvider;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Task to update information of reaction types for ideas.
 */
public class UpdateIdeasReactionsInfoTask extends SingleUseCase<Boolean> {

    /**
     * True until entity ids are given; then only those ideas are refreshed.
     */
    private boolean refreshFoAllIdeas = true;

    private final RealmProvider realmProvider;
    private final Context context;
    private final int featureId;
    private List<Long> entityIds;

    @SuppressWarnings("FieldCanBeLocal")
    private IdeasUIProperties.ReactionTypeEnum reactionType = IdeasUIProperties.ReactionTypeEnum.UP_DOWN_VOTE;

    /**
     * Constructor for the UpdateIdeasReactionsInfoTask when no entities are specified, e.g. update all Ideas.
     *
     * @param context application context
     */
    public UpdateIdeasReactionsInfoTask(RealmProvider realmProvider, Context context) {
        this.realmProvider = realmProvider;
        this.context = context;
        this.featureId = context.getResources().getInteger(R.integer.ideas_feature_id);
    }

    /**
     * Constructor for the UpdateIdeasReactionsInfoTask when entity ids are given, i.e. a specific subset
     * of Ideas in the UI.
     *
     * @param context    application context
     * @param entityIds  list of idea server ids to update reaction info for
     * @param ideaRealmProvider RealmProvider providing the Realm used by the task
     */
    public UpdateIdeasReactionsInfoTask(Context context, List<Long> entityIds, RealmProvider ideaRealmProvider) {
        // Delegates so featureId is read from resources as in the all-ideas case.
        this(ideaRealmProvider, context);
        this.entityIds = entityIds;
        this.refreshFoAllIdeas = false;
    }

    /**
     * Sets the server ids of the Idea that should be updated
     *
     * @param entityIds the server ids of the Ideas to update
     */
    public void setEntityIds(List<Long> entityIds) {
        this.entityIds = entityIds;
        // Switching to specific ids is permanent for this instance; nothing sets refreshFoAllIdeas
        // back to true.
        this.refreshFoAllIdeas = false;
    }

    /**
     * Sets the reaction type used by the Idea, e.g. up/down vote or like
     *
     * @param reactionType the reaction type of the Idea
     */
    public void setReactionType(IdeasUIProperties.ReactionTypeEnum reactionType) {
        this.reactionType = reactionType;
    }

    @Override
    protected Boolean executeTask() throws Exception {
        // The latter boolean checks are only used if the specific Ideas to update is given.
        if (!refreshFoAllIdeas && (entityIds == null || entityIds.isEmpty())) {
            return false;
        }

        try (Realm realm = realmProvider.getRealm()) {
            if (refreshFoAllIdeas) {
                // Overwrites entityIds with every stored idea's server id, including ideas never
                // synced whose server id is zero or less.
                entityIds = getIdsFromIdeasList(realm.where(Idea.class).findAll());
            }

            // Types other than UP_DOWN_VOTE and LIKE make no calls but still return true.
            if (reactionType == IdeasUIProperties.ReactionTypeEnum.UP_DOWN_VOTE) { // handle up/down votes
                ReactionManager.updateVotesCountForEntities(context, realm, featureId, entityIds, "Idea");
                // The null argument is passed as is for both user vote lookups.
                ReactionManager.getUpVotesForUser(context, realm, featureId, null, "Idea");
                ReactionManager.getDownVotesForUser(context, realm, featureId, null, "Idea");

            } else if (reactionType == IdeasUIProperties.ReactionTypeEnum.LIKE) { // handle likes
                ReactionManager.updateLikesCountForEntities(context, realm, featureId, entityIds, "Idea");
                ReactionManager.getLikesForUser(context, realm, featureId, null, "Idea");
            }
            return true;
        }
    }

    /**
     * Returns a list of idea server ids given a realm results list
     *
     * @param ideas the realm results list to get IDs from
     * @return list of Idea's server IDs
     */
    public static List<Long> getIdsFromIdeasList(RealmResults<Idea> ideas) {
        // Presized to the result count; for 3 ideas with server ids 5, 0, 9 the list is [5, 0, 9],
        // in result order with no filtering.
        List<Long> ids = new ArrayList<>(ideas.size());
        for (Idea idea : ideas) {
            ids.add(idea.getServerId());
        }

        return ids;
    }
}
