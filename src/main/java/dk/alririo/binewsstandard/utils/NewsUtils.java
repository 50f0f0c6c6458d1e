/*
 * Static helpers for news sources. The private constructor keeps the class from being
 * instantiated.
 */
package dk.alririo.binewsstandard.utils;

import dk.alririo.bmp.binews.model.BINewsSource;
import dk.alririo.common.utils.LocalizationMessageUtils;

public class NewsUtils {

    private NewsUtils() {
    }

    /**
     * The source's name in the app language: the translation under "newsCategory_<serverId>_name",
     * else the stored name. Null for a null source.
     */
    public static String getNewsSourceNameLocalized(BINewsSource source) {
        if (source == null) {
            return null;
        }
        // The key joins NewsConstants.NEWS_ENTITY_NAME and the server id; for example, server id
        // 12 gives that prefix followed by _12_name.
        String translated = LocalizationMessageUtils.getTranslation(
                NewsConstants.NEWS_ENTITY_NAME + "_" + source.getServerId() + "_name");
        return translated != null ? translated : source.getName();
    }
}
