/*
 * Builds server sync requests from the ideas already stored in the local Realm database. A group
 * sync filters the non-ignored ideas of one feature in the bundle's group. A badge sync runs the
 * same filter once per server badge id. From each filtered set it takes the smallest and largest
 * serverId and the latest updatedTimestamp, which describe the range the device already holds.
 * getIdeasByBadgeSyncRequest hands the per-badge work to getIdeaBadgesRequest.
 */
package dk.alririo.biideas.services;

import dk.alririo.biideas.model.Idea;
import dk.alririo.biideas.model.IdeaGroup;
import dk.alririo.biideas.model.IdeasSyncServiceBundle;
import dk.alririo.biideas.services.model.GetIdeasByBadgeRequestDTO;
import dk.alririo.biideas.services.model.GetIdeasRequestDTO;
import dk.alririo.biideas.services.model.IdeasBadgeRequestDTO;
import dk.alririo.bmp.bicore.log.LogsHandler;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Nullable;

public class IdeasSyncRequest {

    public static GetIdeasRequestDTO getIdeasSyncRequest(Realm realm, IdeasSyncServiceBundle serviceBundle, long featureId) {
        GetIdeasRequestDTO ideasSyncRequest = new GetIdeasRequestDTO();

        RealmQuery<Idea> ideasQuery = realm.where(Idea.class)
                .equalTo("syncIgnore", false)
                .equalTo("featureId", featureId)
                .equalTo("groups.id", serviceBundle.getGroupId());

        // The bundle holds the local group id, but the request needs the server's id for it; an
        // unknown group is sent as 0.
        IdeaGroup dbIdeaGroup = realm.where(IdeaGroup.class).equalTo("id", serviceBundle.getGroupId()).findFirst();
        long serverGroupId = dbIdeaGroup != null ? dbIdeaGroup.getServerId() : 0L;

        // Load-more never asks for updates; otherwise updates are asked for only when the group
        // already has matching local ideas, so a first sync of an empty group fetches without
        // them.
        if(serviceBundle.getRequestIdeasType() == IdeasSyncServiceBundle.REQUEST_IDEAS_TYPE.LOAD_MORE) {
            ideasSyncRequest.setGetUpdates(false);
        } else {
            ideasSyncRequest.setGetUpdates(ideasQuery.count() != 0);
        }

        ideasSyncRequest.setSize(serviceBundle.getResponseObjectLimit());
        ideasSyncRequest.setGroupId(serverGroupId);

        // Realm min and max return null when nothing matches, which leaves those request fields
        // null; local serverIds 12, 31 and 40 give oldestId 12 and newestId 40.
        Number oldestServerId = ideasQuery.min("serverId");
        Number newestServerId = ideasQuery.max("serverId");
        Number lastUpdatedDate = ideasQuery.max("updatedTimestamp");

        ideasSyncRequest.setOldestId(oldestServerId == null ? null : oldestServerId.longValue());
        ideasSyncRequest.setNewestId(newestServerId == null ? null : newestServerId.longValue());
        // The timestamp is read as epoch milliseconds.
        ideasSyncRequest.setLastSyncDate(lastUpdatedDate != null ? new Date(lastUpdatedDate.longValue()):null);

        return ideasSyncRequest;

    }

    public static GetIdeasByBadgeRequestDTO getIdeasByBadgeSyncRequest(Realm realm, IdeasSyncServiceBundle serviceBundle, long featureId) {
        GetIdeasByBadgeRequestDTO ideasSyncRequest = new GetIdeasByBadgeRequestDTO();

        List<IdeasBadgeRequestDTO> ideaBadgesRequest = getIdeaBadgesRequest(realm, featureId,serviceBundle.getServerBadgeIds());

        // Unlike the group request, updates are asked for whenever this is not load-more, whether
        // or not matching ideas exist locally.
        ideasSyncRequest.setGetUpdates(serviceBundle.getRequestIdeasType() != IdeasSyncServiceBundle.REQUEST_IDEAS_TYPE.LOAD_MORE);

        ideasSyncRequest.setSize(serviceBundle.getResponseObjectLimit());
        ideasSyncRequest.setBadgeInfo(ideaBadgesRequest);

        return ideasSyncRequest;
    }

    /**
     * Returns one entry per given id in array order, duplicates included; a null array gives an
     * empty list.
     */
    public static List<IdeasBadgeRequestDTO> getIdeaBadgesRequest(Realm realm, long featureId, @Nullable long[] serverBadgeIds) {
        List<IdeasBadgeRequestDTO> ideaBadgesRequest = new ArrayList<>();

        if(serverBadgeIds == null) {
            LogsHandler.logDevMessage("getIdeaBadgesRequest", "no badgeIds where provided to the getIdeasByBadgeSyncRequest");
            return ideaBadgesRequest;
        }

        for (long badgeServerId : serverBadgeIds) {
            RealmQuery<Idea> ideasQuery = realm.where(Idea.class)
                    .equalTo("syncIgnore", false)
                    .equalTo("featureId", featureId)
                    .equalTo("badges.serverId", badgeServerId);

            Number oldestServerId = ideasQuery.min("serverId");
            Number newestServerId = ideasQuery.max("serverId");
            Number lastUpdatedDate = ideasQuery.max("updatedTimestamp");

            ideaBadgesRequest.add(
                    IdeasBadgeRequestDTO.newBuilder()
                            .serverBadgeId(badgeServerId)
                            .lastSyncDate(lastUpdatedDate == null ? null : new Date(lastUpdatedDate.longValue()))
                            .oldestId(oldestServerId == null ? null : oldestServerId.longValue())
                            .newestId(newestServerId == null ? null : newestServerId.longValue())
                            .build()
            );
        }

        return ideaBadgesRequest;
    }


}
