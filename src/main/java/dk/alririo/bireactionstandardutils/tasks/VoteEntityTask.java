/*
 * Adds or removes an up vote or a down vote on one entity in the local Realm database, then
 * recalculates the stored vote counts. The operation type chooses the path. Adding one kind of
 * vote first deletes any vote of the opposite kind, and adding never saves a second vote of a kind
 * that already exists. Reaction ids are looked up with ReactionManager.getEntityReactionId, and
 * the code treats -1L as meaning no such reaction.
 */
package dk.alririo.bireactionstandardutils.tasks;

import android.content.Context;

import dk.alririo.bireactions.services.model.reaction.ReactionDTO;
import dk.alririo.bireactions.services.utils.SyncWithDBReactionsManager;
import dk.alririo.bireactionstandardutils.utils.ReactionManager;
import dk.alririo.common.data.rx2.SingleUseCase;
import dk.alririo.common.utils.RealmProvider;

import io.realm.Realm;

import java.util.Arrays;
import java.util.Collections;

public class VoteEntityTask extends SingleUseCase<Boolean> {


    /**
     * The four vote changes executeTask handles; each one maps to one switch case.
     */
    public enum OperationType {

        ADD_UP_VOTE,
        DELETE_UP_VOTE,
        ADD_DOWN_VOTE,
        DELETE_DOWN_VOTE,

    }

    /**
     * Stored as a long but narrowed to int for the ReactionManager calls, while saveReaction
     * receives the full long.
     */
    private long featureId;
    private long entityId;
    private String entityType;
    private final RealmProvider realmProvider;
    private final Context context;
    private OperationType operationType;

    public VoteEntityTask(RealmProvider realmProvider, Context context, long featureId, long entityId, String entityType, OperationType operationType) {
        this.realmProvider = realmProvider;
        this.context = context;
        this.featureId = featureId;
        this.entityId = entityId;
        this.entityType = entityType;
        this.operationType = operationType;
    }

    public void setFeatureId(long featureId) {
        this.featureId = featureId;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setOperationType(OperationType operationType) {
        this.operationType = operationType;
    }

    @Override
    protected Boolean executeTask() throws Exception {

        try (Realm realm = realmProvider.getRealm()) {

            long reactionId;
            // operationType must be set, because a switch on a null enum throws
            // NullPointerException.
            switch (operationType) {


                case ADD_UP_VOTE:

                    // Example: for an entity with down vote 42 and no up vote, 42 is deleted here
                    // and a new UpVoting reaction is saved below.
                    reactionId = ReactionManager.getEntityReactionId(realm, (int) featureId, entityId, entityType, "DownVoting");
                    if (reactionId != -1L) {

                        SyncWithDBReactionsManager.deleteReaction(context, realm, reactionId);

                    }

                    reactionId = ReactionManager.getEntityReactionId(realm, (int) featureId, entityId, entityType, "UpVoting");
                    // Saves only when no up vote exists, so repeating the add leaves a single up
                    // vote.
                    if (reactionId == -1L) {

                        // The DTO carries only the entity type, id and reaction type; the feature
                        // id goes to saveReaction as a separate argument.
                        ReactionDTO dto = new ReactionDTO();

                        dto.setEntityType(entityType);
                        dto.setEntityId(entityId);
                        dto.setReactionType("UpVoting");
                        SyncWithDBReactionsManager.saveReaction(context, realm, featureId, dto);
                    }

                    // Both counts are recalculated, because the deletion above may have changed
                    // the down vote count.
                    ReactionManager.updateReactionsOfTypeCountForEntities(context, realm, (int) featureId, Collections.singletonList(entityId), entityType, Arrays.asList("DownVoting", "UpVoting"));
                    break;

                case DELETE_UP_VOTE:

                    reactionId = ReactionManager.getEntityReactionId(realm, (int) featureId, entityId, entityType, "UpVoting");
                    // When there is no up vote to delete, nothing is deleted and no count is
                    // recalculated.
                    if (reactionId != -1L) {

                        SyncWithDBReactionsManager.deleteReaction(context, realm, reactionId);
                        ReactionManager.updateReactionsOfTypeCountForEntities(context, realm, (int) featureId, Collections.singletonList(entityId), entityType, Collections.singletonList("UpVoting"));
                    }
                    break;


                case ADD_DOWN_VOTE:

                    // This mirrors the up vote path: the opposing up vote is removed first.
                    reactionId = ReactionManager.getEntityReactionId(realm, (int) featureId, entityId, entityType, "UpVoting");

                    if (reactionId != -1L) {

                        SyncWithDBReactionsManager.deleteReaction(context, realm, reactionId);
                    }

                    reactionId = ReactionManager.getEntityReactionId(realm, (int) featureId, entityId, entityType, "DownVoting");

                    if (reactionId == -1L) {

                        ReactionDTO dto = new ReactionDTO();

                        dto.setEntityType(entityType);
                        dto.setEntityId(entityId);
                        dto.setReactionType("DownVoting");
                        SyncWithDBReactionsManager.saveReaction(context, realm, featureId, dto);
                    }

                    // Recounts both types, because either one may have changed.
                    ReactionManager.updateReactionsOfTypeCountForEntities(context, realm, (int) featureId, Collections.singletonList(entityId), entityType, Arrays.asList("DownVoting", "UpVoting"));
                    break;

                case DELETE_DOWN_VOTE:

                    reactionId = ReactionManager.getEntityReactionId(realm, (int) featureId, entityId, entityType, "DownVoting");
                    // Only an existing down vote leads to a deletion and a down vote recount.
                    if (reactionId != -1L) {

                        SyncWithDBReactionsManager.deleteReaction(context, realm, reactionId);
                        ReactionManager.updateReactionsOfTypeCountForEntities(context, realm, (int) featureId, Collections.singletonList(entityId), entityType, Collections.singletonList("DownVoting"));
                    }
                    break;

            }
        }
        // True is returned for every operation, including deletes that found nothing.
        return true;
    }
}
