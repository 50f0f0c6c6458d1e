package dk.alririo.pandora.notifications.model;

import java.io.Serializable;

/**
 * Sources in pandora is referred to fromId's as the pandora News Feeds.
 * Items is the specific article, blog post pr whatever on a source page.
 * FeatureId is most likely the news feed changed.
 */
public class NewNewsArticle implements Serializable {
    /**
     * Fields are primitive longs; an absent value reads as 0, not null.
     */
    public long sourceId;
    public long itemId;
    public long featureId;
}
