/*
 * Keeps the news module's user choices in one private SharedPreferences file,
 * "binews_user_preferences", reached through a lazily created singleton. Tags are saved as JSON
 * text and read back as a tree of top-level groups whose "children" arrays hold the tags.
 * getNewsTagJson searches those tags by id, and getNewsTagsAsStringArray filters them by their
 * "enabled" flag. Locations, categories and tag feature ids are JSON lists decoded by Gson, with
 * "[]" as the default, so a missing key yields an empty list. Three counters hand out negative
 * local ids by reading, decrementing and storing an int. Every accessor reopens the file from the
 * given Context, and this class keeps no copy of the values apart from the singleton itself.
 */
package dk.alririo.bmp.binews.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dk.alririo.bmp.bicore.log.LogsHandler;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BINewsUserPreferences {

    public static final String LAST_INSERTED_ARTICLE_ID = "LAST_INSERTED_ARTICLE_ID";

    public static final String LAST_INSERTED_NEWS_FEATURE_ID = "LAST_INSERTED_NEWS_FEATURE_ID";

    public static final String LAST_INSERTED_SOURCE_ID = "LAST_INSERTED_SOURCE_ID";

    private final String NEWS_INTERESTS_CHANGED = "user_interestes_changed";

    private final String NEWS_CATEGORIES_TAGS = "news_categories_tags";

    private final String USER_NEWS_LOCATIONS = "USER_NEWS_LOCATIONS";

    private final String USER_NEWS_CATEGORIES = "USER_NEWS_CATEGORIES";

    private final String TAGS_FEATURE_ID = "tag_feature_ids";

    private static BINewsUserPreferences instance;

    private BINewsUserPreferences() {
    }

    /**
     * Lazy creation is synchronized, so all callers share one instance and the id counters' lock.
     */
    public static synchronized BINewsUserPreferences getInstance() {
        if(instance == null) {
            instance = new BINewsUserPreferences();
        }

        return instance;
    }

    /**
     * This method is used for Handling News User Preferences
     */
    private SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("binews_user_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Each call returns a new editor, and nothing put into it is saved until the caller calls
     * apply or commit on it.
     */
    public SharedPreferences.Editor getPreferencesEditor(Context context) {
        return getPreferences(context).edit();
    }

    /**
     * Saves the JSONArray of tags to sharedPreference and marks the interests as changed
     *
     * @param array for tags
     */
    public void setMyNewsTags(Context context, JSONArray array) {
        SharedPreferences.Editor preferences = getPreferencesEditor(context);
        // The changed flag and the tag text go into the same editor, so one apply writes both
        // together.
        preferences.putBoolean(NEWS_INTERESTS_CHANGED, true);
        preferences.putString(NEWS_CATEGORIES_TAGS, array.toString());
        preferences.apply();
    }

    /**
     * @return JSONArray of tags previously saved, or null if it can't be parsed
     */
    public JSONArray getMyNewsTags(Context context) {
        try {
            // When no tags were saved, the default "[]" gives an empty array; null comes back only
            // when the stored text fails to parse.
            return new JSONArray(getPreferences(context).getString(NEWS_CATEGORIES_TAGS, new JSONArray().toString()));
        } catch (JSONException e) {
            LogsHandler.logException(e);
        }
        return null;
    }

    public JSONObject getNewsTagJson(Context context, int id) {
        JSONArray jsonArray = getInstance().getMyNewsTags(context);
        try {
            // Only two levels are searched: each top-level entry is a group and its "children" are
            // tags, and the first child whose "id" equals the argument is returned. For
            // [{"children":[{"id":7}]}] and id 7 that inner object comes back, while any malformed
            // entry ends the search with null.
            for (int i = 0; i < jsonArray.length(); i++) {
                if (jsonArray.getJSONObject(i).has("children")) {
                    JSONArray jsonTags = jsonArray.getJSONObject(i).getJSONArray("children");
                    for (int j = 0; j < jsonTags.length(); j++) {
                        if (jsonTags.getJSONObject(j).has("id")
                                && jsonTags.getJSONObject(j).getInt("id") == id) {
                            return jsonTags.getJSONObject(j);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            LogsHandler.logException(e);
        }
        return null;
    }

    public ArrayList<String> getNewsTagsAsStringArray(Context context) {
        ArrayList<String> newsTagsArray = new ArrayList<>();
        JSONArray jsonArray = getInstance().getMyNewsTags(context);
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                if (jsonArray.getJSONObject(i).has("children")) {
                    JSONArray newsTags = jsonArray.getJSONObject(i).getJSONArray("children");
                    for (int j = 0; j < newsTags.length(); j++) {
                        // A child counts only when "enabled" is present and true, and its "value"
                        // is then required. A JSONException stops the walk but keeps the values
                        // already gathered. For children
                        // [{"enabled":true,"value":"a"},{"enabled":false,"value":"b"}] the result
                        // is ["a"].
                        if (newsTags.getJSONObject(j).has("enabled") && newsTags.getJSONObject(j).getBoolean("enabled")) {
                            newsTagsArray.add(newsTags.getJSONObject(j).getString("value"));
                        }
                    }
                }
            }
        } catch (JSONException e) {
            LogsHandler.logException(e);
        }
        return newsTagsArray;
    }

    public List<String> getUserNewsLocations(Context context) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic type ArrayList<String>, so Gson
        // builds a list of strings rather than a raw list.
        Type listType = new TypeToken<ArrayList<String>>() {
        }.getType();
        return gson.fromJson(getPreferences(context).getString(USER_NEWS_LOCATIONS, new JSONArray().toString()), listType);
    }

    public List<String> getUserNewsCategories(Context context) {
        Gson gson = new Gson();
        Type listType = new TypeToken<ArrayList<String>>() {
        }.getType();
        return gson.fromJson(getPreferences(context).getString(USER_NEWS_CATEGORIES, new JSONArray().toString()), listType);
    }

    public ArrayList<Integer> getTagBasedFeatureIds(Context context) {
        Gson gson = new Gson();
        Type listType = new TypeToken<ArrayList<Integer>>() {
        }.getType();
        // Stored text such as "[3,8]" decodes to a list holding 3 and 8; with nothing stored, the
        // default "[]" yields an empty list.
        return gson.fromJson(getPreferences(context).getString(TAGS_FEATURE_ID, new JSONArray().toString()), listType);
    }

    /**
     * Despite the name, this hands out decreasing negative ids: the first call returns -3, then -4
     * and so on.
     */
    public synchronized int incrementArticleLastInsertId(Context context) {


        //get the SharedPreferences using this identifier
        SharedPreferences preferences = getPreferences(context);

        //get a editor for the SharedPreferences to do the change
        SharedPreferences.Editor editor = preferences.edit();


        // The read, decrement and store all run under the singleton's lock, so two callers in this
        // process cannot get the same id.
        int lastInsertedArticle = preferences.getInt(LAST_INSERTED_ARTICLE_ID, -2);
        lastInsertedArticle--;
        editor.putInt(LAST_INSERTED_ARTICLE_ID, lastInsertedArticle);

        //write down the change
        editor.apply();

        return lastInsertedArticle;
    }

    public int incrementNewsFeatureLastInsertId(Context context) {
        //get the SharedPreferences using this identifier
        SharedPreferences preferences = getPreferences(context);

        //get a editor for the SharedPreferences to do the change
        SharedPreferences.Editor editor = preferences.edit();
        // With the default -1 the first id handed out is -2, then -3. apply updates the in-memory
        // value at once, so the next call already sees the decremented number.
        int lastInsertedArticle = preferences.getInt(LAST_INSERTED_NEWS_FEATURE_ID, -1);
        lastInsertedArticle--;
        editor.putInt(LAST_INSERTED_NEWS_FEATURE_ID, lastInsertedArticle);
        //write down the change
        editor.apply();
        return lastInsertedArticle;
    }

    public int incrementSourceLastInsertId(Context context) {

        //get the SharedPreferences using this identifier
        SharedPreferences preferences = getPreferences(context);

        //get a editor for the SharedPreferences to do the change
        SharedPreferences.Editor editor = preferences.edit();
        // Same scheme as the news feature counter, on its own key: the first id is -2, then -3.
        int lastInsertedSource = preferences.getInt(LAST_INSERTED_SOURCE_ID, -1);
        lastInsertedSource--;
        editor.putInt(LAST_INSERTED_SOURCE_ID, lastInsertedSource);
        //write down the change
        editor.apply();
        return lastInsertedSource;
    }
}
