/*
 * Maps a user who creates reactions between the Realm-stored object, the UserDTO from services and
 * an Android Parcel. fromDTO reuses the stored row whose serverId matches the DTO id, or creates
 * one with the next id from the user counter in BIReactionsUserPreferences, then copies the DTO
 * fields over it; without a Realm it builds a detached object. The local id is neither sent in the
 * DTO nor written to the parcel, so an instance read from a parcel gets a fresh local id.
 */
package dk.alririo.bireactions.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import dk.alririo.bireactions.preferences.BIReactionsUserPreferences;
import dk.alririo.bireactions.services.model.UserDTO;
import dk.alririo.bmp.bicore.BmpApplication;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class ReactionsUser extends RealmObject implements Parcelable {

	@PrimaryKey
	private long id;

	/**
	 * Indexed for the serverId lookup in fromDTO; toDTO sends it as the DTO id.
	 */
	@Index
	protected long serverId;

	private String username;
	private String name;
	private String keyValues;
	private String profileImageUrl;

	/*
		Default constructor used by Realm
	 */
	public ReactionsUser() {
		super();
		setId(BIReactionsUserPreferences.getInstance().incrementUserLastInsertId(BmpApplication.getInstance()));
	}

	public ReactionsUser(long serverId, String username, String name, String keyValues, String profileImageUrl) {
		super();
		// Each construction draws the next id from the user counter, which is separate from the
		// reaction counter.
		setId(BIReactionsUserPreferences.getInstance().incrementUserLastInsertId(BmpApplication.getInstance()));

		setServerId(serverId);
		setUsername(username);
		setName(name);
		setKeyValues(keyValues);
		setProfileImageUrl(profileImageUrl);
	}

	/*
		Recreates an instance from the data written by writeToParcel
	 */
	protected ReactionsUser(Parcel in) {
		super();
		setId(BIReactionsUserPreferences.getInstance().incrementUserLastInsertId(BmpApplication.getInstance()));

		// Reads in the order writeToParcel writes: serverId, username, name, keyValues,
		// profileImageUrl.
		setServerId(in.readLong());
		setUsername(in.readString());
		setName(in.readString());
		setKeyValues(in.readString());
		setProfileImageUrl(in.readString());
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

	/**
	 * Returns null for a null DTO. With a Realm the result is managed, and the call needs an open
	 * write transaction.
	 */
	public static ReactionsUser fromDTO(Context context, Realm realm, UserDTO userDTO) {
		ReactionsUser user = null;

		if(userDTO == null) {
			return null;
		}
		if(realm == null) {
			user = new ReactionsUser();
			user.setServerId(userDTO.getId());
		} else {
			user = realm.where(ReactionsUser.class).equalTo("serverId", userDTO.getId()).findFirst();

			if(user == null) {
				user = realm.createObject(ReactionsUser.class, BIReactionsUserPreferences.getInstance().incrementUserLastInsertId(context));
				user.setServerId(userDTO.getId());
			}
		}

		// Every sync overwrites all copied fields from the DTO, so a null in the DTO clears the
		// stored value.
		user.setServerId(userDTO.getId());
		user.setKeyValues(userDTO.getKeyValues());
		user.setName(userDTO.getName());
		user.setProfileImageUrl(userDTO.getProfileImageUrl());
		user.setUsername(userDTO.getUsername());

		return user;
	}

	public static UserDTO toDTO(ReactionsUser user) {
		if(user == null) {
			return null;
		}

		UserDTO userDTO = new UserDTO();

		userDTO.setId(user.getServerId());
		userDTO.setKeyValues(user.getKeyValues());
		userDTO.setName(user.getName());
		userDTO.setProfileImageUrl(user.getProfileImageUrl());
		userDTO.setUsername(user.getUsername());

		return userDTO;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The local id is left out; keep this order in step with the Parcel constructor.
		dest.writeLong(serverId);
		dest.writeString(username);
		dest.writeString(name);
		dest.writeString(keyValues);
		dest.writeString(profileImageUrl);
	}

	/*
		Parcelable CREATOR
	 */
	public static final Creator<ReactionsUser> CREATOR = new Creator<ReactionsUser>() {
		@Override
		public ReactionsUser createFromParcel(Parcel in) {
			return new ReactionsUser(in);
		}

		@Override
		public ReactionsUser[] newArray(int size) {
			return new ReactionsUser[size];
		}
	};

}
