/*
 * Decides whether the signed-in Yammer user has liked a news article, with one overload for each
 * article type. Each overload parses the article's key-values JSON with Gson and scans its likedBy
 * ids for the user id held by YammerAuthHelper.
 */
package dk.alririo.biyammerstandard;

import com.google.gson.Gson;

import dk.alririo.biyammerstandard.data.YammerAuthHelper;
import dk.alririo.biyammerstandard.data.models.NewsArticleKeyValues;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.bmp.binews.services.model.NewsArticleDTO;

public class Utils {

    public static boolean isYammerArticleLiked(BINewsArticle article) {
        Gson gson = new Gson();
        NewsArticleKeyValues keyValues = gson.fromJson(article.getKeyValues(), NewsArticleKeyValues.class);
        boolean isLiked = false;
        // A null parse result or a missing likedBy list leaves the result false. The loop does not
        // stop at the first match, so a duplicate id just sets the flag again. Example: likedBy
        // [7, 12] with user id 12 gives true.
        if (keyValues != null && keyValues.likedBy != null) {
            YammerAuthHelper yammerAuthHelper = YammerAuthHelper.getInstance();
            for (long likedBy : keyValues.likedBy) {
                if (likedBy == yammerAuthHelper.getUserId()) {
                    isLiked = true;
                }
            }
        }
        return isLiked;
    }

    public static boolean isYammerArticleLiked(NewsArticleDTO article) {
        Gson gson = new Gson();
        NewsArticleKeyValues keyValues = gson.fromJson(article.getKeyValues(), NewsArticleKeyValues.class);
        boolean isLiked = false;
        if (keyValues != null && keyValues.likedBy != null) {
            YammerAuthHelper yammerAuthHelper = YammerAuthHelper.getInstance();
            for (long likedBy : keyValues.likedBy) {
                if (likedBy == yammerAuthHelper.getUserId()) {
                    isLiked = true;
                }
            }
        }
        return isLiked;
    }

}
