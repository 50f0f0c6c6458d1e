/*
 * Holds a user group as a Realm-persisted object that can also be passed through an Android Parcel
 * or Java serialization. Local ids come from a counter in BIAuthentificationUserPreferences, while
 * serverId ties the row to the group's server record. fromDTO finds an existing row by serverId or
 * creates one, then copies owner, name and element key from a GroupDTO; the list overload repeats
 * this for each DTO. clone and the Parcel constructor share the writeToParcel field order, and
 * equals and hashCode both rest on the same string built from id, serverId, name and elementKey.
 */
package dk.alririo.bmp.biauthentication.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import dk.alririo.bmp.biauthentication.data.BIAuthentificationUserPreferences;
import dk.alririo.bmp.biauthentication.services.models.GroupDTO;
import dk.alririo.bmp.bicore.BmpApplication;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.dk_alririo_bmp_biauthentication_models_UserGroupModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserGroupModel extends RealmObject implements Parcelable, Serializable,
        dk_alririo_bmp_biauthentication_models_UserGroupModelRealmProxyInterface {




    /**
     * Local primary key; each constructor call draws a fresh value from the group counter before
     * any other field is set.
     */
    @PrimaryKey
    private long id;

    /**
     * fromDTO looks rows up by this value.
     */
    @Index
    private long serverId;

    private long ownerUserId;

    private String name;

    private String elementKey;

    /**
     * Every instance, Realm proxies included, takes the next id from the shared group counter, so
     * merely building an object advances that counter.
     */
    public UserGroupModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setId(BIAuthentificationUserPreferences.getInstance().incrementUserGroupLastInsertId(BmpApplication.getInstance()));
    }

    public long getId () {
        return realmGet$id();
    }

    public void setId (long id) {
        realmSet$id(id);
    }

    public long getServerId () {
        return this.realmGet$serverId();
    }

    public void setServerId (long serverId) {
        realmSet$serverId(serverId);
    }

    public long getOwnerUserId () {
        return realmGet$ownerUserId();
    }

    public void setOwnerUserId (long ownerUserId) {
        realmSet$ownerUserId(ownerUserId);
    }

    public String getName () {
        return realmGet$name();
    }

    public void setName (String name) {
        realmSet$name(name);
    }

    public String getElementKey () {
        return realmGet$elementKey();
    }

    public void setElementKey (String elementKey) {
        realmSet$elementKey(elementKey);
    }


    /**
     * Copies by round-tripping through a pooled Parcel: write, rewind to position 0 so reading
     * starts at the first field, rebuild through CREATOR, then recycle the parcel. The copy is a
     * plain object built by the Parcel constructor, not one fetched from a Realm.
     */
    @Override
    protected UserGroupModel clone() throws CloneNotSupportedException {
        Parcel parcel = Parcel.obtain();
        this.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        UserGroupModel obj = CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return obj;
    }


    /**
     * For id 5, serverId 12 and both strings null, the built string is "51200", and that string's
     * hash is returned.
     */
    @Override
    public int hashCode() {
        // Concatenates id, serverId and the name and elementKey hashes, then hashes the string.
        // A null name or elementKey contributes 0, and this constructor leaves both null until set.
        return new StringBuilder().append(this.realmGet$id()).append(this.realmGet$serverId())
                .append(this.realmGet$name() == null ? 0 : this.realmGet$name().hashCode())
                .append(this.realmGet$elementKey() == null ? 0 : this.realmGet$elementKey().hashCode()).toString().hashCode();
    }

    /**
     * Two groups are equal exactly when their hashCode values match, so ownerUserId has no effect
     * on equality; a null or non-group argument gives false.
     */
    @Override
    public boolean equals(Object object) {
        if (object == null) return false;
        if (object instanceof UserGroupModel) {
            if(hashCode() == object.hashCode()) return true;
            else return false;
        }
        return false;
    }



    /****************
     * Parcelable
     */

    public static final Creator<UserGroupModel> CREATOR = new Creator<UserGroupModel>() {
        @Override
        public UserGroupModel createFromParcel(Parcel source) {
            return new UserGroupModel(source);
        }

        @Override
        public UserGroupModel[] newArray(int size) {
            return new UserGroupModel[size];
        }
    };

    /**
     * The counter-drawn id set first is replaced by the parcel's id right after, so the rebuilt
     * group keeps the sender's id. Reads must follow writeToParcel's order: id, serverId,
     * ownerUserId, name, elementKey.
     */
    protected UserGroupModel(Parcel parcel) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setId(BIAuthentificationUserPreferences.getInstance().incrementUserGroupLastInsertId(BmpApplication.getInstance()));
        realmSet$id(parcel.readLong());
        realmSet$serverId(parcel.readLong());
        realmSet$ownerUserId(parcel.readLong());
        realmSet$name(parcel.readString());
        realmSet$elementKey(parcel.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.realmGet$id());
        parcel.writeLong(this.realmGet$serverId());
        parcel.writeLong(this.realmGet$ownerUserId());
        parcel.writeString(this.realmGet$name());
        parcel.writeString(this.realmGet$elementKey());
    }


    /*********
     * DTO serialization
     */
    public static UserGroupModel fromDTO(Context context, Realm realm, GroupDTO dto) {
        // Without a Realm a plain object is built and never stored; with one, createObject needs a
        // write transaction, and new rows take their primary key from
        // incrementUserModelLastInsertId rather than the group counter the constructor uses.
        UserGroupModel model;

        // Find or create local groupModel based on server id
        if(realm == null) {
            model = new UserGroupModel();
            model.setServerId(dto.getId());
        }
        else {
            // findFirst returns null when no row has this serverId; an existing row is updated in
            // place and keeps its local id.
            model = realm.where(UserGroupModel.class).equalTo("serverId", dto.getId()).findFirst();
            if(model == null) {
                model = realm.createObject(UserGroupModel.class, BIAuthentificationUserPreferences.getInstance().incrementUserModelLastInsertId(context));
                model.setServerId(dto.getId());
            }
        }

        // These three fields are overwritten on every sync, whether the row was found or just
        // created.
        model.setOwnerUserId(dto.getOwnerUserId());
        model.setName(dto.getName());
        model.setElementKey(dto.getElementKey());

        return model;
    }

    public static List<UserGroupModel> fromDTO(Context context, Realm realm, List<GroupDTO> dtos) {
        List<UserGroupModel> groups = new ArrayList<UserGroupModel>();

        // A null list yields an empty result, never null, which lets UserModel.fromDTO call
        // toArray on it without a null check.
        if(dtos == null) return groups;

        // Convert each group
        for(GroupDTO dto : dtos) {
            // Output keeps the DTO order; each entry is resolved against the same realm, or built
            // as a plain object when realm is null.
            UserGroupModel model = UserGroupModel.fromDTO(context, realm, dto);
            groups.add(model);
        }
        return groups;
    }


    /*********
     * Realm accessors
     */
    @Override
    public String realmGet$elementKey() {
        return elementKey;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public long realmGet$ownerUserId() {
        return ownerUserId;
    }

    @Override
    public long realmGet$serverId() {
        return serverId;
    }

    @Override
    public void realmSet$elementKey(String elementKey) {
        this.elementKey = elementKey;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$ownerUserId(long ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    @Override
    public void realmSet$serverId(long serverId) {
        this.serverId = serverId;
    }

}
