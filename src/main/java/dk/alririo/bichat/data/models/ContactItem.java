/*
 * Maps server user records onto Realm rows and passes them between Android components as
 * Parcelables. fromDTO is the entry point: it inserts a row or updates the existing one, matched
 * by serverId. All reads and writes go through the realmGet$ and realmSet$ accessors.
 * writeToParcel and the Parcel constructor must keep the same field order, or a received item is
 * read wrongly.
 */
package dk.alririo.bichat.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import dk.alririo.bichat.data.tasks.dto.ContactItemDTO;
import dk.alririo.bichat.preferences.BIChatUserPreferences;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.dk_alririo_bichat_data_models_ContactItemRealmProxyInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat user (conversation participant or contact to pick). id is the local primary key and serverId the
 * indexed user id on the server; fromDTO matches records on serverId, as ChatConversation does.
 */
public class ContactItem extends RealmObject implements Parcelable, dk_alririo_bichat_data_models_ContactItemRealmProxyInterface {

    /**
     * Local key, taken from a counter kept in preferences, not from the server.
     */
    @PrimaryKey
    private long id;
    @Index
    private Long serverId;
    private String name;
    private String username;
    private String email;
    private String phone;
    private String location;
    private String profileImageUrl;
    /**
     * userProfile and keyValues are kept as the raw strings received.
     */
    private String userProfile;
    private String keyValues;
    /**
     * Defaults to true, just as fromDTO treats a missing flag as active.
     */
    private boolean active = true;

    public ContactItem() {
    }

    public Long getServerId() {
        return realmGet$serverId();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getEmail() {
        return realmGet$email();
    }

    public String getProfileImageUrl() {
        return realmGet$profileImageUrl();
    }

    public boolean isActive() {
        return realmGet$active();
    }

    /**
     * A null input gives an empty list. Without a Realm the items are detached; with one, the record with the
     * same serverId is reused or one is created under the next local id from preferences.
     */
    public static List<ContactItem> fromDTO(Realm realm, List<ContactItemDTO> contactItemDTOList) {
        List<ContactItem> contactItems = new ArrayList<>();
        if (null == contactItemDTOList) return contactItems;
        for (ContactItemDTO e : contactItemDTOList) {
            // Without a Realm no lookup happens, so every DTO produces a new object. Reusing a
            // found row keeps its local id, so anything that points to it stays valid across
            // syncs.
            ContactItem item = null == realm ? null : realm.where(ContactItem.class).equalTo("serverId", e.getId()).findFirst();
            if (null == item) {
                // realm.createObject needs an open write transaction, so callers that pass a Realm
                // must be inside one.
                item = null == realm ? new ContactItem()
                        : realm.createObject(ContactItem.class, BIChatUserPreferences.getInstance().incrementContactItemLastInsertId());
                // serverId is written only for new rows, because a found row already has it.
                item.realmSet$serverId(e.getId());
            }
            // Every other field is overwritten from the DTO on each sync, nulls included.
            item.realmSet$name(e.getName());
            item.realmSet$username(e.getUsername());
            item.realmSet$email(e.getEmail());
            item.realmSet$phone(e.getPhone());
            item.realmSet$location(e.getLocation());
            item.realmSet$profileImageUrl(e.getProfileImageUrl());
            item.realmSet$userProfile(e.getUserProfile());
            item.realmSet$keyValues(e.getKeyValues());
            // A missing flag counts as active: null gives true, Boolean.FALSE gives false and
            // Boolean.TRUE gives true.
            item.realmSet$active(null == e.getActive() || e.getActive());
            // When a Realm is given, the returned items are managed rows, usable only while that
            // Realm is open.
            contactItems.add(item);
        }
        return contactItems;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(realmGet$id());
        // writeValue is used because serverId may be null, and writeLong cannot carry null.
        dest.writeValue(realmGet$serverId());
        dest.writeString(realmGet$name());
        dest.writeString(realmGet$username());
        dest.writeString(realmGet$email());
        dest.writeString(realmGet$phone());
        dest.writeString(realmGet$location());
        dest.writeString(realmGet$profileImageUrl());
        dest.writeString(realmGet$userProfile());
        dest.writeString(realmGet$keyValues());
        // The boolean goes out as one byte: 1 for true, 0 for false.
        dest.writeByte(realmGet$active() ? (byte) 1 : (byte) 0);
    }

    /**
     * Builds an unmanaged copy. Its reads must follow writeToParcel's order exactly.
     */
    protected ContactItem(Parcel in) {
        this.id = in.readLong();
        // Passes the Long class loader so readValue can restore the boxed value, or null.
        this.serverId = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.username = in.readString();
        this.email = in.readString();
        this.phone = in.readString();
        this.location = in.readString();
        this.profileImageUrl = in.readString();
        this.userProfile = in.readString();
        this.keyValues = in.readString();
        this.active = in.readByte() != 0;
    }

    /**
     * Lets items travel in intents and bundles as Parcelable requires.
     */
    public static final Creator<ContactItem> CREATOR = new Creator<ContactItem>() {
        @Override
        public ContactItem createFromParcel(Parcel source) {
            return new ContactItem(source);
        }

        @Override
        public ContactItem[] newArray(int size) {
            return new ContactItem[size];
        }
    };

    /**
     * The realmGet$ and realmSet$ accessors read and write the plain fields directly, and the
     * public getters and fromDTO go through them.
     */
    @Override
    public boolean realmGet$active() {
        return active;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$keyValues() {
        return keyValues;
    }

    @Override
    public String realmGet$location() {
        return location;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public String realmGet$profileImageUrl() {
        return profileImageUrl;
    }

    @Override
    public Long realmGet$serverId() {
        return serverId;
    }

    @Override
    public String realmGet$userProfile() {
        return userProfile;
    }

    @Override
    public String realmGet$username() {
        return username;
    }

    @Override
    public void realmSet$active(boolean value) {
        active = value;
    }

    @Override
    public void realmSet$email(String value) {
        email = value;
    }

    @Override
    public void realmSet$id(long value) {
        id = value;
    }

    @Override
    public void realmSet$keyValues(String value) {
        keyValues = value;
    }

    @Override
    public void realmSet$location(String value) {
        location = value;
    }

    @Override
    public void realmSet$name(String value) {
        name = value;
    }

    @Override
    public void realmSet$phone(String value) {
        phone = value;
    }

    @Override
    public void realmSet$profileImageUrl(String value) {
        profileImageUrl = value;
    }

    @Override
    public void realmSet$serverId(Long value) {
        serverId = value;
    }

    @Override
    public void realmSet$userProfile(String value) {
        userProfile = value;
    }

    @Override
    public void realmSet$username(String value) {
        username = value;
    }
}
