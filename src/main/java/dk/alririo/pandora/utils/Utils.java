/*
 * Small article helpers; the SharePoint check tests the article and its source first, so the
 * module call never gets a null article or source.
 */
package dk.alririo.pandora.utils;

import dk.alririo.bmp.binews.model.BINewsArticle;

public class Utils {

    /**
     * An article is a SharePoint article when its news source has a SharePoint API base URL.
     */
    public static boolean isSharepointArticle(BINewsArticle article) {
        return article != null && article.getSource() != null
                && dk.alririo.bisharepointstandard.Utils.getSharepointApiBaseUrl(article) != null;
    }
}
