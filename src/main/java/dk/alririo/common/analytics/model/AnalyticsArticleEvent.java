/*
 * Immutable analytics event for an article-like item. It adds id, title, author, source group,
 * media flag, counts and acceptance to the deferredFrom, module and event type kept by
 * AnalyticsEventStructure.
 */
package dk.alririo.common.analytics.model;

/**
 * An article, screen or entity the user read; AnalyticsManager turns its non-empty values into
 * event parameters.
 */
public class AnalyticsArticleEvent extends AnalyticsEventStructure {

    private final Long id;
    private final String title;
    private final String author;
    private final String sourceGroup;
    /**
     * Every value is boxed so it can be null, meaning not given; unboxing one, for example
     * assigning isAccepted to a boolean, throws NullPointerException on null.
     */
    private final Boolean featureMedia;
    private final Integer likesCount;
    private final Integer commentsCount;
    private final Boolean accepted;

    public AnalyticsArticleEvent(String deferredFrom, String module, AnalyticsEventType eventType, Long id, String title,
                                 String author, String sourceGroup, Boolean featureMedia, Integer likesCount,
                                 Integer commentsCount, Boolean accepted) {
        // The caller chooses the event type here, unlike AnalyticsArticleList, which fixes its
        // own.
        super(deferredFrom, module, eventType);
        this.id = id;
        this.title = title;
        this.author = author;
        this.sourceGroup = sourceGroup;
        this.featureMedia = featureMedia;
        this.likesCount = likesCount;
        this.commentsCount = commentsCount;
        this.accepted = accepted;
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getSourceGroup() {
        return sourceGroup;
    }

    public Boolean getFeatureMedia() {
        return featureMedia;
    }

    public Integer getLikesCount() {
        return likesCount;
    }

    public Integer getCommentsCount() {
        return commentsCount;
    }

    public Boolean isAccepted() {
        return accepted;
    }
}
