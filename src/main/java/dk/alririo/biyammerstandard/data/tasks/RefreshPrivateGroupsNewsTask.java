/*
 * Syncs news articles for every locally stored private group into Realm, one group at a time, and
 * returns how many were synced. For each group it fetches messages through
 * YammerSyncManager.getYammersArticlesByGroupId, paging from the group's oldest stored article on
 * LOAD_MORE. It then hands them to syncWithDBYammersPosts with the category's first news source.
 * After all groups it removes that source's articles tied to no private group, all within one
 * Realm transaction.
 */
package dk.alririo.biyammerstandard.data.tasks;

import android.content.Context;

import dk.alririo.binewsstandard.models.NewsCategoryDTO;
import dk.alririo.biyammerstandard.data.YammerSyncManager;
import dk.alririo.biyammerstandard.data.dto.YammerMessagesInThreadResponseDTO;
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

public class RefreshPrivateGroupsNewsTask extends SingleUseCase<Integer> {

    /**
     * Maximum number of messages requested per group in each fetch.
     */
    private static final int LIMIT = 20;

    private Context context;
    private REQUEST_ARTICLES_TYPE requestType;
    private NewsCategoryDTO newsCategory;

    public RefreshPrivateGroupsNewsTask(Context context, NewsCategoryDTO newsCategory, REQUEST_ARTICLES_TYPE requestType) {
        this.context = context;
        this.requestType = requestType;
        this.newsCategory = newsCategory;
    }

    public void setRequestType(REQUEST_ARTICLES_TYPE requestType) {
        this.requestType = requestType;
    }

    public void setNewsCategory(NewsCategoryDTO newsCategory) {
        this.newsCategory = newsCategory;
    }

    @Override
    protected Integer executeTask() throws Exception {

        // A null category short-circuits to 0 before Realm is opened.
        if (this.newsCategory == null) return 0;

        // Single-element array so the anonymous Transaction below can add to the count.
        final int[] loadedArticlesCount = {0};

        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            // Only the first source of the category is used, and that list must be non-empty or
            // get(0) throws.
            final BINewsSource newsSource = realm.where(BINewsSource.class).equalTo("serverId", Long.valueOf(newsCategory.sources.get(0).getId())).findFirst();

            if (newsSource == null) {
                return loadedArticlesCount[0];
            }

            // Only groups already stored locally with privacy equal to private are synced.
            final RealmResults<YammerGroup> privateGroups = realm.where(YammerGroup.class).equalTo("privacy", "private").findAll();

            if (privateGroups != null && privateGroups.size() > 0) {

                // The try sits inside the loop, so an HTTP failure for one group skips only that
                // group, and the cleanup delete still runs.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Collects every private group id, which the cleanup delete uses to decide
                        // which articles to keep.
                        Long[] entityIds = new Long[privateGroups.size()];

                        int i = 0;

                        BINewsArticle lastArticle;

                        for (YammerGroup yammerGroup : privateGroups) {
                            entityIds[i++] = yammerGroup.getId();

                            try {
                                lastArticle = null;

                                if (requestType == REQUEST_ARTICLES_TYPE.LOAD_MORE) {
                                    // Sorting by originalPubDate ascending makes findFirst return
                                    // the oldest stored article for this group.
                                    lastArticle = realm.where(BINewsArticle.class).equalTo("solutionId", yammerGroup.getId()).sort("originalPubDate", Sort.ASCENDING).findFirst();
                                }

                                // lastArticle is null for any request type other than LOAD_MORE,
                                // and also when the group has no stored articles; in both cases
                                // null is passed as the paging id.
                                YammerMessagesInThreadResponseDTO yammerMessages = YammerSyncManager.getYammersArticlesByGroupId(yammerGroup.getId(), lastArticle == null ? null : lastArticle.getServerId(), LIMIT);

                                // Added up on every pass, so the count covers all groups.
                                loadedArticlesCount[0] += YammerSyncManager.syncWithDBYammersPosts(context, realm, YammerGroup.toDTO(yammerGroup), newsSource, newsCategory.featureId, requestType == REQUEST_ARTICLES_TYPE.GET_UPDATES, yammerMessages);
                            } catch (HTTPException e) {
                                // An HTTP failure is logged and adds nothing to the count. Any
                                // other exception leaves execute, and Realm cancels the whole
                                // transaction.
                                LogsHandler.logException(e);
                            }
                        }

                        // Drop this source's articles that belong to none of the private groups
                        realm.where(BINewsArticle.class)
                                .equalTo("featureId", newsSource.getFeatureId())
                                .equalTo("source.serverId", newsSource.getServerId())
                                .not().in("solutionId", entityIds)
                                .findAll()
                                .deleteAllFromRealm();
                    }
                });
            }
        }

        // The sum over all groups, or 0 when no source or no private group was found.
        return loadedArticlesCount[0];
    }
}
