/*
 * Builds a one-level tag tree from the server's flat JSON array and stores it in preferences as
 * the saved tag state. The first pass collects tags without a parent, and the second attaches each
 * parented tag to the top-level tag with a matching id, so a child can come before its parent in
 * the array. A child whose parent is missing, or is itself a child, is dropped.
 */
package dk.alririo.bmp.binews.model;

import android.content.Context;

import com.google.gson.Gson;

import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.bmp.binews.preferences.BINewsUserPreferences;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsTagsModel {

    protected ArrayList<NewsTag> newsTags;

    public NewsTagsModel(Context context,JSONArray array) {

        if (newsTags == null)
            newsTags = new ArrayList<NewsTag>();

        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                NewsTag tag = new NewsTag(context,object);
                if (!tag.hasParent)
                    newsTags.add(new NewsTag(context,object));
            }
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                NewsTag tag = new NewsTag(context,object);
                if (tag.hasParent) {
                    for (NewsTag parent : newsTags)
                        if (parent.getId() == tag.getParentId())
                            parent.addChild(tag);
                }
            }
        } catch (JSONException je) {
        	LogsHandler.logException(je);
        }

        JSONArray tmp = null;
        try {
            // Gson writes fields under their Java names and skips the transient context; if the
            // conversion fails, null is stored.
            Gson gson = new Gson();
            String modelJson = gson.toJson(newsTags);
            tmp = new JSONArray(modelJson);
        } catch (JSONException je) {
        	LogsHandler.logException(je);
        }

        BINewsUserPreferences.getInstance().setMyNewsTags(context, tmp);
    }

    public ArrayList<NewsTag> getNewsTags() {
        return newsTags;
    }

    public void setNewsTags(ArrayList<NewsTag> newsTags) {
        this.newsTags = newsTags;
    }

}
