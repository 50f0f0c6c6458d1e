/*
 * Stores a role as a Realm object keyed by its name, and lets it travel through an Android Parcel
 * or Java serialization. fromDTO turns a role name into the stored row with that name, creating it
 * when absent, or into a plain object when no Realm is given; the list overload maps each name in
 * order. clone, equals and hashCode all work from the name alone, the only field.
 */
package dk.alririo.bmp.biauthentication.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.dk_alririo_bmp_biauthentication_models_UserRoleModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserRoleModel extends RealmObject implements Parcelable, Serializable,
        dk_alririo_bmp_biauthentication_models_UserRoleModelRealmProxyInterface {




    /**
     * The name is the whole identity: primary key, sole parcel field and only input to hashCode.
     */
    @PrimaryKey
    private String name;

    public UserRoleModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getName () {
        return realmGet$name();
    }

    public void setName (String name) {
        realmSet$name(name);
    }

    /**
     * Round-trips through a pooled Parcel, rewinding to position 0 before reading, so the copy is
     * a plain object holding the same name.
     */
    @Override
    protected UserRoleModel clone() throws CloneNotSupportedException {
        Parcel parcel = Parcel.obtain();
        this.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        UserRoleModel obj = CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return obj;
    }

    @Override
    public int hashCode() {
        // Hashes the decimal string of the name's hash. A null name contributes 0, and the default
        // constructor leaves name null.
        return new StringBuilder().append(this.realmGet$name() == null ? 0 : this.realmGet$name().hashCode()).toString().hashCode();
    }


    /**
     * Equal exactly when both hashCode values match; two plain roles that both have a null name
     * compare equal.
     */
    @Override
    public boolean equals(Object object) {
        if (object == null) return false;
        if (object instanceof UserRoleModel) {
            if(hashCode() == object.hashCode()) return true;
            else return false;
        }
        return false;
    }

    /****************
     * Parcelable
     */

    public static final Creator<UserRoleModel> CREATOR = new Creator<UserRoleModel>() {
        @Override
        public UserRoleModel createFromParcel(Parcel source) {
            return new UserRoleModel(source);
        }

        @Override
        public UserRoleModel[] newArray(int size) {
            return new UserRoleModel[size];
        }
    };

    protected UserRoleModel(Parcel parcel) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$name(parcel.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.realmGet$name());
    }


    /*********
     * DTO serialization
     */
    public static UserRoleModel fromDTO(Context context, Realm realm, String dto) {
        // With a realm this must run in a write transaction; the lookup comes before createObject
        // because creating a second row with an existing primary key fails, and createObject sets
        // the name as that key, so no setter call follows.
        UserRoleModel model;

        // Find or create local userRole based on name
        if(realm == null) {
            model = new UserRoleModel();
            model.setName(dto);
        }
        else {
            model = realm.where(UserRoleModel.class).equalTo("name", dto).findFirst();
            if(model == null) {
                model = realm.createObject(UserRoleModel.class, dto);
            }
        }

        return model;
    }

    public static List<UserRoleModel> fromDTO(Context context, Realm realm, List<String> dtos) {
        List<UserRoleModel> roles = new ArrayList<UserRoleModel>();

        // A null list gives an empty list; repeated names without a realm give separate objects
        // that still compare equal.
        if(dtos == null) return roles;

        // Convert each role name
        for(String dto : dtos) {
            UserRoleModel model = UserRoleModel.fromDTO(context, realm, dto);
            roles.add(model);
        }
        return roles;
    }


    /*********
     * Realm accessors
     */
    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

}
