/*
 * Reads and writes the ideas module's user settings in one private SharedPreferences file, such as
 * timestamps, a dialog flag and a badge filter. getInstance lazily creates a shared instance.
 * Because the constructor is public, other instances can exist, but every instance reads and
 * writes the same file, so all state lives in the file and not in the object. Every setter writes
 * asynchronously through apply.
 */
package dk.alririo.biideasstandard.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class IdeasPreferences {

    public static final String IDEAS_LAST_SYNC_TIMESTAMP = "ideas_last_sync_timestamp";

    private final String CREATORS_TIME_LAST_SEEN = "creators_time_last_seen";
    private final String ACTIVE_BADGE_SERVER_ID_FILTER = "ACTIVE_BADGE_SERVER_ID_FILTER";
    private final String IDEAS_DIALOG_SEEN = "IDEAS_DIALOG_SEEN";

    private static IdeasPreferences instance = null;

    public static IdeasPreferences getInstance() {
        if (instance == null)
            instance = new IdeasPreferences();
        return instance;
    }

    public IdeasPreferences() {
    }

    SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("ideas_user_preferences", Context.MODE_PRIVATE);
    }

    SharedPreferences.Editor getPreferencesEditor(Context context) {
        return getPreferences(context).edit();
    }

    /**
     * Removes every key in the file, including the sync timestamp and the badge filter.
     */
    public void clearAllUserPreferences(Context context) {
        SharedPreferences sharedPreferences = getPreferences(context);
        sharedPreferences.edit().clear().apply();
    }

    public void setIdeasDialogSeen(Context context, boolean seen) {
        SharedPreferences.Editor editor = getPreferencesEditor(context);
        editor.putBoolean(IDEAS_DIALOG_SEEN, seen);
        editor.apply();
    }

    public boolean getIdeasDialogSeen(Context context) {
        return getPreferences(context).getBoolean(IDEAS_DIALOG_SEEN, false);
    }

    public long getCreatorsTimeLastSeen(Context context) {
        return getPreferences(context).getLong(CREATORS_TIME_LAST_SEEN, 0);
    }

    public void setCreatorsTimeLastSeen(Context context, long timestamp) {
        SharedPreferences.Editor editor = getPreferencesEditor(context);
        // A zero or negative timestamp is replaced by the current time, so
        // setCreatorsTimeLastSeen(ctx, 0) records now.
        if (timestamp <= 0)
            timestamp = System.currentTimeMillis();
        editor.putLong(CREATORS_TIME_LAST_SEEN, timestamp);
        editor.apply();
    }

    public void setIdeasLastSyncTimestamp(Context context, long timestamp) {
        SharedPreferences.Editor editor = getPreferencesEditor(context);
        editor.putLong(IDEAS_LAST_SYNC_TIMESTAMP, timestamp);
        editor.apply();
    }

    public long getIdeasLastSyncTimestamp(Context context) {
        // Returns 0 until a sync time has been stored.
        return getPreferences(context).getLong(IDEAS_LAST_SYNC_TIMESTAMP, 0);
    }

    public Long getActiveBadgeServerIdFilter(Context context) {
        // A missing key and a stored 0 both read as 0 and return null, so storing 0 acts like
        // clearing the filter. A stored 42 returns 42.
        long serverId = getPreferences(context).getLong(ACTIVE_BADGE_SERVER_ID_FILTER, 0);

        if(serverId == 0)
            return null;

        return serverId;
    }

    public void setActiveBadgeServerIdFilter(Context context, long serverId) {
        SharedPreferences.Editor editor = getPreferencesEditor(context);
        editor.putLong(ACTIVE_BADGE_SERVER_ID_FILTER, serverId);
        editor.apply();
    }

    public void clearActiveBadgeServerIdFilter(Context context) {
        SharedPreferences.Editor editor = getPreferencesEditor(context);
        editor.remove(ACTIVE_BADGE_SERVER_ID_FILTER);
        editor.apply();
    }

}
