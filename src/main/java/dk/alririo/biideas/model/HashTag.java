package dk.alririo.biideas.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import dk.alririo.biideas.preferences.BIIdeaUserPreferences;
import dk.alririo.biideas.services.model.HashTagDTO;
import dk.alririo.bmp.bicore.BmpApplication;
import dk.alririo.common.data.models.BIMedia;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * The type Hash tag.
 */
public class HashTag extends RealmObject implements Parcelable {

  @PrimaryKey
  protected long id;

  @Index
  protected long serverId;

  protected long createdTimestamp;

  protected long updatedTimestamp;

  protected User createdBy;

  private String title;

  private Long featureId;

  /**
   * Instantiates a new HashTag.
   */
  public HashTag() {
    BIIdeaUserPreferences ideaUserPreferences = BIIdeaUserPreferences.getInstance();
    // Every construction, including Realm's own proxies and parcel reads, draws a local id and
    // advances the stored counter, so the counter rises faster than stored tags.
    this.id = ideaUserPreferences.incrementHashTagLastInsertId(BmpApplication.getInstance());
  }

  /**
   * Instantiates a new HashTag.
   *
   * @param serverId     the server id
   * @param createdTimestamp the created date
   * @param updatedTimestamp last time updated
   * @param createdBy    the user acting as creator
   * @param title        the hash tag title
   * @param text         the text
   * @param featureId    the feature id
   * @param mediaList    the media list
   */
  public HashTag(long serverId, long createdTimestamp, long updatedTimestamp, User createdBy, String title, String text, Long featureId,
                 RealmList<BIMedia> mediaList) {
    BIIdeaUserPreferences ideaUserPreferences = BIIdeaUserPreferences.getInstance();
    // The text and media list parameters are accepted but not stored on this object.
    this.id = ideaUserPreferences.incrementHashTagLastInsertId(BmpApplication.getInstance());
    this.serverId = serverId;
    this.createdTimestamp = createdTimestamp;
    this.updatedTimestamp = updatedTimestamp;
    this.createdBy = createdBy;
    this.title = title;
    this.featureId = featureId;
  }

  /**
   * Instantiates a new HashTag.
   *
   * @param in the in
   */
  protected HashTag(Parcel in) {
    BIIdeaUserPreferences ideaUserPreferences = BIIdeaUserPreferences.getInstance();
    // The id drawn from the counter is replaced by the parcelled local id, so a tag read back
    // from a parcel and saved back updates its stored row.
    this.id = ideaUserPreferences.incrementHashTagLastInsertId(BmpApplication.getInstance());
    this.id = in.readLong();
    this.serverId = in.readLong();
    this.createdTimestamp = in.readLong();
    this.updatedTimestamp = in.readLong();
    this.createdBy = in.readParcelable(User.class.getClassLoader());
    this.title = in.readString();
    this.featureId = (Long) in.readValue(Long.class.getClassLoader());
  }

  /**
   * Gets title.
   *
   * @return the title
   */
  public String getTitle() {
    return title;
  }

  /**
   * Gets id.
   *
   * @return the id
   */
  public long getId() {
    return id;
  }

  /**
   * Sets id.
   *
   * @param id the id
   */
  public void setId(long id) {
    this.id = id;
  }

  /**
   * Sets title.
   *
   * @param title the title
   */
  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * Gets feature id.
   *
   * @return the feature id
   */
  public Long getFeatureId() {
    return featureId;
  }

  /**
   * Sets feature id.
   *
   * @param featureId the feature id
   */
  public void setFeatureId(Long featureId) {
    this.featureId = featureId;
  }

  /**
   * Gets server id.
   *
   * @return the server id
   */
  public long getServerId() {
    return serverId;
  }

  /**
   * Sets server id.
   *
   * @param serverId the server id
   */
  public void setServerId(long serverId) {
    this.serverId = serverId;
  }

  /**
   * Gets created timestamp.
   *
   * @return the created timestamp
   */
  public long getCreatedTimestamp() {
    return createdTimestamp;
  }

  /**
   * Sets created timestamp.
   *
   * @param createdTimestamp the created timestamp
   */
  public void setCreatedTimestamp(long createdTimestamp) {
    this.createdTimestamp = createdTimestamp;
  }

  /**
   * Gets updated timestamp.
   *
   * @return the updated timestamp
   */
  public long getUpdatedTimestamp() {
    return updatedTimestamp;
  }

  /**
   * Sets updated timestamp.
   *
   * @param updatedTimestamp the updated timestamp
   */
  public void setUpdatedTimestamp(long updatedTimestamp) {
    this.updatedTimestamp = updatedTimestamp;
  }

  /**
   * Gets created by.
   *
   * @return the created by
   */
  public User getCreatedBy() {
    return createdBy;
  }

  /**
   * Sets created by.
   *
   * @param createdBy the created by
   */
  public void setCreatedBy(User createdBy) {
    this.createdBy = createdBy;
  }

  /**
   * From dto hash tag.
   *
   * @param context    the context
   * @param realm      the realm
   * @param hashTagDTO the hash tag dto
   * @return the hash tag
   */
  public static HashTag fromDTO(Context context, Realm realm, HashTagDTO hashTagDTO) {
    HashTag hashTag;
    // Looks up by server id, not by the local primary key, so one server tag maps to at most one
    // stored tag on repeated syncs.
    hashTag = realm.where(HashTag.class).equalTo("serverId", hashTagDTO.getId()).findFirst();
    if (hashTag == null) {
      // A new local id is taken from the counter because the local key is separate from the server
      // id and must be given when the Realm object is created.
      hashTag = realm.createObject(HashTag.class, BIIdeaUserPreferences.getInstance().incrementHashTagLastInsertId(context));
      hashTag.setServerId(hashTagDTO.getId());
    }

    hashTag.setServerId(hashTagDTO.getId());
    // A missing date is stored as 0, and toDTO turns 0 back into null, so an epoch-zero timestamp
    // cannot be told apart from an absent one.
    hashTag.setCreatedTimestamp((hashTagDTO.getCreatedTimestamp() == null ? 0 : hashTagDTO.getCreatedTimestamp().getTime()));
    hashTag.setUpdatedTimestamp((hashTagDTO.getUpdatedTimestamp() == null ? 0 : hashTagDTO.getUpdatedTimestamp().getTime()));
    hashTag.setCreatedBy(User.fromDTO(context, realm, hashTagDTO.getCreatedBy()));
    hashTag.setTitle(hashTagDTO.getTitle());
    hashTag.setFeatureId(hashTagDTO.getFeatureId());
    return hashTag;
  }

  /**
   * To dto hash tag dto.
   *
   * @param hashTag the hash tag
   * @return the hash tag dto
   */
  public static HashTagDTO toDTO(HashTag hashTag) {
    // A null tag maps to a null DTO instead of throwing.
    if (hashTag == null) return null;
    HashTagDTO hashTagDTO = new HashTagDTO();
    hashTagDTO.setId(hashTag.getServerId());
    // The reverse of the mapping in fromDTO: 0 means no date, any other value is milliseconds
    // since the epoch.
    hashTagDTO.setCreatedTimestamp((hashTag.getCreatedTimestamp() == 0 ? null : new Date(hashTag.getCreatedTimestamp())));
    hashTagDTO.setUpdatedTimestamp((hashTag.getUpdatedTimestamp() == 0 ? null : new Date(hashTag.getUpdatedTimestamp())));
    hashTagDTO.setCreatedBy(User.toDTO(hashTag.getCreatedBy()));
    hashTagDTO.setTitle(hashTag.getTitle());
    hashTagDTO.setFeatureId(hashTag.getFeatureId());
    return hashTagDTO;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order must match the read order in the parcel constructor field for field.
    dest.writeLong(this.id);
    dest.writeLong(this.serverId);
    dest.writeLong(this.createdTimestamp);
    dest.writeLong(this.updatedTimestamp);
    dest.writeParcelable(this.createdBy, flags);
    dest.writeString(this.title);
    // writeValue is used so a null feature id survives the round trip, which a plain writeLong
    // could not carry.
    dest.writeValue(this.featureId);
  }

  /**
   * The constant CREATOR.
   */
  public static final Parcelable.Creator<HashTag> CREATOR = new Parcelable.Creator<HashTag>() {
    @Override
    public HashTag createFromParcel(Parcel source) {
      return new HashTag(source);
    }

    @Override
    public HashTag[] newArray(int size) {
      return new HashTag[size];
    }
  };
}
