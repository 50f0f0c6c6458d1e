/*
 * Turns author DTOs into author records keyed by name and lets authors pass between Android
 * components as parcels. The single fromDTO copies the name and image URL into a new object and,
 * when a Realm is given, upserts it by primary key. The list overload does this for each DTO in
 * order. Parcel writing and reading must keep the same field order: name, then image URL.
 */
package dk.alririo.common.data.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import dk.alririo.common.service.model.AuthorDTO;

import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BIAuthor extends RealmObject implements Serializable, Parcelable {
    @PrimaryKey
    public String name;
    public String profileImageUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public BIAuthor() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them; changing one side alone would swap
     * name and URL.
     */
    protected BIAuthor(Parcel in) {
        this.name = in.readString();
        this.profileImageUrl = in.readString();
    }

    public static BIAuthor fromDTO(Context context, Realm realm, AuthorDTO authorDTO) {
        BIAuthor biAuthor = new BIAuthor();
        biAuthor.setName(authorDTO.getName());
        biAuthor.setProfileImageUrl(authorDTO.getProfileImageUrl());
        // With a null Realm the object stays unmanaged. Otherwise an author with the same name is
        // overwritten, and CHECK_SAME_VALUES_BEFORE_SET skips fields whose values are unchanged.
        return (realm == null) ? biAuthor : realm.copyToRealmOrUpdate(biAuthor, ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);
    }

    public static List<BIAuthor> fromDTO(Context context, Realm realm, List<AuthorDTO> authorDTOs) {
        List<BIAuthor> biAuthors = new ArrayList<BIAuthor>();
        // A null list gives an empty list, not null.
        if (authorDTOs == null) return biAuthors;
        for (AuthorDTO authorDTO : authorDTOs) {
            BIAuthor biAuthor = fromDTO(context, realm, authorDTO);
            biAuthors.add(biAuthor);
        }
        return biAuthors;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.profileImageUrl);
    }

    public static final Parcelable.Creator<BIAuthor> CREATOR = new Parcelable.Creator<BIAuthor>() {
        @Override
        public BIAuthor createFromParcel(Parcel source) {
            return new BIAuthor(source);
        }

        @Override
        public BIAuthor[] newArray(int size) {
            return new BIAuthor[size];
        }
    };
}
