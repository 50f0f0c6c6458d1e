/*
 * Saves a single reaction to the local Realm database and refreshes the stored figures it affects,
 * using the same per-type steps as the batch task. executeTask opens a Realm only when a reaction
 * is set and saves the reaction through SyncWithDBReactionsManager. For the four count types it
 * then recalculates that entity's count for the reaction's type. For a rating it recalculates the
 * average and records the value in ReactionPreferences.
 */
package dk.alririo.bireactionstandardutils.tasks;

import android.content.Context;

import dk.alririo.bireactions.model.Reaction;
import dk.alririo.bireactions.services.utils.SyncWithDBReactionsManager;
import dk.alririo.bireactionstandardutils.preferences.ReactionPreferences;
import dk.alririo.bireactionstandardutils.utils.ReactionManager;
import dk.alririo.common.data.rx2.SingleUseCase;
import dk.alririo.common.utils.RealmProvider;

import io.realm.Realm;

import java.util.Collections;

public class SaveReactionTask extends SingleUseCase<Boolean> {

    private final Context context;
    private int featureId;
    private Reaction reaction;
    private final RealmProvider realmProvider;
    private String entityType;

    public SaveReactionTask(RealmProvider realmProvider, Context context, int featureId, Reaction reaction, String entityType) {
        this.realmProvider = realmProvider;
        this.context = context;
        this.featureId = featureId;
        this.reaction = reaction;
        this.entityType = entityType;
    }

    public void setFeatureId(int featureId) {
        this.featureId = featureId;
    }

    public void setReaction(Reaction reaction) {
        this.reaction = reaction;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    @Override
    protected Boolean executeTask() throws Exception {
        // With no reaction set, nothing is opened or saved, yet the task still reports true.
        if(reaction != null) {
            try (Realm realm = realmProvider.getRealm()) {
                long reactionId = SyncWithDBReactionsManager.saveReaction(context, realm, featureId, Reaction.toDTO(reaction));
                // The type must not be null. Any type other than the five listed is saved without
                // a refresh.
                switch (reaction.getReactionType()) {

                    case "Comment":
                    case "Like":
                    case "DownVoting":
                    case "UpVoting":
                        ReactionManager.updateReactionsOfTypeCountForEntities(context, realm, featureId, Collections.singletonList(reaction.getEntityId()), entityType, Collections.singletonList(reaction.getReactionType()));
                        break;

                    case "Rating":
                        ReactionManager.updateAvgRatingForEntities(context, realm, featureId, Collections.singletonList(reaction.getEntityId()), entityType);
                        // The reaction id returned by the save links the stored rating value to
                        // this reaction.
                        ReactionPreferences.getInstance().setEntityRatingValue(context, reaction.getEntityId().longValue(), reactionId, reaction.getNumber().intValue());
                        break;
                }
            }
        }
        // The result is true whenever no call throws, so it does not show whether a reaction was
        // saved.
        return true;
    }
}
