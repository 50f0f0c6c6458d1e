/*
 * Stores the news settings for one source as a Realm object keyed by sourceId: whether
 * notifications, the source itself and reactions are switched on. Instances can be passed as a
 * Parcel or serialized. They sort by sourceId through the shared Comparators.ID comparator, which
 * compareTo delegates to.
 */
package dk.alririo.bmp.binews.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.Comparator;

@SuppressWarnings("WeakerAccess")
public class BINewsSettings extends RealmObject implements Parcelable, Serializable, Comparable<BINewsSettings> {

    /**
     * As the primary key, it maps each source to at most one stored settings row.
     */
    @PrimaryKey
    private long sourceId;
    private boolean notificationsEnabled;
    private boolean sourceEnabled;
    private boolean reactionsEnabled;

    public boolean isNotificationsEnabled() {
        return notificationsEnabled;
    }

    public void setNotificationsEnabled(boolean notificationsEnabled) {
        this.notificationsEnabled = notificationsEnabled;
    }

    public boolean isSourceEnabled() {
        return sourceEnabled;
    }

    public void setSourceEnabled(boolean sourceEnabled) {
        this.sourceEnabled = sourceEnabled;
    }

    public boolean areReactionsEnabled() {
        return reactionsEnabled;
    }

    public void setReactionsEnabled(boolean reactionsEnabled) {
        this.reactionsEnabled = reactionsEnabled;
    }

    public long getSourceId() {
        return sourceId;
    }

    public void setSourceId(long sourceId) {
        this.sourceId = sourceId;
    }

    public BINewsSettings() {
    }

    /**
     * Reads the long, then three ints, in writeToParcel's order. Only a stored 1 becomes true; any
     * other int reads as false.
     */
    public BINewsSettings(Parcel in){
        setSourceId(in.readLong());
        setNotificationsEnabled(in.readInt() == 1);
        setSourceEnabled(in.readInt() == 1);
        setReactionsEnabled(in.readInt() == 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(sourceId);
        // Each boolean is written as the int 1 or 0, matching the comparison with 1 in the Parcel
        // constructor.
        dest.writeInt(notificationsEnabled ? 1 : 0);
        dest.writeInt(sourceEnabled ? 1 : 0);
        dest.writeInt(reactionsEnabled ? 1 : 0);
    }

    public static final Parcelable.Creator<BINewsSettings> CREATOR = new Parcelable.Creator<BINewsSettings>() {
        public BINewsSettings createFromParcel(Parcel in) {
            return new BINewsSettings(in);
        }

        public BINewsSettings[] newArray(int size) {
            return new BINewsSettings[size];
        }
    };

    /**
     * Delegating to Comparators.ID keeps natural ordering and explicit sorting identical:
     * ascending sourceId.
     */
    @Override
    public int compareTo(BINewsSettings other) {
        return Comparators.ID.compare(this, other);
    }

    public static class Comparators {
        /**
         * Subtracts the ids and casts the difference to int. sourceId 5 against 3 gives 2, which
         * places 5 after 3; equal ids give 0.
         */
        public static final Comparator<BINewsSettings> ID = (first, second) -> (int) (first.getSourceId() - second.getSourceId());
    }
}
