/*
 * Holds one subscribable news feature as a Realm object. Its key is a locally assigned id, kept
 * apart from the indexed serverId that comes from the server's "identifier" field. Every
 * constructor takes the next local id from BINewsUserPreferences through the application instance,
 * so building any instance advances that shared counter. Instances are built from JSON through
 * getBINewsFeature or rebuilt from a Parcel, and writeToParcel and the Parcel constructor must
 * keep the same field order.
 */
package dk.alririo.bmp.binews.model;

import android.os.Parcel;
import android.os.Parcelable;

import dk.alririo.bmp.bicore.BmpApplication;
import dk.alririo.bmp.binews.preferences.BINewsUserPreferences;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model class for a feature (subscription)
 */
@SuppressWarnings("WeakerAccess")
public class BINewsFeature extends RealmObject implements Parcelable {

    /**
     * Local key: each constructor assigns it from the preferences counter, and only setId or the
     * Parcel constructor replace it.
     */
    @PrimaryKey
    private long id;

    /**
     * Holds -1 until a server identifier is set; the index supports Realm queries by it.
     */
    @Index
    private long serverId;
    private String name;
    private String keyword;

    public BINewsFeature() {
        id = BINewsUserPreferences.getInstance().incrementNewsFeatureLastInsertId(BmpApplication.getInstance());
        serverId = -1;
        name = "";
    }

    /**
     * The resulting serverId is the argument, because setServerId overwrites the -1 assigned just
     * before.
     */
    public BINewsFeature(long serverId){
        id = BINewsUserPreferences.getInstance().incrementNewsFeatureLastInsertId(BmpApplication.getInstance());
        this.serverId = -1;
        name = "";
        this.setServerId(serverId);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getServerId() {
        return serverId;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, serverId, name, keyword must match the reads in the Parcel constructor, or
        // fields land in the wrong places.
        dest.writeLong(id);
        dest.writeLong(serverId);
        dest.writeString(name);
        dest.writeString(keyword);
    }

    public static final Parcelable.Creator<BINewsFeature> CREATOR = new Parcelable.Creator<BINewsFeature>() {
        public BINewsFeature createFromParcel(Parcel in) {
            return new BINewsFeature(in);
        }

        public BINewsFeature[] newArray(int size) {
            return new BINewsFeature[size];
        }
    };


    /**
     * Draws a new local id like the other constructors, then setId replaces it with the parcelled
     * id. The rebuilt object keeps the sender's key, while the counter still advances by one.
     */
    public BINewsFeature(Parcel in){
        id = BINewsUserPreferences.getInstance().incrementNewsFeatureLastInsertId(BmpApplication.getInstance());
        serverId = -1;
        name = "";
        setId(in.readLong());
        setServerId(in.readLong());
        setName(in.readString());
        setKeyword(in.readString());
    }

    /**
     * Returns null unless identifier, name and keyword are all present. A present key whose value
     * cannot be read as an int or a string makes getInt or getString throw JSONException. The
     * identifier is read as an int and widened to the long serverId. Example: {identifier: 7,
     * name: "A", keyword: "a"} gives serverId 7 with a freshly drawn local id.
     */
    public static BINewsFeature getBINewsFeature(JSONObject jsonObject) throws JSONException {
        if(jsonObject.has("identifier") && jsonObject.has("name") && jsonObject.has("keyword")) {
            BINewsFeature newsFeature = new BINewsFeature();
            newsFeature.setServerId(jsonObject.getInt("identifier"));
            newsFeature.setName(jsonObject.getString("name"));
            newsFeature.setKeyword(jsonObject.getString("keyword"));

            return newsFeature;
        } else {
            return null;
        }
    }
}
