/*
 * Pulls news articles and news sources from the remote service through SyncNewsManager and writes
 * them into the local Realm database. It also removes local rows that the service reports as
 * removed, replaced or no longer present. Feature-group sync first builds one request per group
 * from what is already stored: newest and oldest server ids, latest update time, and user
 * categories and locations. It sends all requests in one call, stores the response, then trims
 * each group to a keep limit. Fetches by id upsert articles inside one Realm transaction and
 * report to the optional NewsSyncService with an Android Message whose what is 5 on success, or 2
 * when an HTTPException or NullPointerException is caught. Overloads without business and solution
 * ids read both from integer resources and delegate.
 */
package dk.alririo.bmp.binews.services.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Message;
import android.util.Log;

import dk.alririo.bmp.bicore.BmpApplication;
import dk.alririo.bmp.bicore.httpclient.HTTPException;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.bmp.binews.R;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.bmp.binews.model.BINewsFeatureGroup;
import dk.alririo.bmp.binews.model.BINewsSettings;
import dk.alririo.bmp.binews.model.BINewsSource;
import dk.alririo.bmp.binews.preferences.BINewsUserPreferences;
import dk.alririo.bmp.binews.services.INewsApplication;
import dk.alririo.bmp.binews.services.NewsSyncService;
import dk.alririo.bmp.binews.services.model.ClientCacheInfoDTO;
import dk.alririo.bmp.binews.services.model.NewsArticleDTO;
import dk.alririo.bmp.binews.services.model.NewsSourceDTO;
import dk.alririo.bmp.binews.services.model.NewsSyncRequest;
import dk.alririo.bmp.binews.services.model.NewsSyncResponseDTO;
import dk.alririo.bmp.binews.services.model.NewsSyncServiceBundle;
import dk.alririo.bmp.binews.utils.DateUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import javax.annotation.Nullable;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Utility class for receiving news articles and related data from remote service
 * and saving them into local database.
 */
public class SyncWithDBNewsManager {

    private static final String LOG_TAG = "NewsSyncService";

    /**
     * Returns the article based on a {@code serverId}.
     *
     * @param context application context.
     * @param realm realm instance.
     * @param sService service instance.
     * @param serverId article server ids.
     * @return list of server ids.
     */
    public static List<Long> getNewsArticle(final Context context,
                                            final Realm realm, @Nullable final NewsSyncService sService,
                                            final long[] serverId, final boolean showNotifications) {
        // Reads businessId and solutionId from the app's integer resources so callers only pass
        // server ids; all the work happens in the overload below.
        final Resources resources = context.getResources();
        final int businessId = resources.getInteger(R.integer.businessId);
        final int solutionId = resources.getInteger(R.integer.solutionId);

        return getNewsArticle(context, realm, sService, serverId, businessId, solutionId, showNotifications);
    }

    /**
     * Returns the article based on a {@code serverId}.
     *
     * @param context application context.
     * @param realm realm instance.
     * @param sService service instance.
     * @param serverIds server ids.
     * @param businessId business id.
     * @param solutionId solution id.
     * @return list of server ids.
     */
    public static List<Long> getNewsArticle(final Context context, final Realm realm,
                                            @Nullable final NewsSyncService sService, final long[] serverIds,
                                            final int businessId, final int solutionId, final boolean showNotifications) {
        // Holds the server ids of the stored articles, in DTO order. Removed articles add nothing,
        // so the list can be shorter than serverIds. The serverIds array is rewritten in place and
        // handed to the service: a slot becomes -1 when its article was removed, or the new id
        // when the server answers with a different one.
        List<Long> result = new ArrayList<>();

        // Groups the stored articles by feature id, narrowed to int, for the message dispatched to
        // the service.
        final HashMap<Integer, HashSet<BINewsArticle>> target = new HashMap<>();

        try {
            // The network call runs before the transaction opens, so an HTTPException thrown here
            // skips every database write and goes straight to the catch block.
            List<NewsArticleDTO> newsArticleDTOList = SyncNewsManager.getNewsArticle(context, serverIds, businessId, solutionId);

            realm.executeTransaction(realm1 -> {
                BINewsArticle newsArticle; BINewsArticle existingArticle;

                // An empty reply deletes every local article with one of the requested ids. It
                // then returns without dispatching any message, leaving the result list empty.
                if (newsArticleDTOList.isEmpty()) {
                    realm1.where(BINewsArticle.class).in("serverId", ArrayUtils.toObject(serverIds)).findAll()
                            .deleteAllFromRealm();
                    return;
                }

                int count = newsArticleDTOList.size();
                for (int i = 0; i < count; i++) {
                    NewsArticleDTO newsArticleDTO = newsArticleDTOList.get(i);
                    // Copies the stored sort order onto the DTO before fromDTO builds the row.
                    // Re-fetching an article therefore keeps its local position instead of taking
                    // the value the server sent.
                    existingArticle = realm1.where(BINewsArticle.class)
                            .equalTo("serverId", newsArticleDTO.getIdentifier()).findFirst();
                    if(existingArticle != null)
                        newsArticleDTO.setSortOrder(existingArticle.getSortOrder());

                    // A removed article yields null, which sends it to the delete branch below.
                    if(newsArticleDTO.isRemoved() || newsArticleDTO.isRemoved())
                        newsArticle = null;
                    else
                        newsArticle = BINewsArticle.fromDTO(context, realm1, newsArticleDTO);

                    // Pairs the i-th DTO with the i-th requested id. Example: requesting {7, 9}
                    // and receiving identifiers 7 and 12 deletes the row for 9. serverIds becomes
                    // {7, 12} and the result is [7, 12].
                    long originalServerId = serverIds[i];
                    if (newsArticle == null) {
                        //Delete old article
                        realm1.where(BINewsArticle.class).equalTo("serverId", originalServerId).findAll()
                                .deleteAllFromRealm();
                        // -1 marks this slot as removed in the array passed to
                        // dispatchArticlesByIdsMessage.
                        serverIds[i] = -1;
                    } else {
                        //Article has new server id
                        if (originalServerId != newsArticle.getServerId()) {
                            //Delete old article
                            realm1.where(BINewsArticle.class).equalTo("serverId", originalServerId).findAll()
                                    .deleteAllFromRealm();
                            serverIds[i] = newsArticle.getServerId();
                        }

                        result.add(newsArticle.getServerId());

                        // Creates the set for a feature id on first use; later articles with the
                        // same feature id join it.
                        HashSet<BINewsArticle> set = target.get((int) newsArticle.getFeatureId());
                        if (set == null) {
                            set = new HashSet<>();
                            target.put((int) newsArticle.getFeatureId(), set);
                        }
                        set.add(newsArticle);
                    }
                }
                // The dispatch runs inside the transaction lambda, after every row of this batch
                // has been written.
                if (sService != null) {
                    //Dispatch Message
                    sService.dispatchArticlesByIdsMessage(Message.obtain(null, 5), serverIds, target, showNotifications);
                }
            });

        } catch (HTTPException | NullPointerException e) {
            // On failure the service receives a what=2 message with no ids, no articles and
            // notifications off. The method still returns whatever the result list holds at that
            // point.
            LogsHandler.logException(e);

            if (sService != null) {
                sService.dispatchArticlesByIdsMessage(
                        Message.obtain(null, 2), null, null, false);
            }
        }

        return result;
    }

    /**
     * Returns the article based on a {@code serverId}.
     *
     * @param context application context.
     * @param realm realm instance.
     * @param sService service instance.
     * @param serverId article server id.
     * @param businessId business id.
     * @param solutionId solution id.
     * @return server id.
     */
    @Nullable
    public static Long getNewsArticle(final Context context,
                                            final Realm realm, @Nullable final NewsSyncService sService,
                                            final long serverId, final int businessId, final int solutionId, final boolean showNotifications) {
        // Follows the same flow as the array overload for a single id. It returns the stored
        // article's server id, or null when the service returned nothing, reported the article
        // removed, or the call failed.
        final HashMap<Integer, HashSet<BINewsArticle>> target = new HashMap<>();

       // A one-slot array lets the transaction lambda hand its result back, since a lambda can
       // only capture effectively final locals.
       final Long[] serverIdResult = new Long[1];
        serverIdResult[0] = null;

        try {
            NewsArticleDTO newsArticleDTO = SyncNewsManager.getNewsArticle(context, serverId, businessId, solutionId);

            realm.executeTransaction(realm1 -> {
                BINewsArticle newsArticle; BINewsArticle existingArticle;

                // A null or removed reply deletes the local row for serverId and returns before
                // any message is dispatched, so the method returns null.
                if (newsArticleDTO == null || newsArticleDTO.isRemoved()) {
                    //Delete old article
                    realm1.where(BINewsArticle.class).equalTo("serverId", serverId).findAll()
                            .deleteAllFromRealm();
                    serverIdResult[0] = null;
                    return;
                }

                // Carries the stored sort order over to the DTO, as in the array overload, so an
                // update does not reset local ordering.
                existingArticle = realm1.where(BINewsArticle.class)
                        .equalTo("serverId", newsArticleDTO.getIdentifier()).findFirst();
                if(existingArticle != null)
                    newsArticleDTO.setSortOrder(existingArticle.getSortOrder());

                // When the server answers with a different identifier, the row under the requested
                // id is deleted before fromDTO writes the new one. Example: asking for 40 and
                // receiving identifier 41 deletes row 40, stores 41 and returns 41.
                long originalServerId = serverId;

                    //Article has new server id
                    if (originalServerId != newsArticleDTO.getIdentifier()) {
                        //Delete old article
                        realm1.where(BINewsArticle.class).equalTo("serverId", originalServerId).findAll()
                                .deleteAllFromRealm();
                    }

                    // fromDTO writes the article through realm1, so the write belongs to this
                    // transaction.
                    newsArticle = BINewsArticle.fromDTO(context, realm1, newsArticleDTO);

                    serverIdResult[0] = newsArticle.getServerId();

                    HashSet<BINewsArticle> set = target.get((int) newsArticle.getFeatureId());
                    if (set == null) {
                        set = new HashSet<>();
                        target.put((int) newsArticle.getFeatureId(), set);
                    }
                    set.add(newsArticle);


                // The dispatched id array holds the server's identifier, not the requested id, so
                // after a change of id the service sees 41 rather than 40.
                if (sService != null) {
                    //Dispatch Message
                    sService.dispatchArticlesByIdsMessage(Message.obtain(null, 5), new long[]{newsArticleDTO.getIdentifier()}, target, showNotifications);
                }
            });

        } catch (HTTPException | NullPointerException e) {
            // Same failure path as the array overload: log, then a what=2 message with nulls if a
            // service was given. The method then returns null.
            LogsHandler.logException(e);

            if (sService != null)
                sService.dispatchArticlesByIdsMessage(
                        Message.obtain(null, 2), null, null, false);

        }

        return serverIdResult[0];
    }

    /**
     * Returns the number of new articles
     *
     * @param context context
     * @param realm realm instance.
     * @param sService sync service instance, can be {@code null}.
     * @param featureGroups collection of featureGroup-ids that should be synced
     * @return number of received articles
     * @throws HTTPException service err.
     */
    @Deprecated
    @SuppressWarnings("unused")
    public static int getNewsArticles(final Context context, final Realm realm,
                                      @Nullable final NewsSyncService sService, final List<BINewsFeatureGroup> featureGroups,
                                      final NewsSyncServiceBundle newsSyncServiceBundle)
            throws HTTPException {

        // Resolves businessId and solutionId from resources, like the other short overloads.
        final Resources resources = context.getResources();
        final int businessId = resources.getInteger(R.integer.businessId);
        final int solutionId = resources.getInteger(R.integer.solutionId);

        return getNewsArticles(context, realm, sService, featureGroups, newsSyncServiceBundle, businessId, solutionId);
    }

    /**
     * Returns the number of new articles
     *
     * @param context context
     * @param realm realm instance.
     * @param sService sync service instance, can be {@code null}.
     * @param featureGroups collection of featureGroup-ids that should be synced
     * @return number of received articles
     * @throws HTTPException service err.
     */
    @Deprecated
    @SuppressWarnings("SameParameterValue")
    public static int getNewsArticles(final Context context, final Realm realm,
                                      @Nullable final NewsSyncService sService, final List<BINewsFeatureGroup> featureGroups,
                                      final NewsSyncServiceBundle newsSyncServiceBundle,
                                      final int businessId, final int solutionId)
            throws HTTPException {

        // Each feature group produces one request. A request whose client cache info ended up
        // empty, because its sources are missing or disabled, is left out of the service call.
        // That group still goes through the trimming step below.
        final List<NewsSyncRequest> newsSyncRequests = new ArrayList<>();

        int nbrOfArticles = 0;
        for (int i = 0; i < featureGroups.size(); i++) {
            Log.d(LOG_TAG, "started sync for featureGroup " + featureGroups.get(i).getIdentifier());
            final NewsSyncRequest newsSyncRequest =
                    getNewsSyncRequest(realm, newsSyncServiceBundle, featureGroups.get(i));
            if (!newsSyncRequest.getClientCacheInfo().isEmpty())
                newsSyncRequests.add(newsSyncRequest);
        }

        // All non-empty requests go to the service together in one call, and the single response
        // is parsed below.
        final NewsSyncRequest[] newsSyncRequestsArr = newsSyncRequests.toArray(new NewsSyncRequest[0]);

        //Parse object and get list of feature_ids with received article_ids
        final HashMap<Integer, HashSet<Long>> featureToArticleIds =//Get articles from service
                parseNewsSyncResponse(context, realm,
                SyncNewsManager.getNewsArticles(context, newsSyncRequestsArr, businessId, solutionId));

        // Trimming runs only for GET_UPDATES, and only after the response has been stored. Newly
        // received articles therefore count toward each group's keep limit.
        if (newsSyncServiceBundle.getRequestArticlesType() == NewsSyncServiceBundle.REQUEST_ARTICLES_TYPE.GET_UPDATES) {
            for (int i = 0; i < featureGroups.size(); i++) {
                deleteOldArticles(realm, featureGroups.get(i), newsSyncServiceBundle);
            }
        }

        // arg2 gets the feature id of the local source named by the first cache entry of the first
        // request. It keeps the Message default when there is no request, no entry, or no matching
        // local source.
        final Message message = Message.obtain(null, 5);

        if (newsSyncRequestsArr.length > 0) {
            if (newsSyncRequestsArr[0].clientCacheInfo != null && newsSyncRequestsArr[0].clientCacheInfo.size() > 0) {
                final BINewsSource newsSource =
                        realm.where(BINewsSource.class).equalTo("serverId", newsSyncRequestsArr[0].clientCacheInfo.get(0).getSourceId()).findFirst();
                if (newsSource != null) {

                    message.arg2 = newsSource.getFeatureId();
                }
            }
        }

        // The service receives every group id, not only the groups that were requested, along with
        // the feature-to-article map and the bundle's notification flag and request type.
        if (sService != null) {
            //Dispatch Message
            sService.dispatchNewsArticlesUpdatedMessage(message,
                    NewsSyncService.getFeatureGroupsIds(featureGroups), featureToArticleIds,
                    newsSyncServiceBundle.getShowNotifications(), newsSyncServiceBundle.getRequestArticlesType());
        }

        // Sums the stored article ids across feature ids. Example: {3: {10, 11}, 4: {12}} gives 3.
        // Removed or skipped articles are not counted.
        for (HashSet<Long> set : featureToArticleIds.values()) {
            nbrOfArticles += set.size();
        }

        return nbrOfArticles;
    }


    /**
     * Builds the request for one feature group. It chooses the direction, sets the response limit,
     * adds one cache entry per source, and drops entries for sources whose settings disable them.
     */
    private static NewsSyncRequest getNewsSyncRequest(final Realm realm,
                                                      final NewsSyncServiceBundle newsSyncServiceBundle, final BINewsFeatureGroup featureGroup) {
        final NewsSyncRequest newsSyncRequest = new NewsSyncRequest();

        final long[] featureIds = featureGroup.getFeatures();
        final Long[] featureIdsL = new Long[featureIds.length];
        for (int i = 0; i < featureIds.length; i++) {
            featureIdsL[i] = featureIds[i];
        }

        // The direction is backward for LOAD_MORE. It is also backward when the group's features
        // have no stored articles with syncIgnore false, so an empty local cache is requested
        // backward as well. Otherwise it is forward.
        if (newsSyncServiceBundle.getRequestArticlesType() == NewsSyncServiceBundle.REQUEST_ARTICLES_TYPE.LOAD_MORE) {
            newsSyncRequest.setDirectionBackward(true);
        } else {
                newsSyncRequest.setDirectionBackward(!(realm.where(BINewsArticle.class).
                        equalTo("syncIgnore", false).and().in("featureId", featureIdsL).count() != 0));
        }

        newsSyncRequest.setResponseObjectLimit(newsSyncServiceBundle.getResponseObjectLimit());

        // lowestId stays 0 unless the direction is backward. It is only the fallback lowest object
        // id for sources that have no stored articles.
        long lowestId = 0;

        final List<ClientCacheInfoDTO> clientCacheInfoDTOList = new ArrayList<>();

        // Source ids given in the bundle limit the request to those sources. Without them, every
        // local source whose featureId belongs to the group is included.
        if (newsSyncServiceBundle.getSourceIds() != null && newsSyncServiceBundle.getSourceIds().length != 0) {
            if (newsSyncRequest.isDirectionBackward()) {
                long[] sourceIds = newsSyncServiceBundle.getSourceIds();
                Long[] sourceIdsL = new Long[sourceIds.length];
                for (int i = 0; i < sourceIds.length; i++) {
                    sourceIdsL[i] = sourceIds[i];
                }

                // Takes the oldest article across the given sources within the group's features,
                // so a source with an empty cache asks for articles older than that.
                lowestId = getOldestArticleIdPerFeatureGroupAndSources(realm, featureIdsL, sourceIdsL);
            }

            for (long sourceId : newsSyncServiceBundle.getSourceIds()) {
                fillArticlesForSource(realm, clientCacheInfoDTOList, sourceId, lowestId, featureGroup);
            }
        } else {

            final RealmResults<BINewsSource> sources = realm.where(BINewsSource.class).in("featureId", featureIdsL).findAll();

            if (newsSyncRequest.isDirectionBackward()) {
                lowestId = getOldestArticleIdPerFeatureGroup(realm, featureIdsL);
            }

            for (BINewsSource source : sources) {
                fillArticlesForSource(realm, clientCacheInfoDTOList, source.getServerId(), lowestId, featureGroup);
            }
        }


        // For each settings row that disables its source, the first cache entry with that source
        // id is removed. At most one entry is removed per settings row, and enabled sources are
        // never touched.
        RealmResults<BINewsSettings> disabledSources = realm.where(BINewsSettings.class).findAll();
        for (BINewsSettings item : disabledSources) {
            // Only exclude disabled sources
            if (!item.isSourceEnabled()) {
                for (int i = 0; i < clientCacheInfoDTOList.size(); i++) {
                    if (clientCacheInfoDTOList.get(i).sourceId == item.getSourceId()) {
                        clientCacheInfoDTOList.remove(i);
                        break;
                    }
                }
            }
        }

        newsSyncRequest.setClientCacheInfo(clientCacheInfoDTOList);

        return newsSyncRequest;
    }

    /**
     * Keeps about the newest numToKeep articles of a group by publication date. The cut-off is the
     * date of the numToKeep-th newest article, and only strictly older articles are deleted, so
     * ties at the cut-off survive. Example: numToKeep 3 and dates 50, 40, 30, 30, 20 keeps 50, 40,
     * 30, 30 and deletes 20.
     */
    private static void deleteOldArticles(final Realm realm,
                                          final BINewsFeatureGroup featureGroup,
                                          NewsSyncServiceBundle bundle) {

        long[] featureIds = featureGroup.getFeatures();
        final Long[] featureIdsL = new Long[featureIds.length];
        for (int i = 0; i < featureIds.length; i++) {
            featureIdsL[i] = featureIds[i];
        }

        // The keep limit comes from the bundle and applies to all features of the group together,
        // not to each feature.
        final int numToKeep = bundle.getNumberOfArticlesPerGroupToKeep();

        // Get all articles sorted by pub.Date
        final RealmResults<BINewsArticle> newsArticles =
                realm.where(BINewsArticle.class).in("featureId", featureIdsL)
                        .sort("originalPubDate", Sort.DESCENDING).findAll();

        long oldestArticleTime; // Save comparison time for oldest article
        // With no articles, Long.MAX_VALUE is used and the delete finds no rows. With fewer than
        // numToKeep articles, the cut-off is the oldest date, so nothing is deleted.
        if (newsArticles.isEmpty()) {
            oldestArticleTime = Long.MAX_VALUE;
        } else if (newsArticles.size() < numToKeep) {
            oldestArticleTime = newsArticles.get(newsArticles.size() - 1).getOriginalPubDate();
        }
        else {
            oldestArticleTime = newsArticles.get(numToKeep - 1).getOriginalPubDate();
        }

        // The query only runs here; the cut-off itself is read outside any transaction.
        realm.executeTransaction(realm1 -> {
            // Delete all articles older than oldestArticleTime
            realm1.where(BINewsArticle.class).in("featureId", featureIdsL)
                    .lessThan("originalPubDate", oldestArticleTime)
                    .sort("originalPubDate", Sort.DESCENDING).findAll()
                    .deleteAllFromRealm();
        });
    }

    /**
     * Gets the ID of the oldest article owned by the set of featureIds. 0 if none exists
     */
    private static long getOldestArticleIdPerFeatureGroup(Realm realm,
                                                          Long[] featureIds) {

        // Sorted by publication date, with serverId as a secondary sort option.
        RealmResults<BINewsArticle> articles = realm
                .where(BINewsArticle.class).equalTo("syncIgnore", false).and()
                .in("featureId", featureIds)
                .sort(new String[] {"originalPubDate", "serverId"},
                        new Sort[] {Sort.DESCENDING, Sort.DESCENDING}).findAll();

        BINewsArticle biNewsArticle = null;

        if (articles != null && !articles.isEmpty()) {
            // The query sorts newest first, so the last element is the oldest article by
            // publication date. Among equal dates it is the one with the smallest serverId.
            // Articles marked syncIgnore are excluded.
            biNewsArticle = articles.get(articles.size() - 1);
        }

        return biNewsArticle != null ? biNewsArticle.getServerId() : 0;
    }

    /**
     * Gets the ID of the oldest article owned by the sources. 0 if none exists
     * @param featureIds featureIds
     * @param sourceIds sourceIds
     */
    private static long getOldestArticleIdPerFeatureGroupAndSources(Realm realm,
                                                                    Long[] featureIds,
                                                                    Long[] sourceIds) {

        // Sorted by publication date, with serverId as a secondary sort option.

        RealmResults<BINewsArticle> articles = realm
                .where(BINewsArticle.class)
                .equalTo("syncIgnore", false).and().in("featureId", featureIds)
                .and().in("source.serverId", sourceIds)
                .sort(new String[] {"originalPubDate", "serverId"},
                        new Sort[] {Sort.DESCENDING, Sort.DESCENDING}).findAll();

        BINewsArticle biNewsArticle = null;

        if (articles != null && !articles.isEmpty()) {
            // Same selection as getOldestArticleIdPerFeatureGroup, further limited to articles
            // whose linked source has one of sourceIds.
            biNewsArticle = articles.get(articles.size() - 1);
        }

        return biNewsArticle != null ? biNewsArticle.getServerId() : 0;
    }

    /**
     * Appends one cache entry for a source that describes what is stored locally: the server ids
     * of the newest and oldest article, the latest update timestamp, and the user's category and
     * location filters. Articles marked syncIgnore are left out of these values.
     */
    private static void fillArticlesForSource(final Realm realm,
                                              final List<ClientCacheInfoDTO> clientCacheInfoDTOList,
                                              long sourceId, long lowestId, BINewsFeatureGroup featureGroup) {
        ClientCacheInfoDTO clientCacheInfoDTO = new ClientCacheInfoDTO();
        clientCacheInfoDTO.setSourceId(sourceId);

        long highestId = 0;
        long lowestStoredId = 0;
        long updated = 0;

        RealmResults<BINewsArticle> articles = realm
                .where(BINewsArticle.class).equalTo("syncIgnore", false).and()
                .equalTo("source.serverId", sourceId)
                .sort(new String[] {"originalPubDate", "serverId"},
                        new Sort[] {Sort.DESCENDING, Sort.DESCENDING}).findAll();

        if (articles != null && !articles.isEmpty()) {
            // The order comes from publication date, then serverId, so these are the ids of the
            // newest and oldest articles, not the numerically highest and lowest ids.
            highestId = (articles.get(0).getServerId());
            lowestStoredId = (articles.get(articles.size() - 1).getServerId());

            // Get update timestamp from each object and find most recent update time
            for (BINewsArticle article : articles) {
                // The largest update timestamp wins. It is later read by new Date as milliseconds
                // since the epoch and formatted with dateToJsonStandard.
                updated = Math.max(updated, article.getUpdatedTimestamp());
            }
        }

        // A source with no stored articles reports the group-wide lowestId, which is 0 unless the
        // request is backward. In that case the highest id and the update timestamp are not set.
        if (lowestStoredId != 0) {
            clientCacheInfoDTO.setLowestObjectId(lowestStoredId);
        }
        else {
            clientCacheInfoDTO.setLowestObjectId(lowestId);
        }

        if (highestId != 0) {
            clientCacheInfoDTO.setHighestObjectId(highestId);
        }

        if (updated != 0) {
            clientCacheInfoDTO.setMostRecentUpdatedTimestamp(DateUtils.dateToJsonStandard(new Date(updated)));
        }

        //If tag-based extensions are enabled, add the categories for this featureGroup
        List<Integer> featureIds = BINewsUserPreferences.getInstance().getTagBasedFeatureIds(BmpApplication.getInstance().getApplicationContext());
        List<String> userCategories = BINewsUserPreferences.getInstance().getUserNewsCategories(BmpApplication.getInstance().getApplicationContext());
        List<String> userLocations = BINewsUserPreferences.getInstance().getUserNewsLocations(BmpApplication.getInstance().getApplicationContext());

        // The group's first feature decides the categories. When that feature is tag-based, the
        // stored news tags are sent and override the user categories. Otherwise the user
        // categories are sent, or null when none are chosen. The group must have at least one
        // feature, or the index access throws.
        if (featureIds.contains((int) featureGroup.getFeatures()[0])) {
            clientCacheInfoDTO.setCategories(BINewsUserPreferences.getInstance().getNewsTagsAsStringArray
                    (BmpApplication.getInstance().getApplicationContext()));
        }
        else if (userCategories == null || userCategories.isEmpty()) {
            clientCacheInfoDTO.setCategories(null);
        }
        else {
            clientCacheInfoDTO.setCategories(userCategories);
        }

        //If filtering on location is enabled in-app, save the locations selected by user
        if (userLocations == null || userLocations.isEmpty()) {
            // Missing or empty user locations are sent as null rather than as an empty list.
            clientCacheInfoDTO.setLocations(null);
        }
        else {
            clientCacheInfoDTO.setLocations(userLocations);
        }

        clientCacheInfoDTOList.add(clientCacheInfoDTO);
    }

    /**
     * Parse given NewsSyncResponseDTO and save new articles and/or changes to existing articles to local database.
     * The response also includes instructions for resetting sources.
     *
     * @param context application context.
     * @param response object.
     * @return returned HashMap object.
     */
    private static HashMap<Integer, HashSet<Long>> parseNewsSyncResponse(
            final Context context, final Realm realm, final NewsSyncResponseDTO response) {
        // Returns a map from feature id to the server ids stored from this response. A null
        // response gives an empty map and writes nothing.
        final HashMap<Integer, HashSet<Long>> target = new HashMap<>();

        if (response == null) {
            return target;
        }

        List<BINewsArticle> syncedArticles = new ArrayList<>();

        //Save articles
        if (response.getArticles() != null) {
            realm.executeTransaction(realm1 -> {
                BINewsArticle newsArticle;

                List<NewsArticleDTO> newsArticleDTOList = response.getArticles();
                int count = newsArticleDTOList.size();
                for (int i = 0; i < count; i++) {
                    NewsArticleDTO newsArticleDTO = newsArticleDTOList.get(i);
                    // Null DTOs and DTOs with identifier 0 are skipped, so they neither change the
                    // database nor appear in the map.
                    if (newsArticleDTO == null || newsArticleDTO.getIdentifier() == 0L) {
                        continue;
                    }

                    // A removed article only deletes the local row and is left out of both the map
                    // and syncedArticles.
                    if (newsArticleDTO.isRemoved()) {
                        realm1.where(BINewsArticle.class).equalTo("serverId", newsArticleDTO.getIdentifier()).findAll().deleteAllFromRealm();
                    }
                    else {
                        newsArticle = BINewsArticle.fromDTO(context, realm1, newsArticleDTO);
                        HashSet<Long> set = target.get((int) newsArticle.getFeatureId());
                        if (set == null) {
                            set = new HashSet<>();
                            target.put((int)newsArticle.getFeatureId(), set);
                        }
                        set.add(newsArticle.getServerId());

                        // Collects the stored rows so the application handler below receives
                        // exactly the articles written by this call.
                        syncedArticles.add(newsArticle);
                    }
                }
            });

            //Delete articles of reset sources that were not received in this response
            if (response.getResetSources() != null) {
                // Converts each reset source to Long. Reset handling runs only when the response
                // carries an article list, since it sits inside that check.
                Long[] resetSourceServerIds = new Long[response.getResetSources().size()];
                for (int i = 0; i < response.getResetSources().size(); i++) {
                    resetSourceServerIds[i] = Long.valueOf(response.getResetSources().get(i));
                }

                if (resetSourceServerIds.length > 0) {
                    Collection<Long> currentArticleIds = new ArrayList<>();
                    Collection<Long> receivedArticleIds = new ArrayList<>();

                    // For the reset sources, deletes every local article whose id is not in this
                    // response's article list. Ids of removed entries count as received too.
                    // Example: local {1, 2, 3} and received {2, 5} deletes 1 and 3.
                    realm.executeTransaction(realm1 -> {
                        RealmResults<BINewsArticle> allArticles = realm1.where(BINewsArticle.class).in("source.serverId", resetSourceServerIds).findAll();
                        for (BINewsArticle article : allArticles) {
                            currentArticleIds.add(article.getServerId());
                        }

                        for (NewsArticleDTO item : response.getArticles()) {
                            receivedArticleIds.add(item.getIdentifier());
                        }

                        currentArticleIds.removeAll(receivedArticleIds);

                        Long[] toDelete = currentArticleIds.toArray(new Long[0]);

                        realm1.where(BINewsArticle.class).in("serverId", toDelete).findAll().deleteAllFromRealm();
                    });
                }
            }

            // The hook runs only when the application implements INewsApplication and returns a
            // non-null handler. It gets the context, the realm and the articles stored in this
            // call.
            BmpApplication app = BmpApplication.getInstance();
            if(app instanceof INewsApplication){
                INewsApplication myapp = (INewsApplication) app;
                if(myapp.getNewsApplicationHandler() != null) {
                    myapp.getNewsApplicationHandler().onNewsArticlesSynced(context, realm, syncedArticles);
                }

            }

        }

        return target;
    }

    /**
     * Fetches the news sources from the service and saves them to the local database.
     *
     * @param context application context.
     * @param realm realm instance.
     * @param sService service instance.
     * @param sourceId id sent to the service, also used as feature id of the sources.
     * @throws HTTPException service err.
     */
    @SuppressWarnings("WeakerAccess")
    public static void getNewsSources(final Context context,
                                      final Realm realm, @Nullable final NewsSyncService sService, long sourceId)
            throws HTTPException {
        // Resolves businessId and solutionId from resources before delegating.
        final Resources resources = context.getResources();
        final int businessId = resources.getInteger(R.integer.businessId);
        final int solutionId = resources.getInteger(R.integer.solutionId);
        getNewsSources(context, realm, sService, businessId, solutionId, sourceId);
    }

    /**
     * Fetches the news sources from the service and saves them to the local database.
     *
     * @param context application context.
     * @param realm realm instance.
     * @param sService service instance.
     * @param sourceId id sent to the service, also used as feature id of the sources.
     * @throws HTTPException service err.
     */
    public static void getNewsSources(final Context context,
                                      final Realm realm, @Nullable final NewsSyncService sService,
                                      final int businessId, final int solutionId, long sourceId)
            throws HTTPException {
        // An empty list returns early, so no local source is pruned and no message is sent.
        List<NewsSourceDTO> newsSourceDTOList = SyncNewsManager.getNewsSources(context, businessId, solutionId, sourceId);

        if (newsSourceDTOList.isEmpty())
            return;

        // The sourceId argument doubles as the feature id used to tag and prune sources. It is
        // narrowed to int, so only its low 32 bits are kept.
        int featureId = (int)sourceId;

        //Parse response
        parseNewsSourcesResponse(context, realm, newsSourceDTOList, featureId);

        if (sService != null) {
            // Sends a what=6 message with the feature id in arg2, and only after the database has
            // been updated.
            Message message = Message.obtain(null, 6);
            message.arg2 = featureId;
            //Dispatch Message
            sService.dispatchNewsSourcesUpdatedMessage(message);
        }
    }

    /**
     * Stores the received sources and gives new ones the feature id. It then removes sources of
     * that feature that were not received, together with their articles and settings, all in one
     * transaction.
     */
    private static void parseNewsSourcesResponse(final Context context, final Realm realm,
                                                 List<NewsSourceDTO> sources, int featureId) {

        if (sources == null)
            return;

        realm.executeTransaction(realm1 -> {
            List<BINewsSource> newsSourceList = BINewsSource.fromDTO(context, realm1, sources);

            Collection<Long> receivedSourceIds = new ArrayList<>();

            int count = sources.size();
            for (int i = 0; i < count; i++) {
                // Reads the list by position up to sources.size(), so fromDTO must return one
                // source per DTO in the same order.
                BINewsSource newsSource = newsSourceList.get(i);
                // Only sources with featureId 0 receive the feature id; a source that already has
                // one keeps it.
                if (newsSource.getFeatureId() == 0) {
                    //Update feature-id for received source
                    newsSource.setFeatureId(featureId);
                }

                receivedSourceIds.add(newsSource.getServerId());
            }

            // Sources with this feature id that are missing from the reply count as deleted.
            // Example: stored {1, 2, 3} and received {2, 3, 4} prunes 1.
            RealmResults<BINewsSource> currentSources = realm1.where(BINewsSource.class)
                    .equalTo("featureId", featureId).not().in("serverId", receivedSourceIds.toArray(new Long[0]))
                    .findAll();

            Collection<Long> deletedSourceIds = new ArrayList<>();

            currentSources.stream().forEach(biNewsSource -> deletedSourceIds.add(biNewsSource.getServerId()));

            // Articles and settings go first, keyed by the pruned source ids; the source rows are
            // deleted last.
            if (!deletedSourceIds.isEmpty()) {
                //Remove all deleted sources
                RealmResults<BINewsArticle> articles = realm1.where(BINewsArticle.class).
                        in("source.serverId", deletedSourceIds.toArray(new Long[0]))
                        .findAll();
                if (!articles.isEmpty())
                    articles.deleteAllFromRealm();

                RealmResults<BINewsSettings> settings = realm1.where(BINewsSettings.class).
                        in("sourceId", deletedSourceIds.toArray(new Long[0]))
                        .findAll();
                if (!settings.isEmpty())
                    settings.deleteAllFromRealm();

                currentSources.deleteAllFromRealm();
            }
        });
    }

}
