/*
 * Shared string keys: one article marker, plus the entity types that news comment reactions and
 * comment likes are tagged with.
 */
package dk.alririo.bisharepointstandard;

public class SharepointStandardConstants {
    public static final String SHAREPOINT_STANDARD_ARTICLE = "SHAREPOINT_STANDARD_ARTICLE";

    public static final String SHAREPOINT_REACTION_NEWS_TYPE = "SharepointStandardNews";
    public static final String SHAREPOINT_REACTION_COMMENT = "SharepointStandardComment";
}
