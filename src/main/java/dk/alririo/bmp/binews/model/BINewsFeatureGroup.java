/*
 * A plain Parcelable holder for a named group of feature ids, with hasFeature testing membership
 * by a linear scan. It does not extend RealmObject, so it moves between components only in memory
 * or through a Parcel. The Parcel format writes an explicit length before the id array, so the
 * reader can allocate the array first.
 */
package dk.alririo.bmp.binews.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * POJO for a news feature group
 */
@SuppressWarnings("WeakerAccess")
public class BINewsFeatureGroup implements Parcelable{

    private int identifier;
    private String name;
    /**
     * May stay null until setFeatures is called; hasFeature and writeToParcel both handle null.
     */
    private long[] features;

    public BINewsFeatureGroup() {
    }

    public BINewsFeatureGroup(int identifier, String name) {
        this.identifier = identifier;
        this.name = name;
    }

    /**
     * Returns true at the first id equal to featureId, and a null or empty array gives false.
     * Example: with features {3, 8} and featureId 8, the scan matches on the second element.
     */
    public boolean hasFeature(long featureId) {
        if (features == null || features.length == 0) return false;
        for (long id : features) if (id == featureId) return true;
        return false;
    }

    public int getIdentifier() {
        return identifier;
    }

    public void setIdentifier(int identifier) {
        this.identifier = identifier;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long[] getFeatures() {
        return features;
    }

    public void setFeatures(long[] features) {
        this.features = features;
    }

    //parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(identifier);
        dest.writeString(name);
        // Replacing null with an empty array changes this object's own state. It lets the length
        // be written and the reader allocate a zero-length array.
        if(features == null){
            features = new long[0];
        }
        // The explicit length lets the Parcel constructor size the array before readLongArray
        // fills it. writeLongArray also writes its own length, which readLongArray checks against
        // that array.
        dest.writeInt(features.length);
        dest.writeLongArray(features);
    }

    public static final Creator<BINewsFeatureGroup> CREATOR = new Creator<BINewsFeatureGroup>() {
        @Override
        public BINewsFeatureGroup createFromParcel(Parcel in) {
            return new BINewsFeatureGroup(in);
        }

        @Override
        public BINewsFeatureGroup[] newArray(int size) {
            return new BINewsFeatureGroup[size];
        }
    };

    /**
     * Reads in the write order: identifier, name, length, then the ids. After this, features is
     * never null.
     */
    public BINewsFeatureGroup(Parcel in) {
        identifier = in.readInt();
        name = in.readString();
        int length = in.readInt();
        features = new long[length];
        in.readLongArray(features);
    }
}
