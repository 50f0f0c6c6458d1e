/*
 * Stores Yammer user settings in the private SharedPreferences file "biyammer_user_preferences" of
 * the application controller. The only value is the last private-groups sync time. Writes use
 * apply(), so they reach disk asynchronously.
 */
package dk.alririo.biyammerstandard.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import dk.alririo.common.BaseApplicationController;

public class BIYammerUserPreferences {
    private final String USER_PREFERENCES = "biyammer_user_preferences";
    private String LAST_PRIVATE_GROUPS_SYNC = "LAST_PRIVATE_GROUPS_SYNC";

    private static BIYammerUserPreferences instance;


    public BIYammerUserPreferences() {
    }

    /**
     * Lazily creates one shared instance on first call. The constructor is public, but every
     * instance reads the same preferences file.
     */
    public static BIYammerUserPreferences getInstance() {
        if (instance == null) {
            instance = new BIYammerUserPreferences();
        }
        return instance;
    }

    SharedPreferences getPreferences() {
        return BaseApplicationController.getInstance().getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
    }

    SharedPreferences.Editor getPreferencesEditor() {
        return getPreferences().edit();
    }

    public void clearAllUserPreferences() {
        // Removes every key in this file, so the sync time reads back as 0 afterwards.
        getPreferences().edit().clear().apply();
    }

    public void setLastPrivateGroupsSyncTime(long millis) {
        SharedPreferences.Editor editor = getPreferencesEditor();
        editor.putLong(LAST_PRIVATE_GROUPS_SYNC, millis);
        editor.apply();
    }

    public long getLastPrivateGroupsSyncTime() {
        // Returns 0 when no sync time has been stored yet or after clearAllUserPreferences.
        return getPreferences().getLong(LAST_PRIVATE_GROUPS_SYNC, 0);
    }
}
