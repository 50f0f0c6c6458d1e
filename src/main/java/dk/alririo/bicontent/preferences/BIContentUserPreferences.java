/*
 * Lazily created singleton over one private SharedPreferences file, fetched through the
 * application controller on every call. It offers a raw editor for callers to write their own
 * keys, and a clear-all.
 */
package dk.alririo.bicontent.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import dk.alririo.common.BaseApplicationController;

public class BIContentUserPreferences {
    private static final String USER_PREFERENCES = "BIContentUserPreferences";
    private static BIContentUserPreferences instance;

    private BIContentUserPreferences() {
    }

    public static BIContentUserPreferences getInstance() {
        if (instance == null) {
            instance = new BIContentUserPreferences();
        }
        return instance;
    }

    private SharedPreferences getPreferences() {
        return BaseApplicationController.getInstance().getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
    }

    //returns an editor for the preferences
    public SharedPreferences.Editor getPreferencesEditor() {
        return getPreferences().edit();
    }

    /**
     * Uses 'apply' to clear all {@link SharedPreferences} in this class
     */
    public void clearAllUserPreferences() {
        // clear() marks every key in this file for removal; apply() updates memory at once but
        // writes to disk in the background.
        SharedPreferences.Editor editor = getPreferences().edit().clear();
        editor.apply();
    }

}
