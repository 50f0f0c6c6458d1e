/*
 * Holds the notifications-enabled flag in a private SharedPreferences file, always read and
 * written through the application instance held by BaseApplicationController. A lazily created
 * single instance serves every caller, and the flag defaults to enabled until something stores a
 * value.
 */
package dk.alririo.common.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import dk.alririo.common.BaseApplicationController;

public class TaggingPreferences {
    public static final String NOTIFICATIONS_ENABLED = "NOTIFICATIONS_ENABLED";
    private static TaggingPreferences instance;

    private TaggingPreferences() {
    }

    public static TaggingPreferences getInstance() {
        if (instance == null)
            instance = new TaggingPreferences();
        return instance;
    }

    private SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("tagging_preferences", Context.MODE_PRIVATE);
    }

    public SharedPreferences.Editor getPreferencesEditor() {
        return getPreferences(BaseApplicationController.getInstance()).edit();
    }

    /**
     * Reads the flag, stores its negation and returns the new value. With nothing stored, the read
     * gives true, so the first call stores and returns false.
     */
    public boolean switchNotificationsEnabled() {
        boolean value = getNotificationsEnabled();
        SharedPreferences.Editor editor = getPreferencesEditor();
        editor.putBoolean(NOTIFICATIONS_ENABLED, !value);
        // apply() updates memory at once and disk later, so a following getNotificationsEnabled
        // already sees the toggled value.
        editor.apply();
        return !value;
    }

    public boolean getNotificationsEnabled() {
        // Defaults to true when the key was never written.
        return getPreferences(BaseApplicationController.getInstance())
                .getBoolean(NOTIFICATIONS_ENABLED, true);
    }

    public void setNotificationsEnabled(boolean enabled) {
        SharedPreferences.Editor editor = getPreferencesEditor();
        editor.putBoolean(NOTIFICATIONS_ENABLED, enabled);
        editor.apply();
    }
}
