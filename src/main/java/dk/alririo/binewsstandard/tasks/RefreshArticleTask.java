/*
 * Re-downloads one news article through SyncWithDBNewsManager and, when needed, refreshes its
 * reaction counts and stores them on the article as a JSON string. executeTask returns the server
 * id reported by the sync, which may differ from the requested id. It returns
 * UNAVAILABLE_ARTICLE_SERVER_ID when the id is 0 or the sync returns null. Reactions are refreshed
 * when setRefreshReactions(true) was called or when the id changed. updateReactionsProperties then
 * has ReactionManager update counts and user likes, and reads the Comment and Like counts back
 * from Realm. businessId and solutionId come from integer resources unless passed in.
 */
package dk.alririo.binewsstandard.tasks;

import android.content.Context;

import dk.alririo.binewsstandard.R;
import dk.alririo.binewsstandard.utils.NewsConstants;
import dk.alririo.bireactions.model.EntityCountReaction;
import dk.alririo.bireactionstandardutils.utils.ReactionManager;
import dk.alririo.bmp.bicore.httpclient.HTTPException;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.bmp.binews.services.INewsApplication;
import dk.alririo.bmp.binews.services.utils.SyncWithDBNewsManager;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.SingleUseCase;

import io.realm.Realm;

import java.util.Collections;

public class RefreshArticleTask extends SingleUseCase<Long> {
    private final Context context;
    private long articleID;
    private boolean refreshReactions = false;
    private final int businessId;
    private final int solutionId;

    public RefreshArticleTask(Context context, long articleID) {
        this(context, articleID, context.getResources().getInteger(R.integer.businessId), context.getResources().getInteger(R.integer.solutionId));
    }

    public RefreshArticleTask(Context context, long articleID, int businessId, int solutionId) {
        this.context = context;
        this.articleID = articleID;
        this.businessId = businessId;
        this.solutionId = solutionId;
    }

    public void setRefreshReactions(boolean refreshReactions) {
        this.refreshReactions = refreshReactions;
    }

    public void setArticleID(long articleID) {
        this.articleID = articleID;
    }

    /**
     * An id of 0 returns UNAVAILABLE_ARTICLE_SERVER_ID without opening Realm or making any
     * request.
     */
    @Override
    protected Long executeTask() throws Exception {
        if (articleID == 0) {
            return NewsConstants.UNAVAILABLE_ARTICLE_SERVER_ID;
        }

        try(Realm realm = ((INewsApplication)BaseApplicationController.getInstance()).getRealm()) {
            Long newArticleServerId = SyncWithDBNewsManager.getNewsArticle(context, realm, null, articleID, businessId, solutionId, false);
            if (newArticleServerId != null) {
                // articleID is autoboxed, so values are compared rather than references. A
                // returned 100 for a requested 100 skips the refresh unless refreshReactions is
                // set; 205 for 100 triggers it.
                if (refreshReactions || !newArticleServerId.equals(articleID)) {
                    // The article is looked up by the returned server id, not by the requested
                    // one.
                    BINewsArticle biNewsArticle = realm.where(BINewsArticle.class).equalTo("serverId", newArticleServerId).findFirst();
                    updateReactionsProperties(realm, biNewsArticle, newArticleServerId);
                }
                return newArticleServerId;
            }
            return NewsConstants.UNAVAILABLE_ARTICLE_SERVER_ID;
        }
    }

    private void updateReactionsProperties(final Realm realm, final BINewsArticle article, Long articleId) throws HTTPException {
        // Without a stored article row the reaction update is skipped entirely, and no counts are
        // fetched.
        if (article == null)
            return;
        // The article's long feature id is cast to int for both ReactionManager calls.
        ReactionManager.updateReactionsCountForEntities(context, realm, (int) article.getFeatureId(), Collections.singletonList(articleId), "News");
        ReactionManager.getLikesForUser(context, null, (int) article.getFeatureId(), articleId, "News");
        // Builds a small JSON object, e.g. {"count(reaction.Comment)": 3,"count(reaction.Like)":
        // 5}. With comments but no likes the trailing comma is dropped.
        String reactions = "{";

        EntityCountReaction comments = realm.where(EntityCountReaction.class).equalTo("entityId", articleId).equalTo("reactionType", "Comment").equalTo("entityType", "News").findFirst();
        if (comments != null) {
            reactions += "\"count(reaction.Comment)\": " + comments.getCount() + ",";
        }

        EntityCountReaction likes = realm.where(EntityCountReaction.class).equalTo("entityId", articleId).equalTo("reactionType", "Like").equalTo("entityType", "News").findFirst();
        if (likes != null) {
            reactions += "\"count(reaction.Like)\": " + likes.getCount();
        }
        if (reactions.endsWith(",")) {
            reactions = reactions.substring(0, reactions.length() - 1);
        }
        // With neither count row present the result is {}.
        reactions += "}";

        final String data = reactions;
         // The lambda writes through the outer realm, which is the same instance
         // executeTransaction passes in as realm1. article is the managed row found in
         // executeTask.
         realm.executeTransaction(realm1 -> {
             article.setReactions(data);
             realm.insertOrUpdate(article);
         });
    }
}
