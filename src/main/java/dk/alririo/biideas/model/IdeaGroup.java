/*
 * Holds one idea group as a Realm-persisted record that can also be passed between Android
 * components as a Parcel and converted to and from IdeaGroupDTO for the server. Every new instance
 * takes a local id from a counter in BIIdeaUserPreferences, while serverId links it to the server
 * record. fromDTO finds a stored row by serverId, or creates one together with an
 * IdeaGroupSettings keyed by that serverId. The keyValues JSON string is read through
 * getElementKeyModel, which caches a typed model, and saveElementKeyModel merges that model back
 * into the string. The Parcel form carries only some of the fields, written and read in the same
 * order.
 */
package dk.alririo.biideas.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import dk.alririo.biideas.preferences.BIIdeaUserPreferences;
import dk.alririo.biideas.services.model.IdeaGroupDTO;
import dk.alririo.bmp.bicore.BmpApplication;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.data.models.BIMedia;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IdeaGroup extends RealmObject implements Parcelable {
    /**
     * Local key taken from the preference counter rather than from the server, so it is a
     * different number from serverId.
     */
    @PrimaryKey
    protected long id;
    /**
     * Server-side id, indexed because fromDTO matches incoming DTOs to stored rows by this value;
     * toDTO sends it as the DTO id.
     */
    @Index
    protected long serverId;
    /**
     * Timestamps and the start and end dates are epoch milliseconds, and fromDTO and toDTO use 0
     * to stand for a null Date.
     */
    protected long createdTimestamp;
    protected long updatedTimestamp;
    protected User createdBy;
    private Long featureId;
    private String title;
    private String description;
    private long startDate;
    private long endDate;
    private String groupType;

    private RealmList<BIMedia> media;
    private RealmList<Idea> ideas;
    private RealmList<HashTag> hashTags;

    /**
     * Taken from the DTO when present and not computed from the ideas list, so it can differ from
     * the number of ideas held locally.
     */
    private int ideasCount;
    private int sortOrder;
    private boolean notificationsEnabledByDefault;
    private boolean notificationsCanBeDisabled;

    @Ignore
    private Object keyValuesModel;
    /**
     * Raw JSON object string that getElementKeyModel parses and saveElementKeyModel merges into;
     * it starts as an empty string.
     */
    private String keyValues;

    private IdeaGroupSettings ideaGroupSettings;

    public IdeaGroup() {
        // Each construction advances the stored counter, so even instances that are never saved
        // use up an id.
        id = BIIdeaUserPreferences.getInstance().incrementIdeaGroupLastInsertId(BmpApplication.getInstance());
        // Lists start empty, which setIdeas and setHashTags rely on because they clear without a
        // null check.
        media = new RealmList<>();
        ideas = new RealmList<>();
        hashTags = new RealmList<>();
        this.keyValues = "";
    }

    protected IdeaGroup(Parcel in) {
        // An unparcelled copy gets a fresh local id because id is not written to the Parcel; only
        // serverId ties it to the sender's group.
        id = BIIdeaUserPreferences.getInstance().incrementIdeaGroupLastInsertId(
                BmpApplication.getInstance());
        media = new RealmList<>();
        ideas = new RealmList<>();
        hashTags = new RealmList<>();
        this.keyValues = "";
        // Reads must follow the exact order of writeToParcel. startDate, endDate, groupType,
        // sortOrder, hashTags, the notification flags and ideaGroupSettings are not carried and
        // keep their defaults.
        serverId = in.readLong();
        createdTimestamp = in.readLong();
        updatedTimestamp = in.readLong();
        createdBy = in.readParcelable(User.class.getClassLoader());
        title = in.readString();
        description = in.readString();
        // readValue pairs with writeValue, so a null featureId comes back as null rather than as a
        // number.
        featureId = (Long) in.readValue(Long.class.getClassLoader());
        List<BIMedia> media = new ArrayList<>();
        in.readList(media, BIMedia.class.getClassLoader());
        // Copied through setMedia so the items land in this object's RealmList instead of
        // replacing it.
        setMedia(media);
        List<Idea> ideas = new ArrayList<>();
        in.readList(ideas, Idea.class.getClassLoader());
        setIdeas(ideas);
        ideasCount = in.readInt();
        keyValues = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor; a new field has to be written and
        // read at the same position.
        dest.writeLong(serverId);
        dest.writeLong(createdTimestamp);
        dest.writeLong(updatedTimestamp);
        dest.writeParcelable(createdBy, flags);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeValue(featureId);
        // writeList writes each element with writeValue, so BIMedia and Idea elements must be
        // types a Parcel can hold.
        dest.writeList(media);
        dest.writeList(ideas);
        dest.writeInt(ideasCount);
        dest.writeString(keyValues);
    }

    public static final Creator<IdeaGroup> CREATOR = new Creator<IdeaGroup>() {
        @Override
        public IdeaGroup createFromParcel(Parcel in) {
            return new IdeaGroup(in);
        }

        @Override
        public IdeaGroup[] newArray(int size) {
            return new IdeaGroup[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getFeatureId() {
        return featureId;
    }

    public void setFeatureId(Long featureId) {
        this.featureId = featureId;
    }

    public long getServerId() {
        return this.serverId;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public long getCreatedTimestamp() {
        return this.createdTimestamp;
    }

    public void setCreatedTimestamp(long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public long getUpdatedTimestamp() {
        return this.updatedTimestamp;
    }

    public void setUpdatedTimestamp(long updatedTimestamp) {
        this.updatedTimestamp = updatedTimestamp;
    }

    public int getIdeasCount() {
        return ideasCount;
    }

    public void setIdeasCount(int ideasCount) {
        this.ideasCount = ideasCount;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public User getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(User createdBy) {
        this.createdBy = createdBy;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public List<BIMedia> getMedia() {
        return this.media;
    }

    public boolean isNotificationsEnabledByDefault() {
        return this.notificationsEnabledByDefault;
    }

    public void setNotificationsEnabledByDefault(boolean notificationsEnabledByDefault) {
        this.notificationsEnabledByDefault = notificationsEnabledByDefault;
    }

    public boolean isNotificationsCanBeDisabled() {
        return this.notificationsCanBeDisabled;
    }

    public void setNotificationsCanBeDisabled(boolean notificationsCanBeDisabled) {
        this.notificationsCanBeDisabled = notificationsCanBeDisabled;
    }

    /**
     * Replaces the contents in place; a null argument leaves the list empty, and a missing list is
     * created first.
     */
    public void setMedia(List<BIMedia> media) {
        if (this.media == null) {
            this.media = new RealmList<>();
        } else {
            this.media.clear();
        }
        if (media != null) {
            this.media.addAll(media);
        }
    }

    /**
     * Skips an item the list already contains by equality; a missing list is created holding just
     * this item.
     */
    public void addMedia(BIMedia media) {
        if (this.media == null) {
            this.media = new RealmList<>(media);
        } else {
            if (!this.media.contains(media)) {
                this.media.add(media);
            }
        }
    }

    public void removeMedia(BIMedia media) {
        if (this.media != null) {
            this.media.remove(media);
        }
    }

    public List<Idea> getIdeas() {
        return this.ideas;
    }

    /**
     * Replaces the contents in place and a null argument empties the list. Unlike setMedia there
     * is no null check on this.ideas, so the list must already exist, as both constructors ensure.
     */
    public void setIdeas(List<Idea> ideas) {
        this.ideas.clear();
        if (ideas != null) {
            this.ideas.addAll(ideas);
        }
    }

    /**
     * Same rule as addMedia: an item already in the list is not added twice.
     */
    public void addIdea(Idea idea) {
        if (this.ideas == null) {
            this.ideas = new RealmList<>(idea);
        } else {
            if (!this.ideas.contains(idea)) {
                this.ideas.add(idea);
            }
        }
    }

    public List<HashTag> getHashTags() {
        return hashTags;
    }

    /**
     * Same in-place replacement as setIdeas, with the same need for an existing list.
     */
    public void setHashTags(List<HashTag> hashTags) {
        this.hashTags.clear();
        if (hashTags != null) {
            this.hashTags.addAll(hashTags);
        }
    }

    public void addHashTag(HashTag hashTag) {
        if (hashTags == null) {
            this.hashTags = new RealmList<>(hashTag);
        } else {
            if (!hashTags.contains(hashTag)) {
                hashTags.add(hashTag);
            }
        }
    }

    public String getKeyValues() {
        return keyValues;
    }

    public void setKeyValues(String keyValues) {
        this.keyValues = keyValues;
    }

    /**
     * Returns the cached model if one exists, whatever type is asked for and whatever keyValues
     * now holds; setKeyValues does not reset the cache, only setKeyValuesModel does. Otherwise it
     * parses keyValues into type, and when the string is null, empty or fails to parse, it falls
     * back to a new instance from the no-argument constructor of type. If that also fails nothing
     * is cached and null is returned, so the next call tries again.
     */
    public <D> D getElementKeyModel(Class<D> type) {
        if (keyValuesModel == null) {
            Gson gson = new Gson();
            String json = getKeyValues();

            if (json != null && !TextUtils.isEmpty(json)) {
                try {
                    // Assigns and returns in one step, so the parsed object becomes the cache.
                    return (D) (keyValuesModel = gson.fromJson(json, type));
                } catch (JsonParseException jpe) {
                    LogsHandler.logException(jpe);
                }
            }

            try {
                keyValuesModel = type.newInstance();
            } catch (IllegalAccessException | InstantiationException e) {
                LogsHandler.logException(e);
            }
        }

        try {
            return (D) keyValuesModel;
        } catch (ClassCastException cce) {
            LogsHandler.logException(cce);
        }
        return null;
    }

    /**
     * Replaces the model that saveElementKeyModel writes out; passing null makes
     * getElementKeyModel parse keyValues again on its next call.
     */
    public void setKeyValuesModel(Object keyValuesModel) {
        this.keyValuesModel = keyValuesModel;
    }

    /**
     * Merges the cached model into the existing keyValues JSON rather than replacing it. Keys
     * missing from the model are kept, and keys present are overwritten. Every primitive value is
     * stored as a string. For example, {"a":"1","b":"x"} merged with a model {a:2} becomes
     * {"a":"2","b":"x"}. Nothing happens if no model has been set or loaded.
     */
    public void saveElementKeyModel() {
        if (keyValuesModel != null) {
            Gson gson = new Gson();
            JsonParser gsonParser = new JsonParser();
            try {
                // The model must serialize to a JSON object, since its entries are read with
                // getAsJsonObject below.
                JsonElement jsonElementNew = gson.toJsonTree(keyValuesModel);
                JsonObject jsonObject;
                try {
                    // If keyValues is null, empty or not a JSON object, the merge starts from an
                    // empty object, so the old string is dropped.
                    jsonObject = gsonParser.parse(keyValues).getAsJsonObject();
                } catch (Exception e) {
                    jsonObject = new JsonObject();
                }

                Set<Map.Entry<String, JsonElement>> entrySet =
                        jsonElementNew.getAsJsonObject().entrySet();
                for (Map.Entry<String, JsonElement> entry : entrySet) {
                    // Primitive values are stored as strings. A nested object or array in the
                    // model is stored as JSON.
                    jsonObject.add(entry.getKey(), entry.getValue().isJsonPrimitive()
                            ? new JsonPrimitive(entry.getValue().getAsString()) : entry.getValue());
                }
                keyValues = jsonObject.toString();
            } catch (JsonParseException jpe) {
                LogsHandler.logException(jpe);
            }
        }
    }

    public IdeaGroupSettings getIdeaGroupSettings() {
        return ideaGroupSettings;
    }

    public void setIdeaGroupSettings(IdeaGroupSettings ideaGroupSettings) {
        this.ideaGroupSettings = ideaGroupSettings;
    }

    /**
     * Maps one DTO onto an IdeaGroup. With a null realm it builds an unmanaged instance with no
     * settings. With a realm it updates the row with the same serverId, or creates a row with a
     * new local id plus an IdeaGroupSettings keyed by serverId; createObject needs the caller to
     * hold a Realm write transaction. Settings take the DTO flags only on creation, so later syncs
     * leave a stored row's settings unchanged. Ideas and hash tags are never set here.
     */
    public static IdeaGroup fromDTO(Context context, Realm realm, IdeaGroupDTO ideaGroupDTO,
                                    boolean full) {
        IdeaGroup ideaGroup;
        if (realm == null) {
            ideaGroup = new IdeaGroup();
            ideaGroup.setServerId(ideaGroupDTO.getId());
        } else {
            ideaGroup = realm.where(IdeaGroup.class)
                    .equalTo("serverId", ideaGroupDTO.getId()).findFirst();
            if (ideaGroup == null) {
                ideaGroup = realm.createObject(IdeaGroup.class, BIIdeaUserPreferences.getInstance()
                        .incrementIdeaGroupLastInsertId(context));
                ideaGroup.setServerId(ideaGroupDTO.getId());
                IdeaGroupSettings ideaGroupSettings = realm.createObject(IdeaGroupSettings.class,
                        ideaGroup.getServerId());
                ideaGroupSettings.setNotificationsEnabled(
                        ideaGroupDTO.isNotificationsEnabledByDefault());
                ideaGroupSettings.setNotificationsCanBeDisabled(
                        ideaGroupDTO.isNotificationsCanBeDisabled());
                ideaGroup.setIdeaGroupSettings(ideaGroupSettings);
            }
        }
        // Null dates become 0; a missing createdTimestamp, for example, is stored as 0, which
        // toDTO turns back into null.
        ideaGroup.setCreatedTimestamp(
                ideaGroupDTO.getCreatedTimestamp() == null ? 0 : ideaGroupDTO.getCreatedTimestamp()
                        .getTime());
        ideaGroup.setUpdatedTimestamp(
                ideaGroupDTO.getUpdatedTimestamp() == null ? 0 : ideaGroupDTO.getUpdatedTimestamp()
                        .getTime());
        ideaGroup.setCreatedBy(User.fromDTO(context, realm, ideaGroupDTO.getCreatedBy()));
        ideaGroup.setTitle(ideaGroupDTO.getTitle());
        ideaGroup.setDescription(ideaGroupDTO.getDescription());
        ideaGroup.setFeatureId(ideaGroupDTO.getFeatureId());
        ideaGroup.setStartDate(
                ideaGroupDTO.getStartDate() == null ? 0 : ideaGroupDTO.getStartDate().getTime());
        ideaGroup.setEndDate(
                ideaGroupDTO.getEndDate() == null ? 0 : ideaGroupDTO.getEndDate().getTime());
        ideaGroup.setGroupType(ideaGroupDTO.getGroupType());
        ideaGroup.setSortOrder(ideaGroupDTO.getSortOrder());
        ideaGroup.setNotificationsEnabledByDefault(
                ideaGroupDTO.isNotificationsEnabledByDefault());
        ideaGroup.setNotificationsCanBeDisabled(ideaGroupDTO.isNotificationsCanBeDisabled());

        // A null count leaves the stored value as it was instead of setting it to zero.
        if (ideaGroupDTO.getIdeasCount() != null) {
            ideaGroup.setIdeasCount(ideaGroupDTO.getIdeasCount());
        }
        ideaGroup.setKeyValues(ideaGroupDTO.getKeyValues());

        // When full is false, media already on a stored row is kept as it was.
        if (full) {
            ideaGroup.setMedia(
                    BIMedia.fromDTO(context, realm, ideaGroupDTO.getMedia()));
        }
        return ideaGroup;
    }

    /**
     * A null list gives an empty list; otherwise there is one result per DTO in the same order,
     * built with the same realm and full flag.
     */
    public static List<IdeaGroup> fromDTO(Context context, Realm realm,
                                          List<IdeaGroupDTO> ideaGroupDTOList, boolean full) {
        List<IdeaGroup> ideaGroups = new ArrayList<>();
        if (ideaGroupDTOList == null) {
            return ideaGroups;
        }
        for (IdeaGroupDTO ideaGroupDTO : ideaGroupDTOList) {
            ideaGroups.add(fromDTO(context, realm, ideaGroupDTO, full));
        }
        return ideaGroups;
    }

    /**
     * Builds the DTO sent to the server. Its id is serverId, not the local id, and any date field
     * equal to 0 becomes null; startDate 0, for example, gives a null start date. Media, ideas,
     * hash tags and settings are not copied.
     */
    public static IdeaGroupDTO toDTO(IdeaGroup ideaGroup) {
        IdeaGroupDTO ideaGroupDTO = new IdeaGroupDTO();
        ideaGroupDTO.setId(ideaGroup.getServerId());
        ideaGroupDTO.setCreatedTimestamp(
                ideaGroup.getCreatedTimestamp() == 0 ? null : new Date(ideaGroup.getCreatedTimestamp
                        ()));
        ideaGroupDTO.setUpdatedTimestamp(
                ideaGroup.getUpdatedTimestamp() == 0 ? null : new Date(ideaGroup.getUpdatedTimestamp
                        ()));
        ideaGroupDTO.setCreatedBy(User.toDTO(ideaGroup.getCreatedBy()));
        ideaGroupDTO.setTitle(ideaGroup.getTitle());
        ideaGroupDTO.setDescription(ideaGroup.getDescription());
        ideaGroupDTO.setFeatureId(ideaGroup.getFeatureId());
        ideaGroupDTO.setStartDate(
                ideaGroup.getStartDate() == 0 ? null : new Date(ideaGroup.getStartDate()));
        ideaGroupDTO.setEndDate(
                ideaGroup.getEndDate() == 0 ? null : new Date(ideaGroup.getEndDate()));
        ideaGroupDTO.setGroupType(ideaGroup.getGroupType());
        ideaGroupDTO.setIdeasCount(ideaGroup.getIdeasCount());
        ideaGroupDTO.setSortOrder(ideaGroup.getSortOrder());
        ideaGroupDTO.setNotificationsEnabledByDefault(
                ideaGroup.isNotificationsEnabledByDefault());
        ideaGroupDTO.setNotificationsCanBeDisabled(ideaGroup.isNotificationsCanBeDisabled());
        ideaGroupDTO.setKeyValues(ideaGroup.getKeyValues());
        return ideaGroupDTO;
    }
}
