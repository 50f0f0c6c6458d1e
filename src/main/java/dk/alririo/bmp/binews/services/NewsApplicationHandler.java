/*
 * Hooks an app can override to shape news sync. They cover a callback after articles are synced,
 * which does nothing by default, and the reaction entity type, "News" by default. They also give
 * the server address, read from the running_instance string resource. extraNewsArticleFromDTO
 * copies the comment and like counts from an article's reactions into Realm through
 * ReactionManager, keyed by that entity type and the article's server id.
 */
package dk.alririo.bmp.binews.services;

import android.content.Context;

import dk.alririo.bireactionstandardutils.utils.ReactionManager;
import dk.alririo.bmp.binews.R;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.bmp.binews.services.model.NewsArticleDTO;
import dk.alririo.common.BaseApplicationController;

import io.realm.Realm;

import java.util.List;

public abstract class NewsApplicationHandler {

    public void onNewsArticlesSynced(Context context, Realm persistentRealm, List<BINewsArticle> iNewsSyncedArticles) {
    }

    public String getReactionEntityTypeNews(BINewsArticle iNewsSyncedArticles) {
        return "News";
    }

    public String getNewsServerUrl() {
        return BaseApplicationController.getInstance().getString(R.string.running_instance);
    }


    /**
     * Extracts the reaction counts of a news article from its dto and saves them locally.
     */
    public void extraNewsArticleFromDTO(Context context, Realm realm, NewsArticleDTO newsArticleDTO, BINewsArticle iNewsSyncedArticle) {
        if (newsArticleDTO.getReactions() != null) {
            // The entity type is fetched once per article through the overridable method, so a
            // subclass can file reactions of different articles under different types.
            String entityType = getReactionEntityTypeNews(iNewsSyncedArticle);
            // A missing key leaves the stored count untouched; for reactions
            // {"count(reaction.Like)": 12} only a Like count of 12 is saved.
            if (newsArticleDTO.getReactions().has("count(reaction.Comment)")) {
                int count = newsArticleDTO.getReactions().get("count(reaction.Comment)").getAsInt();
                ReactionManager.saveReactionsCountLocally(realm, entityType, iNewsSyncedArticle.getServerId(), "Comment", count);
            }
            if (newsArticleDTO.getReactions().has("count(reaction.Like)")) {
                int count = newsArticleDTO.getReactions().get("count(reaction.Like)").getAsInt();
                ReactionManager.saveReactionsCountLocally(realm, entityType, iNewsSyncedArticle.getServerId(), "Like", count);
            }
        }
    }

}
