/*
 * Both public checks go through one reflective call to a static method taking the versions URL,
 * Config's update interval, the activity and an optional callback.
 */
package io.tpa.tpalib.lifecycle;

import android.app.Activity;

import io.tpa.tpalib.Config;

/**
 * Update checks are the work of the TPA distribution library, found at run time; without it in
 * the app the checks answer false.
 */
public class CheckUpdateMonitor {
    private static final String UPDATE_CHECKER = "io.tpa.tpalib.distribution.UpdateChecker";

    private final String versionsUrl;

    public CheckUpdateMonitor(String versionsUrl) {
        this.versionsUrl = versionsUrl;
    }

    public boolean checkForUpdates(Activity activity) {
        return check("checkForUpdates", activity, null);
    }

    public boolean checkForUpdateAvailable(Activity activity, Object updateAvailableCallback) {
        return check("checkForUpdateAvailable", activity, updateAvailableCallback);
    }

    private boolean check(String method, Activity activity, Object callback) {
        try {
            // Any ReflectiveOperationException, including an exception thrown inside the checker
            // itself, yields false; true means only that the call returned, not that an update
            // exists.
            Class.forName(UPDATE_CHECKER)
                    .getMethod(method, String.class, int.class, Activity.class, Object.class)
                    .invoke(null, versionsUrl, Config.getUpdateInterval(), activity, callback);
            return true;
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }
}
