/*
 * Stores an idea badge (title, description, creator, timestamps, attached media, and a free-form
 * JSON string of key values) as a Realm object that can also be parcelled. Local ids come from a
 * preference counter and serverId links to the server; fromDTO reuses the stored row with the same
 * serverId when given a Realm, and toDTO sends media only as their server ids. The key-value JSON
 * is read into a typed model by getElementKeyModel, which caches it in an ignored field, and
 * written back by saveElementKeyModel, so edits to the model reach keyValues only after that save
 * call.
 */
package dk.alririo.biideas.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import dk.alririo.biideas.preferences.BIIdeaUserPreferences;
import dk.alririo.biideas.services.model.IdeaBadgeDTO;
import dk.alririo.bmp.bicore.BmpApplication;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.data.models.BIMedia;
import dk.alririo.common.service.model.MediaDTO;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** Class that represents idea badge at local database ... */
public class IdeaBadge extends RealmObject implements Parcelable {
  /**
   * Local primary key, drawn from the preference counter by every constructor.
   */
  @PrimaryKey protected long id;
  /**
   * Indexed because fromDTO looks rows up by this value.
   */
  @Index protected long serverId;
  protected long createdTimestamp;
  protected long updatedTimestamp;
  protected User createdBy;
  private String title;
  private String description;
  private Long featureId;
  private RealmList<BIMedia> media;
  /**
   * JSON object text of badge-specific values; constructors start it as an empty string, which
   * getElementKeyModel treats as no data.
   */
  private String keyValues;
  @Ignore private Object keyValuesModel;

  /**
   * keyValues and media are set so a new badge never returns null from their getters.
   */
  public IdeaBadge() {
    this.id =
        BIIdeaUserPreferences.getInstance().incrementIdeaBadgeLastInsertId(BmpApplication.getInstance());
    this.keyValues = "";
    this.media = new RealmList<>();
  }

  /**
   * As in IdeaAuditTrail, the id drawn from the counter is replaced by the parcelled local id, so
   * an unparcelled badge saved back updates its stored row.
   */
  protected IdeaBadge(Parcel in) {
    this.id =
        BIIdeaUserPreferences.getInstance().incrementIdeaBadgeLastInsertId(BmpApplication.getInstance());
    this.keyValues = "";
    this.media = new RealmList<>();
    this.id = in.readLong();
    this.serverId = in.readLong();
    this.createdTimestamp = in.readLong();
    this.updatedTimestamp = in.readLong();
    this.createdBy = in.readParcelable(User.class.getClassLoader());
    this.title = in.readString();
    this.description = in.readString();
    this.featureId = (Long) in.readValue(Long.class.getClassLoader());
    this.keyValues = in.readString();

    // The raw list receives the parcelled BIMedia elements, which setMedia then copies into the
    // fresh RealmList.
    ArrayList mediaList = new ArrayList();
    in.readList(mediaList, BIMedia.class.getClassLoader());
    setMedia(mediaList);
  }

  public String getTitle() {
    return title;
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public Long getFeatureId() {
    return featureId;
  }

  public void setFeatureId(Long featureId) {
    this.featureId = featureId;
  }

  public long getServerId() {
    return serverId;
  }

  public void setServerId(long serverId) {
    this.serverId = serverId;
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

  public User getCreatedBy() {
    return createdBy;
  }

  public void setCreatedBy(User createdBy) {
    this.createdBy = createdBy;
  }

  public List<BIMedia> getMedia() {
    return media;
  }

  /**
   * The given list is copied into the existing RealmList rather than assigned, so a managed object
   * keeps its Realm-backed list; null just leaves it empty.
   */
  public void setMedia(List<BIMedia> media) {
    if (this.media == null) {
      this.media = new RealmList<>();
    } else {
      this.media.clear();
    }

    if (media != null) {
      this.media.addAll(media);
    }
  }

  /**
   * Adds only media not already in the list by equals, so repeated entries collapse into one.
   */
  public void addMedia(BIMedia media) {
    if (this.media == null) {
      this.media = new RealmList<>(media);
    } else if (!this.media.contains(media)) {
      this.media.add(media);
    }
  }

  /**
   * Does nothing when no list exists.
   */
  public void removeMedia(BIMedia media) {
    if (this.media != null) {
      this.media.remove(media);
    }
  }

  public String getKeyValues() {
    return keyValues;
  }

  public void setKeyValues(String keyValues) {
    this.keyValues = keyValues;
  }

  /**
   * Parses keyValues into clazz once and caches the result; later calls return the cache whatever
   * clazz they pass. For keyValues {"a":"1"} and a class with field a, the cached instance has a
   * set to 1. When the string is null, empty or invalid JSON, a no-argument instance of clazz is
   * cached instead; if that also fails, the cache stays null and null is returned.
   */
  public <D> D getElementKeyModel(Class<D> clazz) {
    if (keyValuesModel == null) {
      Gson gson = new Gson();
      String keyValues = getKeyValues();
      if (keyValues != null && !TextUtils.isEmpty(keyValues)) {
        try {
          keyValuesModel = gson.fromJson(keyValues, clazz);
          return (D) keyValuesModel;
        } catch (JsonParseException ex) {
          LogsHandler.logException(ex);
        }
      }
      try {
        keyValuesModel = clazz.newInstance();
      } catch (IllegalAccessException | InstantiationException ex) {
        LogsHandler.logException(ex);
      }
    }
    try {
      return (D) keyValuesModel;
    } catch (ClassCastException ex) {
      LogsHandler.logException(ex);
    }
    return null;
  }

  /**
   * Replaces the cached model directly; it reaches keyValues only through saveElementKeyModel.
   */
  public void setKeyValuesModel(Object keyValuesModel) {
    this.keyValuesModel = keyValuesModel;
  }

  /**
   * Merges the cached model into the existing key-value JSON: keys present in the model overwrite,
   * all other keys stay. keyValues {"a":"1","b":"x"} with a model whose a is 2 gives
   * {"a":"2","b":"x"}. If keyValues cannot be parsed as an object, the merge starts from an empty
   * object; with no cached model nothing changes.
   */
  public void saveElementKeyModel() {
    if (keyValuesModel != null) {
      Gson gson = new Gson();
      JsonParser parser = new JsonParser();
      try {
        JsonElement modelElement = gson.toJsonTree(keyValuesModel);
        JsonObject keyValuesObject;
        try {
          keyValuesObject = parser.parse(getKeyValues()).getAsJsonObject();
        } catch (Exception ex) {
          keyValuesObject = new JsonObject();
        }
        for (Map.Entry<String, JsonElement> entry : modelElement.getAsJsonObject().entrySet()) {
          // Primitive values are stored as strings; a nested object or array is stored as JSON.
          keyValuesObject.add(entry.getKey(), entry.getValue().isJsonPrimitive()
              ? new JsonPrimitive(entry.getValue().getAsString()) : entry.getValue());
        }
        setKeyValues(keyValuesObject.toString());
      } catch (JsonParseException ex) {
        LogsHandler.logException(ex);
      }
    }
  }

  /**
   * Method used to get a IdeaBadge object from IdeaBadgeDTO object
   *
   * @param context App context
   * @param realm Will be null if you are calling this function during json deserialisation,
   *     otherwise pass the Realm instance which you used to get this object
   * @param ideaBadgeDTO ideaBadge object received from server
   * @return new IdeaBadge object
   */
  public static IdeaBadge fromDTO(
      final Context context, final Realm realm, final IdeaBadgeDTO ideaBadgeDTO) {
    IdeaBadge ideaBadge;

    // Without a Realm the result is unmanaged and keeps the id its constructor drew from the
    // counter.
    if (realm == null) {
      ideaBadge = new IdeaBadge();
      ideaBadge.setServerId(ideaBadgeDTO.getId());
    } else {
      // With a Realm the row sharing the server id is reused, so syncing the same badge twice
      // updates it instead of adding a second row.
      ideaBadge =
          realm.where(IdeaBadge.class).equalTo("serverId", ideaBadgeDTO.getId()).findFirst();

      // Add local ID for new ideaBadge Object
      if (ideaBadge == null) {
        // createObject needs an open write transaction, as do the setters below on a managed
        // object; the primary key is fixed here at creation.
        ideaBadge =
            realm.createObject(
                IdeaBadge.class,
                BIIdeaUserPreferences.getInstance().incrementIdeaBadgeLastInsertId(context));
        ideaBadge.setServerId(ideaBadgeDTO.getId());
      }
    }
    ideaBadge.setServerId(ideaBadgeDTO.getId());
    // Missing dates become 0, which toDTO turns back into null.
    ideaBadge.setCreatedTimestamp(
        ideaBadgeDTO.getCreatedTimestamp() == null
            ? 0
            : ideaBadgeDTO.getCreatedTimestamp().getTime());
    ideaBadge.setUpdatedTimestamp(
        ideaBadgeDTO.getUpdatedTimestamp() == null
            ? 0
            : ideaBadgeDTO.getUpdatedTimestamp().getTime());
    ideaBadge.setCreatedBy(User.fromDTO(context, realm, ideaBadgeDTO.getCreatedBy()));
    ideaBadge.setTitle(ideaBadgeDTO.getTitle());
    ideaBadge.setDescription(ideaBadgeDTO.getDescription());
    ideaBadge.setFeatureId(ideaBadgeDTO.getFeatureId());
    // keyValues is replaced whole here, unlike the key-by-key merge in saveElementKeyModel.
    ideaBadge.setKeyValues(ideaBadgeDTO.getKeyValues());

    // medias
    List<MediaDTO> mediaDTOList = ideaBadgeDTO.getMedia();
    // The server's list replaces the stored one, so media removed on the server are dropped.
    if (mediaDTOList != null) {
      // Clearing happens only when the server sent a list; a null list leaves the stored media as
      // they are.
      ideaBadge.setMedia(null);
      for (MediaDTO mediaDTO : mediaDTOList) {
        // Each media is converted with the same realm, and addMedia skips any already added.
        ideaBadge.addMedia(BIMedia.fromDTO(context, realm, mediaDTO));
      }
    }

    return ideaBadge;
  }

  public static List<IdeaBadge> fromDTO(
      Context context, Realm realm, List<IdeaBadgeDTO> ideaBadgeDTOList) {
    // A null list gives an empty list, not null; elements are converted in order.
    List<IdeaBadge> ideaBadgeList = new ArrayList<>();

    if (ideaBadgeDTOList == null) {
      return ideaBadgeList;
    }

    for (IdeaBadgeDTO ideaBadgeDTO : ideaBadgeDTOList) {
      ideaBadgeList.add(fromDTO(context, realm, ideaBadgeDTO));
    }

    return ideaBadgeList;
  }

  /**
   * The id sent is serverId, the local id is not included, and media go out only as their server
   * ids.
   */
  public static IdeaBadgeDTO toDTO(IdeaBadge ideaBadge) {
    if (ideaBadge == null) {
      return null;
    }

    IdeaBadgeDTO ideaBadgeDTO = new IdeaBadgeDTO();

    ideaBadgeDTO.setId(ideaBadge.getServerId());
    // A 0 timestamp is sent as null.
    ideaBadgeDTO.setCreatedTimestamp(
        ideaBadge.getCreatedTimestamp() == 0 ? null : new Date(ideaBadge.getCreatedTimestamp()));
    ideaBadgeDTO.setUpdatedTimestamp(
        ideaBadge.getUpdatedTimestamp() == 0 ? null : new Date(ideaBadge.getUpdatedTimestamp()));
    ideaBadgeDTO.setCreatedBy(User.toDTO(ideaBadge.getCreatedBy()));
    ideaBadgeDTO.setTitle(ideaBadge.getTitle());
    ideaBadgeDTO.setDescription(ideaBadge.getDescription());
    ideaBadgeDTO.setFeatureId(ideaBadge.getFeatureId());
    ideaBadgeDTO.setKeyValues(ideaBadge.getKeyValues());

    List<BIMedia> mediaList = ideaBadge.getMedia();
    // An empty list is sent when the badge has no media, never null.
    List<Long> mediaIds = new ArrayList<>();
    if (mediaList != null) {
      for (BIMedia media : mediaList) {
        mediaIds.add(media.getServerId());
      }
    }
    ideaBadgeDTO.setMediaIds(mediaIds);

    return ideaBadgeDTO;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Order must match the Parcel constructor.
    dest.writeLong(this.id);
    dest.writeLong(this.serverId);
    dest.writeLong(this.createdTimestamp);
    dest.writeLong(this.updatedTimestamp);
    dest.writeParcelable(this.createdBy, flags);
    dest.writeString(this.title);
    dest.writeString(this.description);
    dest.writeValue(this.featureId);
    // Same order and list format as read back in IdeaBadge(Parcel)
    dest.writeString(this.keyValues);
    dest.writeList(this.media);
  }

  /**
   * Android uses this creator to rebuild instances through the Parcel constructor.
   */
  public static final Parcelable.Creator<IdeaBadge> CREATOR =
      new Parcelable.Creator<IdeaBadge>() {
        @Override
        public IdeaBadge createFromParcel(Parcel source) {
          return new IdeaBadge(source);
        }

        @Override
        public IdeaBadge[] newArray(int size) {
          return new IdeaBadge[size];
        }
      };
}
