/*
 * A Realm-stored notification record whose fields can be reached directly or through accessors. It
 * can be passed through a Parcel, which carries all five fields in one fixed order, and it is also
 * marked Serializable.
 */
package dk.alririo.common.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class BINotification extends RealmObject implements Serializable, Parcelable {

    /**
     * Primary key. No constructor assigns it, so it stays 0 until set, and each stored row needs a
     * distinct value.
     */
    public @PrimaryKey long id;
    public String type;
    public long field1;
    public long field2;
    public String keyValues;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getField1() {
        return field1;
    }

    public void setField1(long field1) {
        this.field1 = field1;
    }

    public long getField2() {
        return field2;
    }

    public void setField2(long field2) {
        this.field2 = field2;
    }

    public String getKeyValues() {
        return keyValues;
    }

    public void setKeyValues(String keyValues) {
        this.keyValues = keyValues;
    }

    public static final Creator<BINotification> CREATOR = new Creator<BINotification>() {
        @Override
        public BINotification createFromParcel(Parcel in) {
            return new BINotification(in);
        }

        @Override
        public BINotification[] newArray(int size) {
            return new BINotification[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in BINotification(Parcel).
        dest.writeLong(this.id);
        dest.writeString(this.type);
        dest.writeLong(this.field1);
        dest.writeLong(this.field2);
        dest.writeString(this.keyValues);
    }

    /**
     * Realm model classes need a public no-argument constructor. The Parcel constructor also
     * chains to it.
     */
    public BINotification() { super(); }

    protected BINotification(Parcel in) {
        this();
        this.id = in.readLong();
        this.type = in.readString();
        this.field1 = in.readLong();
        this.field2 = in.readLong();
        this.keyValues = in.readString();
    }
}
