/*
 * Sends a user's like or unlike of an article to Yammer, then brings the local like count and
 * own-like flag in line. For private groups it sends the like and resyncs the thread's reactions.
 * For other groups it sends the like and fetches the article again. Inside one Realm transaction
 * it then stores the server's like count and like state. If that step fails or the response has no
 * key values, it adjusts the local count by one instead. The task returns true whenever no
 * exception escapes.
 */
package dk.alririo.biyammerstandard.data.tasks;

import android.content.Context;

import dk.alririo.bireactionstandardutils.utils.ReactionManager;
import dk.alririo.biyammerstandard.Utils;
import dk.alririo.biyammerstandard.data.YammerSyncManager;
import dk.alririo.biyammerstandard.data.models.NewsArticleKeyValues;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.bmp.binews.services.model.NewsArticleDTO;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.SingleUseCase;
import dk.alririo.common.utils.GsonUtils;

import io.realm.Realm;

import java.util.concurrent.atomic.AtomicBoolean;

public class UpdateYammerLikeTask
        extends SingleUseCase<Boolean> {

    private boolean didLike;
    private long articleServerId;
    private long featureId;
    private String articleGuid;
    private long articleSourceId;
    private String articleCategory;
    private boolean privateGroup;
    private Context context = BaseApplicationController.getInstance().getApplicationContext();

    public UpdateYammerLikeTask(boolean didLike, long featureId, long articleServerId,
                                String articleGuid, long articleSourceId, String articleCategory, boolean privateGroup) {
        this.didLike = didLike;
        this.featureId = featureId;
        this.articleGuid = articleGuid;
        this.articleServerId = articleServerId;
        this.articleSourceId = articleSourceId;
        this.articleCategory = articleCategory;
        this.privateGroup = privateGroup;
    }

    public void setDidLike(boolean didLike) {
        this.didLike = didLike;
    }

    public void setArticleServerId(long articleServerId) {
        this.articleServerId = articleServerId;
    }

    public void setFeatureId(long featureId) {
        this.featureId = featureId;
    }

    public void setArticleGuid(String articleGuid) {
        this.articleGuid = articleGuid;
    }

    public void setArticleSourceId(long articleSourceId) {
        this.articleSourceId = articleSourceId;
    }

    public void setArticleCategory(String articleCategory) {
        this.articleCategory = articleCategory;
    }

    public void setPrivateGroup(boolean privateGroup) {
        this.privateGroup = privateGroup;
    }

    @Override
    protected Boolean executeTask() throws Exception {

        // Private-group threads get a reaction resync instead of reading a refreshed article.
        if (privateGroup) {

            YammerSyncManager.updateLikeStatus(context, articleGuid, didLike);
            YammerSyncManager.syncReactionsForThread(context, articleServerId, articleGuid, true);

        } else {

            YammerSyncManager.updateLikeStatus(context, articleGuid, didLike);

            // articleGuid must parse as a long. A NumberFormatException here is outside the try
            // below and ends the task with an exception.
            String articleResponse = YammerSyncManager.refreshYammerArticle(
                    Long.parseLong(articleGuid),
                    articleSourceId,
                    articleCategory);

            // This is a holder the anonymous transaction can set, because it can only capture
            // effectively final locals. It stays false unless the server values were written.
            AtomicBoolean likesUpdatedFromServer = new AtomicBoolean(false);

            // try-with-resources closes the Realm on every path. Realm rolls back a transaction
            // that throws, and the catch logs the exception so the fallback below runs.
            try (Realm realm = BaseApplicationController.getInstance().getRealm()) {

                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm transactionRealm) {

                        // For a null articleResponse Gson returns null, so the next line throws
                        // and control goes to the catch and the fallback.
                        NewsArticleDTO articleDTO =
                                GsonUtils.getGson().fromJson(articleResponse, NewsArticleDTO.class);

                        NewsArticleKeyValues keyValues =
                                GsonUtils.getGson().fromJson(articleDTO.getKeyValues(), NewsArticleKeyValues.class);

                        if (keyValues != null) {

                            // findFirst returns null when no stored article has this server id;
                            // the calls below then throw and the transaction rolls back.
                            BINewsArticle binewsArticle = transactionRealm
                                    .where(BINewsArticle.class)
                                    .equalTo("serverId", articleDTO.getIdentifier())
                                    .findFirst();

                            // The own-like state written below comes from the server response, not
                            // from didLike.
                            boolean didLikeArticle = Utils.isYammerArticleLiked(articleDTO);

                            // With no likes count in the response the stored count is left as it
                            // is, but the own-like state is still saved.
                            if (keyValues.likesCount != null) {
                                ReactionManager.saveReactionsCountLocally(
                                        transactionRealm,
                                        "YammerStandardNews",
                                        binewsArticle.getServerId(),
                                        "Like",
                                        keyValues.likesCount);
                            }

                            ReactionManager.saveOwnLikeStatusLocally(
                                    transactionRealm,
                                    "YammerStandardNews",
                                    binewsArticle.getServerId(),
                                    binewsArticle.getFeatureId(),
                                    didLikeArticle);

                            // This is set last, so it becomes true only when every write above
                            // succeeded.
                            likesUpdatedFromServer.set(true);
                        }
                    }
                });
            } catch (Exception ep) {
                LogsHandler.logException(ep);
            }

            // Fall back to a local count update when the server state could not be applied
            if (!likesUpdatedFromServer.get()) {
                try (Realm realm = BaseApplicationController.getInstance().getRealm()) {

                    // Example: with didLike true the stored Like count goes up by 1; with false it
                    // goes down by 1. Exceptions here are not caught.
                    ReactionManager.increaseReactionsCountLocally(
                            realm,
                            "YammerStandardNews",
                            articleServerId,
                            "Like",
                            didLike ? 1 : -1);

                    // Here the task's own featureId and didLike are used, not values read from the
                    // stored row.
                    ReactionManager.saveOwnLikeStatusLocally(
                            realm,
                            "YammerStandardNews",
                            articleServerId,
                            featureId,
                            didLike);
                }
            }
        }

        return true;
    }
}
