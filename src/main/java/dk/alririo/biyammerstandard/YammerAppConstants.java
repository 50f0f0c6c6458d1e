/*
 * Shared string constants that name Yammer reaction types, the Yammer standard article type and
 * one group news source.
 */
package dk.alririo.biyammerstandard;

public class YammerAppConstants {

    public static final String YAMMER_REACTION_NEWS_TYPE = "YammerStandardNews";
    public static final String YAMMER_REACTION_COMMENT = "YammerStandardComment";
    public static final String YAMMER_STANDARD_ARTICLE = "YAMMER_STANDARD_ARTICLE";

    public static final String PANDORA_BLOG_YAMMER_GROUP_NEWS_SOURCE = "pandora blog";

}
