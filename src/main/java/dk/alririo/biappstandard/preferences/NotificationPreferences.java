package dk.alririo.biappstandard.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preference class for the NotificationContainer content
 */
public class NotificationPreferences {

    // Notification Preference keys
    private final static String DEVICE_PUSH_TOKEN = "DEVICE_PUSH_TOKEN";
    /**
     * OLD_DEVICE_PUSH_TOKEN and DO_TOKEN_REFRESH_FLOW also existed in UserPreferences and are
     * moved out in getPreferences.
     */
    private final static String OLD_DEVICE_PUSH_TOKEN = "OLD_DEVICE_PUSH_TOKEN";
    private final static String DO_TOKEN_REFRESH_FLOW = "DO_TOKEN_REFRESH_FLOW";

    private final static String USER_NOTIFICATION_PREFERENCES = "notification_user_preferences";


    // key for interests
    private final String POST_COMMENTS_INTEREST = "POST_COMMENTS_INTEREST";


    private static NotificationPreferences instance;

    public static NotificationPreferences getInstance() {
        if (instance == null) {
            instance = new NotificationPreferences();
        }
        return instance;
    }

    public NotificationPreferences() {
    }

    /**
     * Every getter and setter goes through here, so the migration runs on first access whichever
     * method is called.
     */
    private SharedPreferences getPreferences(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(USER_NOTIFICATION_PREFERENCES, Context.MODE_PRIVATE);

        // migrate push tokens stored in the UserPreferences class
        if (!preferences.contains(DEVICE_PUSH_TOKEN)) {
            // The migration only runs while this file has no device token and the old file has
            // one; afterwards the token is present and the check fails.
            SharedPreferences oldPreferences = UserPreferences.getInstance().getPreferences(context);
            if (oldPreferences.contains(DEVICE_PUSH_TOKEN)) {
                SharedPreferences.Editor newEditor = preferences.edit();
                newEditor.putString(DEVICE_PUSH_TOKEN, oldPreferences.getString(DEVICE_PUSH_TOKEN, null));
                newEditor.putString(OLD_DEVICE_PUSH_TOKEN, oldPreferences.getString(OLD_DEVICE_PUSH_TOKEN, null));
                SharedPreferences.Editor oldEditor = oldPreferences.edit();
                oldEditor.remove(DEVICE_PUSH_TOKEN);
                oldEditor.remove(OLD_DEVICE_PUSH_TOKEN);
                // The old refresh flag is dropped rather than copied because the new file always
                // sets it to true below.
                oldEditor.remove(DO_TOKEN_REFRESH_FLOW);
                oldEditor.apply();

                // mark that a token refresh flow should run
                newEditor.putBoolean(DO_TOKEN_REFRESH_FLOW, true);
                // The new editor is applied after the old one; if the process dies between the two
                // applies, the token can be lost from both files.
                newEditor.apply();
            }
        }
        return preferences;
    }

    private SharedPreferences.Editor getPreferencesEditor(Context context) {
        return getPreferences(context).edit();
    }

    /**
     * Our NotificationContainer device token.
     *
     * @param context: Android Context
     * @param token:   Device push token
     */
    public void setDeviceToken(Context context, String token) {
        SharedPreferences.Editor editor = getPreferencesEditor(context);
        editor.putString(DEVICE_PUSH_TOKEN, token);
        editor.apply();
    }

    /**
     * Our NotificationContainer device token.
     */
    public String getDeviceToken(Context context) {
        return getPreferences(context).getString(DEVICE_PUSH_TOKEN, null);
    }

    /**
     * Previous NotificationContainer push token.
     *
     * @return old push token
     */
    public String getOldDeviceToken(Context context) {
        return getPreferences(context).getString(OLD_DEVICE_PUSH_TOKEN, null);
    }

    /**
     * Set previous NotificationContainer push token.
     *
     * @param context Android Context
     * @param token   Device push token
     */
    public void setOldDeviceToken(Context context, String token) {
        SharedPreferences.Editor editor = getPreferencesEditor(context);
        editor.putString(OLD_DEVICE_PUSH_TOKEN, token);
        editor.apply();
    }

    /**
     * Clear previous NotificationContainer push token.
     *
     * @param context Android Context
     */
    public void clearOldDeviceToken(Context context) {
        SharedPreferences.Editor editor = getPreferencesEditor(context);
        editor.remove(OLD_DEVICE_PUSH_TOKEN);
        editor.apply();
    }

    /**
     * Flag to determine if we are running in a token refresh flow
     */
    public void setTokenRefresh(Context context, boolean refreshFlowActive) {
        SharedPreferences.Editor editor = getPreferencesEditor(context);
        editor.putBoolean(DO_TOKEN_REFRESH_FLOW, refreshFlowActive);
        editor.apply();
    }

    public boolean getPostCommentsInterest(Context context) {
        // Defaults to true when no interest has been stored.
        return getPreferences(context).getBoolean(POST_COMMENTS_INTEREST, true);
    }

}
