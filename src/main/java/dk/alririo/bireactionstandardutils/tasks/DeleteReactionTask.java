/*
 * Deletes one reaction of any type and updates the cached totals for the entity it belongs to. The
 * constructor works out the target entity: for a reply, the parent reaction's server id; otherwise
 * the reaction's own entity id. The executeTask method resolves a server id, deletes through
 * SyncWithDBReactionsManager, removes matching EntityCountReaction rows, and recounts only for
 * top-level reactions.
 */
package dk.alririo.bireactionstandardutils.tasks;

import android.content.Context;

import dk.alririo.bireactions.model.EntityCountReaction;
import dk.alririo.bireactions.model.Reaction;
import dk.alririo.bireactions.services.utils.SyncWithDBReactionsManager;
import dk.alririo.bireactionstandardutils.preferences.ReactionPreferences;
import dk.alririo.bireactionstandardutils.utils.ReactionManager;
import dk.alririo.common.data.rx2.SingleUseCase;
import dk.alririo.common.utils.RealmProvider;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Collections;

public class DeleteReactionTask extends SingleUseCase<Boolean> {

	private final RealmProvider realmProvider;
	private final Context context;
	private final int featureId;
	private Reaction reaction;
	private long entityId;
	private String entityType;
	/**
	 * Fixed at construction from the first reaction; setReaction does not recompute it.
	 */
	private final boolean hasParentReaction;

	public DeleteReactionTask(
			RealmProvider realmProvider,
			Context context,
			int featureId,
			Reaction reaction,
			String entityType) {
		this.realmProvider = realmProvider;
		this.context = context;
		this.featureId = featureId;
		this.reaction = reaction;
		// The reaction must not be null here, or construction throws a NullPointerException.
		this.hasParentReaction = reaction.getParentReaction() != null;
		this.entityId = !hasParentReaction ? reaction.getEntityId() : reaction.getParentReaction().getServerId();
		this.entityType = entityType;
	}

	public void setEntityId(long entityId) {
		this.entityId = entityId;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public void setReaction(Reaction reaction) {
		this.reaction = reaction;
	}

	@Override
	protected Boolean executeTask() throws Exception {
		try (Realm realm = realmProvider.getRealm()) {
			// A server id of zero or less stands for a reaction with no usable server id, so the
			// stored reaction id is looked up by feature, entity, entity type and reaction type.
			long serverId = reaction.getServerId() <= 0 ? ReactionManager.getEntityReactionId(realm, featureId, entityId, entityType, reaction.getReactionType()) : reaction.getServerId();
			SyncWithDBReactionsManager.deleteReaction(context, realm, serverId);
			realm.executeTransaction(realm1 -> {
                // Uses the entityId field, so for a reply this clears the parent's count rows.
                RealmResults<EntityCountReaction> realmResults = realm1.where(EntityCountReaction.class)
                        .equalTo("entityId", entityId)
                        .equalTo("entityType", entityType)
                        .equalTo("reactionType", reaction.getReactionType())
                        .findAll();
                if (realmResults != null) {
                    realmResults.deleteAllFromRealm();
                }
            });
			if (!hasParentReaction) {
				// Recounts use reaction.getEntityId(), not the entityId field, and any type not
				// listed here gets no recount.
				switch (reaction.getReactionType()) {
					case "Comment":
					case "Like":
					case "DownVoting":
					case "UpVoting":
						ReactionManager.updateReactionsOfTypeCountForEntities(context, realm, featureId, Collections.singletonList(reaction.getEntityId()), entityType, Collections.singletonList(reaction.getReactionType()));
						break;
					case "Rating":
						ReactionManager.updateAvgRatingForEntities(context, realm, featureId, Collections.singletonList(reaction.getEntityId()), entityType);
						// Stores the deleted reaction's number as the rating value and the
						// resolved server id as its rating id; getNumber() must not be null here.
						ReactionPreferences.getInstance().setEntityRatingValue(context, reaction.getEntityId(), serverId, reaction.getNumber().intValue());
						break;
				}
			}
		}
		return true;
	}
}
