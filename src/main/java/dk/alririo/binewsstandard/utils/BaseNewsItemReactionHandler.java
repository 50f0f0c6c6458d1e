/*
 * Adapts the generic like-reaction handler to news articles: the count, save and delete calls take
 * a BINewsArticle and pass on its feature id and server id. When an item is liked, the handler
 * looks the article up again in Realm by server id and reads its current like state. It then
 * reports that state through the application's news handler. Every lookup here uses the entity
 * type "News", which getEntityType also returns.
 */
package dk.alririo.binewsstandard.utils;

import android.content.Context;

import dk.alririo.binewsstandard.interfaces.INewsStandardApplication;
import dk.alririo.bireactions.model.Reaction;
import dk.alririo.bireactionstandardutils.utils.BaseItemLikeReactionHandler;
import dk.alririo.bireactionstandardutils.utils.ReactionManager;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.utils.RealmProvider;

public abstract class BaseNewsItemReactionHandler extends BaseItemLikeReactionHandler {

    public BaseNewsItemReactionHandler(Context context, RealmProvider realmProvider) {
        super(context, realmProvider);
    }

    public void getLikesCount(BINewsArticle article) {
        super.getLikesCount(article.getFeatureId(), article.getServerId());
    }

    public void saveLike(BINewsArticle article, Reaction reaction) {
        super.saveLike(article.getFeatureId(), article.getServerId(), reaction);
    }

    public void deleteLike(BINewsArticle article, Reaction reaction) {
        super.deleteLike(article.getFeatureId(), article.getServerId(), reaction);
    }

    @Override
    protected void trackAnalyticsItemLiked(long itemId) {
        super.trackAnalyticsItemLiked(itemId);
        // The incoming item id is matched against the article's server id, not its feature id.
        BINewsArticle newsArticle = realm.where(BINewsArticle.class).equalTo("serverId", itemId).findFirst();
        // With no stored article, the like status falls back to false and no analytics call is
        // made.
        boolean likeStatus = newsArticle != null ?
                ReactionManager.isEntityLiked(realm, (int)newsArticle.getFeatureId(), newsArticle.getServerId(), "News") : false;
        if(newsArticle != null)
        ((INewsStandardApplication)BaseApplicationController.getInstance())
                .getNewsStandardsApplicationHandler().trackAnalyticsActionItemLiked(newsArticle, likeStatus);
    }

    @Override
    protected String getEntityType() {
        // Must equal the entity type string passed to isEntityLiked above, or the like lookups and
        // the base handler's calls would refer to different entity types.
        return "News";
    }
}
