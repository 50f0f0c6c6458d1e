/*
 * Lazily created singleton that forwards screen and activity lifecycle calls to the TPA and
 * Countly SDKs, each behind a build-config switch. AnalyticsInit sets up each enabled SDK from
 * build-config values and string resources. The activity and screen methods then call the same
 * SDKs under the same isEnabled check, which reads the flags again on every call. Screen
 * appearances go to both SDKs, disappearances only to TPA, and activity start and stop only to
 * Countly.
 */
package dk.alririo.bianayltics;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateFormat;

import dk.alririo.bianayltics.utils.ParentBuildConfig;

import io.tpa.tpalib.TPA;
import io.tpa.tpalib.TpaConfiguration;
import io.tpa.tpalib.analytics.TpaEvent;
import io.tpa.tpalib.analytics.TpaTracker;
import io.tpa.tpalib.ext.CrashHandling;
import io.tpa.tpalib.ext.TpaLog;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import ly.count.android.sdk.Countly;
import ly.count.android.sdk.DeviceId;

public class BIAnalyticsManager implements ITrackingManager
{
    // Const analytics type:
    private static enum AType
    {
        /**
         * Each value selects which build-config flag isEnabled reads.
         */
        TPA,
        COUNTLY
    }

    // Tracking related constants:
    public static final String NEWS_STARTED_FROM_LIST = "list";
    public static final String NEWS_STARTED_FROM_CAROUSEL = "carousel";
    public static final String NEWS_STARTED_FROM_NOTIFICATION = "notification";
    public static final String NEWS_STARTED_FROM_NEXT_ARTICLE = "nextArticle";

    // Private variables:
    private static final String UNKNOWN = "Unknown";
    /**
     * Holds the instance that every getInstance call after the first one returns.
     */
    private static BIAnalyticsManager tracker = null;

    // Auto-tracking variable:
    boolean autoTrackingEnabled = false;

    // Defeat instantiation.
    private BIAnalyticsManager()
    {
    }

    public static BIAnalyticsManager getInstance()
    {
        // Only the first call creates the instance, and it is never replaced afterwards.
        if (tracker == null)
            tracker = new BIAnalyticsManager();

        return tracker;
    }

    public String getAnalyticsHumanReadableDate(long timeInMillis)
    {
        // The date is formatted in the default time zone with a fixed pattern, so a timestamp of 0
        // with a UTC default gives 1970/01/01.
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(timeInMillis);
        return DateFormat.format("yyyy/MM/dd", cal).toString();
    }

    /**
     * When DEBUG is true and analytics_enabled_during_debug is false, both SDKs report disabled
     * whatever their own flags say; otherwise only the per-SDK flag decides.
     */
    private boolean isEnabled(Context context, AType type)
    {
        // Always return false if debugging, and debugging is disabled:
        if (ParentBuildConfig.getBuildConfigBoolean(context, "DEBUG") && !ParentBuildConfig.getBuildConfigBoolean(context, "analytics_enabled_during_debug"))
            return false;

        switch (type)
        {
            case TPA:
                return ParentBuildConfig.getBuildConfigBoolean(context, "TPA_ENABLED");

            case COUNTLY:
                return ParentBuildConfig.getBuildConfigBoolean(context, "COUNTLY_ENABLED");

            // No current enum value reaches this branch, but a switch over an enum does not count
            // as exhaustive, so the method needs a return here.
            default:
                return false;
        }
    }

    public void AnalyticsInit(Context context)
    {
        if (isEnabled(context, AType.TPA))
        {
            // TPA gets its uuid from build config and its server URL from a string resource.
            // Automatic screen tracking is turned off, so screens reach TPA only through
            // screenAppearing and screenDisappearing.
            TPA.initialize(context,
                    new TpaConfiguration.Builder(ParentBuildConfig.getBuildConfigString(context, "tpa_uuid"), context.getString(R.string.tpa_server_url))
                            .setLogType(TpaLog.Type.BOTH)
                            .setCrashHandling(CrashHandling.SILENT)
                            .useShakeFeedback(false, null)
                            .updateInterval(60)
                            .useApi14(true)
                            .enableAutoTrackScreen(false)
                            .build());
        }
        if (isEnabled(context, AType.COUNTLY))
        {
            // Countly's server URL and app key come from build config, and its device id type is
            // OPEN_UDID.
            Countly.sharedInstance().init(context,
                    ParentBuildConfig.getBuildConfigString(context, "countly_server_url"),
                    ParentBuildConfig.getBuildConfigString(context, "countly_app_key"),
                    null,
                    DeviceId.Type.OPEN_UDID);
        }
    }

    /**
     * Only Countly receives activity start and stop; TPA is never told about the activity
     * lifecycle here.
     */
    public void onActivityStart(Context context, Activity activity)
    {
        if (isEnabled(context, AType.COUNTLY))
        {
            Countly.sharedInstance().onStart(activity);
        }
    }

    public void onActivityStop(Context context)
    {
        if (isEnabled(context, AType.COUNTLY))
        {
            Countly.sharedInstance().onStop();
        }
    }

    public void screenAppearing(Context context, String screenName)
    {
        // A null screen name is dropped before either SDK is called.
        if (screenName == null)
            return;

        if (isEnabled(context, AType.TPA))
        {
            TpaTracker.trackScreenAppearing(screenName);
        }
        // Countly only records the view, which is why screenDisappearing has no Countly branch.
        if (isEnabled(context, AType.COUNTLY))
        {
            Countly.sharedInstance().recordView(screenName);
        }
    }

    public void screenDisappearing(Context context, String screenName)
    {
        if (screenName == null)
            return;

        if (isEnabled(context, AType.TPA))
        {
            TpaTracker.trackScreenDisappearing(screenName);
        }
    }

    private void trackWithTpa(Context context, TpaEvent tpaEvent)
    {
        // Return if no tpaEvent is set:
        if (tpaEvent == null || !isEnabled(context, AType.TPA))
            return;

        TpaTracker.track(tpaEvent);
    }

    @Override
    public void setTrackingEnabled(boolean isEnabled){};

    @Override
    public boolean getTrackingEnabled()
    {
        return false;
    }

    @Override
    public void trackScreenDidAppearWithScreenName(String screenName, Map<String, String> segmentation){};

    @Override
    public void trackEventWithName(String eventName, String visitedScreen, String targetArticle){};

    @Override
    public void trackEventWithName(String name, String visitedScreen, Map<String,String> params){};

    @Override
    public void trackScreenDidDisappearWithScreenName(String screenName, Map<String, String> segmentation){};

    @Override
    public void trackCheckpointWithMessage(String message, Map<String, String> customSegments){};

    @Override
    public void trackUserProfileDetails(Map<String, String> userData, Map<String, String> customData){};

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
    public void setUserId(long userId){}

    @Override
    public void clearUser(){}

    @Override
    public void addTrackingManager(ITrackingManager trackingManager){};

    @Override
    public void syncToServerNow() {}
}
