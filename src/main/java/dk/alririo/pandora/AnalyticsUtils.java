/*
 * Sends sign-in and log-off events to the application's tracking manager, reading the event and
 * segment names from string resources. A sign-in event always carries whether it succeeded and the
 * login type, and it adds the reason only when the attempt failed. Each call builds a fresh
 * segment map, so calls share no state.
 */
package dk.alririo.pandora;

import android.content.res.Resources;

import dk.alririo.common.BaseApplicationController;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracking of sign-in attempts and log-offs.
 */
public class AnalyticsUtils {

    /**
     * @param failedReason null for a successful attempt, else why it failed.
     * @param loginType    how the user signed in (automatic or manual).
     */
    public static void trackAnalyticsLoginAttempt(String failedReason, String loginType) {
        BaseApplicationController applicationController = BaseApplicationController.getInstance();
        Resources resources = applicationController.getResources();
        Map<String, String> segments = new HashMap<>();
        // Success is taken from whether a reason is present: a null reason gives "true" and any
        // reason gives "false".
        segments.put(resources.getString(R.string.countly_login_attempt_event_success_segment), String.valueOf(failedReason == null));
        segments.put(resources.getString(R.string.countly_login_attempt_event_type_segment), loginType);
        if (failedReason != null) {
            segments.put(resources.getString(R.string.countly_login_attempt_event_failed_reason_segment), failedReason);
        }
        applicationController.getTrackingManager().trackEventWithName(resources.getString(R.string.countly_login_attempt_event), null, segments);
    }

    public static void trackAnalyticsLogoff(String reason) {
        BaseApplicationController applicationController = BaseApplicationController.getInstance();
        Resources resources = applicationController.getResources();
        Map<String, String> segments = new HashMap<>();
        // A null reason is stored in the HashMap as a null value; the event is still sent.
        segments.put(resources.getString(R.string.countly_settings_log_in_log_off_reason_segment), reason);
        applicationController.getTrackingManager().trackEventWithName(resources.getString(R.string.countly_settings_log_off_event), null, segments);
    }
}
