/*
 * A plain media holder, not stored in Realm, that can be passed through a Parcel with all seven
 * fields. getMedia picks the upload URL when one is set and otherwise falls back to the download
 * URL.
 */
package dk.alririo.common.data.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class BaseMedia implements Parcelable {

    private String uploadURL;
    private String downloadURL;
    private long id;
    private long serverId;
    private String mimeType;
    private String mediaType;
    private String name;

    public String getUploadURL() {
        return uploadURL;
    }

    public void setUploadURL(String uploadURL) {
        this.uploadURL = uploadURL;
    }

    public String getDownloadURL() {
        return downloadURL;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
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

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getMediaType() {
        return mediaType;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike. So uploadURL "" with downloadURL "d" returns
     * "d", while any non-empty uploadURL wins even when a download URL exists.
     */
    public String getMedia() {
        return TextUtils.isEmpty(uploadURL) ? downloadURL : uploadURL;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public static final Creator<BaseMedia> CREATOR = new Creator<BaseMedia>() {
        @Override
        public BaseMedia createFromParcel(Parcel in) {
            return new BaseMedia(in);
        }

        @Override
        public BaseMedia[] newArray(int size) {
            return new BaseMedia[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All seven fields are written. BaseMedia(Parcel) must read them back in this same order
        // and with the same types.
        dest.writeString(this.uploadURL);
        dest.writeString(this.downloadURL);
        dest.writeLong(this.id);
        dest.writeLong(this.serverId);
        dest.writeString(this.mimeType);
        dest.writeString(this.mediaType);
        dest.writeString(this.name);
    }

    public BaseMedia() {
    }

    /**
     * Reads in the order writeToParcel wrote. Any field added to one side must be added at the
     * same position on the other.
     */
    public BaseMedia(Parcel in) {
        this.uploadURL = in.readString();
        this.downloadURL = in.readString();
        this.id = in.readLong();
        this.serverId = in.readLong();
        this.mimeType = in.readString();
        this.mediaType = in.readString();
        this.name = in.readString();
    }
}
