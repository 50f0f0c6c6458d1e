/*
 * Keeps three intro flow flags as booleans in the private shared preferences file named
 * introflow_user_preferences, reached through one lazily created instance. Every getter and setter
 * fetches that file from BaseApplicationController, so the controller instance must exist first.
 * Setters write with apply, which updates the in-memory values at once and saves to disk in the
 * background.
 */
package dk.alririo.bmp.biintroflow.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import dk.alririo.common.BaseApplicationController;

/**
 * This class allows for setting and getting user preferences related to introflow.
 */

public class BIIntroFlowUserPreferences {

    private final String BIOMETRICS_ENABLED = "BIOMETRICS_ENABLED";
    private final String NOTIFICATIONS_ENABLED = "NOTIFICATIONS_ENABLED";
    private final String INTROFLOW_ENABLED = "INTROFLOW_ENABLED";

    private static BIIntroFlowUserPreferences instance;

    /**
     * Created on the first call and reused afterwards. It holds only key names, and the values
     * themselves live in the preferences file.
     */
    public static BIIntroFlowUserPreferences getInstance() {
        if (instance == null)
            instance = new BIIntroFlowUserPreferences();
        return instance;
    }

    SharedPreferences getPreferences() {
        return BaseApplicationController.getInstance().getSharedPreferences("introflow_user_preferences", Context.MODE_PRIVATE);
    }

    SharedPreferences.Editor getPreferencesEditor() {
        return getPreferences().edit();
    }

    /**
     * Removes every key in the file, so each getter falls back to its default: false for
     * biometrics and notifications, true for the intro flow.
     */
    public void clearAllUserPreferences() {
        getPreferences().edit().clear().apply();
    }

    public void setBiometricsEnabled(boolean isBiometricsEnabled) {
        SharedPreferences.Editor editor = getPreferencesEditor();
        editor.putBoolean(BIOMETRICS_ENABLED, isBiometricsEnabled);
        editor.apply();
    }

    /**
     * Never null, because getBoolean returns a primitive that is boxed here.
     */
    public Boolean getBiometricsEnabled() {
        SharedPreferences sharedPreferences = getPreferences();
        return sharedPreferences.getBoolean(BIOMETRICS_ENABLED, false);
    }

    public void setNotificationsEnabled(boolean isNotificationsEnabled) {
        SharedPreferences.Editor editor = getPreferencesEditor();
        editor.putBoolean(NOTIFICATIONS_ENABLED, isNotificationsEnabled);
        editor.apply();
    }

    public Boolean getNotificationsEnabled() {
        SharedPreferences sharedPreferences = getPreferences();
        return sharedPreferences.getBoolean(NOTIFICATIONS_ENABLED, false);
    }

    public void setIntroflowEnabled(boolean isIntroflowEnabled) {
        SharedPreferences.Editor editor = getPreferencesEditor();
        editor.putBoolean(INTROFLOW_ENABLED, isIntroflowEnabled);
        editor.apply();
    }

    /**
     * Defaults to true, so the flow reads as enabled until IntroFlowActivity stores false on
     * cancel or finish.
     */
    public Boolean getIntroflowEnabled() {
        SharedPreferences sharedPreferences = getPreferences();
        return sharedPreferences.getBoolean(INTROFLOW_ENABLED, true);
    }
}
