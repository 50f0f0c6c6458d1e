/*
 * Holds one cached average value for each combination of entity id, entity type and reaction type,
 * as a Realm record that can also be passed as a Parcel. The list-based fromDTO walks the server
 * responses and hands each entity, together with its response's entity type, to the per-entity
 * fromDTO. That method either builds detached objects or, given a Realm, updates the matching
 * stored record or creates a new one. Primary keys come from an insert counter in
 * BIReactionsUserPreferences, which advances on every constructor call and on every new Realm
 * record.
 */
package dk.alririo.bireactions.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import dk.alririo.bireactions.preferences.BIReactionsUserPreferences;
import dk.alririo.bireactions.services.model.reaction.AverageEntityDTO;
import dk.alririo.bireactions.services.model.reaction.GetAverageOfReactionTypesForEntitiesResponseDTO;
import dk.alririo.bireactions.services.model.reaction.ReactionTypeAverageDTO;
import dk.alririo.bmp.bicore.BmpApplication;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EntityAverageReaction extends RealmObject implements Parcelable, Serializable {
    /**
     * Primary key taken from the preferences counter rather than from server data, so it is unique
     * among stored records.
     */
    @PrimaryKey
    private long id;

    /**
     * Indexed; the lookup in fromDTO filters on this field.
     */
    @Index

     private long entityId;

    private String entityType;

    private String reactionType;

    /**
     * Average as received from the DTO, stored as text; fromDTO overwrites it on every refresh.
     */
    private String average;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getEntityId() {
        return entityId;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getReactionType() {
        return reactionType;
    }

    public void setReactionType(String reactionType) {
        this.reactionType = reactionType;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    /**
     * Each call advances the shared counter and takes its new value as id; entityId stays -1 until
     * a caller sets the real entity.
     */
    public EntityAverageReaction() {

        long nextInsertId = BIReactionsUserPreferences.getInstance().incrementEntityAverageReactionsLastInsertId(BmpApplication.getInstance());
        setId(nextInsertId);
        setEntityId(-1);
    }

    /**
     * Rebuilds an object written by writeToParcel. The counter is still advanced and an id
     * assigned, but the reads below then replace id and entityId with the parceled values, so the
     * result carries the sender's id.
     */
    protected EntityAverageReaction(Parcel in) {

        long nextInsertId = BIReactionsUserPreferences.getInstance().incrementEntityAverageReactionsLastInsertId(BmpApplication.getInstance());
        setId(nextInsertId);
        setEntityId(-1);

        // Read order must match writeToParcel: id, entityId, entityType, reactionType, average.
        id = in.readLong();
        entityId = in.readLong();
        entityType = in.readString();
        reactionType = in.readString();
        average = in.readString();
    }

    public static final Creator<EntityAverageReaction> CREATOR = new Creator<EntityAverageReaction>() {
        @Override
        public EntityAverageReaction createFromParcel(Parcel in) {
            return new EntityAverageReaction(in);
        }

        @Override
        public EntityAverageReaction[] newArray(int size) {
            return new EntityAverageReaction[size];
        }
    };

    /**
     * Produces one object per reaction type listed for the entity; a null DTO yields an empty
     * list.
     */
    public static List<EntityAverageReaction> fromDTO(Context context, Realm realm, String entityType, AverageEntityDTO averageEntityDTO) {

        List<EntityAverageReaction> entityAverageReactions = new ArrayList<>();
        if (averageEntityDTO == null) {
            return entityAverageReactions;
        }

        for (ReactionTypeAverageDTO reactionTypeAverageDTO : averageEntityDTO.getReactionTypes()) {
            EntityAverageReaction entityAverageReaction;

            // Without a Realm the objects stay unmanaged, keyed by the constructor's counter
            // value, and nothing is stored.
            if (realm == null) {
                entityAverageReaction = new EntityAverageReaction();
                entityAverageReaction.setEntityType(entityType);
                entityAverageReaction.setReactionType(reactionTypeAverageDTO.getReactionType());
                entityAverageReaction.setEntityId(averageEntityDTO.getEntityId());
            } else {
                // Entity id, entity type and reaction type together identify a record, so
                // refreshing the same entity updates the existing row instead of adding another.
                // Realm requires an open write transaction for createObject and for setters on
                // managed objects.
                entityAverageReaction = realm.where(EntityAverageReaction.class)
                        .equalTo("entityId", averageEntityDTO.getEntityId())
                        .equalTo("entityType", entityType)
                        .equalTo("reactionType", reactionTypeAverageDTO.getReactionType())
                        .findFirst();

                if (entityAverageReaction == null) {
                    // Realm needs the primary key at creation time, so a fresh counter value is
                    // drawn here using the caller's context.
                    entityAverageReaction = realm.createObject(EntityAverageReaction.class, BIReactionsUserPreferences.getInstance().incrementEntityAverageReactionsLastInsertId(context));

                    entityAverageReaction.setEntityType(entityType);
                    entityAverageReaction.setReactionType(reactionTypeAverageDTO.getReactionType());
                    entityAverageReaction.setEntityId(averageEntityDTO.getEntityId());
                }
            }

            // Runs for found, created and unmanaged objects alike, so an existing record keeps its
            // id and keys and only its average changes.
            entityAverageReaction.setAverage(reactionTypeAverageDTO.getAverage());

            entityAverageReactions.add(entityAverageReaction);
        }

        return entityAverageReactions;
    }

    /**
     * Flattens all responses, skipping null responses and responses without entities. For example,
     * two responses with two entities each, where each entity lists three reaction types, give
     * twelve objects.
     */
    public static List<EntityAverageReaction> fromDTO(Context context, Realm realm, ArrayList<GetAverageOfReactionTypesForEntitiesResponseDTO> responseDTO) {

        List<EntityAverageReaction> entityAverageReactions = new ArrayList<>();
        if (responseDTO == null) {
            return entityAverageReactions;
        }

        for (GetAverageOfReactionTypesForEntitiesResponseDTO getCountOfReactionTypesForEntitiesResponseDTO : responseDTO) {
            if (getCountOfReactionTypesForEntitiesResponseDTO == null || getCountOfReactionTypesForEntitiesResponseDTO.getEntities() == null) {
                continue;
            }

            for (AverageEntityDTO averageEntityDTO : getCountOfReactionTypesForEntitiesResponseDTO.getEntities()) {
                // The entity type is held on the response, not on each entity, so it is passed
                // down here.
                entityAverageReactions.addAll(fromDTO(context, realm, getCountOfReactionTypesForEntitiesResponseDTO.getEntityType(), averageEntityDTO));
            }
        }

        return entityAverageReactions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here defines the parcel layout that the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(entityId);
        dest.writeString(entityType);
        dest.writeString(reactionType);
        dest.writeString(average);
    }
}
