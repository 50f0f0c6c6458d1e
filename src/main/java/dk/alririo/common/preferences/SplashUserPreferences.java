/*
 * Stores the last known splash image URL as a string in a private SharedPreferences file, behind a
 * lazily created single instance.
 */
package dk.alririo.common.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import dk.alririo.common.BaseApplicationController;

public class SplashUserPreferences {
    private static final String SPLASH_LAST_UPDATE = "SPLASH_LAST_UPDATE";

    private static SplashUserPreferences instance;


    public static SplashUserPreferences getInstance() {
        if (instance == null)
            instance = new SplashUserPreferences();
        return instance;
    }

    private SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("splash_user_preferences", Context.MODE_PRIVATE);
    }

    public SharedPreferences.Editor getPreferencesEditor(Context context) {
        return getPreferences(context).edit();
    }


    public void setSplashLastUpdate(Context context, String value) {
        // Writes through the application instance held by BaseApplicationController rather than
        // the passed context, and commit() finishes the write before returning.
        SharedPreferences.Editor editor = getPreferencesEditor(BaseApplicationController.getInstance());
        editor.putString(SPLASH_LAST_UPDATE, value);
        editor.commit();
    }

    public String getSplashLastUpdate(Context context) {
        // Returns "" when no value is stored, which is also the value written when the theme has
        // no splash image.
        return getPreferences(context).getString(SPLASH_LAST_UPDATE, "");
    }


}
