/*
 * Reads and refreshes reaction data in two ways: it builds request DTOs from entity id lists and
 * reaction type names and passes them, with the caller's Realm, to SyncWithDBReactionsManager, and
 * it reads and writes Reaction and EntityCountReaction rows in that Realm directly. Most public
 * methods are thin wrappers that fix one or more reaction type constants and delegate to a general
 * method. Local rows are matched on entity id, entity type and reaction type, and Reaction rows
 * also on featureId, which receives the serviceId argument. The write methods call createObject
 * and deleteAllFromRealm, which Realm accepts only inside a write transaction that the caller must
 * already have open.
 */
package dk.alririo.bireactionstandardutils.utils;

import android.content.Context;

import dk.alririo.bireactions.model.EntityCountReaction;
import dk.alririo.bireactions.model.Reaction;
import dk.alririo.bireactions.preferences.BIReactionsUserPreferences;
import dk.alririo.bireactions.services.model.reaction.EntityDTO;
import dk.alririo.bireactions.services.model.reaction.GetLatestReactionsForEntitiesRequestDTO;
import dk.alririo.bireactions.services.model.reaction.GetReactionsForUserRequestDTO;
import dk.alririo.bireactions.services.model.reaction.GetReactionsRequestDTO;
import dk.alririo.bireactions.services.utils.SyncWithDBReactionsManager;
import dk.alririo.bmp.bicore.httpclient.HTTPException;
import dk.alririo.common.BaseApplicationController;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

import org.apache.commons.lang.NotImplementedException;

/**
 * Static-only holder of reaction helpers; the private constructor below stops instances from being
 * created.
 */
public class ReactionManager {

    /**
     * Reaction type names, sent in request DTOs and compared against the reactionType field of
     * local rows.
     */
    public static final String REACTION_LIKE = "Like";
    public static final String REACTION_RATING = "Rating";
    public static final String REACTION_UPVOTE = "UpVoting";
    public static final String REACTION_DOWNVOTE = "DownVoting";
    public static final String REACTION_COMMENT = "Comment";
    public static final String REACTION_TICKET_COMMENT = "TicketComment";

    public static final String REACTION_TYPE_USER_JOINED_GROUP = "UserJoinedGroup";
    public static final String REACTION_TYPE_USER_REMOVED_FROM_GROUP = "UserRemovedFromGroup";
    public static final String REACTION_TYPE_USER_LEFT_GROUP = "UserLeftGroup";
    public static final String REACTION_TYPE_GROUP_CREATED = "GroupCreated";

    /**
     * Entity type names, of the kind passed as the entityType argument of the methods below.
     */
    public static final String REACTION_NEWS_TYPE = "News";
    public static final String REACTION_IDEA_TYPE = "Idea";
    public static final String REACTION_TICKET_TYPE = "Ticket";
    public static final String REACTION_VISUAL_MERCH_TYPE = "VMRequestResponse";
    public static final String REACTION_CONVERSATION_TYPE = "Conversation";
    public static final String REACTION_CONVERSATION_MESSAGE = "ConversationMessage";

    private ReactionManager() {
    }

    /**
     * Deprecated; each of these three methods throws NotImplementedException on every call,
     * whatever the arguments.
     */
    @Deprecated
    public static boolean saveLike(Context context, int service, long groupId) {
        throw new NotImplementedException();
    }

    @Deprecated
    public static boolean saveCommentForEntity(Context context, Realm realm, int serviceId, Long entityId) {
        throw new NotImplementedException();
    }

    @Deprecated
    public static boolean saveRatingForEntity(Context context, Realm realm, int serviceId, Long entityId) {
        throw new NotImplementedException();
    }

    /**
     * Refreshes average ratings by delegating with a one-element type list containing only Rating.
     */
    public static boolean updateAvgRatingForEntities(Context context, Realm realm, int serviceId, List<Long> entityIds, String entityType) throws HTTPException {
        return updateReactionOfTypeAvgForEntities(context, realm, serviceId, entityIds, entityType, Collections.singletonList(REACTION_RATING));
    }

    /**
     * All ids go into one EntityDTO with a single entity type, so entities of different types need
     * one call per type. The result of the sync call is not used, and true is returned in every
     * case that does not throw, including an empty id list where no request is made; failures
     * surface only as HTTPException. A null list fails at isEmpty.
     */
    public static boolean updateReactionOfTypeAvgForEntities(Context context, Realm realm, int serviceId, List<Long> entityIds, String entityType, List<String> reactionTypes) throws HTTPException {
        if(!entityIds.isEmpty()) {
            List<EntityDTO> entities = new ArrayList<>();
            EntityDTO entityDto = new EntityDTO();
            entityDto.setEntityType(entityType);
            entityDto.setEntityIds(entityIds);
            entities.add(entityDto);

            GetReactionsRequestDTO requestDto = new GetReactionsRequestDTO();
            requestDto.setReactionTypes(reactionTypes);
            requestDto.setEntities(entities);
            // Averages are handled inside SyncWithDBReactionsManager using the given Realm;
            // nothing comes back through this method.
            SyncWithDBReactionsManager.getAverageOfReactionTypesForEntities(context, realm, serviceId, requestDto);
        }
        return true;
    }

    /**
     * One request covers both UpVoting and DownVoting, rather than one request per vote type.
     */
    public static boolean updateVotesCountForEntities(Context context, Realm realm, int serviceId, List<Long> entityIds, String entityType) throws HTTPException {
        return updateReactionsOfTypeCountForEntities(context, realm, serviceId, entityIds, entityType, Arrays.asList(REACTION_UPVOTE, REACTION_DOWNVOTE));
    }

    /**
     * Comments and likes are counted in a single request.
     */
    public static boolean updateReactionsCountForEntities(Context context, Realm realm, int serviceId, List<Long> entityIds, String entityType) throws HTTPException {
        return updateReactionsOfTypeCountForEntities(context, realm, serviceId, entityIds, entityType, Arrays.asList(REACTION_COMMENT, REACTION_LIKE));
    }

    public static boolean updateCommentsCountForEntities(Context context, Realm realm, int serviceId, List<Long> entityIds, String entityType) throws HTTPException {
        return updateReactionsOfTypeCountForEntities(context, realm, serviceId, entityIds, entityType, Collections.singletonList(REACTION_COMMENT));
    }

    public static boolean updateLikesCountForEntities(Context context, Realm realm, int serviceId, List<Long> entityIds, String entityType) throws HTTPException {
        return updateReactionsOfTypeCountForEntities(context, realm, serviceId, entityIds, entityType, Collections.singletonList(REACTION_LIKE));
    }

    /**
     * Same shape as the average method but calls the count endpoint. Example: ids [5, 7], type
     * "Idea", types [Like] gives one EntityDTO {Idea, [5, 7]} inside a request whose reaction
     * types are [Like]. Returns true whenever no exception is thrown.
     */
    public static boolean updateReactionsOfTypeCountForEntities(Context context, Realm realm, int serviceId, List<Long> entityIds, String entityType, List<String> reactionTypes) throws HTTPException {
        if(!entityIds.isEmpty()) {
            List<EntityDTO> entities = new ArrayList<>();
            EntityDTO entityDto = new EntityDTO();
            entityDto.setEntityType(entityType);
            entityDto.setEntityIds(entityIds);
            entities.add(entityDto);

            GetReactionsRequestDTO requestDto = new GetReactionsRequestDTO();
            requestDto.setReactionTypes(reactionTypes);
            requestDto.setEntities(entities);
            SyncWithDBReactionsManager.getCountOfReactionTypesForEntities(context, realm, serviceId, requestDto);
        }
        return true;
    }

    /**
     * Latest comment per entity, through the general method with Comment fixed as the type.
     */
    public static List<Reaction> getLatestCommentsForEntities(Context context, Realm realm, int serviceId, List<Long> entityIds, String entityType) throws HTTPException {
        return getLatestReactionTypesForEntities(context, realm, REACTION_COMMENT, serviceId, entityIds, entityType);
    }

    /**
     * Returns null, not an empty list, when entityIds is empty, so callers must check for null.
     * Otherwise the request asks only for top-level reactions of the one given type, one per
     * entity.
     */
    public static List<Reaction> getLatestReactionTypesForEntities(Context context, Realm realm, String reactionType, int serviceId, List<Long> entityIds, String entityType) throws HTTPException {
        if(!entityIds.isEmpty()) {
            GetLatestReactionsForEntitiesRequestDTO requestDto = new GetLatestReactionsForEntitiesRequestDTO();
            requestDto.setShowOnlyTopLevelReactions(true);
            requestDto.setReactionType(reactionType);

            // Capacity 1 because exactly one EntityDTO is added.
            List<EntityDTO> entities = new ArrayList<>(1);
            EntityDTO entityDto = new EntityDTO();
            entityDto.setEntityIds(entityIds);
            entityDto.setEntityType(entityType);
            entities.add(entityDto);

            requestDto.setEntities(entities);
            // One reaction per entity: for ids [3, 4] the request asks for the single latest
            // reaction of each.
            requestDto.setNumberOfReactionsPerEntity(1);
            return SyncWithDBReactionsManager.getLatestReactionsForEntities(context, realm, serviceId, requestDto);
        }
        return null;
    }

    /**
     * The four per-user getters below differ only in the reaction type constant they pass.
     */
    public static List<Reaction> getRatingsForUser(Context context, Realm realm, int serviceId, Long userId, String entityType) throws HTTPException {
        return getReactionsOfTypeForUser(context, realm, serviceId, userId, entityType, REACTION_RATING);
    }

    public static List<Reaction> getLikesForUser(Context context, Realm realm, int serviceId, Long userId, String entityType) throws HTTPException {
        return getReactionsOfTypeForUser(context, realm, serviceId, userId, entityType, REACTION_LIKE);
    }

    public static List<Reaction> getUpVotesForUser(Context context, Realm realm, int serviceId, Long userId, String entityType) throws HTTPException {
        return getReactionsOfTypeForUser(context, realm, serviceId, userId, entityType, REACTION_UPVOTE);
    }

    public static List<Reaction> getDownVotesForUser(Context context, Realm realm, int serviceId, Long userId, String entityType) throws HTTPException {
        return getReactionsOfTypeForUser(context, realm, serviceId, userId, entityType, REACTION_DOWNVOTE);
    }

    /**
     * The user id is placed in the DTO's entityId field. There is no empty or null guard, so a
     * request is always sent.
     */
    public static List<Reaction> getReactionsOfTypeForUser(Context context, Realm realm, int serviceId, Long userId, String entityType, String reactionType) throws HTTPException {
        GetReactionsForUserRequestDTO requestDto = new GetReactionsForUserRequestDTO();
        requestDto.setEntityType(entityType);
        requestDto.setReactionType(reactionType);
        requestDto.setEntityId(userId);

        return SyncWithDBReactionsManager.getReactionsForUser(context, realm, serviceId, requestDto);
    }

    /**
     * Local lookups only, with no network call: each checks whether a matching Reaction row exists
     * in the Realm.
     */
    public static boolean isEntityLiked(@Nonnull Realm realm, int serviceId, Long entityId, String entityType) {
        return doesEntityContainReactionOfType(realm, serviceId, entityId, entityType, REACTION_LIKE);
    }

    public static boolean isEntityUpVoted(@Nonnull Realm realm, int serviceId, Long entityId, String entityType) {
        return doesEntityContainReactionOfType(realm, serviceId, entityId, entityType, REACTION_UPVOTE);
    }

    public static boolean isEntityDownVoted(@Nonnull Realm realm, int serviceId, Long entityId, String entityType) {
        return doesEntityContainReactionOfType(realm, serviceId, entityId, entityType, REACTION_DOWNVOTE);
    }

    /**
     * A closed Realm yields false instead of an exception. Otherwise the result is true if at
     * least one Reaction row matches all four fields.
     */
    public static boolean doesEntityContainReactionOfType(@Nonnull Realm realm, int serviceId, Long entityId, String entityType, String reactionType) {
        if (realm.isClosed()) return false;
        Reaction reaction = realm.where(Reaction.class)
                .equalTo("featureId", serviceId)
                .equalTo("reactionType", reactionType)
                .equalTo("entityType", entityType)
                .equalTo("entityId", entityId)
                .findFirst();
        return reaction != null;
    }

    public static long getEntityLikeId(@Nonnull Realm realm, int serviceId, Long entityId, String entityType) {
        return getEntityReactionId(realm, serviceId, entityId, entityType, REACTION_LIKE);
    }

    /**
     * -1 is returned both for a closed Realm and for no matching row, so callers cannot tell the
     * two cases apart. With several matches, the server id of the first one is returned.
     */
    public static long getEntityReactionId(@Nonnull Realm realm, int serviceId, Long entityId, String entityType, String reactionType) {
        if (realm.isClosed()) return -1;
        Reaction reaction = realm.where(Reaction.class)
                .equalTo("featureId", serviceId)
                .equalTo("reactionType", reactionType)
                .equalTo("entityType", entityType)
                .equalTo("entityId", entityId)
                .findFirst();
        return reaction != null ? reaction.getServerId() : -1L;
    }

    /**
     * Applies a signed change to the stored count, treating a missing row as 0 and clamping the
     * result at 0. Example: stored 1, change -3 gives -2, clamped to 0, and
     * saveReactionsCountLocally then deletes the row.
     */
    public static void increaseReactionsCountLocally(@Nonnull Realm realm, String entityType, long entityId, String reactionType, int changeInNumber) {
        RealmQuery<EntityCountReaction> query = realm.where(EntityCountReaction.class)
                .equalTo("entityId", entityId)
                .equalTo("entityType", entityType)
                .equalTo("reactionType", reactionType);
        // The count() check ensures findFirst returns a row before getCount is called on it.
        int currentLikeCount = query.count() > 0 ? query.findFirst().getCount() : 0;
        int newLikeCount = currentLikeCount + changeInNumber;
        saveReactionsCountLocally(realm, entityType, entityId, reactionType, Math.max(0, newLikeCount));
    }

    /**
     * A count of 0 deletes every matching row instead of storing 0, so an absent row means zero.
     * Negative values are not clamped here, only in increaseReactionsCountLocally.
     */
    public static void saveReactionsCountLocally(@Nonnull Realm realm, String entityType, long entityId, String reactionType, int newCount) {
        RealmQuery<EntityCountReaction> query = realm.where(EntityCountReaction.class)
                .equalTo("entityId", entityId)
                .equalTo("entityType", entityType)
                .equalTo("reactionType", reactionType);
        if(newCount == 0) {
            query.findAll().deleteAllFromRealm();
        } else {
            EntityCountReaction countReaction = query.findFirst();
            if(countReaction == null) {
                // The primary key comes from a counter in BIReactionsUserPreferences, incremented
                // through the application instance. The key must be supplied at createObject, and
                // the other fields are set afterwards.
                countReaction = realm.createObject(EntityCountReaction.class, BIReactionsUserPreferences.getInstance().incrementEntityCountReactionsLastInsertId(BaseApplicationController.getInstance()));
                countReaction.setEntityType(entityType);
                countReaction.setReactionType(reactionType);
                countReaction.setEntityId(entityId);
            }
            // The count is set on both new and existing rows, so an existing row is overwritten,
            // not added to.
            countReaction.setCount(newCount);
            realm.insertOrUpdate(countReaction);
        }
    }

    /**
     * Adds or removes the user's own like reaction for an entity locally.
     *
     * @param realm
     * @param entityType
     * @param entityId    Entity Id
     * @param serviceId   Service Id
     * @param addLike     Whether to add a like reaction locally or remove it
     */
    public static void saveOwnLikeStatusLocally(Realm realm, String entityType, long entityId, long serviceId, boolean addLike) {
        // Adding creates a row only when no matching like exists, so repeated calls leave exactly
        // one local like.
        if (addLike) {
            Reaction existingReaction = realm.where(Reaction.class)
                    .equalTo("entityId", entityId)
                    .equalTo("entityType", entityType)
                    .equalTo("reactionType", REACTION_LIKE)
                    .equalTo("featureId", serviceId)
                    .findFirst();

            if (existingReaction == null) {
                // Reaction ids come from a separate counter from the one used for
                // EntityCountReaction keys.
                Reaction reaction = realm.createObject(Reaction.class, BIReactionsUserPreferences.getInstance().incrementReactionLastInsertId(BaseApplicationController.getInstance()));
                // The server id is set to the entity id, so getEntityLikeId returns the entity id
                // for a like created here.
                reaction.setServerId(entityId);
                reaction.setFeatureId(serviceId);
                reaction.setEntityType(entityType);
                reaction.setReactionType(REACTION_LIKE);
                reaction.setEntityId(entityId);
                realm.insertOrUpdate(reaction);
            }
        } else {
            // Removal deletes every matching like row; with no match it changes nothing.
            realm.where(Reaction.class)
                    .equalTo("entityId", entityId)
                    .equalTo("entityType", entityType)
                    .equalTo("reactionType", REACTION_LIKE)
                    .equalTo("featureId", serviceId)
                    .findAll()
                    .deleteAllFromRealm();
        }
    }
}
