/*
 * Keeps the local Realm store of news articles in step with the news server and the reaction
 * service. Most methods return RxJava types that do nothing until subscribed. A server call from
 * NewsService is then mapped into a Realm transaction that inserts, updates or deletes
 * BINewsArticle rows keyed by serverId. Each method opens its own Realm from the application
 * controller and closes it through try-with-resources, so no Realm instance is held between calls.
 * Reaction counts are pulled via ReactionManager and folded into each article's reactions string.
 */
package dk.alririo.binewsstandard.data;

import android.content.Context;
import android.util.Log;

import dk.alririo.binewsstandard.data.api.NewsService;
import dk.alririo.binewsstandard.interfaces.INewsStandardApplication;
import dk.alririo.binewsstandard.interfaces.NewsStandardsApplicationHandler;
import dk.alririo.bireactions.model.EntityCountReaction;
import dk.alririo.bireactionstandardutils.utils.ReactionManager;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.bmp.binews.model.BINewsSource;
import dk.alririo.bmp.binews.services.model.NewsArticleDTO;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.analytics.model.AnalyticsEventStructure;
import dk.alririo.common.data.api.requests.FindRequest;
import dk.alririo.common.data.api.requests.conditions.WhereConditionRequest;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

public class NewsRepository {
    protected static final String TAG = "NewsRepository";
    /**
     * Application context taken once at construction and passed to ReactionManager and to
     * BINewsArticle.fromDTO.
     */
    protected final Context applicationContext;

    public NewsRepository() {
        applicationContext = (BaseApplicationController.getInstance()).getApplicationContext();
    }

    /**
     * Fetches the current user's likes for the feature through ReactionManager, and closes the
     * Realm when the call returns.
     */
    public Completable refreshLikesForUser(final int featureId) {
        return Completable.fromAction(() -> {
            Log.d(TAG, "Executing refreshLikesForUser()");
            try (Realm realm = (BaseApplicationController.getInstance()).getRealm()) {
                ReactionManager.getLikesForUser(this.applicationContext, realm, featureId, null, "News");
            }
        });
    }

    /**
     * Refreshes reaction counts for one article, then writes them as a JSON-style string onto the
     * local article found by articleId; entityId selects which count rows are read.
     */
    public Completable refreshReactionsProperties(final int featureId, final long entityId, final long articleId) {
        return Completable.fromAction(() -> {
            Log.d(TAG, "Executing updateReactionsProperties()");
            try (Realm realm = (BaseApplicationController.getInstance()).getRealm()) {
                ReactionManager.updateReactionsCountForEntities(this.applicationContext, realm, featureId,
                    Collections.singletonList(articleId), "News");
                // Builds a small JSON object by hand: with 4 comments and 7 likes the result is
                // {"count(reaction.Comment)": 4,"count(reaction.Like)": 7}, and with no count rows
                // it is {}.
                String reactions = "{";

                EntityCountReaction it;
                it = realm.where(EntityCountReaction.class).equalTo("entityId", entityId).equalTo("reactionType", "Comment").equalTo("entityType", "News").findFirst();
                if (it != null) {
                    reactions = reactions + "\"count(reaction.Comment)\": " + it.getCount();
                }

                it = realm.where(EntityCountReaction.class).equalTo("entityId", entityId).equalTo("reactionType", "Like").equalTo("entityType", "News").findFirst();
                if (it != null) {
                    // A comma is added only when a comment entry already follows the opening
                    // brace, so a like-only result has no leading comma.
                    reactions = reactions + (reactions.length() > 1 ? "," : "") + "\"count(reaction.Like)\": " + it.getCount();
                }

                reactions = reactions + "}";
                // Copied into an effectively final local so the transaction lambda can capture it.
                String finalReactions = reactions;
                realm.executeTransaction(transactionRealm -> {
                    BINewsArticle newsArticle = transactionRealm.where(BINewsArticle.class).equalTo("serverId", articleId).findFirst();
                    if (newsArticle == null) return; // removed on the server: loadArticle deleted it
                    newsArticle.setReactions(finalReactions);
                    transactionRealm.insertOrUpdate(newsArticle);
                });

            }
        });
    }

    /**
     * Emits true only when the server returns at least one article whose serverId is not stored
     * locally; otherwise false is filtered out and the Maybe completes empty.
     */
    public Maybe<Boolean> checkForNewData(FindRequest newsRequest) {
        return NewsService.getInstance().getArticles(newsRequest).map(articles -> {
            boolean isNewData = !articles.isEmpty();
            if (!isNewData) {
                return false;
            }
            Long[] serverIds = articles.stream().map(NewsArticleDTO::getIdentifier).toArray(size -> new Long[size]);
            try (Realm realm = (BaseApplicationController.getInstance()).getRealm()) {
                // Counts matching local rows; for example, 5 ids from the server with 3 of them
                // stored gives 3 < 5, so new data is reported.
                isNewData = realm.where(BINewsArticle.class).in("serverId", serverIds).count() < (long) serverIds.length;
                return isNewData;
            }
        }).firstElement().filter(it -> it);
    }


    /**
     * Stores each page of server articles and emits how many were received; when
     * deleteNonExistingArticles is true, local articles missing from that page are removed first.
     */
    public Observable<Integer> loadArticles(FindRequest newsRequest, boolean deleteNonExistingArticles) {
        return NewsService.getInstance().getArticles(newsRequest).map(articles -> {

            Long[] serverIds = articles.stream().map(NewsArticleDTO::getIdentifier).toArray(size -> new Long[size]);
            try (Realm realm = (BaseApplicationController.getInstance()).getRealm()) {
                RealmQuery<BINewsArticle> deleteQuery = null;
                if (deleteNonExistingArticles) {
                    deleteQuery = realm.where(BINewsArticle.class);
                    // Limits deletion to articles whose source serverId is among the values of an
                    // In condition on the newsadapter field; that value must be a Long array or
                    // the cast fails. Without such a condition, every local article not in the
                    // response is a candidate.
                    Optional<Long[]> source = newsRequest.getWhere()
                        .stream()
                        .filter(whereCondition -> whereCondition instanceof WhereConditionRequest.In
                            && whereCondition.getFieldName().equals("newsadapter"))
                        .map(whereCondition -> (Long[]) whereCondition.getFieldValue())
                        .findFirst();

                    if (source.isPresent()) {
                        deleteQuery.in("source.serverId", source.get());
                    }
                    // Deletion targets local articles whose serverId is absent from this response.
                    deleteQuery.not().in("serverId", serverIds);
                }
                RealmQuery<BINewsArticle> finalDeleteQuery = deleteQuery;
                // Deletion and insertion share one transaction, so the page is applied as a single
                // atomic change.
                realm.executeTransaction(transactionRealm -> {
                    if (finalDeleteQuery != null) {
                        finalDeleteQuery.findAll().deleteAllFromRealm();
                    }
                    BINewsArticle.fromDTO(applicationContext, transactionRealm, articles);
                });
            }
            // The count is the number of DTOs received from the server, not the number of rows
            // deleted or changed.
            return articles.size();
        });
    }

    /**
     * Returns a detached copy of the source only when the application handler's query yields
     * exactly one source for the feature; with zero or several, the null result makes the Maybe
     * complete empty.
     */
    public Maybe<BINewsSource> getSingleSourceAddArticleOn(int featureId) {
        return Maybe.fromCallable(() -> {
            try (Realm realm = (BaseApplicationController.getInstance()).getRealm()) {
                RealmQuery<BINewsSource> realmQuery = realm.where(BINewsSource.class);
                INewsStandardApplication application = (INewsStandardApplication) BaseApplicationController.getInstance();
                RealmResults<BINewsSource> sources = application.getNewsStandardsApplicationHandler()
                    .getSourcesAddArticleOn(featureId, realmQuery);

                if (sources.size() != 1) {
                    return null;
                }
                // copyFromRealm detaches the object so it stays usable after the Realm closes at
                // the end of the try block.
                return realm.copyFromRealm(sources.get(0));
            }
        });
    }

    /**
     * Fetches one article and mirrors it locally: a removed DTO deletes the stored row if there is
     * one, otherwise the DTO is upserted. Emits the DTO identifier in either case.
     */
    public Single<Long> loadArticle(long articleId) {
        return NewsService.getInstance().getArticle(articleId).map(articleDTO -> {
            try (Realm realm = (BaseApplicationController.getInstance()).getRealm()) {
                realm.executeTransaction(transactionRealm -> {
                    // NewsService.getArticle also marks the DTO removed when the response parses
                    // to null, so an article the server no longer returns is deleted here too.
                    if (articleDTO.isRemoved()) {
                        BINewsArticle newsArticle = realm.where(BINewsArticle.class).equalTo("serverId", articleId).findFirst();
                        if (newsArticle != null) {
                            RealmObject.deleteFromRealm(newsArticle);
                        }
                    } else {
                        BINewsArticle.fromDTO(applicationContext, transactionRealm, articleDTO);
                    }
                });
            }
            return articleDTO.getIdentifier();
        });
    }

    public Observable<List<BINewsArticle>> searchArticles(String query) {
        throw new RuntimeException("Not implemented.");
    }

    /**
     * Sends the article to the server and applies the server's reply locally: rows are deleted
     * when the reply is marked removed; otherwise the article is upserted and a write event is
     * tracked.
     */
    public Completable saveArticle(BINewsArticle article) {

        return NewsService.getInstance().saveArticle(article).flatMapCompletable(articleDTO -> {
            try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
                realm.executeTransaction(transactionRealm -> {
                    if (articleDTO.isRemoved()) {
                        // All rows with that serverId are removed, so any duplicates are cleared
                        // as well.
                        transactionRealm.where(BINewsArticle.class).equalTo("serverId", articleDTO.getIdentifier()).findAll().deleteAllFromRealm();
                    } else {
                        BINewsArticle articleDB = BINewsArticle.fromDTO(applicationContext, transactionRealm, articleDTO);
                        transactionRealm.insertOrUpdate(articleDB);
                        // Tracked only for replies that are not marked removed, and only after the
                        // upsert.
                        trackAnalyticsActionArticleWrite(articleDB);
                    }
                });
            }
            // The Completable finishes once each emitted reply has been applied; a failure in the
            // server call or in the transaction surfaces as an error.
            return Completable.complete();
        });
    }

    /**
     * Reports a WRITE analytics event through the handler's read-tracking method, using the DIRECT
     * reference value and the tab for the article's feature; the two remaining arguments are
     * passed as null.
     */
    protected void trackAnalyticsActionArticleWrite(BINewsArticle article) {

        INewsStandardApplication application = (INewsStandardApplication) BaseApplicationController.getInstance();
        NewsStandardsApplicationHandler standardsApplicationHandler = application.getNewsStandardsApplicationHandler();
        String uuid = AnalyticsEventStructure.AnalyticsEventReference.DIRECT.getValue();

        standardsApplicationHandler.trackAnalyticsActionArticleRead(article,
            AnalyticsEventStructure.AnalyticsEventType.WRITE,
            standardsApplicationHandler.getTab(article.getFeatureId()),
            null, null, uuid);
    }

    /**
     * Deletes on the server first; andThen starts the local removal only after that completes, so
     * a failed server call leaves local rows in place.
     */
    public Completable deleteArticle(long articleId) {
        return NewsService.getInstance().deleteArticle(articleId)
            .andThen(Completable.fromAction(() -> {
                try (Realm realm = (BaseApplicationController.getInstance()).getRealm()) {
                    realm.executeTransaction(transactionRealm -> {
                        RealmResults<BINewsArticle> articles = transactionRealm.where(BINewsArticle.class).equalTo("serverId", articleId).findAll();
                        articles.deleteAllFromRealm();
                    });
                }
            }));
    }
}
