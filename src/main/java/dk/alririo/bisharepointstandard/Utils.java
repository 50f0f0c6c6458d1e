/*
 * Reads SharePoint-specific data out of the JSON key-value strings carried by news articles and
 * their sources. The liked checks parse an article's key values into a list of liker ids and look
 * for the SharePoint user id that SharepointAuthHelper has recorded for the article's news source.
 * They can therefore only return true after setSharepointUserId has run for that source.
 */
package dk.alririo.bisharepointstandard;

import com.google.gson.Gson;

import dk.alririo.bisharepointstandard.data.SharepointAuthHelper;
import dk.alririo.bisharepointstandard.data.models.NewsArticleKeyValues;
import dk.alririo.bisharepointstandard.data.models.SharepointNewsSourceExtra;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.bmp.binews.services.model.NewsArticleDTO;

public class Utils {

    /**
     * Returns false when the key values parse to null, carry no likedBy list, or have no user id
     * recorded for the source. Example: likedBy [3, 7] with recorded id 7 gives true; with no id
     * recorded it gives false.
     */
    public static boolean isSharepointArticleLiked(BINewsArticle article) {
        Gson gson = new Gson();
        NewsArticleKeyValues values = gson.fromJson(article.getKeyValues(), NewsArticleKeyValues.class);
        boolean isLiked = false;
        if (values != null && values.likedBy != null) {
            SharepointAuthHelper authHelper = SharepointAuthHelper.getInstance();
            Long sharepointUserId = authHelper.getSharepointUserIdByNewsSourceId(article.getSource().getServerId());
            if (sharepointUserId != null) {
                for (Long l : values.likedBy) {
                    if (l.equals(sharepointUserId)) {
                        isLiked = true;
                    }
                }
            }
        }
        return isLiked;
    }

    /**
     * Same check as the BINewsArticle overload, but the source id is taken straight from the DTO.
     */
    public static boolean isSharepointArticleLiked(final NewsArticleDTO articleDTO) {
        Gson gson = new Gson();
        NewsArticleKeyValues values = gson.fromJson(articleDTO.getKeyValues(), NewsArticleKeyValues.class);
        boolean isLiked = false;
        if (values != null && values.likedBy != null) {
            SharepointAuthHelper authHelper = SharepointAuthHelper.getInstance();
            Long sharepointUserId = authHelper.getSharepointUserIdByNewsSourceId(articleDTO.getSourceId());
            if (sharepointUserId != null) {
                for (Long l : values.likedBy) {
                    if (l.equals(sharepointUserId))
                        isLiked = true;
                }
            }
        }
        return isLiked;
    }

    public static String getSharepointArticleId(BINewsArticle article) {
        return article.getGuid();
    }

    /**
     * Returns null for a null article or when the source's key values parse to nothing. Otherwise
     * it returns the URL field from the source's JSON, which may itself be null.
     */
    public static String getSharepointApiBaseUrl(final BINewsArticle article) {
        String sharepointApiBaseUrl = null;

        if (article != null) {
            Gson gson = new Gson();
            SharepointNewsSourceExtra extra = gson.fromJson(article.getSource().getKeyValues(), SharepointNewsSourceExtra.class);
            if (extra != null) {
                sharepointApiBaseUrl = extra.sharepointApiBaseUrl;
            }
        }

        return sharepointApiBaseUrl;
    }

}
