/*
 * Saves a batch of reactions to the local Realm database and refreshes the stored figures that
 * each reaction affects. executeTask opens one Realm for the whole batch, which is closed when the
 * loop ends. For each reaction it calls SyncWithDBReactionsManager.saveReaction, then, depending
 * on the reaction type, refreshes per-type counts or the average rating through ReactionManager.
 * The entity type used for those refreshes comes from the task, not from each reaction.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SaveMultipleReactionsTask extends SingleUseCase<List<Boolean>> {

    private final Context context;
    private int featureId;
    private List<Reaction> reactions;
    private final RealmProvider realmProvider;
    private String entityType;

    public SaveMultipleReactionsTask(RealmProvider realmProvider, Context context, int featureId, List<Reaction> reactions, String entityType) {
        this.realmProvider = realmProvider;
        this.context = context;
        this.featureId = featureId;
        this.reactions = reactions;
        this.entityType = entityType;
    }

    public void setFeatureId(int featureId) {
        this.featureId = featureId;
    }

    public void setReactions(List<Reaction> reactions) {
        this.reactions = reactions;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    @Override
    protected List<Boolean> executeTask() throws Exception {

        final List<Boolean> result = new ArrayList<>();
        // A null list is not an error: it yields an empty result without opening Realm.
        if (reactions == null) {
            return result;
        }

        try (Realm realm = realmProvider.getRealm()) {

            for (Reaction reaction : reactions) {

                // The returned id is used only for a rating, where it is stored next to the rated
                // value.
                long reactionId = SyncWithDBReactionsManager.saveReaction(context, realm, featureId, Reaction.toDTO(reaction));
                // The reaction type must not be null, because a switch on a null String throws
                // NullPointerException. Types not listed here are saved but trigger no refresh.
                switch (reaction.getReactionType()) {

                    case "Comment":
                    case "Like":
                    case "DownVoting":
                    case "UpVoting":
                        ReactionManager.updateReactionsOfTypeCountForEntities(context, realm, featureId, Collections.singletonList(reaction.getEntityId()), entityType, Collections.singletonList(reaction.getReactionType()));
                        break;

                    case "Rating":
                        ReactionManager.updateAvgRatingForEntities(context, realm, featureId, Collections.singletonList(reaction.getEntityId()), entityType);
                        // Records the rating under the entity id and the new reaction id; intValue
                        // narrows the number to an int.
                        ReactionPreferences.getInstance().setEntityRatingValue(context, reaction.getEntityId().longValue(), reactionId, reaction.getNumber().intValue());
                        break;
                }
                // Adds one true per reaction, so when no call throws, the result has as many
                // entries as the input.
                result.add(true);
            }
        }
        return result;
    }
}
