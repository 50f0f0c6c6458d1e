/*
 * Holds one cached reaction count for each combination of entity id, entity type and reaction
 * type, as a Realm record that is also Parcelable. The list-based fromDTO iterates the responses
 * and passes each entity, with the entity type from its response, to the per-entity fromDTO. That
 * method returns unmanaged objects when no Realm is given; otherwise it reuses the stored record
 * matching the three keys or creates one. Ids come from a count-specific insert counter in
 * BIReactionsUserPreferences that every constructor call and every newly created record advances.
 */
package dk.alririo.bireactions.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import dk.alririo.bireactions.preferences.BIReactionsUserPreferences;
import dk.alririo.bireactions.services.model.reaction.CountEntityDTO;
import dk.alririo.bireactions.services.model.reaction.GetCountOfReactionTypesForEntitiesResponseDTO;
import dk.alririo.bireactions.services.model.reaction.ReactionTypeCountDTO;
import dk.alririo.bmp.bicore.BmpApplication;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EntityCountReaction extends RealmObject implements Parcelable, Serializable {
    /**
     * Local primary key drawn from the preferences counter; it has no relation to the server's
     * entity id.
     */
    @PrimaryKey
    private long id;

    /**
     * Indexed; it is the first filter in the lookup inside fromDTO.
     */
    @Index

     private long entityId;

    private String entityType;

    private String reactionType;

    /**
     * Number of reactions of this type, copied from the DTO on each refresh.
     */
    private int count;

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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Draws the next counter value as id and marks entityId as -1, meaning no entity is assigned
     * yet.
     */
    public EntityCountReaction() {

        long nextInsertId = BIReactionsUserPreferences.getInstance().incrementEntityCountReactionsLastInsertId(BmpApplication.getInstance());
        setId(nextInsertId);
        setEntityId(-1);
    }

    /**
     * Also advances the counter, but the reads that follow overwrite id and entityId, so a
     * parceled object keeps the id it was written with.
     */
    protected EntityCountReaction(Parcel in) {

        long nextInsertId = BIReactionsUserPreferences.getInstance().incrementEntityCountReactionsLastInsertId(BmpApplication.getInstance());
        setId(nextInsertId);
        setEntityId(-1);

        // Must read in the same order writeToParcel writes: two longs, two strings, then an int.
        id = in.readLong();
        entityId = in.readLong();
        entityType = in.readString();
        reactionType = in.readString();
        count = in.readInt();
    }

    public static final Creator<EntityCountReaction> CREATOR = new Creator<EntityCountReaction>() {
        @Override
        public EntityCountReaction createFromParcel(Parcel in) {
            return new EntityCountReaction(in);
        }

        @Override
        public EntityCountReaction[] newArray(int size) {
            return new EntityCountReaction[size];
        }
    };

    /**
     * Maps one entity's per-type counts to objects; a null DTO returns an empty list.
     */
    public static List<EntityCountReaction> fromDTO(Context context, Realm realm,String entityType, CountEntityDTO countEntityDTO) {

        List<EntityCountReaction> entityCountReactions = new ArrayList<>();
        if (countEntityDTO == null) {
            return entityCountReactions;
        }

        for (ReactionTypeCountDTO reactionTypeCountDTO : countEntityDTO.getReactionTypes()) {
            EntityCountReaction entityCountReaction;

            // With no Realm, plain objects are built and nothing is persisted.
            if (realm == null) {
                entityCountReaction = new EntityCountReaction();
                entityCountReaction.setEntityType(entityType);
                entityCountReaction.setReactionType(reactionTypeCountDTO.getReactionType());
                entityCountReaction.setEntityId(countEntityDTO.getEntityId());
            } else {
                // Matches on entity id, entity type and reaction type, so repeated responses for
                // the same entity update one record per reaction type instead of piling up rows; a
                // write transaction must be open for the writes below.
                entityCountReaction = realm.where(EntityCountReaction.class)
                        .equalTo("entityId", countEntityDTO.getEntityId())
                        .equalTo("entityType", entityType)
                        .equalTo("reactionType", reactionTypeCountDTO.getReactionType())
                        .findFirst();

                if (entityCountReaction == null) {
                    // The primary key must be supplied when the object is created, so the counter
                    // advances here, using the given context.
                    entityCountReaction = realm.createObject(EntityCountReaction.class, BIReactionsUserPreferences.getInstance().incrementEntityCountReactionsLastInsertId(context));

                    entityCountReaction.setEntityType(entityType);
                    entityCountReaction.setReactionType(reactionTypeCountDTO.getReactionType());
                    entityCountReaction.setEntityId(countEntityDTO.getEntityId());
                }
            }

            // Applied to reused, new and unmanaged objects alike; for a reused record only the
            // count changes.
            entityCountReaction.setCount(reactionTypeCountDTO.getCount());

            entityCountReactions.add(entityCountReaction);
        }

        return entityCountReactions;
    }

    /**
     * Null responses or responses with a null entity list are skipped; the results of all entities
     * are concatenated in response order.
     */
    public static List<EntityCountReaction> fromDTO(Context context, Realm realm,ArrayList<GetCountOfReactionTypesForEntitiesResponseDTO> responseDTO) {

        List<EntityCountReaction> entityCountReactions = new ArrayList<>();
        if (responseDTO == null) {
            return entityCountReactions;
        }

        for (GetCountOfReactionTypesForEntitiesResponseDTO getCountOfReactionTypesForEntitiesResponseDTO : responseDTO) {
            if (getCountOfReactionTypesForEntitiesResponseDTO == null || getCountOfReactionTypesForEntitiesResponseDTO.getEntities() == null) {
                continue;
            }

            for (CountEntityDTO countEntityDTO : getCountOfReactionTypesForEntitiesResponseDTO.getEntities()) {
                // Passes the response-level entity type, since each entity DTO is paired with it
                // here.
                entityCountReactions.addAll(fromDTO(context, realm,getCountOfReactionTypesForEntitiesResponseDTO.getEntityType(), countEntityDTO));
            }
        }

        return entityCountReactions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel layout is id, entityId, entityType, reactionType, count; any change must be
     * mirrored in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(entityId);
        dest.writeString(entityType);
        dest.writeString(reactionType);
        dest.writeInt(count);
    }
}
