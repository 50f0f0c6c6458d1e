/*
 * Bridges the remote ideas service and the local Realm database. Each public method first calls
 * SyncIdeasManager, which can throw HTTPException before any local change, and then writes the
 * converted result inside a single realm.executeTransaction. Follow and unfollow methods share
 * four private helpers that add or remove an Idea or IdeaGroup on the Follower row found by
 * userId. The group, badge and paginated idea syncs also delete local rows that are missing from
 * the server's answer, so a non-empty answer is treated as the full set for its scope.
 */
package dk.alririo.biideas.services.utils;

import android.content.Context;

import dk.alririo.biideas.model.Follower;
import dk.alririo.biideas.model.Idea;
import dk.alririo.biideas.model.IdeaBadge;
import dk.alririo.biideas.model.IdeaGroup;
import dk.alririo.biideas.model.IdeasSyncServiceBundle;
import dk.alririo.biideas.services.IdeasSyncRequest;
import dk.alririo.biideas.services.model.FindIdeasRequestDTO;
import dk.alririo.biideas.services.model.GetIdeaGroupsRequestDTO;
import dk.alririo.biideas.services.model.GetIdeasByBadgeRequestDTO;
import dk.alririo.biideas.services.model.GetIdeasByBadgeResponseDTO;
import dk.alririo.biideas.services.model.GetIdeasRequestDTO;
import dk.alririo.biideas.services.model.GetIdeasResponseDTO;
import dk.alririo.biideas.services.model.IdeaBadgeDTO;
import dk.alririo.biideas.services.model.IdeaDTO;
import dk.alririo.biideas.services.model.IdeaGroupDTO;
import dk.alririo.biideas.services.model.IdeaGroupsFollowedByUsersRequestDTO;
import dk.alririo.biideas.services.model.IdeaGroupsFollowedByUsersResponseDTO;
import dk.alririo.biideas.services.model.IdeasFollowedByUsersRequestDTO;
import dk.alririo.biideas.services.model.IdeasFollowedByUsersResponseDTO;
import dk.alririo.bmp.bicore.httpclient.HTTPException;
import dk.alririo.common.service.model.MediaDTO;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class SyncWithDBIdeasManager {
    /**
     * Fetches the ideas filtered only by user id, converts the whole list with Idea.fromDTO and
     * upserts them; no local idea is deleted. The method always returns true, so failures reach
     * the caller only as HTTPException or as exceptions thrown inside the transaction.
     */
    public static Boolean getIdeasForUser(final Context context, final Realm realm, final int featureId, final long userId) throws HTTPException {
        final GetIdeasRequestDTO request = new GetIdeasRequestDTO();
        request.setUserId(userId);
        final List<IdeaDTO> ideasDTO = SyncIdeasManager.getIdeasWithFilter(context, featureId, request).getIdeas();
        // The network call stays outside the transaction, so a failed request leaves the database
        // untouched.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(Idea.fromDTO(context, realm, ideasDTO, true));
            }
        });
        return true;
    }

    /**
     * The server is updated first; if followIdea or unfollowIdea throws, the local Follower is not
     * changed, which keeps the local state from running ahead of the server.
     */
    public static void updateFollowingIdea(Context context, Realm realm, int featureId, long ideaId, long externalId, boolean following) throws HTTPException {
        if (following) {
            SyncIdeasManager.followIdea(context, featureId, ideaId);
            markIdeaAsFollowedInDB(realm, ideaId, externalId);
        } else {
            SyncIdeasManager.unfollowIdea(context, featureId, ideaId);
            markIdeaAsNotFollowedInDB(realm, ideaId, externalId);
        }
    }

    /**
     * The server answers with a number: any value above zero marks the idea as followed, while
     * zero or a negative value marks it as not followed. The result is not returned and is kept
     * only in the database.
     */
    public static void isFollowingIdea(Context context, Realm realm, int featureId, long ideaId, long externalId) throws HTTPException {
        if (SyncIdeasManager.isFollowingIdea(context, featureId, ideaId) > 0) {
            markIdeaAsFollowedInDB(realm, ideaId, externalId);
        } else {
            markIdeaAsNotFollowedInDB(realm, ideaId, externalId);
        }
    }

    /**
     * When no Follower exists for externalId, there is no link to remove, so the transaction
     * writes nothing.
     */
    private static void markIdeaAsNotFollowedInDB(Realm realm, final long ideaId, final long externalId) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm inRealm) {
                // save in local db
                Follower follower = inRealm
                        .where(Follower.class)
                        .equalTo("userId", externalId).findFirst();

                if (follower != null) {
                    // The Idea is looked up by its server id inside the same transaction that
                    // edits the Follower.
                    follower.removeIdea(inRealm.where(Idea.class).equalTo("serverId", ideaId).findFirst());
                    inRealm.insertOrUpdate(follower);
                }
            }
        });
    }

    /**
     * Links the idea to the Follower for externalId and creates that Follower first if the
     * database has none.
     */
    private static void markIdeaAsFollowedInDB(Realm realm, final long ideaId, final long externalId) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm inRealm) {
                // save in local db
                Follower follower = inRealm
                        .where(Follower.class)
                        .equalTo("userId", externalId)
                        .findFirst();

                // A new Follower starts with only its userId set; it becomes stored through the
                // insertOrUpdate call below, together with the added idea.
                if (follower == null) {
                    follower = new Follower();
                    follower.setUserId(externalId);
                }
                follower.addIdea(inRealm.where(Idea.class).equalTo("serverId", ideaId).findFirst());
                inRealm.insertOrUpdate(follower);
            }
        });
    }

    /**
     * Stores the server's follower list, converted by Follower.fromIdeaDTO with the isUser flag
     * passed through unchanged; existing Follower rows are upserted and none are deleted.
     */
    public static void getIdeasFollowedByUsers(Context context, Realm realm, int featureId, IdeasFollowedByUsersRequestDTO requestDTO, boolean isUser) throws HTTPException {
        final IdeasFollowedByUsersResponseDTO followingIdeas = SyncIdeasManager.getIdeasFollowedByUsers(context, featureId, requestDTO, isUser);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(Follower.fromIdeaDTO(context, realm, followingIdeas.getFollowers(), isUser));
            }
        });
    }

    /**
     * Same server-first order as updateFollowingIdea, applied to idea groups; a server failure
     * leaves the local links as they were.
     */
    public static void updateFollowingIdeaGroup(Context context, Realm realm, int featureId, long groupId, long externalId, boolean following) throws HTTPException {
        if (following) {
            SyncIdeasManager.followIdeaGroup(context, featureId, groupId);
            markIdeaGroupAsFollowedInDB(realm, groupId, externalId);
        } else {
            SyncIdeasManager.unfollowIdeaGroup(context, featureId, groupId);
            markIdeaGroupAsNotFollowedInDB(realm, groupId, externalId);
        }
    }

    /**
     * A positive count from the server marks the group as followed for externalId; any other value
     * removes the link.
     */
    public static void isFollowingIdeaGroup(Context context, Realm realm, int featureId, long groupId, long externalId) throws HTTPException {
        if (SyncIdeasManager.isFollowingIdeaGroup(context, featureId, groupId) > 0) {
            markIdeaGroupAsFollowedInDB(realm, groupId, externalId);
        } else {
            markIdeaGroupAsNotFollowedInDB(realm, groupId, externalId);
        }
    }

    /**
     * Removes the group, looked up by serverId, from the Follower's groups only when a Follower
     * for externalId already exists.
     */
    private static void markIdeaGroupAsNotFollowedInDB(Realm realm, final long groupId, final long externalId) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // save in local db
                Follower follower = realm
                        .where(Follower.class)
                        .equalTo("userId", externalId)
                        .findFirst();

                if (follower != null) {
                    follower.removeIdeaGroup(realm.where(IdeaGroup.class).equalTo("serverId", groupId).findFirst());
                    realm.insertOrUpdate(follower);
                }
            }
        });
    }

    /**
     * Creates the Follower when it is missing, then links the group found by serverId and upserts
     * the Follower.
     */
    private static void markIdeaGroupAsFollowedInDB(Realm realm, final long groupId, final long externalId) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm inRealm) {
                // save in local db
                Follower follower = inRealm
                        .where(Follower.class)
                        .equalTo("userId", externalId)
                        .findFirst();

                if (follower == null) {
                    follower = new Follower();
                    follower.setUserId(externalId);
                }
                follower.addIdeaGroup(inRealm.where(IdeaGroup.class).equalTo("serverId", groupId).findFirst());
                inRealm.insertOrUpdate(follower);
            }
        });
    }

    /**
     * Group counterpart of getIdeasFollowedByUsers: followers are converted with
     * Follower.fromIdeaGroupDTO and upserted, with nothing pruned.
     */
    public static void getIdeaGroupsFollowedByUsers(Context context, Realm realm, int featureId,
                                                    IdeaGroupsFollowedByUsersRequestDTO requestDTO, boolean isUser) throws HTTPException {
        final IdeaGroupsFollowedByUsersResponseDTO followingIdeas = SyncIdeasManager.getIdeaGroupsFollowedByUsers(context, featureId, requestDTO, isUser);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(Follower.fromIdeaGroupDTO(context, realm, followingIdeas.getFollowers(), isUser));
            }
        });
    }

    /**
     * Replaces every stored group of groupType with the server's list and returns how many of them
     * were not stored before. For example, if the server sends 5 groups and 3 of their server ids
     * already exist with this type, 2 is returned.
     */
    public static int getIdeaGroupsByType(final Context context, final Realm realm, final int featureId, final String groupType) throws HTTPException {
        // A one-element array lets the anonymous transaction class write the count that is
        // returned after executeTransaction.
        final int newCount[] = {0};
        final List<IdeaGroupDTO> groupDTOS = SyncIdeasManager.getIdeaGroupsByType(context, featureId, groupType);
        // A null list from the server returns 0 before any transaction is opened, so the local
        // groups of this type are kept.
        if (groupDTOS == null) {
            return 0;
        }

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {

                // get ID's of idea groups coming in from server
                List<Long> serverIds = new ArrayList<>();
                for (IdeaGroupDTO ideaGroupDTO : groupDTOS) {
                    serverIds.add(ideaGroupDTO.getId());
                }

                // get all server id's from db that are already present
                RealmResults<IdeaGroup> existingIdeaGroups = bgRealm.where(IdeaGroup.class)
                        .equalTo("groupType", groupType)
                        .in("serverId", serverIds.toArray(new Long[]{})).findAll();
                // The existing matches are counted before conversion and deletion; otherwise the
                // groups written by this sync would be counted as old.
                int oldCount = existingIdeaGroups.size();

                // change group DTO to ideagroup
                List<IdeaGroup> ideaGroupTransactionList = IdeaGroup.fromDTO(context, bgRealm, groupDTOS, true);

                // delete all records of this type that are not on server
                serverIds.clear();
                for (IdeaGroup ideaGroup : ideaGroupTransactionList) {
                    serverIds.add(ideaGroup.getServerId());
                }
                // The deletion set is rebuilt from the converted groups' server ids, so every
                // stored group of this type that is absent from the server answer is removed.
                RealmResults<IdeaGroup> localDraftsAndOutbox = bgRealm.where(IdeaGroup.class)
                        .equalTo("groupType", groupType)
                        .not().in("serverId", serverIds.toArray(new Long[]{})).findAll();
                localDraftsAndOutbox.deleteAllFromRealm();

                // The new list is written with insert, not insertOrUpdate, after the absent groups
                // have been removed.
                bgRealm.insert(ideaGroupTransactionList);

                // count of groups that were not stored before
                newCount[0] = ideaGroupTransactionList.size() - oldCount;
            }
        });
        return newCount[0];
    }

    /**
     * Syncs the groups created by the requested user. Pruning is limited to groups whose
     * createdBy.serverId equals request.getUserId(), so groups by other users are never touched.
     */
    public static void getIdeaGroupsByUser(final Context context, final Realm realm, final int featureId,
                                           final GetIdeaGroupsRequestDTO request) throws HTTPException {
        final List<IdeaGroupDTO> groupDTOS = SyncIdeasManager.getIdeaGroupsByUser(context, featureId, request);

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                // change group DTO to ideagroup
                List<IdeaGroup> ideaGroups = IdeaGroup.fromDTO(context, bgRealm, groupDTOS, true);

                // delete all records of this user that are not on server
                List<Long> serverIds = new ArrayList<>();
                for (IdeaGroup ideaGroup : ideaGroups) {
                    serverIds.add(ideaGroup.getServerId());
                }
                // When the server returns no groups, nothing is deleted or inserted, so an empty
                // answer leaves the user's stored groups unchanged.
                if (!serverIds.isEmpty()) {
                    RealmResults<IdeaGroup> localDraftsAndOutbox = bgRealm.where(IdeaGroup.class)
                            .equalTo("createdBy.serverId", request.getUserId())
                            .not().in("serverId", serverIds.toArray(new Long[]{})).findAll();
                    localDraftsAndOutbox.deleteAllFromRealm();

                    bgRealm.insert(ideaGroups);
                }
            }
        });
    }

    /**
     * Fetches one idea by id and upserts it; nothing else is removed.
     */
    public static void getIdeaById(Context context, Realm realm, int featureId, long ideaId) throws HTTPException {
        final IdeaDTO ideaDTO = SyncIdeasManager.getIdeaById(context, featureId, ideaId);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(Idea.fromDTO(context, realm, ideaDTO, true));
            }
        });
    }

    /**
     * Upserts one group and deletes the local ideas linked to it whose server ids no longer appear
     * in the group's idea list.
     */
    public static void getIdeaGroupById(Context context, Realm realm, int featureId, long groupId) throws HTTPException {
        final IdeaGroupDTO groupDTO = SyncIdeasManager.getIdeaGroupById(context, featureId, groupId);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                IdeaGroup ideaGroup = IdeaGroup.fromDTO(context, realm, groupDTO, true);

                List<Long> serverIds = new ArrayList<>();
                for (Idea idea : ideaGroup.getIdeas()) {
                    serverIds.add(idea.getServerId());
                }
                // Deleted ideas are removed from the database entirely, not only unlinked from
                // this group; when the converted group has no ideas, no idea is deleted.
                if (!serverIds.isEmpty()) {
                    // delete all ideas that belong to this group and for whom server id not present in current ideas
                    RealmResults<Idea> toDelete =
                            realm.where(Idea.class).equalTo("groups.serverId", ideaGroup.getServerId())
                                    .not().in("serverId", serverIds.toArray(new Long[]{})).findAll();
                    toDelete.deleteAllFromRealm();
                }
                realm.insertOrUpdate(ideaGroup);
            }
        });
    }

    /**
     * The DTO returned by the server, not the one passed in, is converted and stored, so the local
     * row carries the server's values.
     */
    public static void saveIdea(Context context, Realm realm, long userId, IdeaDTO ideaDTO, List<MediaDTO> mediaList) throws HTTPException {
        IdeaDTO ideaDTO1 = SyncIdeasManager.saveIdea(context, userId, ideaDTO, mediaList);
        realm.executeTransaction(realm1 -> realm1.insertOrUpdate(Idea.fromDTO(context, realm1, ideaDTO1, true)));
    }

    /**
     * Returns the local id of the stored group, read from the converted IdeaGroup inside the
     * transaction through a one-element array.
     */
    public static long saveIdeaGroup(Context context, Realm realm, long userId, IdeaGroupDTO ideaGroupDTO, List<MediaDTO> mediaList) throws HTTPException {
        long[] id = {0};
        IdeaGroupDTO savedIdeaGroup = SyncIdeasManager.saveIdeaGroup(context, ideaGroupDTO, mediaList);
        realm.executeTransaction(realm1 -> {
            IdeaGroup group = IdeaGroup.fromDTO(context, realm1, savedIdeaGroup, true);
            realm1.insertOrUpdate(group);
            id[0] = group.getId();
        });
        return id[0];
    }

    /**
     * Loads one page of ideas. The request is built by IdeasSyncRequest from the Realm and the
     * service bundle, and deletions from the server are applied before the remaining ideas are
     * upserted.
     */
    public static void loadPaginatedIdeas(Context context, Realm realm, long featureId, IdeasSyncServiceBundle serviceBundle) throws HTTPException {
        GetIdeasResponseDTO responseDTO = SyncIdeasManager
                .getIdeasWithFilter(context, featureId, IdeasSyncRequest.getIdeasSyncRequest(realm, serviceBundle, featureId));
        boolean hasActiveFilter = responseDTO.getReset();
        realm.executeTransaction(realm1 -> {
            List<Idea> ideasForTransaction = new ArrayList<>();
            List<IdeaDTO> ideaDTO = responseDTO.getIdeas();
            for (IdeaDTO idea : ideaDTO) {
                // An idea flagged as deleted removes every local idea with that server id and is
                // not added to the insert list.
                if (idea.getDeleted()) {
                    realm1.where(Idea.class).equalTo("serverId", idea.getId()).findAll().deleteAllFromRealm();
                } else {
                    Idea idea1 = Idea.fromDTO(context, realm1, idea, true);
                    ideasForTransaction.add(idea1);
                    // Each converted idea has syncIgnore cleared before the upsert at the end of
                    // the transaction.
                    idea1.setSyncIgnore(false);
                }
            }
            // The separate deletedIdeas list is applied before the upsert. An id that appears both
            // there and among the live ideas is deleted first and then written back.
            List<Long> deletedIdeas = responseDTO.getDeletedIdeas();
            if (deletedIdeas != null && !deletedIdeas.isEmpty()) {
                RealmResults<Idea> toDeleteIdeas = realm1.where(Idea.class).in("serverId", deletedIdeas.toArray(new Long[]{})).findAll();
                toDeleteIdeas.deleteAllFromRealm();
            }

            realm1.insertOrUpdate(ideasForTransaction);
        });
    }

    /**
     * Badge-filtered counterpart of loadPaginatedIdeas, with two extra pruning steps that run
     * before the ideas are inserted.
     */
    public static void loadPaginatedIdeasByBadge(Context context, Realm realm, long featureId, IdeasSyncServiceBundle serviceBundle) throws HTTPException {
        GetIdeasByBadgeRequestDTO request = IdeasSyncRequest.getIdeasByBadgeSyncRequest(realm, serviceBundle,
                featureId);
        GetIdeasByBadgeResponseDTO responseDTO = SyncIdeasManager.getIdeasWithBadgeFilter(context, featureId, request);

        realm.executeTransaction(realm1 -> {
            // without badge info, delete all local ideas that are not part of this update
            if (request.getBadgeInfo() == null || request.getBadgeInfo().isEmpty()) {
                List<Long> serverIds = new ArrayList<>();
                List<IdeaDTO> fromServer = responseDTO.getIdeas();
                for (int i = 0, ideasSize = fromServer.size(); i < ideasSize; i++) {
                    serverIds.add(fromServer.get(i).getId());
                }

                if (serverIds.size() > 0) {
                    RealmResults<Idea> results = realm1.where(Idea.class).not()
                            .in("serverId", serverIds.toArray(new Long[]{})).findAll();
                    results.deleteAllFromRealm();
                }
            }

            // For each badge id in the reset list, every local idea carrying that badge is
            // deleted. For example, an idea with badges 4 and 7 is removed when 4 is listed, and
            // it is written back only if it appears among the ideas below.
            if (responseDTO.getResetIdeasForBadges() != null && !responseDTO.getResetIdeasForBadges().isEmpty()) {
                List<Long> badgeServerIdsToClear = responseDTO.getResetIdeasForBadges();
                RealmResults<Idea> ideasToClear = realm1.where(Idea.class)
                        .in("badges.serverId", badgeServerIdsToClear.toArray(new Long[]{})).findAll();
                ideasToClear.deleteAllFromRealm();
            }

            // insert the new ideas
            List<Idea> ideas = new ArrayList<>();
            for (IdeaDTO ideaDTO : responseDTO.getIdeas()) {
                if (ideaDTO.getDeleted()) {
                    realm1.where(Idea.class).equalTo("serverId", ideaDTO.getId()).findAll().deleteAllFromRealm();
                } else {
                    Idea idea = Idea.fromDTO(context, realm1, ideaDTO, true);
                    ideas.add(idea);
                    idea.setSyncIgnore(false);
                }
            }
            realm1.insertOrUpdate(ideas);
        });
    }

    /**
     * Syncs the complete badge list. Flagged badges are deleted, and all other badges whose server
     * ids are missing from the answer are pruned before the upsert.
     */
    public static void getAllBadges(Context context, Realm realm, long featureId) throws HTTPException {
        List<IdeaBadgeDTO> responseDTOS = SyncIdeasManager.getAllBadges(context, featureId);
        realm.executeTransaction(realm1 -> {
            List<IdeaBadge> badges = new ArrayList<>();
            List<Long> serverIds = new ArrayList<>();
            for (IdeaBadgeDTO badgeDTO : responseDTOS) {
                if (badgeDTO.getDeleted()) {
                    realm1.where(IdeaBadge.class).equalTo("serverId", badgeDTO.getId()).findAll().deleteAllFromRealm();
                } else {
                    IdeaBadge badge = IdeaBadge.fromDTO(context, realm1, badgeDTO);
                    badges.add(badge);
                    serverIds.add(badge.getServerId());
                }
            }
            // When the answer is empty or every badge is flagged as deleted, no pruning happens,
            // so the remaining local badges survive.
            if (serverIds.size() > 0) {
                RealmResults<IdeaBadge> toDelete = realm1.where(IdeaBadge.class).not()
                        .in("serverId", serverIds.toArray(new Long[]{})).findAll();
                toDelete.deleteAllFromRealm();
            }

            realm1.insertOrUpdate(badges);
        });
    }

    /**
     * Stores search results and returns the number of DTOs the server sent, including those
     * flagged as deleted. For example, 3 results with one flagged return 3 but store 2.
     */
    public static int findIdeas(Context context, Realm realm, long featureId, FindIdeasRequestDTO request) throws HTTPException {
        List<IdeaDTO> responseDTO = SyncIdeasManager.findIdeas(context, featureId, request);
        // A null or empty result returns 0 without opening a transaction.
        if (responseDTO != null && !responseDTO.isEmpty()) {
            realm.executeTransaction(realm1 -> {
                List<Idea> ideasForTransaction = new ArrayList<>();
                for (IdeaDTO idea : responseDTO) {
                    if (idea.getDeleted()) {
                        realm1.where(Idea.class).equalTo("serverId", idea.getId()).findAll().deleteAllFromRealm();
                    } else {
                        Idea idea1 = Idea.fromDTO(context, realm1, idea, true);
                        ideasForTransaction.add(idea1);
                        idea1.setSyncIgnore(false);
                    }
                }
                realm1.insertOrUpdate(ideasForTransaction);
            });
            return responseDTO.size();
        }
        return 0;
    }
}
