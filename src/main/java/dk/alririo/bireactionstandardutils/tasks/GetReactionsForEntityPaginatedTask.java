/*
 * Loads one page of reactions for an entity through SyncWithDBReactionsManager and returns the
 * paginated response. Its Realm comes from BaseApplicationController, not from a RealmProvider.
 * The request object also drives a local query for the top-level reactions of the same entity,
 * sorted by a timestamp field that the request chooses.
 */
package dk.alririo.bireactionstandardutils.tasks;

import dk.alririo.bireactions.model.Reaction;
import dk.alririo.bireactions.services.model.reaction.GetPaginatedReactionsRequestDTO;
import dk.alririo.bireactions.services.model.reaction.PaginatedResponseDTO;
import dk.alririo.bireactions.services.model.reaction.ReactionDTO;
import dk.alririo.bireactions.services.utils.SyncWithDBReactionsManager;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.SingleUseCase;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import org.apache.commons.lang.StringUtils;

public class GetReactionsForEntityPaginatedTask extends SingleUseCase<PaginatedResponseDTO<ReactionDTO>> {

    private final GetPaginatedReactionsRequestDTO getPaginatedReactionsRequestDTO;
    private final long featureId;

    public GetReactionsForEntityPaginatedTask(GetPaginatedReactionsRequestDTO getPaginatedReactionsRequestDTO,
                                              long featureId) {
        this.getPaginatedReactionsRequestDTO = getPaginatedReactionsRequestDTO;
        this.featureId = featureId;
    }

    @Override
    protected PaginatedResponseDTO<ReactionDTO> executeTask() throws Exception {
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            return SyncWithDBReactionsManager.getReactionsForEntityPaginated(BaseApplicationController.getInstance(), realm, featureId, getPaginatedReactionsRequestDTO);
        }
    }

    /**
     * Selects only top-level reactions, since parentReaction is null, matching the request's
     * entity, entity type and reaction types within this feature; getReactionTypes() must not be
     * null.
     */
    public void loadRealmCommentList(Realm realm) {
        RealmQuery<Reaction> realmCommentReplyQuery;
        realmCommentReplyQuery = realm.where(Reaction.class)
                .equalTo("entityId", getPaginatedReactionsRequestDTO.getEntityId())
                .isNull("parentReaction")
                .equalTo("featureId", featureId)
                .equalTo("entityType", getPaginatedReactionsRequestDTO.getEntityType())
                .in("reactionType", getPaginatedReactionsRequestDTO.getReactionTypes().toArray(new String[]{}));
        // The sorted results are fetched here and not kept or returned.
        applyTopLevelReactionQuery(realmCommentReplyQuery).findAll();
    }

    protected RealmQuery applyTopLevelReactionQuery(RealmQuery<Reaction> realmQuery) {
        // Maps the requested sort key onto one of two fields: null or empty gives
        // updatedTimestamp, "createdtimestamp" in any case gives createdTimestamp, and any other
        // value such as "title" also gives updatedTimestamp.
        String fieldNames = getPaginatedReactionsRequestDTO.getSortBy();
        if(StringUtils.isEmpty(fieldNames)){
            fieldNames = "updatedTimestamp";
        }
        else if("createdTimestamp".equalsIgnoreCase(fieldNames)){
            fieldNames = "createdTimestamp";
        }
        else {
            fieldNames = "updatedTimestamp";
        }
        if (getPaginatedReactionsRequestDTO.isSortAscending()) {
            return realmQuery.sort(fieldNames,  Sort.ASCENDING);
        } else {
            return realmQuery.sort(fieldNames, Sort.DESCENDING);
        }
    }

}
