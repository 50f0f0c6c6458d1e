/*
 * Analytics event that adds an action and a status string to the article event; every other value
 * goes unchanged to the AnalyticsArticleEvent constructor, so the same null rules apply.
 */
package dk.alririo.common.analytics.model;

/**
 * Something the user wrote or changed, with the action taken and its status.
 */
public class ArticleWriteEvent extends AnalyticsArticleEvent {

    /**
     * Free strings: nothing here limits which actions or statuses are used.
     */
    private final String action;
    private final String status;

    public ArticleWriteEvent(String deferredFrom, String module, AnalyticsEventType eventType, Long id, String title,
                             String author, String sourceGroup, Boolean featureMedia, Integer likesCount,
                             Integer commentsCount, Boolean accepted, String action, String status) {
        super(deferredFrom, module, eventType, id, title, author, sourceGroup, featureMedia, likesCount, commentsCount, accepted);
        this.action = action;
        this.status = status;
    }

    public String getAction() {
        return action;
    }

    public String getStatus() {
        return status;
    }
}
