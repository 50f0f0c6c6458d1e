/*
 * Holds the fields common to analytics events: the event type, the module that produced it and a
 * deferred-from value. It also defines enums for the event type, the reference and the status.
 * Reference and status constants each carry a display string. The fields are protected, so other
 * classes in this package, such as AnalyticsManager, can read eventType directly.
 */
package dk.alririo.common.analytics.model;

public class AnalyticsEventStructure {
    /**
     * Event Type needed to track if it was a READ or WRITE event
     */
    protected AnalyticsEventType eventType;
    /*
    Where the analytics is generated
     */
    protected String module;
    /**
     * AnalyticsManager reports this under the "Deferred" key.
     */
    protected String deferredFrom;


    public String getModule() {
        return module;
    }


    public String getDeferredFrom() {
        return deferredFrom;
    }

    /**
     * Leaves all three fields null.
     */
    public AnalyticsEventStructure(){}

    /**
     * Note the argument order: deferredFrom comes first and the type comes last.
     */
    public AnalyticsEventStructure(String deferredFrom, String module, AnalyticsEventType evenType){
        this.deferredFrom = deferredFrom;
        this.module = module;
        this.eventType = evenType;
    }

    /**
     * AnalyticsManager.trackDetailsEvent only tests for READ, so WRITE and LIST both produce
     * "ArticleWrite".
     */
    public enum AnalyticsEventType {
        READ,
        WRITE,
        LIST
    }

    public enum AnalyticsEventReference {
        DIRECT("Direct"),
        PUSH_NOTIFICATION("Push"),
        DEEPLINK("Deeplink");

        private final String value;

        AnalyticsEventReference(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum AnalyticsEventStatus{
        SUCCESS("Success"),
        FAILED("Failed");

        private final String value;
        AnalyticsEventStatus(String value){
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }


}
