/*
 * Common contract for the analytics backends in this package, covering screen, event, checkpoint
 * and profile tracking, user identity, an auto-tracking flag, the addition of further managers and
 * an immediate server sync.
 */
package dk.alririo.bianayltics;

import java.util.Map;

public interface ITrackingManager
{
    void setTrackingEnabled(boolean isEnabled);
    boolean getTrackingEnabled();

    void trackScreenDidAppearWithScreenName(String screenName, Map<String, String> segmentation);
    void trackScreenDidDisappearWithScreenName(String screenName, Map<String, String> segmentation);
    /**
     * Implementations use the second and third arguments differently: BMPTrackingManager stores
     * the third as the event description, while Countly only logs both.
     */
    void trackEventWithName(String eventName, String category, String targetArticle);
    void trackEventWithName(String eventName, String category, Map<String,String> params);
    void trackCheckpointWithMessage(String message, Map<String, String> customSegments);
    void trackUserProfileDetails(Map<String, String> userData, Map<String, String> customData);

    boolean isAutoTrackingEnabled();
    void setAutoTrackingEnabled(boolean autoTrackingEnabled);

    void setUserId(final long userId);
    void clearUser();

    /**
     * Every implementation shown here ignores this call.
     */
    void addTrackingManager(ITrackingManager trackingManager);

    void syncToServerNow();
}
