/*
 * Maps ITrackingManager calls onto the static TpaTracker API for screen appear and disappear,
 * events with a properties map, and checkpoints; the other calls have empty bodies. It never
 * checks its own trackingEnabled flag. That check is left to whatever forwards calls to it, such
 * as the loops in SuperTrackingManager.
 */
package dk.alririo.bianayltics;

import android.util.Log;

import io.tpa.tpalib.analytics.TpaTracker;

import java.util.Map;

public class TPATrackingManager implements ITrackingManager {

    /**
     * Off by default, so a SuperTrackingManager skips this delegate until setTrackingEnabled(true)
     * is called.
     */
    private boolean trackingEnabled = false;
    boolean autoTrackingEnabled = false;

    @Override
    public void addTrackingManager(ITrackingManager trackingManager) {
        // NA
    }

    @Override
    public void setTrackingEnabled(boolean enabled) {
        trackingEnabled = enabled;
    }

    @Override
    public boolean getTrackingEnabled() {
        return trackingEnabled;
    }

    @Override
    public void syncToServerNow() {
        // NA
    }

    @Override
    public void trackScreenDidAppearWithScreenName(String screenName, Map<String, String> properties) {
        Log.d("TPATrackingManager", "trackScreenDidAppearWithScreenName: " + screenName);
        // A null map selects the TpaTracker overload without properties instead of passing null
        // through.
        if (properties == null) {
            TpaTracker.trackScreenAppearing(screenName);
        } else {
            TpaTracker.trackScreenAppearing(screenName, properties);
        }
    }

    @Override
    public void trackScreenDidDisappearWithScreenName(String screenName, Map<String, String> properties) {
        Log.d("TPATrackingManager", "trackScreenDidDisappearWithScreenName: " + screenName);
        if (properties == null) {
            TpaTracker.trackScreenDisappearing(screenName);
        } else {
            TpaTracker.trackScreenDisappearing(screenName, properties);
        }
    }

    @Override
    public void trackEventWithName(String name, String value, String context) {
        // NA
    }

    @Override
    public void trackEventWithName(String name, String value, Map<String, String> properties) {
        Log.d("TPATrackingManager", "trackEventWithName: " + name + ", " + value + ", " + properties);
        // With no map, only the name and value go to the two-argument trackEvent.
        if (properties == null) {
            TpaTracker.trackEvent(name, value);
        } else {
            TpaTracker.trackEvent(name, value, properties);
        }
    }

    @Override
    public void trackCheckpointWithMessage(String message, Map<String, String> properties) {
        Log.d("TPATrackingManager", "trackCheckpointWithMessage: " + message + ", " + properties);
        // A checkpoint is sent as an event with the fixed name "createCheckpointReachedMessage"
        // and the message as its value; unlike the other methods, properties are passed even when
        // null.
        TpaTracker.trackEvent("createCheckpointReachedMessage", message, properties);
    }

    @Override
    public void trackUserProfileDetails(Map<String, String> simpleAttributes, Map<String, String> incrementAttributes) {
        // NA
    }

    @Override
    public boolean isAutoTrackingEnabled() {
        return autoTrackingEnabled;
    }

    @Override
    public void setAutoTrackingEnabled(boolean autoTrackingEnabled) {
        this.autoTrackingEnabled = autoTrackingEnabled;
    }

    @Override
    public void setUserId(long userId) {
        // NA
    }

    @Override
    public void clearUser() {
        // NA
    }
}
