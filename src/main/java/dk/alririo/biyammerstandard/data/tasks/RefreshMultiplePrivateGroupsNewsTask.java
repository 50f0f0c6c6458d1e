/*
 * Syncs news articles for the locally stored private groups into Realm and returns how many were
 * loaded. It first refreshes the user and finds the category's first news source, then runs one
 * Realm transaction. Under GET_UPDATES all group ids go to
 * YammerPrivateGroupsManager.syncWithDBMessages in a single call; any other request type calls it
 * once per group, paging from that group's oldest stored article. The transaction then deletes the
 * source's articles that belong to none of the groups, and the setters let one instance rerun with
 * new inputs.
 */
package dk.alririo.biyammerstandard.data.tasks;

import android.content.Context;

import dk.alririo.binewsstandard.models.NewsCategoryDTO;
import dk.alririo.biyammerstandard.data.YammerPrivateGroupsManager;
import dk.alririo.biyammerstandard.data.YammerSyncManager;
import dk.alririo.biyammerstandard.data.models.YammerGroup;
import dk.alririo.bmp.bicore.httpclient.HTTPException;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.bmp.binews.model.BINewsSource;
import dk.alririo.bmp.binews.services.model.NewsSyncServiceBundle.REQUEST_ARTICLES_TYPE;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.SingleUseCase;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.ParseException;

import org.json.JSONException;

public class RefreshMultiplePrivateGroupsNewsTask extends SingleUseCase<Integer> {

    /**
     * Page size passed as the limit to every syncWithDBMessages call.
     */
    private static final int LIMIT = 20;

    private Context context;
    private REQUEST_ARTICLES_TYPE requestType;
    private NewsCategoryDTO newsCategory;

    public RefreshMultiplePrivateGroupsNewsTask(Context context, NewsCategoryDTO newsCategory, REQUEST_ARTICLES_TYPE requestType) {
        this.context = context;
        this.requestType = requestType;
        this.newsCategory = newsCategory;
    }

    /**
     * Changes take effect on the next executeTask, so one instance can be rerun with another
     * request type or category.
     */
    public void setRequestType(REQUEST_ARTICLES_TYPE requestType) {
        this.requestType = requestType;
    }

    public void setNewsCategory(NewsCategoryDTO newsCategory) {
        this.newsCategory = newsCategory;
    }

    @Override
    protected Integer executeTask() throws Exception {

        // With no category there is nothing to sync, so 0 is returned before any network or Realm
        // work.
        if (this.newsCategory == null) return 0;

        // A one-element array lets the anonymous Transaction write the count back, since a
        // captured local must be effectively final.
        final int[] loadedArticlesCount = {0};
        // Refreshes the current user before syncing; the returned user is not used here.
        YammerSyncManager.updateYammerUserId();

        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            // Only the category's first source is used, so the category must have at least one
            // source or get(0) throws.
            final BINewsSource newsSource = realm.where(BINewsSource.class).equalTo("serverId", Long.valueOf(newsCategory.sources.get(0).getId())).findFirst();

            if (newsSource == null) {
                return loadedArticlesCount[0];
            }

            // Groups come from the local Realm, so only groups already stored with privacy equal
            // to private take part.
            final RealmResults<YammerGroup> privateGroups = realm.where(YammerGroup.class).equalTo("privacy", "private").findAll();

            // With no private groups, nothing is synced or deleted and the task returns 0.
            if (privateGroups != null && privateGroups.size() > 0) {

                // All sync calls and the cleanup delete share one transaction. Because the listed
                // exceptions are caught inside execute, the transaction still commits whatever was
                // written before a failure.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {

                        try {
                            // Filled with every private group id, then used both to query articles
                            // and to decide which articles survive the cleanup.
                            Long[] entityIds = new Long[privateGroups.size()];

                            int i = 0;

                            BINewsArticle lastArticle;

                            // GET_UPDATES syncs all groups in one call; every other request type
                            // goes group by group.
                            if (requestType == REQUEST_ARTICLES_TYPE.GET_UPDATES) {

                                for (YammerGroup yammerGroup : privateGroups) {
                                    entityIds[i++] = yammerGroup.getId();
                                }

                                lastArticle = null;

                                if (requestType == REQUEST_ARTICLES_TYPE.LOAD_MORE) {
                                    lastArticle = realm.where(BINewsArticle.class).in("solutionId", entityIds).sort("originalPubDate", Sort.ASCENDING).findFirst();
                                }

                                // One call covers all group ids, with the updates flag true and 0
                                // as the last server id, because lastArticle stays null in this
                                // branch.
                                loadedArticlesCount[0] = YammerPrivateGroupsManager.syncWithDBMessages(
                                        context,
                                        newsSource.getServerId(),
                                        newsCategory.featureId,
                                        requestType == REQUEST_ARTICLES_TYPE.GET_UPDATES,
                                        entityIds,
                                        LIMIT,
                                        lastArticle == null ? 0 : lastArticle.getServerId());

                            } else {

                                // Per-group path: each group gets its own call, paged from its own
                                // oldest stored article.
                                for (YammerGroup yammerGroup : privateGroups) {
                                    entityIds[i++] = yammerGroup.getId();

                                    lastArticle = null;

                                    if (requestType == REQUEST_ARTICLES_TYPE.LOAD_MORE) {
                                        // The ascending sort on originalPubDate makes findFirst
                                        // return the group's oldest stored article. If the group
                                        // has none yet the result is null, and 0 is sent instead.
                                        lastArticle = realm.where(BINewsArticle.class).equalTo("solutionId", yammerGroup.getId()).sort("originalPubDate", Sort.ASCENDING).findFirst();
                                    }

                                    // Counts add up across groups: if three groups return 5, 0 and
                                    // 12, the task returns 17.
                                    loadedArticlesCount[0] += YammerPrivateGroupsManager.syncWithDBMessages(
                                            context,
                                            newsSource.getServerId(),
                                            newsCategory.featureId,
                                            requestType == REQUEST_ARTICLES_TYPE.GET_UPDATES,
                                            new Long[]{yammerGroup.getId()},
                                            LIMIT,
                                            lastArticle == null ? 0 : lastArticle.getServerId());
                                }
                            }

                            // Drop this source's articles that belong to none of the private groups
                            realm.where(BINewsArticle.class)
                                    .equalTo("featureId", newsSource.getFeatureId())
                                    .equalTo("source.serverId", newsSource.getServerId())
                                    .not().in("solutionId", entityIds)
                                    .findAll()
                                    .deleteAllFromRealm();

                        } catch (HTTPException | JSONException | ParseException e) {
                            // Network, JSON and date-parse failures are logged and swallowed.
                            // Groups after the failing one and the cleanup delete are then
                            // skipped, and the count reached so far is returned.
                            LogsHandler.logException(e);
                        }
                    }
                });
            }
        }

        // Returns the count summed inside the transaction, or 0 if no sync call added anything.
        return loadedArticlesCount[0];
    }
}
