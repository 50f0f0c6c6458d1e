/*
 * Holds a user's profile as a Realm-persisted object that also travels through an Android Parcel
 * or Java serialization, exposing username and password through UserModelInterface. Every
 * constructor draws its id from the user counter in BIAuthentificationUserPreferences and fills
 * every string field with an empty string. fromDTO maps an AuthResponseDTO onto a row matched by
 * userId, then rebuilds the groups and roles lists through UserGroupModel.fromDTO and
 * UserRoleModel.fromDTO using the same realm. The Parcel form carries the scalar and string fields
 * only; roles and groups stay out of it.
 */
package dk.alririo.bmp.biauthentication.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import dk.alririo.bmp.biauthentication.data.BIAuthentificationUserPreferences;
import dk.alririo.bmp.biauthentication.services.models.AuthResponseDTO;
import dk.alririo.bmp.bicore.BmpApplication;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.dk_alririo_bmp_biauthentication_models_UserModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class UserModel extends RealmObject implements Parcelable, UserModelInterface, Serializable,
        dk_alririo_bmp_biauthentication_models_UserModelRealmProxyInterface {




    /**
     * Local primary key drawn from the user counter; userId below is the server's id and is what
     * fromDTO matches on.
     */
    @PrimaryKey
    private long id;

    @Index
    private long userId;

    private long supportId;

    private String customer;

    private String username;

    private String name;

    private String password;

    private String address;

    private String email;

    private String phone;

    private String profileImageUrl;

    /**
     * keyValues and keyvalues are separate columns; setKeyValues writes the same value to both,
     * while setKeyvalues writes only the lowercase one.
     */
    private String keyValues;


    private String keyvalues;

    /**
     * On an object built by either constructor both lists start null and are set only through
     * setRoles, setGroups or fromDTO.
     */
    private RealmList<UserRoleModel> roles;

    private RealmList<UserGroupModel> groups;


    /**
     * Empty strings rather than null mean getters on a fresh object return "" until a value is
     * set; each construction also advances the user counter by one.
     */
    public UserModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setId(BIAuthentificationUserPreferences.getInstance().incrementUserModelLastInsertId(BmpApplication.getInstance()));
        setCustomer("");
        setUsername("");
        setName("");
        setPassword("");
        setAddress("");
        setEmail("");
        setPhone("");
        setProfileImageUrl("");
        setKeyValues("");
        setKeyvalues("");
    }


    public long getId () {
        return realmGet$id();
    }

    public void setId (long id) {
        realmSet$id(id);
    }

    public long getUserId () {
        return realmGet$userId();
    }

    public void setUserId (long userId) {
        realmSet$userId(userId);
    }

    public long getSupportId () {
        return realmGet$supportId();
    }

    public void setSupportId (long supportId) {
        realmSet$supportId(supportId);
    }

    public String getCustomer () {
        return realmGet$customer();
    }

    public void setCustomer (String customer) {
        realmSet$customer(customer);
    }

    @Override
    public String getUsername () {
        return realmGet$username();
    }

    @Override
    public void setUsername (String username) {
        realmSet$username(username);
    }

    public String getName () {
        return realmGet$name();
    }

    public void setName (String name) {
        realmSet$name(name);
    }

    @Override
    public String getPassword () {
        return realmGet$password();
    }

    @Override
    public void setPassword (String password) {
        realmSet$password(password);
    }

    public String getAddress () {
        return realmGet$address();
    }

    public void setAddress (String address) {
        realmSet$address(address);
    }

    public String getEmail () {
        return realmGet$email();
    }

    public void setEmail (String email) {
        realmSet$email(email);
    }

    public String getPhone () {
        return realmGet$phone();
    }

    public void setPhone (String phone) {
        realmSet$phone(phone);
    }

    public String getProfileImageUrl () {
        return realmGet$profileImageUrl();
    }

    public void setProfileImageUrl (String profileImageUrl) {
        realmSet$profileImageUrl(profileImageUrl);
    }

    public String getKeyValues () {
        return realmGet$keyValues();
    }

    /**
     * Reads the lowercase column, which both setKeyValues and setKeyvalues write; getKeyValues
     * reads the other column, written only by setKeyValues.
     */
    public String getKeyvalues () {
        return realmGet$keyvalues();
    }

    public void setKeyvalues (String keyvalues) {
        realmSet$keyvalues(keyvalues);
    }

    public RealmList<UserRoleModel> getRoles () {
        return realmGet$roles();
    }

    public void setRoles (RealmList<UserRoleModel> roles) {
        realmSet$roles(roles);
    }

    public RealmList<UserGroupModel> getGroups () {
        return realmGet$groups();
    }

    public void setGroups (RealmList<UserGroupModel> groups) {
        realmSet$groups(groups);
    }

    /**
     * Keeps both key-value columns in step; fromDTO stores the DTO's key values through this
     * setter, so both columns hold them after a sync.
     */
    public void setKeyValues (String keyValues) {
        realmSet$keyValues(keyValues);
        realmSet$keyvalues(keyValues);
    }


    /****************
     * Parcelable
     */

    public static final Creator<UserModel> CREATOR = new Creator<UserModel>() {
        @Override
        public UserModel createFromParcel(Parcel source) {
            return new UserModel(source);
        }

        @Override
        public UserModel[] newArray(int size) {
            return new UserModel[size];
        }
    };

    /**
     * Runs the same defaults as the public constructor, counter draw included, then overwrites
     * each field from the parcel, so the id is the sender's. Read order must match writeToParcel
     * exactly; a null string written on the other side reads back as null, replacing the ""
     * default. roles and groups are not read and stay null.
     */
    protected UserModel(Parcel parcel) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setId(BIAuthentificationUserPreferences.getInstance().incrementUserModelLastInsertId(BmpApplication.getInstance()));
        setCustomer("");
        setUsername("");
        setName("");
        setPassword("");
        setAddress("");
        setEmail("");
        setPhone("");
        setProfileImageUrl("");
        setKeyValues("");
        setKeyvalues("");
        realmSet$id(parcel.readLong());
        realmSet$userId(parcel.readLong());
        realmSet$supportId(parcel.readLong());
        realmSet$customer(parcel.readString());
        realmSet$username(parcel.readString());
        realmSet$name(parcel.readString());
        realmSet$password(parcel.readString());
        realmSet$address(parcel.readString());
        realmSet$email(parcel.readString());
        realmSet$phone(parcel.readString());
        realmSet$profileImageUrl(parcel.readString());
        realmSet$keyValues(parcel.readString());
        realmSet$keyvalues(parcel.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes thirteen values in a fixed order: id, userId, supportId, then the ten strings from
     * customer to keyvalues.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.realmGet$id());
        parcel.writeLong(this.realmGet$userId());
        parcel.writeLong(this.realmGet$supportId());
        parcel.writeString(this.realmGet$customer());
        parcel.writeString(this.realmGet$username());
        parcel.writeString(this.realmGet$name());
        parcel.writeString(this.realmGet$password());
        parcel.writeString(this.realmGet$address());
        parcel.writeString(this.realmGet$email());
        parcel.writeString(this.realmGet$phone());
        parcel.writeString(this.realmGet$profileImageUrl());
        parcel.writeString(this.realmGet$keyValues());
        parcel.writeString(this.realmGet$keyvalues());
    }


    /*********
     * DTO serialization
     */
    public static UserModel fromDTO(Context context, Realm realm, AuthResponseDTO dto) {
        // With a null realm the result is a plain object; otherwise the row is looked up or
        // created in that Realm, which must be inside a write transaction for createObject and the
        // setters to succeed.
        UserModel model;

        // Find or create local userModel based on server id
        if(realm == null) {
            model = new UserModel();
            model.setUserId(dto.getUserId());
        }
        else {
            // findFirst gives null when no user has this userId; a found row is updated in place
            // and keeps its local id and any customer, password and supportId it already had,
            // since none of those come from the DTO.
            model = realm.where(UserModel.class).equalTo("userId", dto.getUserId()).findFirst();
            if(model == null) {
                // The lookup comes first because createObject with a primary key already in the
                // table fails; the new key is drawn from the same user counter as the
                // constructors.
                model = realm.createObject(UserModel.class, BIAuthentificationUserPreferences.getInstance().incrementUserModelLastInsertId(context));
                model.setUserId(dto.getUserId());
            }
        }

        // These profile fields are replaced from the DTO on every call, even when the DTO value is
        // null.
        model.setUsername(dto.getUsername());
        model.setName(dto.getName());
        model.setEmail(dto.getEmail());
        model.setAddress(dto.getAddress());
        model.setPhone(dto.getPhone());
        model.setKeyValues(dto.getKeyvalues());
        model.setProfileImageUrl(dto.getProfileImageUrl());

        // Convert groups
        model.setGroups(new RealmList<>(UserGroupModel.fromDTO(context, realm, dto.getGroups()).toArray(new UserGroupModel[0])));

        // Convert roles
        model.setRoles(new RealmList<>(UserRoleModel.fromDTO(context, realm, dto.getRoles()).toArray(new UserRoleModel[0])));

        // The groups and roles lists set above replace any earlier lists wholesale; a null list in
        // the DTO becomes an empty RealmList because both helper fromDTO methods return empty
        // lists for null input.
        return model;
    }


    /*********
     * Realm accessors
     */
    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public String realmGet$customer() {
        return customer;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public RealmList realmGet$groups() {
        return groups;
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
    public String realmGet$keyvalues() {
        return keyvalues;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$password() {
        return password;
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
    public RealmList realmGet$roles() {
        return roles;
    }

    @Override
    public long realmGet$supportId() {
        return supportId;
    }

    @Override
    public long realmGet$userId() {
        return userId;
    }

    @Override
    public String realmGet$username() {
        return username;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$customer(String customer) {
        this.customer = customer;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$groups(RealmList groups) {
        this.groups = groups;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$keyValues(String keyValues) {
        this.keyValues = keyValues;
    }

    @Override
    public void realmSet$keyvalues(String keyvalues) {
        this.keyvalues = keyvalues;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$password(String password) {
        this.password = password;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public void realmSet$profileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    @Override
    public void realmSet$roles(RealmList roles) {
        this.roles = roles;
    }

    @Override
    public void realmSet$supportId(long supportId) {
        this.supportId = supportId;
    }

    @Override
    public void realmSet$userId(long userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$username(String username) {
        this.username = username;
    }

}
