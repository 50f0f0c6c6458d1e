/*
 * Copies reaction data from each synced news article's key-values JSON into local reaction
 * storage, and maps articles to reaction entity types. During sync, extraNewsArticleFromDTO parses
 * the JSON and stores like and comment counts under the entity type that the application's news
 * handler reports. It then stores the user's own like status for SharePoint or feed-group
 * articles. getReactionEntityTypeNews decides which type applies.
 */
package dk.alririo.pandora.standardHandlers;

import android.content.Context;

import com.google.gson.Gson;

import dk.alririo.binewsstandard.interfaces.INewsStandardApplication;
import dk.alririo.bireactionstandardutils.utils.ReactionManager;
import dk.alririo.bisharepointstandard.data.models.NewsArticleKeyValues;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.bmp.binews.services.NewsApplicationHandler;
import dk.alririo.bmp.binews.services.model.NewsArticleDTO;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.utils.GsonUtils;
import dk.alririo.pandora.ApplicationController;
import dk.alririo.pandora.R;
import dk.alririo.pandora.utils.Utils;

import io.realm.Realm;

import java.util.List;

public class PandoraNewsApplicationHandler extends NewsApplicationHandler {
    /**
     * One shared Gson instance is used for every parse.
     */
    private final Gson gson = GsonUtils.getGson();
    /**
     * Holds the most recently parsed key-values; each call overwrites it.
     */
    private NewsArticleKeyValues newsArticleKeyValues;


    @Override
    public void onNewsArticlesSynced(Context activityContext, Realm realm, List<BINewsArticle> newsArticles) {
        super.onNewsArticlesSynced(activityContext, realm, newsArticles);
    }

    @Override
    public void extraNewsArticleFromDTO(Context activityContext, Realm realm, NewsArticleDTO newsArticleDto, BINewsArticle aNewsArticle) {
        // Gson returns null for null or empty JSON, so articles without key-values are skipped
        // entirely.
        newsArticleKeyValues = gson.fromJson(aNewsArticle.getKeyValues(), NewsArticleKeyValues.class);

        if (newsArticleKeyValues != null) {
            // Resolved through the application's registered news handler rather than this instance
            // directly.
            String entityType = ((INewsStandardApplication) BaseApplicationController.getInstance()).getNewsStandardsApplicationHandler().getReactionEntityTypeNews(aNewsArticle);

            if(newsArticleKeyValues.likesCount != null) {
                // Each count is saved only when present in the JSON, so a missing count leaves any
                // stored value untouched.
                ReactionManager.saveReactionsCountLocally(realm, entityType, aNewsArticle.getServerId(), "Like", newsArticleKeyValues.likesCount);
            }

            if(newsArticleKeyValues.commentsCount != null) {
                ReactionManager.saveReactionsCountLocally(realm, entityType, aNewsArticle.getServerId(), "Comment", newsArticleKeyValues.commentsCount);
            }

            // SharePoint articles always get their own-like status saved, true or false.
            // Feed-group articles get one only when liked, so an unliked one writes nothing here.
            if(Utils.isSharepointArticle(aNewsArticle)) {
                boolean spOwnLikeStatus = dk.alririo.bisharepointstandard.Utils.isSharepointArticleLiked(aNewsArticle);
                ReactionManager.saveOwnLikeStatusLocally(realm, "SharepointStandardNews", aNewsArticle.getServerId(), aNewsArticle.getFeatureId(), spOwnLikeStatus);
            } else if (aNewsArticle.getFeatureId() == ApplicationController.getInstance().getApplicationContext().getResources().getInteger(R.integer.feed_groups_id)){
                if(dk.alririo.biyammerstandard.Utils.isYammerArticleLiked(aNewsArticle)){
                    ReactionManager.saveOwnLikeStatusLocally(realm, "YammerStandardNews", aNewsArticle.getServerId(), aNewsArticle.getFeatureId(), true);
                }
            }
        }
    }

    @Override
    public String getReactionEntityTypeNews(BINewsArticle newsArticle) {
        // The feed-group id check runs before the SharePoint check, so an article matching both is
        // typed as Yammer; anything else falls back to the parent's type.
        if(newsArticle.getFeatureId() == ApplicationController.getInstance().getApplicationContext().getResources().getInteger(R.integer.feed_groups_id)){
            return "YammerStandardNews";
        }
        if(Utils.isSharepointArticle(newsArticle)){
            return "SharepointStandardNews";
        }

        return super.getReactionEntityTypeNews(newsArticle);
    }
}
