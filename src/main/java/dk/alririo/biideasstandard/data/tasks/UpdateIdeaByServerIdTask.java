package dk.alririo.biideasstandard.data.tasks;

import android.content.Context;

import dk.alririo.biideas.model.Idea;
import dk.alririo.biideas.services.utils.SyncWithDBIdeasManager;
import dk.alririo.biideasstandard.models.IdeasUIProperties;
import dk.alririo.bireactionstandardutils.utils.ReactionManager;
import dk.alririo.bmp.bicore.httpclient.HTTPException;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.data.rx2.SingleUseCase;
import dk.alririo.common.utils.RealmProvider;

import io.realm.Realm;

import java.util.Collections;
import java.util.List;

/**
 * Task to fetch and update an Idea by server id, the reactions of the idea are then updated if found.
 */
public class UpdateIdeaByServerIdTask extends SingleUseCase<Long> {
    private final Context context;
    private final int featureId;
    /**
     * Server id of the idea to fetch; replaced through setServerId between runs.
     */
    private long serverId;

    @SuppressWarnings("FieldCanBeLocal")
    private IdeasUIProperties.ReactionTypeEnum reactionType = IdeasUIProperties.ReactionTypeEnum.UP_DOWN_VOTE;

    private final RealmProvider realmProvider;

    /**
     * UpdateIdeaByServerIdTask constructor
     *
     * @param context     activity context
     * @param featureId   unique featureId
     * @param serverId serverId of the Idea to update
     */
    public UpdateIdeaByServerIdTask(RealmProvider realmProvider, Context context, int featureId, long serverId) {
        this.realmProvider = realmProvider;
        this.context = context;
        this.featureId = featureId;
        this.serverId = serverId;
    }

    /**
     * Set server id of the Idea to fetch
     *
     * @param serverId serverId
     */
    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    /**
     * Set the reaction type of the Idea
     *
     * @param reactionType Reaction type from IdeasUIProperties.ReactionTypeEnum
     */
    public void setReactionType(IdeasUIProperties.ReactionTypeEnum reactionType) {
        this.reactionType = reactionType;
    }

    /**
     * Execute the saving an updating an Idea by Server id.
     *
     * @return Idea id on success or not
     */
    @Override
    protected Long executeTask() throws Exception {
        try (Realm realm = realmProvider.getRealm()) {

            // Fetches the idea from the server into this Realm first, so the query below can find
            // it by serverId.
            SyncWithDBIdeasManager.getIdeaById(context, realm, featureId, serverId);

            Idea remoteIdea = realm.where(Idea.class).
                    equalTo("serverId", serverId).
                    findFirst();

            // Null, not an id, signals that no local idea has this server id after the fetch.
            if (remoteIdea == null) {
                return null;
            }

            // Reaction refresh failures over HTTP are only logged; the idea id is still returned.
            try {
                List<Long> remoteIdeaServerId = Collections.singletonList(serverId);

                // Reaction types other than UP_DOWN_VOTE and LIKE refresh no counts.
                if (reactionType == IdeasUIProperties.ReactionTypeEnum.UP_DOWN_VOTE) {
                    ReactionManager.updateVotesCountForEntities(context, realm, featureId, remoteIdeaServerId, "Idea");


                } else if (reactionType == IdeasUIProperties.ReactionTypeEnum.LIKE) {
                    ReactionManager.updateLikesCountForEntities(context, realm, featureId, remoteIdeaServerId, "Idea");
                }

            } catch (HTTPException httpException) {
                LogsHandler.logDevMessage("ReactionManager: ", httpException.getMessage());
            }

            // Returns the local id, which differs from the server id used for lookup.
            return remoteIdea.getId();
        }
    }
}
