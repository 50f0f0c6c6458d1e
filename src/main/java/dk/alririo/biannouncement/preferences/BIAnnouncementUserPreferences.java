/*
 * Keeps small announcement settings in a private SharedPreferences file reached through the
 * application controller. Three counters hand out negative local ids for splash screens, media and
 * users, and a string setting holds the direction announcements appear from. A single lazily
 * created instance is shared, and every call fetches the preferences anew instead of caching them.
 */
package dk.alririo.biannouncement.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import dk.alririo.common.BaseApplicationController;

public class BIAnnouncementUserPreferences {
    private static BIAnnouncementUserPreferences instance = null;
    private final static String USER_PREFERENCES = "BIAnnouncementUserPreferences";

    private static final String LAST_INSERTED_SPLASH_SCREEN_ID = "last_inserted_splash_screen_id";
    private static final String LAST_INSERTED_MEDIA_ID = "last_inserted_media_id";
    private static final String LAST_INSERTED_USER_ID = "last_inserted_user_id";
    private static final String SHOW_FROM_DIRECTION = "SHOW_FROM_DIRECTION";

    private BIAnnouncementUserPreferences() {
    }

    public static BIAnnouncementUserPreferences getInstance() {
        if (instance == null) {
            instance = new BIAnnouncementUserPreferences();
        }
        return instance;
    }

    private SharedPreferences getPreferences() {
        return BaseApplicationController.getInstance().getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
    }

    public SharedPreferences.Editor getPreferencesEditor() {
        return getPreferences().edit();
    }

    /**
     * Clearing also resets the id counters, so the next id handed out restarts at -2.
     */
    public void clearAllUserPreferences() {
        SharedPreferences preferences = getPreferences();
        preferences.edit().clear().apply();
    }

    /**
     * Despite the name, the value goes down: the stored value defaults to -1 and is decremented
     * before saving, so the first call returns -2 and the next -3. apply updates memory at once
     * and writes to disk in the background.
     */
    public int incrementAnnouncementLastInsertId(Context context) {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        int last_inserted_id = preferences.getInt(LAST_INSERTED_SPLASH_SCREEN_ID, -1);
        last_inserted_id--;
        editor.putInt(LAST_INSERTED_SPLASH_SCREEN_ID, last_inserted_id);
        editor.apply();

        return last_inserted_id;
    }

    /**
     * Same countdown as the splash counter, kept under its own key.
     */
    public int incrementMediaLastInsertId() {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        int last_inserted_media_id = preferences.getInt(LAST_INSERTED_MEDIA_ID, -1);
        last_inserted_media_id--;
        editor.putInt(LAST_INSERTED_MEDIA_ID, last_inserted_media_id);
        editor.apply();

        return last_inserted_media_id;
    }

    /**
     * Same countdown again, under the user key.
     */
    public int incrementUserLastInsertId() {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        int last_inserted_user_id = preferences.getInt(LAST_INSERTED_USER_ID, -1);
        last_inserted_user_id--;
        editor.putInt(LAST_INSERTED_USER_ID, last_inserted_user_id);
        editor.apply();

        return last_inserted_user_id;
    }

    public String getShowFromDirection() {
        SharedPreferences preferences = getPreferences();
        // Falls back to "left" when no direction has been saved.
        return preferences.getString(SHOW_FROM_DIRECTION, "left");
    }

    public void setShowFromDirection(String direction) {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(SHOW_FROM_DIRECTION, direction);
        editor.apply();
    }
}
