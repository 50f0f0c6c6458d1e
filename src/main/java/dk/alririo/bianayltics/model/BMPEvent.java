/*
 * Holds one analytics event as a Realm-persisted object that can also be sent in an Android Parcel
 * or converted to a BMPEventDTO. The public getters and setters go through the realmGet$/realmSet$
 * accessors, which here read and write the plain fields. A new instance gets its id from a random
 * UUID, a Parcel round trip restores the id that was written, and toDTO copies the stored fields
 * onto the transfer object.
 */
package dk.alririo.bianayltics.model;

import android.os.Parcel;
import android.os.Parcelable;

import dk.alririo.bianayltics.services.model.BMPEventDTO;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.dk_alririo_bianayltics_model_BMPEventRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class BMPEvent extends RealmObject implements Parcelable, Serializable,
        dk_alririo_bianayltics_model_BMPEventRealmProxyInterface {
    @PrimaryKey
    private long id;
    private String actionName;
    private String eventDescription;
    private long timestamp;
    /**
     * Boxed so an event can carry no user; null is kept through both the parcel and the DTO.
     */
    private Long userId;

    public BMPEvent() {
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Takes the upper 64 bits of a random UUID as the primary key, so an event made with the
        // no-argument constructor gets an id without any counter.
        setId(UUID.randomUUID().getMostSignificantBits());
    }

    protected BMPEvent(Parcel in) {
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setId(UUID.randomUUID().getMostSignificantBits());
        // Reads must follow the exact order that writeToParcel writes: id, actionName,
        // eventDescription, timestamp, userId; any other order would put values into the wrong
        // fields.
        setId(in.readLong());
        setActionName(in.readString());
        setEventDescription(in.readString());
        setTimestamp(in.readLong());
        // userId was written with writeSerializable, so a null user id comes back as null, not
        // zero.
        setUserId((Long)in.readSerializable());
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public String getActionName() {
        return realmGet$actionName();
    }

    public void setActionName(String actionName) {
        realmSet$actionName(actionName);
    }

    public String getEventDescription() {
        return realmGet$eventDescription();
    }

    public void setEventDescription(String eventDescription) {
        realmSet$eventDescription(eventDescription);
    }

    public long getTimestamp() {
        return realmGet$timestamp();
    }

    public void setTimestamp(long timestamp) {
        realmSet$timestamp(timestamp);
    }

    public Long getUserId() {
        return realmGet$userId();
    }

    public void setUserId(Long userId) {
        realmSet$userId(userId);
    }

    public static BMPEventDTO toDTO(BMPEvent event) {

        if (event == null) {
            return null;
        }

        BMPEventDTO dto = new BMPEventDTO();

        dto.setEventName(event.getActionName());
        dto.setEventDescription(event.getEventDescription());
        // A timestamp of 0 counts as unset and becomes a null Date; any other value is read as
        // epoch milliseconds, so 1000 gives a Date one second after the epoch.
        dto.setTimestamp(event.getTimestamp() == 0 ? null : new Date(event.getTimestamp()));
        dto.setUserId(event.getUserId());

        return dto;
    }

    public static List<BMPEventDTO> toDTO(List<BMPEvent> events) {

        List<BMPEventDTO> dtos = new ArrayList<>();

        // A null list gives an empty list, never null; a null element inside the list becomes a
        // null entry in the result.
        if (events == null) {
            return dtos;
        }

        for (BMPEvent event : events) {
            dtos.add(toDTO(event));
        }

        return dtos;
    }

    public static final Creator<BMPEvent> CREATOR = new Creator<BMPEvent>() {
        @Override
        public BMPEvent createFromParcel(Parcel in) {
            return new BMPEvent(in);
        }

        @Override
        public BMPEvent[] newArray(int size) {
            return new BMPEvent[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(realmGet$id());
        dest.writeString(realmGet$actionName());
        dest.writeString(realmGet$eventDescription());
        dest.writeLong(realmGet$timestamp());
        dest.writeSerializable(realmGet$userId());
    }

    @Override
    public String realmGet$actionName() {
        return actionName;
    }

    @Override
    public String realmGet$eventDescription() {
        return eventDescription;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public long realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public Long realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$actionName(String actionName) {
        this.actionName = actionName;
    }

    @Override
    public void realmSet$eventDescription(String eventDescription) {
        this.eventDescription = eventDescription;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$timestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void realmSet$userId(Long userId) {
        this.userId = userId;
    }
}
