package dk.alririo.biideas.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the user-scoped SharedPreferences, including one local-id counter per model type. Every
 * counter uses its own key, so the sequences never affect each other.
 */
public class BIIdeaUserPreferences {

    private static BIIdeaUserPreferences instance;

    private static final String USER_PREFERENCES = "BIIdeaUserPreferences";

    private BIIdeaUserPreferences() {
    }

    /**
     * Singleton for retrieving {@link BIIdeaUserPreferences} object
     *
     * @return {@link BIIdeaUserPreferences} object
     */
    public static BIIdeaUserPreferences getInstance() {
        if (null == instance) {
            instance = new BIIdeaUserPreferences();
        }

        return instance;
    }

    private SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
    }

    public SharedPreferences.Editor getPreferencesEditor(Context context) {
        return getPreferences(context).edit();
    }

    /**
     * Clears every key in this file, including all id counters. After that, each counter starts
     * again at -2 and can hand out ids that stored rows already use.
     */
    public void clearAllUserPreferences(Context context) {
        getPreferences(context).edit().clear().apply();
    }

    private static final String LAST_INSERTED_IDEA_ID = "last_inserted_idea_id";

    /**
     * Decrement Idea model object local primary key id and get the next id value. Can be used as local key when creating model object that should be stored offline.
     *
     * @param context - Context used to retrieve shared preferences objects.
     * @return the next (decremented) primary key id value
     */
    public int incrementIdeaLastInsertId(Context context) {
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        int lastIdeaLastInsertId = preferences.getInt(LAST_INSERTED_IDEA_ID, -1);
        lastIdeaLastInsertId = lastIdeaLastInsertId - 1;
        editor.putInt(LAST_INSERTED_IDEA_ID, lastIdeaLastInsertId);
        // apply() updates the in-memory preferences immediately and writes to disk asynchronously.
        // A following call in the same process therefore sees the new value, but the write can be
        // lost if the process dies first.
        editor.apply();

        return lastIdeaLastInsertId;
    }

    private static final String LAST_INSERTED_MEDIA_ID = "last_inserted_media_id";

    /**
     * Decrement Media model object local primary key id and get the next id value. Can be used as local key when creating model object that should be stored offline.
     *
     * @param context - Context used to retrieve shared preferences objects.
     * @return the next (decremented) primary key id value
     */
    public int incrementMediaLastInsertId(Context context) {
        // Same scheme as the Idea counter, under its own key.
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        int lastMediaLastInsertId = preferences.getInt(LAST_INSERTED_MEDIA_ID, -1);
        lastMediaLastInsertId = lastMediaLastInsertId - 1;
        editor.putInt(LAST_INSERTED_MEDIA_ID, lastMediaLastInsertId);
        editor.apply();

        return lastMediaLastInsertId;
    }

    private static final String LAST_INSERTED_IDEA_GROUP_ID = "last_inserted_idea_group_id";

    /**
     * Decrement IdeaGroup model object local primary key id and get the next id value. Can be used as local key when creating model object that should be stored offline.
     *
     * @param context - Context used to retrieve shared preferences objects.
     * @return the next (decremented) primary key id value
     */
    public int incrementIdeaGroupLastInsertId(Context context) {
        // Same scheme as the Idea counter, under its own key.
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        int last_idea_group_last_insert_id = preferences.getInt(LAST_INSERTED_IDEA_GROUP_ID, -1);
        last_idea_group_last_insert_id = last_idea_group_last_insert_id - 1;
        editor.putInt(LAST_INSERTED_IDEA_GROUP_ID, last_idea_group_last_insert_id);
        editor.apply();

        return last_idea_group_last_insert_id;
    }

    private static final String LAST_INSERTED_HASH_TAG_ID = "last_inserted_hash_tag_id";

    /**
     * Decrement HashTag model object local primary key id and get the next id value. Can be used as local key when creating model object that should be stored offline.
     *
     * @param context - Context used to retrieve shared preferences objects.
     * @return the next (decremented) primary key id value
     */
    public int incrementHashTagLastInsertId(Context context) {
        // Same scheme as the Idea counter, under its own key.
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        int last_hash_tag_last_insert_id = preferences.getInt(LAST_INSERTED_HASH_TAG_ID, -1);
        last_hash_tag_last_insert_id = last_hash_tag_last_insert_id - 1;
        editor.putInt(LAST_INSERTED_HASH_TAG_ID, last_hash_tag_last_insert_id);
        editor.apply();

        return last_hash_tag_last_insert_id;
    }

    private static final String LAST_INSERTED_USER_ID = "last_inserted_user_id";

    /**
     * Decrement User model object local primary key id and get the next id value. Can be used as local key when creating model object that should be stored offline.
     *
     * @param context - Context used to retrieve shared preferences objects.
     * @return the next (decremented) primary key id value
     */
    public int incrementUserLastInsertId(Context context) {
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        int last_user_last_insert_id = preferences.getInt(LAST_INSERTED_USER_ID, -1);
        last_user_last_insert_id = last_user_last_insert_id - 1;
        editor.putInt(LAST_INSERTED_USER_ID, last_user_last_insert_id);
        editor.apply();

        return last_user_last_insert_id;
    }

    private static final String LAST_INSERTED_IDEA_BADGE_ID = "last_inserted_idea_badge_id";

    /**
     * Decrement IdeaBadge model object local primary key id and get the next id value. Can be used as local key when creating model object that should be stored offline.
     *
     * @param context - Context used to retrieve shared preferences objects.
     * @return the next (decremented) primary key id value
     */
    public int incrementIdeaBadgeLastInsertId(Context context) {
        // Same scheme as the Idea counter, under its own key.
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        int last_idea_badge_last_insert_id = preferences.getInt(LAST_INSERTED_IDEA_BADGE_ID, -1);
        last_idea_badge_last_insert_id = last_idea_badge_last_insert_id - 1;
        editor.putInt(LAST_INSERTED_IDEA_BADGE_ID, last_idea_badge_last_insert_id);
        editor.apply();

        return last_idea_badge_last_insert_id;
    }

    private static final String LAST_INSERTED_IDEA_AUDIT_TRAIL_ID = "last_inserted_idea_audit_trail_id";

    /**
     * Decrement IdeaAuditTrail model object local primary key id and get the next id value. Can be used as local key when creating model object that should be stored offline.
     *
     * @param context - Context used to retrieve shared preferences objects.
     * @return the next (decremented) primary key id value
     */
    public int incrementIdeaAuditTrailLastInsertId(Context context) {
        // Same scheme as the Idea counter, under its own key.
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        int last_idea_audit_trail_last_insert_id = preferences.getInt(LAST_INSERTED_IDEA_AUDIT_TRAIL_ID, -1);
        last_idea_audit_trail_last_insert_id = last_idea_audit_trail_last_insert_id - 1;
        editor.putInt(LAST_INSERTED_IDEA_AUDIT_TRAIL_ID, last_idea_audit_trail_last_insert_id);
        editor.apply();

        return last_idea_audit_trail_last_insert_id;
    }
}
