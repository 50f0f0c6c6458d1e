/*
 * A Realm-stored user profile whose primary key is the server's profile id. It has two import
 * paths. The Context overload of fromDTO copies all eight fields into a new object and upserts it.
 * The Realm-only overload updates name, username and image URL on an existing or new row. The list
 * overload uses the full-copy path, and toDTO sends back only four fields.
 */
package dk.alririo.common.data.models;

import android.content.Context;

import dk.alririo.common.service.model.UserProfileDTO;

import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BIUserProfile extends RealmObject implements Serializable {
    /**
     * Taken straight from the DTO id, so a profile has exactly one row per server id.
     */
    @PrimaryKey
    private long id;
    private String name;
    private String username;
    private String profileImageUrl;
    private String email;
    private String location;
    private String phone;
    private String userProfile;

    public BIUserProfile() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(String userProfile) {
        this.userProfile = userProfile;
    }

    /**
     * The DTO must not be null, because getId is called on it at once. All eight fields are copied
     * into a detached object before any Realm work.
     */
    public static BIUserProfile fromDTO(Context context, Realm realmDB, UserProfileDTO userProfileDTO) {
        BIUserProfile userProfile = new BIUserProfile();
        userProfile.setId(userProfileDTO.getId());
        userProfile.setName(userProfileDTO.getName());
        userProfile.setUsername(userProfileDTO.getUsername());
        userProfile.setProfileImageUrl(userProfileDTO.getProfileImageUrl());
        userProfile.setEmail(userProfileDTO.getEmail());
        userProfile.setLocation(userProfileDTO.getLocation());
        userProfile.setPhone(userProfileDTO.getPhone());
        userProfile.setUserProfile(userProfileDTO.getUserProfile());

        // copyToRealmOrUpdate inserts the object or overwrites the row with the same id, and needs
        // a write transaction. CHECK_SAME_VALUES_BEFORE_SET skips fields whose stored value is
        // unchanged. With a Realm, the returned object is the managed copy, not the local instance
        // built above.
        return realmDB != null ?
                realmDB.copyToRealmOrUpdate(userProfile, ImportFlag.CHECK_SAME_VALUES_BEFORE_SET) :
                userProfile;
    }

    /**
     * Returns null for a null DTO. Unlike the Context overload, this one changes only name, image
     * URL and username. Email, location, phone and userProfile keep their stored values, or stay
     * null on a newly created row.
     */
    public static BIUserProfile fromDTO(Realm realmDB, UserProfileDTO userProfileDTO) {
        if (userProfileDTO == null) {
            return null;
        }

        BIUserProfile userProfile;
        if (realmDB == null) {
            userProfile = new BIUserProfile();
            userProfile.setId(userProfileDTO.getId());

        } else {

            // With a Realm, this path writes to a managed object, so it must run inside a write
            // transaction.
            userProfile = realmDB.where(BIUserProfile.class).equalTo("id", userProfileDTO.getId()).findFirst();

            if (userProfile == null) {
                // The DTO id is used as the primary key, so a second call with the same id finds
                // this row instead of creating another.
                userProfile = realmDB.createObject(BIUserProfile.class, userProfileDTO.getId());
            }
        }

        userProfile.setName(userProfileDTO.getName());
        userProfile.setProfileImageUrl(userProfileDTO.getProfileImageUrl());
        userProfile.setUsername(userProfileDTO.getUsername());

        return userProfile;
    }

    /**
     * A null list gives an empty list. Each element goes through the full-copy Context overload,
     * so a null element throws instead of being skipped.
     */
    public static List<BIUserProfile> fromDTO(Context context, Realm realmDB, List<UserProfileDTO> userProfileDTOs) {
        List<BIUserProfile> userProfiles = new ArrayList<>();
        if (userProfileDTOs == null) {
            return userProfiles;
        }
        for (UserProfileDTO userProfileDTO : userProfileDTOs) {
            userProfiles.add(fromDTO(context, realmDB, userProfileDTO));
        }

        return userProfiles;
    }

    /**
     * Only id, name, image URL and username are sent. Email, location, phone and userProfile are
     * left out of the DTO.
     */
    public static UserProfileDTO toDTO(BIUserProfile userProfile) {
        if (userProfile == null) {
            return null;
        }
        UserProfileDTO userProfileDTO = new UserProfileDTO();
        userProfileDTO.setId(userProfile.getId());
        userProfileDTO.setName(userProfile.getName());
        userProfileDTO.setProfileImageUrl(userProfile.getProfileImageUrl());
        userProfileDTO.setUsername(userProfile.getUsername());
        return userProfileDTO;
    }
}
