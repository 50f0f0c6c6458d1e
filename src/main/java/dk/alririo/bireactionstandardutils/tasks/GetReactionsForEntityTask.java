/*
 * Fetches reactions of one type for a single entity. It first gathers what is already stored
 * locally, so that the server can be asked only for updates and missing items. With forceReload
 * set, it first deletes the locally synced reactions, so the request carries no known ids and no
 * last-updated time. SyncWithDBReactionsManager.loadPaginatedReactions does the fetching and
 * storing on the same Realm. The task always returns true.
 */
package dk.alririo.bireactionstandardutils.tasks;

import android.content.Context;

import dk.alririo.bireactions.model.Reaction;
import dk.alririo.bireactions.services.model.reaction.GetReactionsForEntityRequestDTO;
import dk.alririo.bireactions.services.utils.SyncWithDBReactionsManager;
import dk.alririo.common.data.rx2.SingleUseCase;
import dk.alririo.common.utils.RealmProvider;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GetReactionsForEntityTask extends SingleUseCase<Boolean> {

	private final RealmProvider realmProvider;
	private final Context context;
	private Long entityId;
	private String reactionType;
	private long featureId;
	/**
	 * Passed through to the request as is and may be null.
	 */
	private Integer batchSize;
	private boolean getUpdates;
	private boolean forceReload;
	private String entityType;

	public GetReactionsForEntityTask(
			RealmProvider realmProvider,
			Context context,
			long featureId,
			Long entityId,
			String entityType,
			String reactionType,
			Integer batchSize,
			boolean getUpdates,
			boolean forceReload) {
		this.realmProvider = realmProvider;
		this.context = context;
		this.featureId = featureId;
		this.entityId = entityId;
		this.entityType = entityType;
		this.reactionType = reactionType;
		this.batchSize = batchSize;
		this.getUpdates = getUpdates;
		this.forceReload = forceReload;
	}

	public void setEntityId(Long entityId) {
		this.entityId = entityId;
	}

	public void setFeatureId(long featureId) {
		this.featureId = featureId;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public void setReactionType(String reactionType) {
		this.reactionType = reactionType;
	}

	public void setBatchSize(Integer batchSize) {
		this.batchSize = batchSize;
	}

	public void setGetUpdates(boolean getUpdates) {
		this.getUpdates = getUpdates;
	}

	public void setForceReload(boolean forceReload) {
		this.forceReload = forceReload;
	}

	@Override
	protected Boolean executeTask() throws Exception {
		// A null entity id makes the task a no-op that still returns true.
		if (entityId != null) {
			try (Realm realm = realmProvider.getRealm()) {
				if (forceReload) {
					realm.executeTransaction(transactionRealm -> {
						// Only rows with syncIgnore false are wiped, which matches the rows the
						// query below gathers.
						RealmResults<Reaction> realmResults = transactionRealm.where(Reaction.class)
								.equalTo("syncIgnore", false)
								.equalTo("featureId", featureId)
								.equalTo("entityId", entityId)
								.equalTo("reactionType", reactionType)
								.equalTo("entityType", entityType)
								.findAll();
						realmResults.deleteAllFromRealm();
					});
				}
				// The query is built after the optional wipe, so after a forced reload it matches
				// nothing.
				RealmQuery<Reaction> realmQuery = realm.where(Reaction.class)
						.equalTo("syncIgnore", false)
						.equalTo("featureId", featureId)
						.equalTo("entityId", entityId)
						.equalTo("reactionType", reactionType)
						.equalTo("entityType", entityType);
				// The max is null when no rows match, which is then sent as a null last-updated
				// timestamp; for example, a newest stored updatedTimestamp of 1000 becomes new
				// Date(1000).
				Number max = realmQuery.max("updatedTimestamp");
				RealmResults<Reaction> realmResults = realmQuery.findAll();
				// The server ids already held locally, passed on so those reactions can be left
				// out.
				List<Long> existingIds = new ArrayList<>();
				for (Reaction reaction : realmResults) {
					existingIds.add(reaction.getServerId());
				}
				GetReactionsForEntityRequestDTO getReactionsForEntityRequestDTO = new GetReactionsForEntityRequestDTO();
				// Carries over every task setting except featureId, which goes to the load call on
				// its own.
				getReactionsForEntityRequestDTO.setGetUpdates(getUpdates);
				getReactionsForEntityRequestDTO.setEntityId(entityId);
				getReactionsForEntityRequestDTO.setEntityType(entityType);
				getReactionsForEntityRequestDTO.setReactionType(reactionType);
				getReactionsForEntityRequestDTO.setBatchSize(batchSize);
				getReactionsForEntityRequestDTO.setExistingIds(existingIds);
				getReactionsForEntityRequestDTO.setLastUpdatedTimestamp(max == null ? null : new Date(max.longValue()));
				SyncWithDBReactionsManager.loadPaginatedReactions(context, realm, featureId, getReactionsForEntityRequestDTO);
			}
		}
		return true;
	}
}
