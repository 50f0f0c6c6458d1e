/*
 * Stores the time of the last localization-message sync as epoch milliseconds in its own private
 * SharedPreferences file, behind a lazily created single instance.
 */
package dk.alririo.common.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import dk.alririo.common.BaseApplicationController;

public class LocalizationMessagesUserPreferences {
    private static final String LOCALIZATION_MESSAGE_LAST_UPDATE = "LOCALIZATION_MESSAGE_LAST_UPDATE";

    private static LocalizationMessagesUserPreferences instance;


    public static LocalizationMessagesUserPreferences getInstance() {
        if (instance == null)
            instance = new LocalizationMessagesUserPreferences();
        return instance;
    }

    private SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("localization_messages_user_preferences", Context.MODE_PRIVATE);
    }

    public SharedPreferences.Editor getPreferencesEditor(Context context) {
        return getPreferences(context).edit();
    }


    public void setLocalizationLastUpdate(Context context, long value) {
        // The editor comes from the application instance held by BaseApplicationController, not
        // from the passed context.
        SharedPreferences.Editor editor = getPreferencesEditor(BaseApplicationController.getInstance());
        editor.putLong(LOCALIZATION_MESSAGE_LAST_UPDATE, value);
        // commit() writes synchronously, so the stored time is on disk before this returns.
        editor.commit();
    }

    public Long getLocalizationLastUpdate(Context context) {
        // Returns 0 when nothing was stored; SyncLocalizationManager treats 0 as "no earlier sync"
        // and sends no date.
        return getPreferences(context).getLong(LOCALIZATION_MESSAGE_LAST_UPDATE, 0);
    }


}
