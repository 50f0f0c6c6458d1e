package dk.alririo.common.analytics.model;

/**
 * Contract for screens that send an analytics event and expose its data.
 */
public interface AnalyticsScreen {
    public void sendEvent();
    public AnalyticsEventStructure getAnalyticsData();


}
