package dk.alririo.binewsstandard;

import android.content.Context;
import android.content.SharedPreferences;

import dk.alririo.common.BaseApplicationController;

/**
 * Singleton wrapper around the user preferences file for local news settings and local insert ids.
 */
public class BNewsStandardPreferences {

    public static final String LAST_INSERTED_NEWS_CATEGORY_ID = "LAST_INSERTED_NEWS_CATEGORY_ID";
    public static final String LAST_INSERTED_NEWS_SOURCE_ID = "LAST_INSERTED_NEWS_SOURCE_ID";

    private final String NEWS_NOTIFICATIONS_ENABLED = "NEWS_NOTIFICATIONS_ENABLED";

    private static BNewsStandardPreferences instance;

    /**
     * Private singleton constructor
     */
    private BNewsStandardPreferences() {
    }

    /**
     * Get the singleton instance of this class
     *
     * @return the class instance
     */
    public static BNewsStandardPreferences getInstance() {
        if (instance == null) {
            instance = new BNewsStandardPreferences();
        }

        return instance;
    }

    /**
     * Get the SharedPreferences object for the user
     *
     * @return the SharedPreferences object for the user
     */
    private SharedPreferences getPreferences() {
        // All preferences in this class share this one private file name, so keys must stay
        // distinct from other users of the file.
        return (BaseApplicationController.getInstance()).getSharedPreferences("biphonebook_user_preferences",
                Context.MODE_PRIVATE);
    }


    /**
     * Get the Editor object for this SharedPreferences object.
     *
     * @return SharedPreferences.Editor
     */
    SharedPreferences.Editor getPreferencesEditor() {
        return getPreferences().edit();
    }

    /**
     * Decrement and store the last inserted news category id.
     * The resulting id is negative and is used as a local id for inserts.
     *
     * @return the local id
     */
    public int incrementNewsCategoryLastInsertId(Context applicationContext) {
        final String key = LAST_INSERTED_NEWS_CATEGORY_ID;
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();

        // With nothing stored the default is -1, so the first call stores and returns -2, then -3
        // and so on.
        int lastInsertedCalendarId = preferences.getInt(key, -1);
        int newCalendarId = lastInsertedCalendarId - 1;
        editor.putInt(key, newCalendarId);
        // apply() writes to disk asynchronously, but the in-memory value is updated at once, so a
        // quick second call still sees the new id.
        editor.apply();

        return newCalendarId;
    }

    /**
     * Set if notifications for local news is enabled.
     *
     * @param isEnabled should the notifications be on
     */
    public void setNewsNotificationsEnabled(boolean isEnabled) {
        SharedPreferences.Editor editor = getPreferencesEditor();
        editor.putBoolean(NEWS_NOTIFICATIONS_ENABLED, isEnabled);
        editor.apply();
    }

    /**
     * Get if notifications for local news is enabled.
     *
     * @return Are the notifications on
     */
    public boolean getNewsNotificationsEnabled() {
        // Notifications count as off until the user has turned them on once.
        return getPreferences().getBoolean(NEWS_NOTIFICATIONS_ENABLED, false);
    }
}
