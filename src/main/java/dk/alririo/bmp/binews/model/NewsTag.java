/*
 * Models one news tag parsed from a server JSON object, together with the user's enabled and
 * locked state for it. The constructor reads the tag's data from the JSON, then either forces a
 * mandatory tag on and locked or restores both flags from the per-tag JSON stored in
 * BINewsUserPreferences. The state-changing methods write into the stored tag tree that
 * NewsTagsModel saves, where top-level tags hold their children in a "children" array and entries
 * use the field names Gson gives this class.
 */
package dk.alririo.bmp.binews.model;

import android.content.Context;

import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.bmp.binews.preferences.BINewsUserPreferences;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsTag {
    /**
     * Transient, so Gson leaves it out when NewsTagsModel serializes the tag tree; it is kept only
     * to reach preferences.
     */
    private final transient Context context;
    public int id;
    public String type;
    public String value;
    public int parentId;
    public boolean hasParent;
    public boolean hidden;
    public boolean mandatory;
    public boolean locked;
    public boolean enabled;
    public ArrayList<NewsTag> children;

    public NewsTag(Context context, JSONObject json) {
        this.context = context;

        // Every tag starts with an empty child list, which NewsTagsModel fills for top-level tags.
        if (children == null)
            children = new ArrayList<NewsTag>();

        try {
            if (json.has("id"))
                this.id = json.getInt("id");
            if (json.has("type"))
                this.type = json.getString("type");
            if (json.has("value"))
                this.value = json.getString("value");
            // hasParent depends on whether "parent_id" is present, not on its value, so a parent
            // id of 0 still counts as having a parent.
            if (json.has("parent_id")) {
                this.parentId = json.getInt("parent_id");
                this.hasParent = true;
            } else
                this.hasParent = false;

            if (json.has("hidden"))
                this.hidden = json.getBoolean("hidden");
            else
                this.hidden = false;

            if (json.has("mandatory"))
                this.mandatory = json.getBoolean("mandatory");
            else
                this.mandatory = false;

            // Mandatory tags are on and locked regardless of stored state. Other tags take locked
            // and enabled from storage, and each stays false when there is no stored entry or key.
            if (this.mandatory) {
                this.locked = true;
                this.enabled = true;
            } else {
                JSONObject tag = BINewsUserPreferences.getInstance().getNewsTagJson(context, this.id);           //stored state of this tag
                if (tag != null) {
                    if (tag.has("locked"))
                        this.locked = tag.getBoolean("locked");
                    if (tag.has("enabled"))
                        this.enabled = tag.getBoolean("enabled");
                }
            }


        } catch (JSONException je) {
            // A bad value is logged and ends parsing, so later fields keep their defaults.
            LogsHandler.logException(je);
        }
    }



    /**
     * Marks this tag on and locked and saves both flags.
     */
    public void setDefault() {
        enabled = true;
        locked = true;
        save();
    }

    public void setEnabled() {
        enabled = true;
        save();
    }

    public void setDisabled() {
        enabled = false;
        save();
    }

    /**
     * Loads the stored tag tree, sets enabled and locked on each child entry whose id equals this
     * tag's id, and saves the whole tree back. Only entries inside a "children" array are
     * searched, so a top-level tag's own state is not written.
     */
    private void save() {
        JSONArray obj = BINewsUserPreferences.getInstance().getMyNewsTags(context);
        try {
            //iterates over main tags
            for (int i = 0; i < obj.length(); i++) {
                //only tags that have children
                if (obj.getJSONObject(i).has("children")) {
                    JSONArray array = obj.getJSONObject(i).getJSONArray("children");      //child tag objects
                    for (int j = 0; j < array.length(); j++) {
                        if (array.getJSONObject(j).has("id") && array.getJSONObject(j).getInt("id") == this.id) {
                            obj.getJSONObject(i).getJSONArray("children").getJSONObject(j).put("enabled", this.enabled);
                            obj.getJSONObject(i).getJSONArray("children").getJSONObject(j).put("locked", this.locked);
                        }
                    }
                }
            }
        } catch (JSONException je) {
        	LogsHandler.logException(je);
        }
        BINewsUserPreferences.getInstance().setMyNewsTags(context, obj);
    }

    /**
     * Turns off and unlocks, in storage only, each child entry whose parentId equals this tag's
     * parent id, including this tag; for example, with parentId 3, tags 7 and 8 under parent 3 are
     * both reset. The fields of this object keep their values.
     */
    public void resetAll() {
        JSONArray tmp = BINewsUserPreferences.getInstance().getMyNewsTags(context);
        try {
            for (int i = 0; i < tmp.length(); i++) {
                if (tmp.getJSONObject(i).has("children")) {
                    JSONArray array = tmp.getJSONObject(i).getJSONArray("children");
                    for (int j = 0; j < array.length(); j++) {
                        // "parentId" is the key Gson writes for this class, unlike the "parent_id"
                        // key in the server JSON.
                        if (array.getJSONObject(j).has("parentId") && array.getJSONObject(j).getInt("parentId") == this.parentId) {
                            tmp.getJSONObject(i).getJSONArray("children").getJSONObject(j).put("enabled", false);
                            tmp.getJSONObject(i).getJSONArray("children").getJSONObject(j).put("locked", false);
                        }
                    }
                }
            }
        } catch (JSONException je) {
        	LogsHandler.logException(je);
        }
        BINewsUserPreferences.getInstance().setMyNewsTags(context, tmp);
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getParentId() {
        return this.parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public ArrayList<NewsTag> getChildren() {
        return this.children;
    }

    /**
     * Appends without checking for duplicates.
     */
    public void addChild(NewsTag child) {
        this.children.add(child);
    }
}
