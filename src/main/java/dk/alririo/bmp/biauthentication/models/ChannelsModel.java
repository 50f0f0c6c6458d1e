/*
 * Carries a username and its map of channel names to masked addresses between Android components
 * as a Parcelable. The public constructor copies a given map, the Parcel constructor rebuilds the
 * map from what writeToParcel wrote, and CREATOR links the two for the framework.
 */
package dk.alririo.bmp.biauthentication.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * The channels (e.g. "EMAIL", "SMS", each with its masked address) a user can get a password reset code on.
 */
public class ChannelsModel implements Parcelable {

    private final HashMap<String, String> channels;
    private final String username;

    public ChannelsModel(Map<String, String> channels, String username) {
        // Copies the map so that later changes to the caller's map do not show here; a null map
        // becomes an empty one.
        this.channels = channels == null ? new HashMap<String, String>() : new HashMap<>(channels);
        this.username = username;
    }

    protected ChannelsModel(Parcel in) {
        channels = new HashMap<>();
        // Reads in exactly the order writeToParcel writes: the entry count, then a key and a value
        // per entry, then the username. A count of 0 gives an empty map.
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            channels.put(in.readString(), in.readString());
        }
        username = in.readString();
    }

    public Map<String, String> getChannels() {
        // Returns the internal map itself, so edits by the caller change this model.
        return channels;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(channels.size());
        for (Map.Entry<String, String> entry : channels.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
        dest.writeString(username);
    }

    public static final Creator<ChannelsModel> CREATOR = new Creator<ChannelsModel>() {
        @Override
        public ChannelsModel createFromParcel(Parcel source) {
            return new ChannelsModel(source);
        }

        @Override
        public ChannelsModel[] newArray(int size) {
            return new ChannelsModel[size];
        }
    };
}
