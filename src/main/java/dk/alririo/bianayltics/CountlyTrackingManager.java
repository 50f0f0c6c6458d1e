/*
 * Forwards tracking calls to Countly's shared instance, which the constructor initialises with the
 * application's build-config server URL and app key. Screen appearances become views, events
 * become counted events with optional segmentation, and checkpoints become crash breadcrumbs. User
 * identity is mapped onto Countly's device id, which setUserId replaces with the user id and
 * clearUser resets to a generated one.
 */
package dk.alririo.bianayltics;

import android.util.Log;

import dk.alririo.bianayltics.utils.ParentBuildConfig;
import dk.alririo.bmp.bicore.BmpApplication;

import java.util.HashMap;
import java.util.Map;

import ly.count.android.sdk.Countly;
import ly.count.android.sdk.DeviceId;

public class CountlyTrackingManager implements ITrackingManager
{
    private static final String TAG = "CountlyTrackingManager";
    private boolean trackingEnabled = false;

    // Auto-tracking variable:
    boolean autoTrackingEnabled = false;

    // Constructor:
    public CountlyTrackingManager()
    {
        // Initialize Countly:
        BmpApplication context = BmpApplication.getInstance();
        // Needs BmpApplication.getInstance to return the running application, because its build
        // config supplies the server URL and the app key.
        Countly.sharedInstance().init(context,
                ParentBuildConfig.getBuildConfigString(context, "countly_server_url"),
                ParentBuildConfig.getBuildConfigString(context, "countly_app_key"),
                null,
                DeviceId.Type.OPEN_UDID);
    }

    @Override
    public void setTrackingEnabled(boolean isEnabled)
    {
        trackingEnabled = isEnabled;
    }

    @Override
    public boolean getTrackingEnabled()
    {
        return trackingEnabled;
    }

    @Override
    public void trackScreenDidAppearWithScreenName(String screenName, Map<String, String> segmentation)
    {
        Log.d(TAG, "trackScreenDidAppearWithScreenName: " + screenName);
        Countly.sharedInstance().recordView(screenName);
    }

    @Override
    public void trackScreenDidDisappearWithScreenName(String screenName, Map<String, String> segmentation)
    {
        // TODO Add functionality here (if needed)
    }

    @Override
    public void trackEventWithName(final String eventName, final String visitedScreen, final String targetArticle)
    {
        Log.d(TAG, "trackEventWithName: " + eventName + ", " + visitedScreen + ", " + targetArticle);
        // The screen and article arguments are only logged, and Countly records the event name
        // with a count of 1.
        Countly.sharedInstance().recordEvent(eventName, 1);
    }

    @Override
    public void trackEventWithName(final String eventName, final String visitedScreen, final Map<String,String> params)
    {
        Log.d(TAG, "trackEventWithName: " + eventName + ", " + visitedScreen + ", " + params);
        if (params == null)
        {
            Countly.sharedInstance().recordEvent(eventName, 1);
        }
        else
        {
            // The segmentation is copied into a new map before it reaches Countly; with a null map
            // the event is recorded without segmentation.
            Map<String, String> segments = new HashMap(params);
            Countly.sharedInstance().recordEvent(eventName, segments, 1);
        }
    }

    @Override
    public void trackCheckpointWithMessage(String message, Map<String, String> customSegments)
    {
        Log.d(TAG, "trackCheckpointWithMessage: " + message + ", " + customSegments);
        if (customSegments == null)
        {
            Countly.sharedInstance().addCrashBreadcrumb(message);
        }
        else
        {
            Map<String, String> segs = new HashMap(customSegments);
            // Segments are attached through the object that addCrashBreadcrumb returns, using a
            // copy of the caller's map.
            Countly.sharedInstance().addCrashBreadcrumb(message).setCustomCrashSegments(segs);
        }
    }

    @Override
    public void trackUserProfileDetails(Map<String, String> userData, Map<String, String> customData)
    {
        Log.i(TAG,"Countly setUserData");
        // Both maps are set first, and save then submits them.
        Countly.userData.setUserData(userData, customData);
        Countly.userData.save();
    }

    @Override
    public boolean isAutoTrackingEnabled()
    {
        return autoTrackingEnabled;
    }

    @Override
    public void setAutoTrackingEnabled(boolean autoTrackingEnabled)
    {
        this.autoTrackingEnabled = autoTrackingEnabled;
    }

    @Override
    public void setUserId(final long userId)
    {
        final String userIdStr = String.valueOf(userId);

        // A user id of 42 becomes "42", and if Countly's device id is already "42" nothing is
        // changed.
        if (userIdStr.equals(Countly.sharedInstance().getDeviceID()))
        {
            // No reason to to re-set the user ID if it has already been set.
            Log.i(TAG, "Was trying to switch Countly.deviceId with the same ID: " + userId);
            return;
        }

        // make sure that the user id is set.
        Countly.sharedInstance().changeDeviceId(DeviceId.Type.DEVELOPER_SUPPLIED, userIdStr);
    }

    @Override
    public void clearUser()
    {
        // Switches back to an OPEN_UDID device id, passing no developer-supplied id.
        Countly.sharedInstance().changeDeviceId(DeviceId.Type.OPEN_UDID, null);
    }

    @Override
    public void addTrackingManager(ITrackingManager trackingManager)
    {
        // This is a terminal class, so it just ignores this call.
    }

    @Override
    public void syncToServerNow() {}
}
