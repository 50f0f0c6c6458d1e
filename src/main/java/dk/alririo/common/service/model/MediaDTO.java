/*
 * Carries one media item between the services, screens and processes: Gson reads the @Expose
 * fields from JSON, and Serializable and Parcelable let it ride in Intents and Bundles.
 * writeToParcel and the Parcel constructor must read and write the same seven fields in the same
 * order, or every later field is read into the wrong place. uploadUrl travels in the parcel but,
 * lacking @Expose, is left out of JSON by a Gson set to honour only exposed fields.
 */
package dk.alririo.common.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Media as the services send it. uploadUrl is the local source of a media still to be uploaded.
 */
public class MediaDTO implements Serializable, Parcelable {

    /**
     * A primitive, so a missing id reads as 0.
     */
    @Expose private long id;
    @Expose private String mimeType;
    @Expose private String downloadURL;
    @Expose private String thumbnailDownloadURL;
    /**
     * Boxed so an absent ratio stays null rather than 0.0.
     */
    @Expose private Double imageAspectRatio;
    @Expose private String url;
    private String uploadUrl;

    public MediaDTO() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getDownloadURL() {
        return downloadURL;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }

    public String getThumbnailDownloadURL() {
        return thumbnailDownloadURL;
    }

    public void setThumbnailDownloadURL(String thumbnailDownloadURL) {
        this.thumbnailDownloadURL = thumbnailDownloadURL;
    }

    public Double getImageAspectRatio() {
        return imageAspectRatio;
    }

    public void setImageAspectRatio(Double imageAspectRatio) {
        this.imageAspectRatio = imageAspectRatio;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    protected MediaDTO(Parcel in) {
        id = in.readLong();
        mimeType = in.readString();
        downloadURL = in.readString();
        thumbnailDownloadURL = in.readString();
        // readValue paired with writeValue keeps a null ratio null, which a primitive readDouble
        // could not.
        imageAspectRatio = (Double) in.readValue(Double.class.getClassLoader());
        url = in.readString();
        uploadUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(mimeType);
        dest.writeString(downloadURL);
        dest.writeString(thumbnailDownloadURL);
        dest.writeValue(imageAspectRatio);
        dest.writeString(url);
        dest.writeString(uploadUrl);
    }

    @Override
    public int describeContents() {
        // 0 says the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR; it rebuilds objects through the Parcel constructor
     * and sizes arrays for batch reads.
     */
    public static final Creator<MediaDTO> CREATOR = new Creator<MediaDTO>() {
        @Override
        public MediaDTO createFromParcel(Parcel in) {
            return new MediaDTO(in);
        }

        @Override
        public MediaDTO[] newArray(int size) {
            return new MediaDTO[size];
        }
    };
}
