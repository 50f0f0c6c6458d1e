/*
 * Stores per-user flags, timestamps, badge counts and brand choices in a single private
 * SharedPreferences file named "user_preferences". Each setter writes one key through an editor
 * with apply(), and each getter reads it back with a fixed default. Methods without a Context
 * parameter use the ApplicationController instance instead, so that controller must exist before
 * they are called. Two getters write a current timestamp on their first read so that later reads
 * return a stable value.
 */
package dk.alririo.pandora.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import dk.alririo.pandora.ApplicationController;

public class UserPreferences {

    /**
     * getInstance creates this lazily, but the constructor is public, so other instances can
     * exist; every instance reads and writes the same file.
     */
    private static UserPreferences instance;
    private final String USER_PREFERENCES = "user_preferences";
    /**
     * These strings are the stored key names, including the spelling "uger_level_dialog"; renaming
     * one leaves values saved under the old key unreachable.
     */
    private final String BADGE_NUMBER = "Badge_Number";
    private final String USER_LEVEL_DIALOG = "uger_level_dialog";
    private final String USER_PROFILE_PICTURE_UPDATED = "user_profile_picture_updated";
    private final String USER_PROFILE_PICTURE_UPLOADED = "user_profile_picture_uploaded";
    private final String USER_PROFILE_PICTURE_URI = "user_profile_picture_uri";
    private final String CLEAR_USER_DATA = "CLEAR_USER_DATA";
    private final String LAST_STARTUP_SYNC = "LAST_STARTUP_SYNC";
    private final String AD_BRAND = "AD_BRAND";
    private final String FAVORITE_BRAND = "FAVORITE_BRAND";
    private final String RESET_BRAND_THEME = "RESET_BRAND_THEME";
    private final String IDEAS_DIALOG_SEEN = "IDEAS_DIALOG_SEEN";
    private final String USE_ADAL_BROKER = "USE_ADAL_BROKER";
    private static final String SHOULD_DISPLAY_GETTING_STARTED_GUIDE ="gettingstarted_version_read";
    private static final String TERMS_OF_CONDITION_VERSION_READ ="termsofcondition_version_read";

    public UserPreferences(){}

    /**
     * Creates the instance on the first call and returns that same one afterwards; there is no
     * locking.
     */
    public static UserPreferences getInstance() {
        if (instance == null) {
            instance = new UserPreferences();
        }
        return instance;
    }

    /**
     * Android keeps one SharedPreferences object per file name in a process, so repeated calls
     * here return the same cached object.
     */
    SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
    }

    SharedPreferences.Editor getPreferencesEditor(Context context) {
        return getPreferences(context).edit();
    }

    /**
     * Removes every key in the file, including badge counts, feature visit times and brand values.
     */
    public void clearAllUserPreferences(Context context){
        getPreferences(context).edit().clear().apply();
    }

    public void setUserProfilePictureUri(Context context, String uri) {
        SharedPreferences.Editor editor = getPreferencesEditor(context);
        editor.putString(USER_PROFILE_PICTURE_URI, uri);
        // apply() updates the in-memory values at once and writes them to disk in the background
        // without reporting failure.
        editor.apply();
    }

    public String getUserProfilePictureUri(Context context) {
        return getPreferences(context).getString(USER_PROFILE_PICTURE_URI, null);
    }

    public void setClearUserData(Context context, boolean isRemoved) {
        SharedPreferences.Editor editor = getPreferencesEditor(context);
        editor.putBoolean(CLEAR_USER_DATA, isRemoved);
        editor.apply();
    }

    public boolean clearUserData(Context context) {
        // When this flag was never set, the default is true, so a fresh install reports that user
        // data should be cleared.
        return getPreferences(context).getBoolean(CLEAR_USER_DATA, true);
    }

    /**
     * Saves whether the user profile picture has been uploaded or not
     */
    public void setUserProfilePictureUploaded(Context context, boolean value) {

        SharedPreferences.Editor editor = getPreferencesEditor(context);
        editor.putBoolean(USER_PROFILE_PICTURE_UPLOADED, value);
        editor.apply();
    }

    public boolean getUserProfilePictureUploaded(Context context) {
        return getPreferences(context).getBoolean(USER_PROFILE_PICTURE_UPLOADED, false);
    }

    /**
     * Used to save to the preferences of when the profile picture is uploaded or updated.
     */
    public void setUserProfilePictureUpdated(Context context) {

        SharedPreferences.Editor editor = getPreferencesEditor(context);
        editor.putLong(USER_PROFILE_PICTURE_UPDATED, System.currentTimeMillis());
        editor.apply();
    }

    public long getUserProfilePictureUpdated(Context context) {
        // On the first read this stores the current time, so the method returns -1 only if that
        // write is lost; for example, a first call at time T stores T and returns T.
        if (getPreferences(context).getLong(USER_PROFILE_PICTURE_UPDATED, -1) == -1) {
            setUserProfilePictureUpdated(context);
        }
        // The second read sees the value just stored, because apply() has already updated memory.
        return getPreferences(context).getLong(USER_PROFILE_PICTURE_UPDATED, -1);
    }


    public void setUserLevel(Context context, int level) {
        SharedPreferences.Editor editor = getPreferencesEditor(context);
        editor.putInt(USER_LEVEL_DIALOG, level);
        editor.apply();
    }

    public int getUserLevel(Context context) {
        // Returns -1 when no level has been saved.
        return getPreferences(context).getInt(USER_LEVEL_DIALOG, -1);
    }

    public void setGettingStartedGuideShown(Context context, boolean value){
        SharedPreferences.Editor editor = getPreferencesEditor(context);
        editor.putBoolean(SHOULD_DISPLAY_GETTING_STARTED_GUIDE, value);
        editor.apply();
    }

    public boolean shouldDisplayGettingStartedGuide(Context context) {
       // The stored flag is inverted: an unset key reads as false, so the guide is shown until
       // setGettingStartedGuideShown(context, true) is called.
       return !getPreferences(context).getBoolean(SHOULD_DISPLAY_GETTING_STARTED_GUIDE, false);
    }

    /**
     * Use to save badge numbers to shared preferences,
     * one string entry per feature group.
     */
    public void setBadgeValueForFeatureGroup(Context context, int fromId, int badgeNumber) {
        SharedPreferences.Editor editor = getPreferencesEditor(context);
        // Each feature group gets its own key, stored as a string; for example, fromId 7 with
        // badge 3 stores "3" under "Badge_Number_7".
        editor.putString(BADGE_NUMBER + "_" + fromId, badgeNumber + "");
        editor.apply();
    }

    public int getBadgeValueForFeatureGroup(Context context, int fromId) {
        String _badgeNumber = getPreferences(context).getString(BADGE_NUMBER + "_" + fromId, "0");

        // If the key is missing the result is 0, and a value that does not parse as an int also
        // yields 0.
        try {
            return Integer.parseInt(_badgeNumber);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Keeps track of when the feature was last visited.
     */
    public void setLastFeatureVisitTimestamp(Context context, int fromId, long timeStamp) {
        SharedPreferences.Editor editor = getPreferencesEditor(context);
        editor.putLong("lastFeatureIdVisit" + fromId, timeStamp);
        editor.apply();
    }

    public long getLastFeatureVisitTimestamp(Context context, int fromId) {
        // The first read for a feature records the current time, so a feature that was never
        // visited counts as visited now.
        if (!getPreferences(context).contains("lastFeatureIdVisit" + fromId)) {
            setLastFeatureVisitTimestamp(context, fromId, System.currentTimeMillis());
        }
        return getPreferences(context).getLong("lastFeatureIdVisit" + fromId, 0);
    }

    public int getColorPrimary() {
        // Nothing is stored here; the value comes straight from the application controller.
        return ApplicationController.getInstance().getColorPrimary();
    }

    public void setAdBrand(String brand) {
        SharedPreferences.Editor editor = getPreferencesEditor(ApplicationController.getInstance());
        editor.putString(AD_BRAND, brand);
        editor.apply();
    }

    public String getAdBrand() {
        // Returns null when no ad brand has been saved, whereas getFavouriteBrand returns an empty
        // string.
        return getPreferences(ApplicationController.getInstance()).getString(AD_BRAND, null);
    }

    public void setResetBrandTheme(Boolean setTheme) {
        SharedPreferences.Editor editor = getPreferencesEditor(ApplicationController.getInstance());
        // setTheme is unboxed for putBoolean, so it must not be null.
        editor.putBoolean(RESET_BRAND_THEME, setTheme);
        editor.apply();
    }

    public Boolean getResetBrandTheme() {
        return getPreferences(ApplicationController.getInstance()).getBoolean(RESET_BRAND_THEME, false);
    }

    public void setFavouriteBrand(String brand) {
        SharedPreferences.Editor editor = getPreferencesEditor(ApplicationController.getInstance());
        editor.putString(FAVORITE_BRAND, brand);
        editor.apply();
    }

    public String getFavouriteBrand() {
        return getPreferences(ApplicationController.getInstance()).getString(FAVORITE_BRAND, "");
    }


    public void setLastStartupSyncTime(long timestamp) {
        SharedPreferences.Editor editor = getPreferencesEditor(ApplicationController.getInstance());
        editor.putLong(LAST_STARTUP_SYNC, timestamp);
        editor.apply();
    }

    public long getLastStartupSyncTime() {
        // Returns 0 when no startup sync has been recorded.
        return getPreferences(ApplicationController.getInstance()).getLong(LAST_STARTUP_SYNC, 0);
    }

    public void setIdeasDialogSeen(Context context, boolean seen) {
        SharedPreferences.Editor editor = getPreferencesEditor(context);
        editor.putBoolean(IDEAS_DIALOG_SEEN, seen);
        editor.apply();
    }

    public boolean getIdeasDialogSeen(Context context) {
        return getPreferences(context).getBoolean(IDEAS_DIALOG_SEEN, false);
    }

    public void setUseAdalBroker(Context context, boolean use) {
        SharedPreferences.Editor editor = getPreferencesEditor(context);
        editor.putBoolean(USE_ADAL_BROKER, use);
        editor.apply();
    }

    public boolean getUseAdalBroker(Context context, boolean def) {
        // The caller supplies the default used when the flag has never been saved.
        return getPreferences(context).getBoolean(USE_ADAL_BROKER, def);
    }

}
