/*
 * A Realm row of per-feature chat settings, keyed by featureId so each feature has at most one
 * row. It holds a source flag and a notifications flag and can be parcelled.
 */
package dk.alririo.bichat.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ChatSettings extends RealmObject implements Parcelable {

    @PrimaryKey
    private long featureId;
    /**
     * New instances start with this flag on, and notifications off; an object read from a parcel
     * takes both values from the parcel instead.
     */
    private boolean sourceEnabled = true; // default
    private boolean notificationsEnabled;

    public ChatSettings() {
    }

    public long getFeatureId() {
        return featureId;
    }

    public void setFeatureId(long featureId) {
        this.featureId = featureId;
    }

    public boolean isSourceEnabled() {
        return sourceEnabled;
    }

    public void setSourceEnabled(boolean sourceEnabled) {
        this.sourceEnabled = sourceEnabled;
    }

    public boolean isNotificationsEnabled() {
        return notificationsEnabled;
    }

    public void setNotificationsEnabled(boolean notificationsEnabled) {
        this.notificationsEnabled = notificationsEnabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.featureId);
        // Writes notifications before source; the Parcel constructor reads them in the same order,
        // and the two must stay in step.
        dest.writeByte(this.notificationsEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.sourceEnabled ? (byte) 1 : (byte) 0);
    }

    protected ChatSettings(Parcel in) {
        this.featureId = in.readLong();
        this.notificationsEnabled = in.readByte() != 0;
        this.sourceEnabled = in.readByte() != 0;
    }

    public static final Creator<ChatSettings> CREATOR = new Creator<ChatSettings>() {
        @Override
        public ChatSettings createFromParcel(Parcel source) {
            return new ChatSettings(source);
        }

        @Override
        public ChatSettings[] newArray(int size) {
            return new ChatSettings[size];
        }
    };
}
