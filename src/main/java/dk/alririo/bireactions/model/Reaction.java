/*
 * Maps a reaction between three forms: the Realm-stored object, the ReactionDTO exchanged with
 * services, and an Android Parcel. fromDTO either builds detached objects (with no Realm) or
 * updates or creates the stored row matched by serverId, and hands the creator to
 * ReactionsUser.fromDTO. toDTO goes the other way and turns zero timestamps back into nulls. Local
 * ids come from a counter in BIReactionsUserPreferences, while serverId is the identity shared
 * with the DTO. writeToParcel and the Parcel constructor must write and read the same fields in
 * the same order.
 */
package dk.alririo.bireactions.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import dk.alririo.bireactions.preferences.BIReactionsUserPreferences;
import dk.alririo.bireactions.services.model.reaction.ReactionDTO;
import dk.alririo.bmp.bicore.BmpApplication;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Reaction extends RealmObject implements Parcelable, Serializable {

	/**
	 * Local primary key, taken from the preferences counter rather than from the server.
	 */
	@PrimaryKey
	private long id;

	/**
	 * Indexed because fromDTO looks rows up by this value; toDTO sends it as the DTO id.
	 */
	@Index
	private long serverId;

	/**
	 * Epoch milliseconds; 0 stands for a missing date in both fromDTO and toDTO.
	 */
	private long createdTimestamp;
	private long updatedTimestamp;
	private long userEditedTimestamp;

	private ReactionsUser createdBy;

	private String reactionType;
	private String entityType;
	private Long entityId;

	private String text;
	private Integer number;

	/**
	 * Self-reference; toDTO and writeToParcel follow the chain recursively, so each parent is
	 * converted too.
	 */
	private Reaction parentReaction;

	private Long featureId;

	private boolean syncIgnore = false;
	private double imageAspectRatio;

	private String mediaUrl;
	private String mediaType;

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

	public long getCreatedTimestamp() {
		return createdTimestamp;
	}

	public void setCreatedTimestamp(long createdTimestamp) {
		this.createdTimestamp = createdTimestamp;
	}

	public long getUpdatedTimestamp() {
		return updatedTimestamp;
	}

	public void setUpdatedTimestamp(long updatedTimestamp) {
		this.updatedTimestamp = updatedTimestamp;
	}

	public long getUserEditedTimestamp() {
		return userEditedTimestamp;
	}

	public void setUserEditedTimestamp(long userEditedTimestamp) {
		this.userEditedTimestamp = userEditedTimestamp;
	}

	public ReactionsUser getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(ReactionsUser createdBy) {
		this.createdBy = createdBy;
	}

	public String getReactionType() {
		return reactionType;
	}

	public void setReactionType(String reactionType) {
		this.reactionType = reactionType;
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public Long getEntityId() {
		return entityId;
	}

	public void setEntityId(Long entityId) {
		this.entityId = entityId;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public Integer getNumber() {
		return number;
	}

	public void setNumber(Integer number) {
		this.number = number;
	}

	public Reaction getParentReaction() {
		return parentReaction;
	}

	public void setParentReaction(Reaction parentReaction) {
		this.parentReaction = parentReaction;
	}

	public Long getFeatureId() {
		return featureId;
	}

	public void setFeatureId(Long featureId) {
		this.featureId = featureId;
	}

	public boolean isSyncIgnore() {
		return syncIgnore;
	}

	public void setSyncIgnore(boolean syncIgnore) {
		this.syncIgnore = syncIgnore;
	}

	public String getMediaUrl() {
		return mediaUrl;
	}

	public void setMediaUrl(String mediaUrl) {
		this.mediaUrl = mediaUrl;
	}

	public String getMediaType() {
		return mediaType;
	}

	public void setMediaType(String mediaType) {
		this.mediaType = mediaType;
	}

	public double getImageAspectRatio() {
		return imageAspectRatio;
	}

	public void setImageAspectRatio(double imageAspectRatio) {
		this.imageAspectRatio = imageAspectRatio;
	}

	/**
	 * Each new instance consumes the next local id from the counter. serverId starts at -1 and
	 * syncIgnore at true until a caller sets them.
	 */
	public Reaction() {
		super();
		setId(BIReactionsUserPreferences.getInstance().incrementReactionLastInsertId(BmpApplication.getInstance()));
		setServerId(-1);
		setSyncIgnore(true);
		setImageAspectRatio(0.0);
	}

	/*
		Recreates an instance from the data written by writeToParcel
	 */
	protected Reaction(Parcel in) {
		super();
		// These defaults mirror the no-arg constructor; the id drawn here is replaced by the
		// parceled id below, though the counter has still advanced.
		setId(BIReactionsUserPreferences.getInstance().incrementReactionLastInsertId(BmpApplication.getInstance()));
		setServerId(-1);
		setSyncIgnore(true);
		setImageAspectRatio(0.0);

		// Field order must match writeToParcel exactly; reading out of order would shift every
		// later value.
		setId(in.readLong());
		setServerId(in.readLong());
		setCreatedTimestamp(in.readLong());
		setUpdatedTimestamp(in.readLong());
		setUserEditedTimestamp(in.readLong());
		setCreatedBy((ReactionsUser)in.readParcelable(ReactionsUser.class.getClassLoader()));
		setReactionType(in.readString());
		setEntityType(in.readString());
		// readValue returns null when writeValue stored null, so the nullable Long and Integer
		// fields survive the round trip.
		setEntityId((Long)in.readValue(Long.class.getClassLoader()));
		setText(in.readString());
		setNumber((Integer) in.readValue(Integer.class.getClassLoader()));
		setParentReaction((Reaction)in.readParcelable(Reaction.class.getClassLoader()));
		setFeatureId((Long) in.readValue(Long.class.getClassLoader()));
		// syncIgnore travels as an int, 1 for true and 0 for false.
		setSyncIgnore(in.readInt() == 1);
		setMediaUrl(in.readString());
		setMediaType(in.readString());
		setImageAspectRatio(in.readDouble());
	}

	/**
	 * Returns null for a null DTO. With a Realm the result is the managed row, and creating or
	 * modifying it needs an open write transaction on that Realm.
	 */
	public static Reaction fromDTO(Context context, Realm realm, ReactionDTO reactionDTO) {
		Reaction reaction = null;

		if(reactionDTO == null) {
			return null;
		}
		if(realm == null) {
			// Without a Realm the object is detached and gets a fresh local id from the
			// constructor; the parent is converted recursively in the same way.
			reaction = new Reaction();
			reaction.setServerId(reactionDTO.getId());

			if(reactionDTO.getParentReaction() != null) {
				reaction.setParentReaction(fromDTO(context, realm, reactionDTO.getParentReaction()));
			}
		} else {
			// Reuses the stored row whose serverId equals the DTO id, so repeated syncs update one
			// row instead of duplicating it; only when none exists is a row created with the next
			// counter id.
			reaction = realm.where(Reaction.class).equalTo("serverId", reactionDTO.getId()).findFirst();
			if(reaction == null) {
				reaction = realm.createObject(Reaction.class, BIReactionsUserPreferences.getInstance().incrementReactionLastInsertId(context));
				reaction.setServerId(reactionDTO.getId());
			}

			if(reactionDTO.getParentReaction() != null) {
				// The parent is linked only if it is already stored; it is not created here, so a
				// parent absent from Realm leaves the field unchanged.
				Reaction parentReaction = realm.where(Reaction.class).equalTo("serverId", reactionDTO.getParentReaction().getId()).findFirst();

				if (parentReaction != null) {
					reaction.setParentReaction(parentReaction);
				}
			}
		}

		// A null Date becomes 0. For example, a DTO with no updated date stores updatedTimestamp
		// 0, which toDTO turns back into null.
		reaction.setCreatedTimestamp(reactionDTO.getCreatedTimestamp() == null ? 0 : reactionDTO.getCreatedTimestamp().getTime());
		reaction.setUpdatedTimestamp(reactionDTO.getUpdatedTimestamp() == null ? 0 : reactionDTO.getUpdatedTimestamp().getTime());
		reaction.setUserEditedTimestamp(reactionDTO.getUserEditedTimestamp() == null ? 0 : reactionDTO.getUserEditedTimestamp().getTime());
		reaction.setCreatedBy(ReactionsUser.fromDTO(context, realm, reactionDTO.getCreatedBy()));
		reaction.setFeatureId(reactionDTO.getFeatureId());
		reaction.setEntityType(reactionDTO.getEntityType());
		reaction.setReactionType(reactionDTO.getReactionType());
		reaction.setEntityId(reactionDTO.getEntityId());
		reaction.setText(reactionDTO.getText());
		reaction.setNumber(reactionDTO.getNumber());
		reaction.setMediaUrl(reactionDTO.getMediaUrl());
		reaction.setMediaType(reactionDTO.getMediaType());
		// A null ratio from the DTO is stored as 0.0.
		reaction.setImageAspectRatio(reactionDTO.getImageAspectRatio() == null ? 0 : reactionDTO.getImageAspectRatio());

		return reaction;
	}

	/**
	 * A null list yields an empty list. Each element goes through the single-item fromDTO, so a
	 * null element adds a null entry.
	 */
	public static List<Reaction> fromDTO(Context context, Realm realm, List<ReactionDTO> reactionDTOs) {
		List<Reaction> reactions = new ArrayList<>();

		if(reactionDTOs == null) {
			return reactions;
		}

		for(ReactionDTO reactionDTO : reactionDTOs) {
			reactions.add(fromDTO(context, realm, reactionDTO));
		}

		return reactions;
	}

	public static ReactionDTO toDTO(Reaction reaction) {
		if(reaction == null) {
			return null;
		}

		ReactionDTO reactionDTO = new ReactionDTO();

		// The DTO id is the serverId, not the local primary key, which is never sent.
		reactionDTO.setId(reaction.getServerId());
		// Reverse of fromDTO: a stored 0 becomes null, and any other value becomes a Date with
		// those milliseconds.
		reactionDTO.setCreatedTimestamp(reaction.getCreatedTimestamp() == 0 ? null : new Date(reaction.getCreatedTimestamp()));
		reactionDTO.setUpdatedTimestamp(reaction.getUpdatedTimestamp() == 0 ? null : new Date(reaction.getUpdatedTimestamp()));
		reactionDTO.setUserEditedTimestamp(reaction.getUserEditedTimestamp() == 0 ? null : new Date(reaction.getUserEditedTimestamp()));
		reactionDTO.setCreatedBy(ReactionsUser.toDTO(reaction.getCreatedBy()));
		reactionDTO.setFeatureId(reaction.getFeatureId());
		reactionDTO.setEntityType(reaction.getEntityType());
		reactionDTO.setReactionType(reaction.getReactionType());
		reactionDTO.setEntityId(reaction.getEntityId());
		reactionDTO.setText(reaction.getText());
		reactionDTO.setNumber(reaction.getNumber());
		reactionDTO.setMediaUrl(reaction.getMediaUrl());
		reactionDTO.setMediaType(reaction.getMediaType());
		reactionDTO.setParentReaction(Reaction.toDTO(reaction.getParentReaction()));
		// Unlike the timestamps, a 0.0 ratio is sent as 0.0, not null.
		reactionDTO.setImageAspectRatio(reaction.getImageAspectRatio());

		return reactionDTO;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order defines the parcel layout read by the Parcel constructor; add or move a
		// field in both places together.
		dest.writeLong(id);
		dest.writeLong(serverId);
		dest.writeLong(createdTimestamp);
		dest.writeLong(updatedTimestamp);
		dest.writeLong(userEditedTimestamp);
		dest.writeParcelable(createdBy, flags);
		dest.writeString(reactionType);
		dest.writeString(entityType);
		dest.writeValue(entityId);
		dest.writeString(text);
		dest.writeValue(number);
		// Writes the parent's own parcel inside this one, so a chain of parents is written in
		// full.
		dest.writeParcelable(parentReaction, flags);
		dest.writeValue(featureId);
		dest.writeInt(syncIgnore ? 1 : 0);
		dest.writeString(mediaUrl);
		dest.writeString(mediaType);
		dest.writeDouble(imageAspectRatio);
	}

	/*
		Parcelable CREATOR
	 */
	public static final Creator<Reaction> CREATOR = new Creator<Reaction>() {
		@Override
		public Reaction createFromParcel(Parcel in) {
			return new Reaction(in);
		}

		@Override
		public Reaction[] newArray(int size) {
			return new Reaction[size];
		}
	};

}
