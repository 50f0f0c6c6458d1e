/*
 * Models a user as both a Realm-stored record and a Parcelable, and converts it to and from
 * UserDTO. Each new instance takes a negative local primary key from BIIdeaUserPreferences, while
 * the server's id is kept apart in serverId. When given a Realm, fromDTO reuses the stored user
 * whose serverId matches, and creates one otherwise. Parcelling and toDTO carry only serverId and
 * the four text fields, so the local id and followers are not transferred.
 */
package dk.alririo.biideas.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import dk.alririo.biideas.preferences.BIIdeaUserPreferences;
import dk.alririo.biideas.services.model.UserDTO;
import dk.alririo.bmp.bicore.BmpApplication;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class User extends RealmObject implements Parcelable {

    /**
     * Local key drawn from a stored counter that starts at -1 and decreases on each call, so the
     * first user gets -2 and the next -3.
     */
    @PrimaryKey
    protected long id;
    @Index
    protected long serverId;
    private String username;
    private String name;
    private String keyValues;
    private String profileImageUrl;
    private RealmList<Follower> followers;

    public User() {
        id = BIIdeaUserPreferences.getInstance().incrementUserLastInsertId(BmpApplication.getInstance());
        followers = new RealmList<>();
    }

    /**
     * The id argument is the server id and goes into serverId; the local key is drawn fresh, as in
     * the no-argument constructor.
     */
    public User(long id, String username, String name, String keyValues, String profileImageUrl) {
        this.id = BIIdeaUserPreferences.getInstance().incrementUserLastInsertId(BmpApplication.getInstance());
        this.followers = new RealmList<>();

        this.serverId = id;
        this.username = username;
        this.name = name;
        this.keyValues = keyValues;
        this.profileImageUrl = profileImageUrl;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them. The local key is not in the
     * parcel, so an unparcelled user gets a new one.
     */
    protected User(Parcel in) {
        id = BIIdeaUserPreferences.getInstance().incrementUserLastInsertId(BmpApplication.getInstance());
        followers = new RealmList<>();

        serverId = in.readLong();
        username = in.readString();
        name = in.readString();
        keyValues = in.readString();
        profileImageUrl = in.readString();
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

    public void setServerId(long id) {
        this.serverId = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKeyValues() {
        return keyValues;
    }

    public void setKeyValues(String keyValues) {
        this.keyValues = keyValues;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public static User fromDTO(Context context, Realm realm, UserDTO oUserDTO) {
        if (null == oUserDTO) {
            return null;
        }

        User oUser = null;
        if (null == realm) {
            oUser = new User();
            oUser.setServerId(oUserDTO.getId());
        } else {
            // An existing user with the same serverId is reused and its fields are overwritten
            // below. Otherwise a new one is created with a fresh key, which Realm allows only
            // inside a write transaction.
            oUser = realm.where(User.class).equalTo("serverId", oUserDTO.getId()).findFirst();
            if (null == oUser) {
                oUser = realm.createObject(User.class, BIIdeaUserPreferences.getInstance().incrementUserLastInsertId(context));
                oUser.setServerId(oUserDTO.getId());
            }
        }
        oUser.setServerId(oUserDTO.getId());
        oUser.setKeyValues(oUserDTO.getKeyValues());
        oUser.setName(oUserDTO.getName());
        oUser.setProfileImageUrl(oUserDTO.getProfileImageUrl());
        oUser.setUsername(oUserDTO.getUsername());

        return oUser;
    }

    /**
     * Only serverId and the text fields are copied; the local id and followers have no place in
     * the DTO.
     */
    public static UserDTO toDTO(User oUser) {
        if (null == oUser) {
            return null;
        }
        UserDTO userDTO = new UserDTO();
        userDTO.setId(oUser.getServerId());
        userDTO.setKeyValues(oUser.getKeyValues());
        userDTO.setName(oUser.getName());
        userDTO.setProfileImageUrl(oUser.getProfileImageUrl());
        userDTO.setUsername(oUser.getUsername());

        return userDTO;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(serverId);
        dest.writeString(username);
        dest.writeString(name);
        dest.writeString(keyValues);
        dest.writeString(profileImageUrl);
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

}
