/*
 * Fans tracking calls out to a list of registered ITrackingManager delegates, and implements the
 * same interface itself. Delegates are added with addTrackingManager and are called in the order
 * they were added. Every forwarding method first checks this object's own trackingEnabled flag.
 * Sync, screen, event, checkpoint and profile calls then also check each delegate's
 * getTrackingEnabled, so a delegate is reached only when both flags are on. Screen, event and
 * checkpoint calls are dropped when their name or message is null or empty.
 */
package dk.alririo.bianayltics;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SuperTrackingManager implements ITrackingManager {

    /**
     * Delegates in the order they were added; duplicates are kept, so a manager added twice
     * receives every call twice.
     */
    private List<ITrackingManager> trackingManagers = new ArrayList<>();
    /**
     * Master switch, on by default; when it is off, no call reaches any delegate, including
     * setUserId and clearUser.
     */
    private boolean trackingEnabled = true;
    /**
     * Only stored and reported back; no forwarding method in this class reads it.
     */
    boolean autoTrackingEnabled = false;

    @Override
    public void addTrackingManager(ITrackingManager trackingManager) {
        // Appends without checking for null or duplicates.
        trackingManagers.add(trackingManager);
    }

    public List<ITrackingManager> getTrackingManagers() {
        // Returns the live list, so a caller who changes it changes which delegates get later
        // calls.
        return trackingManagers;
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
        // Sync goes only to delegates that are themselves enabled; an empty list makes this a
        // no-op.
        if (trackingEnabled) {
            for (ITrackingManager trackingManager : trackingManagers) {
                if (trackingManager.getTrackingEnabled()) {
                    trackingManager.syncToServerNow();
                }
            }
        }
    }

    @Override
    public void trackScreenDidAppearWithScreenName(String screenName, Map<String, String> properties) {
        // Logs before the checks, so calls that are then dropped still appear in the log.
        Log.d("SuperTrackingManager", "trackScreenDidAppearWithScreenName: " + screenName);
        // TextUtils.isEmpty treats both null and "" as empty, so a screen named "" is never
        // forwarded; the properties map is passed on as given, null included.
        if (trackingEnabled && !TextUtils.isEmpty(screenName) && trackingManagers.size() > 0) {
            for (ITrackingManager trackingManager : trackingManagers) {
                if (trackingManager.getTrackingEnabled()) {
                    trackingManager.trackScreenDidAppearWithScreenName(screenName, properties);
                }
            }
        }
    }

    @Override
    public void trackScreenDidDisappearWithScreenName(String screenName, Map<String, String> properties) {
        Log.d("SuperTrackingManager", "trackScreenDidDisappearWithScreenName: " + screenName);
        if (trackingEnabled && !TextUtils.isEmpty(screenName) && trackingManagers.size() > 0) {
            for (ITrackingManager trackingManager : trackingManagers) {
                if (trackingManager.getTrackingEnabled()) {
                    trackingManager.trackScreenDidDisappearWithScreenName(screenName, properties);
                }
            }
        }
    }

    @Override
    public void trackEventWithName(String name, String value, String context) {
        Log.d("SuperTrackingManager", "trackEventWithName: " + name + ", " + value + ", " + context);
        // Only the name is checked; value and context may be null or empty and are forwarded
        // unchanged.
        if (trackingEnabled && !TextUtils.isEmpty(name) && trackingManagers.size() > 0) {
            for (ITrackingManager trackingManager : trackingManagers) {
                if (trackingManager.getTrackingEnabled()) {
                    trackingManager.trackEventWithName(name, value, context);
                }
            }
        }
    }

    @Override
    public void trackEventWithName(String name, String value, Map<String, String> properties) {
        Log.d("SuperTrackingManager", "trackEventWithName: " + name + ", " + value + ", " + properties);
        // Same rule as the context overload: the name must be non-empty, and properties, possibly
        // null, go through as they are.
        if (trackingEnabled && !TextUtils.isEmpty(name) && trackingManagers.size() > 0) {
            for (ITrackingManager trackingManager : trackingManagers) {
                if (trackingManager.getTrackingEnabled()) {
                    trackingManager.trackEventWithName(name, value, properties);
                }
            }
        }
    }

    @Override
    public void trackCheckpointWithMessage(String message, Map<String, String> properties) {
        Log.d("SuperTrackingManager", "trackCheckpointWithMessage: " + message + ", " + properties);
        // A null or empty message drops the checkpoint for every delegate.
        if (trackingEnabled && !TextUtils.isEmpty(message) && trackingManagers.size() > 0) {
            for (ITrackingManager trackingManager : trackingManagers) {
                if (trackingManager.getTrackingEnabled()) {
                    trackingManager.trackCheckpointWithMessage(message, properties);
                }
            }
        }
    }

    @Override
    public void trackUserProfileDetails(Map<String, String> simpleAttributes, Map<String, String> incrementAttributes) {
        Log.d("SuperTrackingManager", "trackUserProfileDetails: " + simpleAttributes + ", " + incrementAttributes);
        // There is no name to check here, so either attribute map, even a null or empty one, is
        // forwarded to each enabled delegate.
        if (trackingEnabled && trackingManagers.size() > 0) {
            for (ITrackingManager trackingManager : trackingManagers) {
                if (trackingManager.getTrackingEnabled()) {
                    trackingManager.trackUserProfileDetails(simpleAttributes, incrementAttributes);
                }
            }
        }
    }

    @Override
    public boolean isAutoTrackingEnabled() {
        // Local flag only; each delegate keeps its own separate auto-tracking setting.
        return autoTrackingEnabled;
    }

    @Override
    public void setAutoTrackingEnabled(boolean autoTrackingEnabled) {
        this.autoTrackingEnabled = autoTrackingEnabled;
    }

    @Override
    public void setUserId(long userId) {
        Log.d("SuperTrackingManager", "setUserId: " + userId);
        if (trackingEnabled && trackingManagers.size() > 0) {
            // Passed to every manager, including disabled ones
            for (ITrackingManager trackingManager : trackingManagers) {
                trackingManager.setUserId(userId);
            }
        }
    }

    @Override
    public void clearUser() {
        Log.d("SuperTrackingManager", "clearUser");
        // Like setUserId, this ignores each delegate's own enabled flag but still obeys the master
        // switch.
        if (trackingEnabled && trackingManagers.size() > 0) {
            for (ITrackingManager trackingManager : trackingManagers) {
                trackingManager.clearUser();
            }
        }
    }
}
