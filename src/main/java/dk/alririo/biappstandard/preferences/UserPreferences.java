/*
 * Singleton over the "user_preferences" SharedPreferences file. Some methods take a Context, while
 * others use BaseApplicationController.getInstance() and so need the application object to exist.
 * Writes use apply except setAppLanguage, which commits synchronously. NotificationPreferences
 * reads old push tokens from this file through getPreferences, so the file name must stay stable.
 */
package dk.alririo.biappstandard.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import dk.alririo.common.BaseApplicationController;

import java.util.Locale;

public class UserPreferences {

    // global keys
    private final static String AD_BRAND = "AD_BRAND";
    /**
     * The key strings are the stored names, so changing one orphans the values already saved under
     * it.
     */
    private final static String LAST_CARDS_UPDATED_TIMESTAMP = "LAST_CARDS_UPDATED_TIMESTAMP";
    private final static String RESET_BRAND_THEME = "RESET_BRAND_THEME";
    private final static String LAST_STARTUP_SYNC = "LAST_STARTUP_SYNC";
    private final static String APP_LANGUAGE = "FAVORITE_LANGUAGE";
    private final static String CLEAR_USER_DATA = "CLEAR_USER_DATA";

    private static UserPreferences instance;

    public static UserPreferences getInstance() {
        if (instance == null) {
            instance = new UserPreferences();
        }
        return instance;
    }

    public SharedPreferences getPreferences( Context context) {
        return context.getSharedPreferences("user_preferences", Context.MODE_PRIVATE);
    }

    protected SharedPreferences.Editor getPreferencesEditor(Context context) {
        return getPreferences(context).edit();
    }

    /**
     * Removes every key in this file, including the language, so getAppLanguage falls back to the
     * device language afterwards.
     */
    public void clearAllUserPreferences(Context context) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.clear();
        editor.apply();
    }

    public void setClearUserData(Context context, boolean clearUserData) {
        SharedPreferences.Editor editor = getPreferencesEditor(context);
        editor.putBoolean(CLEAR_USER_DATA, clearUserData);
        editor.apply();
    }

    public long getLastCardsUpdatedTimestamp(Context context) {
        // 0 means no timestamp has been stored.
        return getPreferences(context).getLong(LAST_CARDS_UPDATED_TIMESTAMP, 0L);
    }

    public void setAdBrand(String adBrand) {
        BaseApplicationController context = BaseApplicationController.getInstance();
        SharedPreferences.Editor editor = getPreferencesEditor(context);
        editor.putString(AD_BRAND, adBrand);
        editor.apply();
    }

    public String getAdBrand() {
        BaseApplicationController context = BaseApplicationController.getInstance();
        return getPreferences(context).getString(AD_BRAND, null);
    }

    public void setResetBrandTheme(Boolean resetBrandTheme) {
        BaseApplicationController context = BaseApplicationController.getInstance();
        SharedPreferences.Editor editor = getPreferencesEditor(context);
        editor.putBoolean(RESET_BRAND_THEME, resetBrandTheme);
        editor.apply();
    }

    public Boolean getResetBrandTheme() {
        BaseApplicationController context = BaseApplicationController.getInstance();
        // false until setResetBrandTheme stores a value.
        return getPreferences(context).getBoolean(RESET_BRAND_THEME, false);
    }

    public void setLastStartupSyncTime(long timeStamp) {
        BaseApplicationController context = BaseApplicationController.getInstance();
        SharedPreferences.Editor editor = getPreferencesEditor(context);
        editor.putLong(LAST_STARTUP_SYNC, timeStamp);
        editor.apply();
    }

    public long getLastStartupSyncTime() {
        BaseApplicationController context = BaseApplicationController.getInstance();
        // 0 means no startup sync time has been recorded.
        return getPreferences(context).getLong(LAST_STARTUP_SYNC, 0);
    }

    public void setAppLanguage(String language) {
        BaseApplicationController context = BaseApplicationController.getInstance();
        SharedPreferences.Editor editor = getPreferencesEditor(context);
        editor.putString(APP_LANGUAGE, language);
        // commit writes synchronously, so a context created right afterwards (for example in
        // attachBaseContext) already reads the new language.
        editor.commit();
    }

    public String getAppLanguage(Context context) {
        String language = getPreferences(context).getString(APP_LANGUAGE, null);
        // Without a saved value, the device language (for example "da") is matched against the
        // supported localizations, with "en" as the fallback. The result is not saved, so it is
        // recomputed on each call.
        if(language == null) {
            language = BaseApplicationController.getInstance().getLanguage(Locale.getDefault().getLanguage());
        }
        return language;
    }

}
