/*
 * Stores an announcement as a Realm object and converts it to and from AnnouncementDTO and Android
 * Parcels. fromDTO reuses the stored row whose serverId matches the DTO, or creates one with a
 * fresh local id, then copies the mapped fields, turning null dates into 0; toDTO reverses this,
 * turning 0 back into null. Local ids come from a counter in BIAnnouncementUserPreferences that
 * both constructors and fromDTO advance. writeToParcel and the Parcel constructor must keep the
 * same field order, because a parcel carries no field names.
 */
package dk.alririo.biannouncement.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import dk.alririo.biannouncement.preferences.BIAnnouncementUserPreferences;
import dk.alririo.biannouncement.services.model.AnnouncementDTO;
import dk.alririo.bmp.bicore.BmpApplication;
import dk.alririo.common.data.models.BIMedia;
import dk.alririo.common.data.models.BIUserProfile;
import dk.alririo.common.service.model.MediaDTO;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AnnouncementModel extends RealmObject implements Parcelable{

    /**
     * Local key taken from the preference counter, not from the server; serverId holds the
     * server's id and is indexed because lookups filter on it.
     */
    @PrimaryKey
    protected long id;
    @Index
    protected long serverId;
    private String headline;
    private String content;
    /**
     * Boxed so it can be null; it travels through the parcel with writeValue and readValue.
     */
    private Long featureId;
    private boolean isPublished;
    private BIUserProfile createdBy;
    private BIMedia media;
    private long createdTimestamp;
    private long updatedTimestamp;
    private long publishedTimestamp;
    /**
     * Epoch milliseconds, 0 meaning unset; the announcement display query treats an endDate of 0
     * as having no end.
     */
    private long startDate;
    private long endDate;
    private String actionUrl;
    private boolean forceUpdate;
    /**
     * fromDTO never sets this flag, so a row updated by a later sync keeps its read state, and a
     * newly created row starts unread.
     */
    private boolean alreadyRead;

    /**
     * Rebuilds instances through the Parcel constructor, which gives each one a new local id.
     */
    public static final Creator<AnnouncementModel> CREATOR = new Creator<AnnouncementModel>() {
        @Override
        public AnnouncementModel createFromParcel(Parcel in) {
            return new AnnouncementModel(in);
        }

        @Override
        public AnnouncementModel[] newArray(int size) {
            return new AnnouncementModel[size];
        }
    };

    /**
     * Each new instance consumes the next value of the persisted counter, so even short-lived
     * copies advance it.
     */
    public AnnouncementModel() {
        id = BIAnnouncementUserPreferences.getInstance().incrementAnnouncementLastInsertId(BmpApplication.getInstance());
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. media is written twice, so both
     * reads are needed to stay aligned, and the second one is the value kept. The id is not
     * parcelled; a fresh local id is drawn instead.
     */
    protected AnnouncementModel(Parcel in) {
        id = BIAnnouncementUserPreferences.getInstance().incrementAnnouncementLastInsertId(BmpApplication.getInstance());
        this.serverId = in.readLong();
        this.headline = in.readString();
        this.content = in.readString();
        featureId = (Long) in.readValue(Long.class.getClassLoader());
        this.isPublished = in.readByte() != 0;
        this.media = in.readParcelable(MediaDTO.class.getClassLoader());
        this.createdTimestamp = in.readLong();
        this.updatedTimestamp = in.readLong();
        this.publishedTimestamp = in.readLong();
        this.createdBy = (BIUserProfile) in.readSerializable();
        this.media = in.readParcelable(BIMedia.class.getClassLoader());
        this.startDate = in.readLong();
        // endDate was written as a boxed value, so it is read with readValue and unboxed.
        this.endDate = (Long) in.readValue(Long.class.getClassLoader());
        this.actionUrl = in.readString();
        this.forceUpdate = in.readByte() != 0;
        this.alreadyRead = in.readByte() != 0;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getFeatureId() {
        return featureId;
    }

    public void setFeatureId(Long featureId) {
        this.featureId = featureId;
    }

    public boolean isPublished() {
        return isPublished;
    }

    public void setPublished(boolean published) {
        isPublished = published;
    }

    public BIMedia getMedia() {
        return media;
    }

    public void setMedia(BIMedia media) {
        this.media = media;
    }

    public long getServerId() {
        return serverId;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public BIUserProfile getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(BIUserProfile createdBy) {
        this.createdBy = createdBy;
    }

    public long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public long getUpdatedTimestamp() {
        return updatedTimestamp;
    }

    public void setUpdatedTimestamp(long updatedTimestamp) {
        this.updatedTimestamp = updatedTimestamp;
    }

    public long getPublishedTimestamp() {
        return publishedTimestamp;
    }

    public void setPublishedTimestamp(long publishedTimestamp) {
        this.publishedTimestamp = publishedTimestamp;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setAlreadyRead(boolean alreadyRead) {
        this.alreadyRead = alreadyRead;
    }

    public boolean isAlreadyRead() {
        return alreadyRead;
    }

    /**
     * With a Realm, looks up the row by serverId and creates it with the next local id if absent;
     * the call must run inside a write transaction, as Realm requires for createObject and for
     * setters on managed objects. Without a Realm it fills a detached instance. Example: a DTO
     * with id 42 and a null endDate updates the row whose serverId is 42 and stores endDate 0.
     */
    public static AnnouncementModel fromDTO(Context context, Realm realm, AnnouncementDTO announcementDTO) {
        AnnouncementModel announcementModel;
        if (realm != null) {
            announcementModel = realm.where(AnnouncementModel.class).equalTo("serverId", announcementDTO.getId()).findFirst();
            if (announcementModel == null) {
                announcementModel = realm.createObject(AnnouncementModel.class, BIAnnouncementUserPreferences.getInstance().incrementAnnouncementLastInsertId(context));
                announcementModel.setServerId(announcementDTO.getId());
            }
        } else {
            announcementModel = new AnnouncementModel();
            announcementModel.setServerId(announcementDTO.getId());
        }
        announcementModel.setServerId(announcementDTO.getId());
        announcementModel.setContent(announcementDTO.getContent());
        announcementModel.setHeadline(announcementDTO.getHeadline());
        announcementModel.setFeatureId(announcementDTO.getFeatureId());
        announcementModel.setPublished(announcementDTO.isPublished());
        // Null dates become 0, the same marker toDTO turns back into null.
        announcementModel.setCreatedTimestamp(announcementDTO.getCreatedTimestamp() == null ? 0 : announcementDTO.getCreatedTimestamp().getTime());
        announcementModel.setUpdatedTimestamp(announcementDTO.getUpdatedTimestamp() == null ? 0 : announcementDTO.getUpdatedTimestamp().getTime() );
        announcementModel.setPublishedTimestamp(announcementDTO.getPublishedTimestamp() == null ? 0 : announcementDTO.getPublishedTimestamp().getTime());
        announcementModel.setCreatedBy(BIUserProfile.fromDTO(realm, announcementDTO.getCreatedBy()));
        // Only the first media item is kept; with a null or empty list a reused row keeps its
        // earlier media.
        if (announcementDTO.getMedia() != null && announcementDTO.getMedia().size() > 0) {
            announcementModel.setMedia(BIMedia.fromDTO(context, realm,announcementDTO.getMedia().get(0)));
        }
        announcementModel.setStartDate(announcementDTO.getStartDate() == null ? 0 : announcementDTO.getStartDate().getTime());
        announcementModel.setEndDate(announcementDTO.getEndDate() == null ? 0 : announcementDTO.getEndDate().getTime());
        announcementModel.setActionUrl(announcementDTO.getActionUrl());
        // Every sync resets forceUpdate to false, whatever the stored row held.
        announcementModel.setForceUpdate(false);
        return announcementModel;
    }

    /**
     * A null list gives an empty list; otherwise results keep the input order, each converted as
     * above.
     */
    public static List<AnnouncementModel> fromDTO(Context context, Realm realm, List<AnnouncementDTO> announcementDTOList) {
        List<AnnouncementModel> announcementModels = new ArrayList<>();
        if (announcementDTOList == null) return announcementModels;
        for (AnnouncementDTO announcementDTO : announcementDTOList) {
            announcementModels.add(fromDTO(context, realm, announcementDTO));
        }
        return announcementModels;
    }

    /**
     * Null in gives null out. Timestamps of 0 become null dates, the inverse of fromDTO, so a
     * model with startDate 0 yields a DTO with no start date. Media, the local id, forceUpdate and
     * alreadyRead are not copied into the DTO.
     */
    public static AnnouncementDTO toDTO(AnnouncementModel announcementModel) {
        if (announcementModel == null) return null;
        AnnouncementDTO announcementDTO = new AnnouncementDTO();
        announcementDTO.setId(announcementModel.getServerId());
        announcementDTO.setContent(announcementModel.getContent());
        announcementDTO.setHeadline(announcementModel.getHeadline());
        announcementDTO.setFeatureId(announcementModel.getFeatureId());
        announcementDTO.setPublished(announcementModel.isPublished());
        announcementDTO.setCreatedTimestamp(announcementModel.getCreatedTimestamp() == 0 ? null : new Date(announcementModel.getCreatedTimestamp()));
        announcementDTO.setUpdatedTimestamp(announcementModel.getUpdatedTimestamp() == 0 ? null : new Date(announcementModel.getUpdatedTimestamp()));
        announcementDTO.setPublishedTimestamp(announcementModel.getPublishedTimestamp() == 0 ? null : new Date(announcementModel.getPublishedTimestamp()));
        announcementDTO.setCreatedBy(BIUserProfile.toDTO(announcementModel.getCreatedBy()));
        announcementDTO.setStartDate(announcementModel.getStartDate() == 0 ? null : new Date(announcementModel.getStartDate()));
        announcementDTO.setEndDate(announcementModel.getEndDate() == 0 ? null : new Date(announcementModel.getEndDate()));
        announcementDTO.setActionUrl(announcementModel.getActionUrl());
        return announcementDTO;
    }

    /**
     * A null list gives an empty list; each null element maps to a null entry in the same
     * position.
     */
    public static List<AnnouncementDTO> toDTO(List<AnnouncementModel> announcementModels) {
        List<AnnouncementDTO> announcementDTOS = new ArrayList<>();
        if (announcementModels == null) return announcementDTOS;
        for (AnnouncementModel announcementModel : announcementModels) {
            announcementDTOS.add(toDTO(announcementModel));
        }
        return announcementDTOS;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the contract the Parcel constructor reads back; the local id is not
     * written, and endDate goes as a boxed value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.serverId);
        dest.writeString(this.headline);
        dest.writeString(this.content);
        dest.writeValue(this.featureId);
        dest.writeByte(this.isPublished ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.media, flags);
        dest.writeLong(createdTimestamp);
        dest.writeLong(updatedTimestamp);
        dest.writeLong(publishedTimestamp);
        dest.writeSerializable(this.createdBy);
        dest.writeParcelable(this.media, flags);
        dest.writeLong(startDate);
        dest.writeValue(endDate);
        dest.writeString(actionUrl);
        dest.writeByte(this.forceUpdate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.alreadyRead ? (byte) 1 : (byte) 0);
    }
}
