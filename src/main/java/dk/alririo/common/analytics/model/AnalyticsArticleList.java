/*
 * Analytics event for a viewed list; the constructor always sets the type to LIST, so callers pass
 * only the origin, the module and the filter.
 */
package dk.alririo.common.analytics.model;

/**
 * A list the user viewed, with the filter (category) shown.
 */
public class AnalyticsArticleList extends AnalyticsEventStructure {

    private final String filter;

    public AnalyticsArticleList(String deferredFrom, String module, String filter) {
        super(deferredFrom, module, AnalyticsEventType.LIST);
        this.filter = filter;
    }

    public String getFilter() {
        return filter;
    }
}
