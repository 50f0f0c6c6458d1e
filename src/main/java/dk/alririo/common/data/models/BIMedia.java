/*
 * Stores a media item in Realm and converts it to and from the server's MediaDTO. The fromDTO
 * overloads reuse a stored row that has the same serverId or create a new one, then copy the DTO
 * fields onto it; toDTO goes the other way. The Parcelable members send a subset of the fields
 * between Android components, and the receiving side builds a fresh, unmanaged instance with a new
 * local id.
 */
package dk.alririo.common.data.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import dk.alririo.bicommon.R;
import dk.alririo.common.service.model.MediaDTO;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BIMedia extends RealmObject implements Parcelable {
    /**
     * Local key, separate from serverId. The constructors fill it with a random 64-bit value, and
     * fromDTO gives newly created rows a random key in the same way.
     */
    @PrimaryKey
    protected long id;
    /**
     * Indexed because fromDTO looks rows up by this field.
     */
    @Index
    protected long serverId;

    private String mimeType;
    private String downloadURL;
    private String thumbnailDownloadURL;
    private double imageAspectRatio;
    private String url;
    private String contentURL;
    private String uploadURL;
    private boolean isUploaded;

    public BIMedia() {
        super();
        // The high 64 bits of a random UUID make the local key, so two objects built without a
        // Realm are unlikely to share an id.
        this.id = UUID.randomUUID().getMostSignificantBits();
        this.isUploaded = false;
    }

    public BIMedia(long serverId, String mimeType, String downloadURL) {
        this();
        this.serverId = serverId;
        this.mimeType = mimeType;
        this.downloadURL = downloadURL;
    }

    /**
     * The boxed Double is unboxed on assignment, so callers must pass a non-null ratio.
     */
    public BIMedia(long serverId, String mimeType, String downloadURL, Double imageAspectRatio) {
        this(serverId, mimeType, downloadURL);
        this.imageAspectRatio = imageAspectRatio;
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

    public double getImageAspectRatio() {
        return imageAspectRatio;
    }

    public void setImageAspectRatio(double imageAspectRatio) {
        this.imageAspectRatio = imageAspectRatio;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContentURL() {
        return contentURL;
    }

    public void setContentURL(String contentURL) {
        this.contentURL = contentURL;
    }

    public String getUploadURL() {
        return uploadURL;
    }

    public void setUploadURL(String uploadURL) {
        this.uploadURL = uploadURL;
    }

    public boolean isUploaded() {
        return isUploaded;
    }

    public void setUploaded(boolean uploaded) {
        isUploaded = uploaded;
    }

    /**
     * Returns null for a null DTO. Without a Realm it builds a detached object. With a Realm it
     * updates a managed row, so the call must run inside a Realm write transaction, because
     * createObject and the setters on managed objects need one.
     */
    public static BIMedia fromDTO(Context context, Realm realmDB, MediaDTO mediaDTO) {
        if (mediaDTO == null) {
            return null;
        }

        BIMedia media;
        if (realmDB == null) {
            media = new BIMedia();
            media.setServerId(mediaDTO.getId());

        } else {

            // If several rows share this serverId, only the first match is updated.
            media = realmDB.where(BIMedia.class).equalTo("serverId", mediaDTO.getId()).findFirst();
            if (media == null) {
                // The random key is passed to createObject because Realm needs the primary key
                // value when the row is created.
                media = realmDB.createObject(BIMedia.class, UUID.randomUUID().getMostSignificantBits());
                media.setServerId(mediaDTO.getId());
            }
        }

        media.setServerId(mediaDTO.getId());
        // The download URL is built from the running_instance string resource and the server id,
        // and the DTO's own download URL is not used. For server id 42 it ends in
        // "/Media/GetMedia/42".
        String downloadURL = context.getString(R.string.running_instance) + "/Media/GetMedia/" + mediaDTO.getId();
        media.setDownloadURL(downloadURL);
        media.setThumbnailDownloadURL(mediaDTO.getThumbnailDownloadURL());
        media.setMimeType(mediaDTO.getMimeType());
        // A missing ratio is stored as 0.
        double aspectRatio = mediaDTO.getImageAspectRatio() == null ? 0 : mediaDTO.getImageAspectRatio();
        media.setImageAspectRatio(aspectRatio);
        // uploadURL, contentURL and isUploaded are not touched here, so a reused row keeps its
        // earlier values for them.
        media.setUrl(mediaDTO.getUrl());

        return media;
    }

    /**
     * A null list gives an empty list. Each element goes through the single-item fromDTO with the
     * same Realm, so a null element adds a null entry.
     */
    public static List<BIMedia> fromDTO(Context context, Realm realmDB, List<MediaDTO> mediaDTOs) {
        List<BIMedia> mediaList = new ArrayList<>();
        if (mediaDTOs == null) {
            return mediaList;
        }
        for (MediaDTO mediaDTO : mediaDTOs) {
            mediaList.add(fromDTO(context, realmDB, mediaDTO));
        }

        return mediaList;
    }

    /**
     * The server id goes out as the DTO id. The local id, url and contentURL are not sent.
     */
    public static MediaDTO toDTO(BIMedia media) {
        if (media == null) {
            return null;
        }
        MediaDTO mediaDTO = new MediaDTO();
        mediaDTO.setId(media.getServerId());
        mediaDTO.setMimeType(media.getMimeType());
        mediaDTO.setDownloadURL(media.getDownloadURL());
        mediaDTO.setUploadUrl(media.getUploadURL());
        mediaDTO.setThumbnailDownloadURL(media.getThumbnailDownloadURL());
        mediaDTO.setImageAspectRatio(media.getImageAspectRatio());
        return mediaDTO;
    }

    /**
     * A null list gives an empty list, and a null element maps to a null entry.
     */
    public static List<MediaDTO> toDTO(List<BIMedia> medias) {
        List<MediaDTO> mediasDTOs = new ArrayList<>();
        if (medias == null) {
            return mediasDTOs;
        }
        for (BIMedia media : medias) {
            mediasDTOs.add(toDTO(media));
        }

        return mediasDTOs;
    }

    public static final Creator<BIMedia> CREATOR = new Creator<BIMedia>() {
        @Override
        public BIMedia createFromParcel(Parcel in) {
            return new BIMedia(in);
        }

        @Override
        public BIMedia[] newArray(int size) {
            return new BIMedia[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.serverId);
        dest.writeString(this.mimeType);
        dest.writeString(this.downloadURL);
        dest.writeString(this.thumbnailDownloadURL);
        dest.writeDouble(this.imageAspectRatio);
    }

    /**
     * Calls this() first, so the copy gets a new random local id and isUploaded false. url,
     * contentURL and uploadURL stay null after a parcel round trip.
     */
    protected BIMedia(Parcel in) {
        this();
        this.serverId = in.readLong();
        this.mimeType = in.readString();
        this.downloadURL = in.readString();
        this.thumbnailDownloadURL = in.readString();
        this.imageAspectRatio = in.readDouble();
    }
}
