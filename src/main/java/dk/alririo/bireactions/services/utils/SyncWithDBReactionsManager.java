package dk.alririo.bireactions.services.utils;

import android.content.Context;

import dk.alririo.bireactions.model.EntityAverageReaction;
import dk.alririo.bireactions.model.EntityCountReaction;
import dk.alririo.bireactions.model.Reaction;
import dk.alririo.bireactions.services.model.reaction.GetLatestReactionsForEntitiesRequestDTO;
import dk.alririo.bireactions.services.model.reaction.GetLatestReactionsForEntitiesResponseDTO;
import dk.alririo.bireactions.services.model.reaction.GetPaginatedReactionsRequestDTO;
import dk.alririo.bireactions.services.model.reaction.GetReactionsForEntityRequestDTO;
import dk.alririo.bireactions.services.model.reaction.GetReactionsForUserRequestDTO;
import dk.alririo.bireactions.services.model.reaction.GetReactionsRequestDTO;
import dk.alririo.bireactions.services.model.reaction.PaginatedResponseDTO;
import dk.alririo.bireactions.services.model.reaction.ReactionDTO;
import dk.alririo.bmp.bicore.httpclient.HTTPException;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * This class is responsible for syncing data between reaction service and local db.
 */
public class SyncWithDBReactionsManager {

    /**
     * This method will call the reaction sync adapter to get the latest reactions for the specified list of entities.
     * @param context Activity Context.
     * @param realm to make db operations.
     * @param featureId feature id, put in the request path.
     * @param requestDTO Object having the payload for the request.
     * @throws HTTPException
     */
    public static List<Reaction> getLatestReactionsForEntities(final Context context, Realm realm, int featureId, GetLatestReactionsForEntitiesRequestDTO requestDTO) throws HTTPException {
        // Filled inside the transaction and returned after it, so callers get the same objects
        // that were written.
        final List<Reaction> reactions = new ArrayList<>();
        // The network call runs before the transaction, so an HTTPException leaves the db
        // untouched.
        final ArrayList<GetLatestReactionsForEntitiesResponseDTO> responseDTO = SyncReactionsManager.getLatestReactionsForEntities(context, requestDTO, featureId);

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realmInstance) {
                // Each response item holds the reactions of one entity; they are flattened into
                // one list.
                for (GetLatestReactionsForEntitiesResponseDTO countResponseDTO : responseDTO) {
                    List<ReactionDTO> sublist = countResponseDTO.getReactions();
                    reactions.addAll(Reaction.fromDTO(context, realmInstance, sublist));
                }
                realmInstance.insertOrUpdate(reactions);
            }
        });
        return reactions;
    }

   /**
     * This method saves a reaction at the reaction service and stores the returned reaction in the db.
     * @param context Activity Context.
     * @param realm to make db operations.
     * @param featureId feature id, put in the request path.
     * @param reactionDTO Object having the payload for the request.
     * @return server id of the saved reaction
     * @throws HTTPException
     */
    public static long saveReaction(final Context context, Realm realm, long featureId, ReactionDTO reactionDTO) throws HTTPException {
        // The server call comes first; the local copy is written only from the server's returned
        // reaction, so it carries the server id.
        final ReactionDTO responseDTO = SyncReactionsManager.saveReaction(context, featureId, reactionDTO);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realmInstance) {
                // The mapped object is not passed to insertOrUpdate here, so whether it is stored
                // depends on what fromDTO does with the realm.
                Reaction.fromDTO(context, realmInstance, responseDTO);
            }
        });
        return responseDTO.getId();
    }

    /**
     * Deletes at the service first and then the local row matched by serverId; if the service call
     * throws, the local row stays.
     */
    public static void deleteReaction(Context context, Realm realm, final long reactionId) throws HTTPException {
        SyncReactionsManager.deleteReaction(context, reactionId);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // findFirst returns null when no local row has this serverId; then nothing is
                // deleted.
                Reaction reaction = realm.where(Reaction.class).equalTo("serverId", reactionId).findFirst();
                if (reaction != null) {
                    reaction.deleteFromRealm();
                }

            }
        });
    }

    /**
     * This method will get the list of reactions for an entity
     * @param context
     * @param realm
     * @param featureId
     * @param entityId
     * @param entityType
     * @param reactionType
     * @param batchSize
     * @throws HTTPException
     */
    public static void getReactionsForEntity(final Context context, Realm realm, int featureId, Long entityId, String entityType, String reactionType, Integer batchSize, boolean getUpdates) throws HTTPException {

        GetReactionsForEntityRequestDTO requestDTO = new GetReactionsForEntityRequestDTO();
        requestDTO.setEntityType(entityType);
        requestDTO.setReactionType(reactionType);
        requestDTO.setEntityId(entityId);
        requestDTO.setBatchSize(batchSize);
        requestDTO.setGetUpdates(getUpdates);

        // Scans the local reactions of entityId to build the timestamp and id list sent to the
        // server.
        RealmResults<Reaction> realmResults = realm.where(Reaction.class).equalTo("entityId", entityId).equalTo("entityType", entityType).findAll();
        // max returns null when there are no rows, which is mapped to a null last-updated date
        // below.
        Number max = realmResults.max("updatedTimestamp");
        List<Long> existingId = new ArrayList<>();
        for(Reaction reaction: realmResults){
            // Only positive server ids are sent; rows with id 0 or less are left out of
            // existingIds.
            if (reaction.getServerId() > 0) {
                existingId.add(reaction.getServerId());
            }
        }

        requestDTO.setLastUpdatedTimestamp(max == null ? null : new Date(max.longValue()));
        requestDTO.setExistingIds(existingId);

        // At first time getting a reaction should always get updates flag as true.
        if(existingId.isEmpty()) {
            requestDTO.setGetUpdates(true);
        }

        final List<ReactionDTO> reactionDTOs = SyncReactionsManager.getReactions(context, requestDTO, featureId);

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realmInstance) {
                realmInstance.insertOrUpdate(Reaction.fromDTO(context, realmInstance, reactionDTOs));
            }
        });
    }

    /**
     * This method will get the list of average reaction types for list of entities
     * @param context
     * @param realm
     * @param featureId
     * @param requestDTO
     * @throws HTTPException
     */
    public static void getAverageOfReactionTypesForEntities(final Context context, Realm realm, int featureId, final GetReactionsRequestDTO requestDTO) throws HTTPException {

        // Raw ArrayList: its element type is whatever the sync manager returns, and
        // EntityAverageReaction.fromDTO must accept it.
        final ArrayList responseDTO = SyncReactionsManager.getAverageOfReactionTypesForEntities(context, requestDTO, featureId);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(EntityAverageReaction.fromDTO(context,realm, responseDTO));
            }
        });
    }

    /**
     * This method will get the list of reactions for an user
     * @param context
     * @param realm
     * @param featureId
     * @param requestDTO
     * @return
     * @throws HTTPException
     */
    public static List<Reaction> getReactionsForUser(final Context context, Realm realm, int featureId, final GetReactionsForUserRequestDTO requestDTO) throws HTTPException {
        final List<ReactionDTO> reactionDTOs = SyncReactionsManager.getReactionsForUser(context, requestDTO, featureId);
        final List<Reaction> reactions = new ArrayList<>();

        // With no realm the DTOs are only mapped, not stored, and fromDTO gets a null realm.
        if (realm != null) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    reactions.addAll(Reaction.fromDTO(context, realm, reactionDTOs));
                    realm.insertOrUpdate(reactions);
                }
            });
        } else {
            reactions.addAll(Reaction.fromDTO(context, null, reactionDTOs));
        }
        return reactions;
    }

    /**
     * This method will get the reaction count for a list of entities.
     * @param context Activity Context.
     * @param realm to make db operations.
     * @param featureId feature id, put in the request path.
     * @param requestDTO Object having the payload for the request.
     * @throws HTTPException
     */
    public static void getCountOfReactionTypesForEntities(final Context context, Realm realm, int featureId, GetReactionsRequestDTO requestDTO) throws HTTPException {

        // Raw ArrayList, handed unchanged to EntityCountReaction.fromDTO.
        final ArrayList responseDTO = SyncReactionsManager.getCountOfReactionTypesForEntities(context, requestDTO, featureId);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realmInstance) {
                realmInstance.insertOrUpdate(EntityCountReaction.fromDTO(context, realmInstance, responseDTO));
            }
        });
    }


    /**
     * This method will be used for paginated load of reactions from reaction service.
     *
     * @param context         Android context
     * @param realm           Realm reference object
     * @param featureId       feature id, put in the request path
     * @param getReactionsDTO DTO to fetch the data in paginated form
     * @throws HTTPException from the service hit
     */
    public static void loadPaginatedReactions(final Context context, Realm realm, long featureId, GetReactionsForEntityRequestDTO getReactionsDTO) throws HTTPException {
        final List<ReactionDTO> reactionDTOs = SyncReactionsManager.getReactions(context, getReactionsDTO, featureId);

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realmInst) {
                // A null response writes nothing, but the empty transaction still commits.
                if (reactionDTOs == null) {
                    return;
                }
                List<Reaction> reactions = new ArrayList<>();
                for (ReactionDTO reactionDTO : reactionDTOs) {

                    // If db object is deleted in the backend, delete it from db as well.
                    if (reactionDTO.getDeleted()) {
                        // All local rows with this serverId are removed, so duplicates go too, and
                        // an unknown id removes nothing.
                        RealmResults<Reaction> deletedReactions = realmInst.where(Reaction.class).equalTo("serverId", reactionDTO.getId()).findAll();
                        deletedReactions.deleteAllFromRealm();
                    } else {
                        Reaction reaction = Reaction.fromDTO(context, realmInst, reactionDTO);
                        reactions.add(reaction);
                        // Set after the reaction is added to the list; the flag is still stored
                        // because insertOrUpdate runs after the loop.
                        reaction.setSyncIgnore(false);
                    }

                }

                realmInst.insertOrUpdate(reactions);
            }
        });
    }

    /**
     * This method will be used for paginated load of reactions of an entity from the reaction service.
     *
     * @param context           Android context
     * @param realm             Realm reference object
     * @param featureId         feature id, put in the request path; the entity is the one in getReactionsDTO
     * @param getReactionsDTO   Request DTO
     * @return                  PaginatedResponseDTO object with the reaction entities
     * @throws HTTPException    from the service hit
     */
    public static PaginatedResponseDTO<ReactionDTO> getReactionsForEntityPaginated(Context context,
                                                                                   Realm realm,
                                                                                   long featureId,
                                                                                   GetPaginatedReactionsRequestDTO getReactionsDTO) throws HTTPException {
        PaginatedResponseDTO<ReactionDTO> responseDTO = SyncReactionsManager.getReactionsForEntityPaginated(context, featureId, getReactionsDTO);

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                //Map DTO objects to local objects
                Reaction.fromDTO(context, realm, responseDTO.getResults());

                //On the first page, delete the local reactions having ids other than received after the sync
                if (getReactionsDTO.getOffset() == 0 || getReactionsDTO.getOffsetEntryId() != null) {
                    List<Long> existingId = new ArrayList<>();
                    // A null results list counts as empty, which wipes every local reaction below.
                    if (responseDTO.getResults() != null) {
                        for (ReactionDTO reactionDTO : responseDTO.getResults()) {
                            existingId.add(reactionDTO.getId());
                        }
                    }
                    // Example: if the server returns ids 5 and 9, every local reaction whose
                    // serverId is neither 5 nor 9 is deleted, for this entity only.
                    if (existingId.size() > 0) {
                        // The query's in() takes an array, so the list is copied into a Long[].
                        Long[] array = new Long[existingId.size()];
                        for (int n = 0; n < existingId.size(); n++) {
                            array[n] = existingId.get(n);
                        }
                        realm.where(Reaction.class).equalTo("entityId", getReactionsDTO.getEntityId()).equalTo("entityType", getReactionsDTO.getEntityType()).not().in("serverId", array).findAll().deleteAllFromRealm();
                    } else {
                        // An empty first page means nothing remains on the server, so every local
                        // reaction of this entity is deleted.
                        realm.where(Reaction.class).equalTo("entityId", getReactionsDTO.getEntityId()).equalTo("entityType", getReactionsDTO.getEntityType()).findAll().deleteAllFromRealm();
                    }
                }
            }
        });
        return responseDTO;
    }

}
