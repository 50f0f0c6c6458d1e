/*
 * Keeps chat values in a private SharedPreferences file reached through the application
 * controller, and exposes its editor, a way to wipe it, and three counters that each hand out a
 * new negative number per call. Each counter reads its stored value, lowers it by one and writes
 * it back with apply, so the new value can be read at once while the disk write happens later.
 */
package dk.alririo.bichat.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import dk.alririo.common.BaseApplicationController;

/**
 * Object to manage user preferences.
 */
public class BIChatUserPreferences {

    /**
     * Name of the SharedPreferences file; clearAllUserPreferences empties every key in it, the
     * three counters included, so they restart from the default.
     */
    private static final String USER_PREFERENCES = "BIIdeaUserPreferences";

    private static final String LAST_INSERTED_CHAT_CONVERSATION_ID = "LAST_INSERTED_CHAT_CONVERSATION_ID";
    private static final String LAST_INSERTED_CHAT_USER_CONVERSATION_ID = "LAST_INSERTED_CHAT_USER_CONVERSATION_ID";
    private static final String LAST_INSERTED_CHAT_USER_ID = "LAST_INSERTED_CHAT_USER_ID";

    private static BIChatUserPreferences instance = null;

    private BIChatUserPreferences() {
    }

    /**
     * Lazily creates the single instance on first call.
     */
    public static BIChatUserPreferences getInstance() {
        if (instance == null)
            instance = new BIChatUserPreferences();

        return instance;
    }

    private SharedPreferences getPreferences() {
        return BaseApplicationController.getInstance().getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Changes made through the returned editor are kept only once the caller calls apply or commit
     * on it.
     */
    public SharedPreferences.Editor getPreferencesEditor() {
        return getPreferences().edit();
    }

    public void clearAllUserPreferences() {
        getPreferences().edit().clear().apply();
    }

    /**
     * With nothing stored the read gives -1, so the first call stores and returns -2, the next -3,
     * and so on; the value only ever goes down.
     */
    public int incrementChatConversationLastInsertId() {
        SharedPreferences preferences = getPreferences();

        SharedPreferences.Editor editor = preferences.edit();

        int lastInsertId = preferences.getInt(LAST_INSERTED_CHAT_CONVERSATION_ID, -1);

        lastInsertId -= 1;

        editor.putInt(LAST_INSERTED_CHAT_CONVERSATION_ID, lastInsertId);
        editor.apply();

        return lastInsertId;
    }

    /**
     * Same scheme as above under its own key, so this sequence runs apart from the other two.
     */
    public int incrementChatUserConversationLastInsertId() {
        SharedPreferences preferences = getPreferences();

        SharedPreferences.Editor editor = preferences.edit();

        int lastInsertId = preferences.getInt(LAST_INSERTED_CHAT_USER_CONVERSATION_ID, -1);

        lastInsertId -= 1;

        editor.putInt(LAST_INSERTED_CHAT_USER_CONVERSATION_ID, lastInsertId);
        editor.apply();

        return lastInsertId;
    }

    /**
     * Same scheme again, keyed by LAST_INSERTED_CHAT_USER_ID.
     */
    public int incrementContactItemLastInsertId() {
        SharedPreferences preferences = getPreferences();

        SharedPreferences.Editor editor = preferences.edit();

        int lastInsertId = preferences.getInt(LAST_INSERTED_CHAT_USER_ID, -1);

        lastInsertId -= 1;

        editor.putInt(LAST_INSERTED_CHAT_USER_ID, lastInsertId);
        editor.apply();

        return lastInsertId;
    }

}
