/*
 * Keeps small values in one private SharedPreferences file: a last-update string, a device-side
 * last-update time, and four independent counters that hand out ever-lower negative ids. The
 * shared instance caches nothing, and every method reopens the file from the Context it is given.
 * Writes use apply, which updates the in-memory copy at once, so a read right after a write
 * already sees the new value.
 */
package dk.alririo.bireactions.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class BIReactionsUserPreferences {

    /**
     * Name of the preferences file; changing it would leave values saved under the old name
     * unread.
     */
    private final String USER_PREFERENCES = "BIReactionsUserPreferences";

    /**
     * Created lazily on the first getInstance call and reused afterwards.
     */
    private static BIReactionsUserPreferences instance;

    /**
     * Key names are public so callers holding an editor from getPreferencesEditor can write the
     * same entries.
     */
    public static final String LAST_UPDATE_DATE = "last_update_date";
    public static final String DEVICE_LAST_UPDATE_DATE = "device_last_update_date";

    public static final String LAST_INSERTED_REACTION_ID = "last_inserted_reaction_id";
    public static final String LAST_INSERTED_USER_ID = "last_inserted_user_id";
    public static final String LAST_INSERTED_ENTITY_COUNT_REACTIONS_ID = "last_inserted_entity_count_reactions_id";
    public static final String LAST_INSERTED_ENTITY_AVERAGE_REACTIONS_ID = "last_inserted_entity_average_reactions_id";

    private BIReactionsUserPreferences() {

    }

    public static BIReactionsUserPreferences getInstance() {

        if (instance == null) {
            instance = new BIReactionsUserPreferences();
        }

        return instance;
    }

    private SharedPreferences getPreferences(Context pContext) {
        return pContext.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Returns a new editor on each call; nothing put into it is saved until the caller calls apply
     * or commit.
     */
    public SharedPreferences.Editor getPreferencesEditor(Context pContext) {

        SharedPreferences fPreferences = getPreferences(pContext);

        return fPreferences.edit();
    }

    public void setLastUpdate(Context pContext, String pDate) {
        SharedPreferences.Editor fEditor = getPreferencesEditor(pContext);
        fEditor.putString(LAST_UPDATE_DATE, pDate);
        fEditor.apply();
    }

    public void setDeviceLastUpdate(Context pContext, long pTime) {
        SharedPreferences.Editor fEditor = getPreferencesEditor(pContext);
        fEditor.putLong(DEVICE_LAST_UPDATE_DATE, pTime);
        fEditor.apply();
    }

    /**
     * Returns an empty string when no value has been stored.
     */
    public String getLastUpdate(Context pContext) {
        return getPreferences(pContext).getString(LAST_UPDATE_DATE, "");
    }

    /**
     * Returns 0 when no time has been stored.
     */
    public long getDeviceLastUpdate(Context pContext) {
        return getPreferences(pContext).getLong(DEVICE_LAST_UPDATE_DATE, 0L);
    }

    /**
     * Removes every key in the file, the four counters included, so the next counter call starts
     * again at -2.
     */
    public void clearAllUserPreferences(Context pContext) {

        SharedPreferences fPreferences = getPreferences(pContext);
        fPreferences.edit().clear().apply();
    }

    /**
     * Reads the stored value, or -1 if none, subtracts one, saves it and returns it: on an empty
     * file this gives -2, then -3, and so on.
     */
    public int incrementReactionLastInsertId(Context pContext) {

        SharedPreferences fPreferences = getPreferences(pContext);
        SharedPreferences.Editor fEditor = fPreferences.edit();

        int fLastId = fPreferences.getInt(LAST_INSERTED_REACTION_ID, -1);
        fLastId--;

        fEditor.putInt(LAST_INSERTED_REACTION_ID, fLastId);
        fEditor.apply();

        return fLastId;
    }

    /**
     * Same descending scheme as the reaction counter, under its own key.
     */
    public int incrementUserLastInsertId(Context pContext) {

        SharedPreferences fPreferences = getPreferences(pContext);
        SharedPreferences.Editor fEditor = fPreferences.edit();

        int fLastId = fPreferences.getInt(LAST_INSERTED_USER_ID, -1);
        fLastId--;

        fEditor.putInt(LAST_INSERTED_USER_ID, fLastId);
        fEditor.apply();

        return fLastId;
    }

    /**
     * Same scheme again, under its own key.
     */
    public int incrementEntityAverageReactionsLastInsertId(Context pContext) {

        SharedPreferences fPreferences = getPreferences(pContext);
        SharedPreferences.Editor fEditor = fPreferences.edit();

        int fLastId = fPreferences.getInt(LAST_INSERTED_ENTITY_AVERAGE_REACTIONS_ID, -1);
        fLastId--;

        fEditor.putInt(LAST_INSERTED_ENTITY_AVERAGE_REACTIONS_ID, fLastId);
        fEditor.apply();

        return fLastId;
    }

    /**
     * Same scheme again, under its own key.
     */
    public int incrementEntityCountReactionsLastInsertId(Context pContext) {

        SharedPreferences fPreferences = getPreferences(pContext);
        SharedPreferences.Editor fEditor = fPreferences.edit();

        int fLastId = fPreferences.getInt(LAST_INSERTED_ENTITY_COUNT_REACTIONS_ID, -1);
        fLastId--;

        fEditor.putInt(LAST_INSERTED_ENTITY_COUNT_REACTIONS_ID, fLastId);
        fEditor.apply();

        return fLastId;
    }

}
