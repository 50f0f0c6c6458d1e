/*
 * Stores one audit-trail event (an event name, a timestamp, the acting user, and the idea or
 * feature it concerns) as a Realm object that can also be parcelled between Android components.
 * Each new instance takes its local primary key from a counter kept in BIIdeaUserPreferences,
 * while serverId holds the server's id. fromDTO builds instances from server data, reusing the
 * stored row with the same serverId when a Realm is given, and toDTO goes the other way. The
 * Parcel constructor and writeToParcel must keep the same field order.
 */
package dk.alririo.biideas.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import dk.alririo.biideas.preferences.BIIdeaUserPreferences;
import dk.alririo.biideas.services.model.IdeaAuditTrailDTO;
import dk.alririo.bmp.bicore.BmpApplication;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IdeaAuditTrail extends RealmObject implements Parcelable {
  /**
   * Local primary key; every constructor draws it from the preference counter, independent of
   * serverId.
   */
  @PrimaryKey private long id;
  /**
   * Indexed because fromDTO looks rows up by this value.
   */
  @Index private long serverId;
  private boolean deleted;
  private Long featureId;
  private Long ideaId;
  private User user;
  /**
   * Epoch milliseconds; 0 stands for no timestamp, matching the null mapping in fromDTO and toDTO.
   */
  protected long eventTimestamp;
  private String eventName;

  public IdeaAuditTrail() {
    this.id =
        BIIdeaUserPreferences.getInstance()
            .incrementIdeaAuditTrailLastInsertId(BmpApplication.getInstance());
  }

  /**
   * The counter is still advanced here, but the id read from the parcel then replaces the drawn
   * value, so the object keeps its local identity across the round trip.
   */
  protected IdeaAuditTrail(Parcel in) {
    this.id =
        BIIdeaUserPreferences.getInstance()
            .incrementIdeaAuditTrailLastInsertId(BmpApplication.getInstance());
    this.id = in.readLong();
    this.serverId = in.readLong();
    this.deleted = in.readByte() != 0;
    // readValue pairs with writeValue in writeToParcel so a null Long survives, which readLong
    // could not carry.
    this.featureId = (Long) in.readValue(Long.class.getClassLoader());
    this.ideaId = (Long) in.readValue(Long.class.getClassLoader());
    this.user = in.readParcelable(User.class.getClassLoader());
    this.eventTimestamp = in.readLong();
    this.eventName = in.readString();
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

  public boolean isDeleted() {
    return deleted;
  }

  public void setDeleted(boolean deleted) {
    this.deleted = deleted;
  }

  public Long getFeatureId() {
    return featureId;
  }

  public void setFeatureId(Long featureId) {
    this.featureId = featureId;
  }

  public Long getIdeaId() {
    return ideaId;
  }

  public void setIdeaId(Long ideaId) {
    this.ideaId = ideaId;
  }

  public User getUser() {
    return user;
  }

  public void setUser(User user) {
    this.user = user;
  }

  public long getEventTimestamp() {
    return eventTimestamp;
  }

  public void setEventTimestamp(long eventTimestamp) {
    this.eventTimestamp = eventTimestamp;
  }

  public String getEventName() {
    return eventName;
  }

  public void setEventName(String eventName) {
    this.eventName = eventName;
  }

  /**
   * Method used to get an IdeaAuditTrail object from IdeaAuditTrailDTO object
   *
   * @param context App context
   * @param realm Will be null if you are calling this function during json deserialisation,
   *     otherwise pass the Realm instance which you used to get this object
   * @param ideaAuditTrailDTO ideaAuditTrailDTO object received from server
   * @return new IdeaAuditTrail object
   */
  public static IdeaAuditTrail fromDTO(
      final Context context, final Realm realm, final IdeaAuditTrailDTO ideaAuditTrailDTO) {
    IdeaAuditTrail ideaAuditTrail;

    // Without a Realm the result is an unmanaged object whose id the constructor already took from
    // the counter.
    if (realm == null) {
      ideaAuditTrail = new IdeaAuditTrail();
      ideaAuditTrail.setServerId(ideaAuditTrailDTO.getId());
    } else {
      // With a Realm the row sharing the server id is reused, so syncing the same event twice
      // updates it instead of adding a second row.
      ideaAuditTrail =
          realm
              .where(IdeaAuditTrail.class)
              .equalTo("serverId", ideaAuditTrailDTO.getId())
              .findFirst();

      // Add local ID for new ideaAuditTrail Object
      if (ideaAuditTrail == null) {
        // createObject needs an open write transaction on realm, as do the setters below once the
        // object is managed; the primary key is passed here because Realm fixes it at creation.
        ideaAuditTrail =
            realm.createObject(
                IdeaAuditTrail.class,
                BIIdeaUserPreferences.getInstance().incrementIdeaAuditTrailLastInsertId(context));
        ideaAuditTrail.setServerId(ideaAuditTrailDTO.getId());
      }
    }

    ideaAuditTrail.setServerId(ideaAuditTrailDTO.getId());
    ideaAuditTrail.setDeleted(ideaAuditTrailDTO.getDeleted());
    ideaAuditTrail.setFeatureId(ideaAuditTrailDTO.getFeatureId());
    ideaAuditTrail.setIdeaId(ideaAuditTrailDTO.getIdeaId());
    // The user is converted with the same context and realm, so it takes the same managed or
    // unmanaged path.
    ideaAuditTrail.setUser(User.fromDTO(context, realm, ideaAuditTrailDTO.getUser()));
    // A missing timestamp becomes 0; a Date at 1500 ms is stored as 1500.
    ideaAuditTrail.setEventTimestamp(
        ideaAuditTrailDTO.getEventTimestamp() == null
            ? 0
            : ideaAuditTrailDTO.getEventTimestamp().getTime());
    ideaAuditTrail.setEventName(ideaAuditTrailDTO.getEventName());

    return ideaAuditTrail;
  }

  public static List<IdeaAuditTrail> fromDTO(
      Context context, Realm realm, List<IdeaAuditTrailDTO> ideaAuditTrailDTOList) {
    List<IdeaAuditTrail> ideaAuditTrailList = new ArrayList<>();

    // A null list gives an empty list, not null; elements are converted in order, so output and
    // input line up index by index.
    if (ideaAuditTrailDTOList == null) {
      return ideaAuditTrailList;
    }

    for (IdeaAuditTrailDTO ideaAuditTrailDTO : ideaAuditTrailDTOList) {
      ideaAuditTrailList.add(fromDTO(context, realm, ideaAuditTrailDTO));
    }

    return ideaAuditTrailList;
  }

  /**
   * The id sent is serverId; the local id is not included.
   */
  public static IdeaAuditTrailDTO toDTO(IdeaAuditTrail ideaAuditTrail) {
    if (ideaAuditTrail == null) {
      return null;
    }

    IdeaAuditTrailDTO ideaAuditTrailDTO = new IdeaAuditTrailDTO();

    ideaAuditTrailDTO.setId(ideaAuditTrail.getServerId());
    ideaAuditTrailDTO.setFeatureId(ideaAuditTrail.getFeatureId());
    ideaAuditTrailDTO.setIdeaId(ideaAuditTrail.getIdeaId());
    ideaAuditTrailDTO.setUser(User.toDTO(ideaAuditTrail.getUser()));
    // 0 is sent as no timestamp, the inverse of the mapping in fromDTO.
    ideaAuditTrailDTO.setEventTimestamp(
        ideaAuditTrail.getEventTimestamp() == 0
            ? null
            : new Date(ideaAuditTrail.getEventTimestamp()));
    ideaAuditTrailDTO.setEventName(ideaAuditTrail.getEventName());

    return ideaAuditTrailDTO;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Deleted is written as byte 1 or 0 and read back as nonzero means true.
    dest.writeLong(this.id);
    dest.writeLong(this.serverId);
    dest.writeByte(this.deleted ? (byte) 1 : (byte) 0);
    dest.writeValue(this.featureId);
    dest.writeValue(this.ideaId);
    dest.writeParcelable(this.user, flags);
    dest.writeLong(this.eventTimestamp);
    dest.writeString(this.eventName);
  }

  /**
   * Android uses this creator to rebuild instances through the Parcel constructor.
   */
  public static final Parcelable.Creator<IdeaAuditTrail> CREATOR =
      new Parcelable.Creator<IdeaAuditTrail>() {
        @Override
        public IdeaAuditTrail createFromParcel(Parcel source) {
          return new IdeaAuditTrail(source);
        }

        @Override
        public IdeaAuditTrail[] newArray(int size) {
          return new IdeaAuditTrail[size];
        }
      };
}
