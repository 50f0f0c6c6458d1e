/*
 * Keeps per-brand, per-font and per-theme counters in one private SharedPreferences file, exposed
 * through a lazily created single instance. Each increment method reads its counter, steps it down
 * by one, stores it and returns the new value.
 */
package dk.alririo.common.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class BIBrandsUserPreferences {

    /**
     * These three keys name the counters in the "bibrands_user_preferences" file.
     */
    public static final String LAST_INSERTED_BRAND_ID = "LAST_INSERTED_BRAND_ID";
    public static final String LAST_INSERTED_BRAND_FONT_ID = "LAST_INSERTED_BRAND_FONT_ID";
    public static final String LAST_INSERTED_BRAND_THEME_ID = "LAST_INSERTED_BRAND_THEME_ID";
    private static BIBrandsUserPreferences instance;

    private BIBrandsUserPreferences() {
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static BIBrandsUserPreferences getInstance() {
        if (instance == null) {
            instance = new BIBrandsUserPreferences();
        }
        return instance;
    }

    private SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("bibrands_user_preferences", Context.MODE_PRIVATE);
    }

    public SharedPreferences.Editor getPreferencesEditor(Context context) {
        return getPreferences(context).edit();
    }

    public int incrementBrandLastInsertId(Context context) {
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        // The counter starts from a default of -2 and moves down. A first call on empty storage
        // returns -3, the next returns -4, so returned values are always below -2 and only
        // decrease.
        int nextId = preferences.getInt(LAST_INSERTED_BRAND_ID, -2) - 1;
        editor.putInt(LAST_INSERTED_BRAND_ID, nextId);
        // apply() writes to disk in the background, but the in-memory value changes at once, so an
        // immediate second call still reads the new counter.
        editor.apply();
        return nextId;
    }

    public int incrementBrandFontLastInsertId(Context context) {
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        int nextId = preferences.getInt(LAST_INSERTED_BRAND_FONT_ID, -2) - 1;
        editor.putInt(LAST_INSERTED_BRAND_FONT_ID, nextId);
        editor.apply();
        return nextId;
    }

    public int incrementBrandThemeLastInsertId(Context context) {
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        int nextId = preferences.getInt(LAST_INSERTED_BRAND_THEME_ID, -2) - 1;
        editor.putInt(LAST_INSERTED_BRAND_THEME_ID, nextId);
        editor.apply();
        return nextId;
    }
}
