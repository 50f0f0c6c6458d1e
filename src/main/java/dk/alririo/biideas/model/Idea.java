/*
 * Stores an idea in a Realm database and converts it to and from the server transfer object and an
 * Android Parcel. Every field is read and written through realmGet$/realmSet$ accessors, and the
 * public getters and setters delegate to them. fromDTO finds a row by serverId or creates one with
 * a fresh local id, then overwrites its fields. toDTO goes the other way, turning zero dates into
 * null and reducing badges and groups to their positive server ids. keyValues holds a JSON string
 * that getElementKeyModel parses into a cached typed model and saveElementKeyModel merges back,
 * while writeToParcel and the Parcel constructor must keep one field order.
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
import dk.alririo.biideas.services.model.IdeaDTO;
import dk.alririo.bmp.bicore.BmpApplication;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.data.models.BIMedia;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.dk_alririo_biideas_model_IdeaRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Two identifiers coexist: id is the local primary key taken from a counter in user preferences,
 * and serverId is the server's id, where -1 means the idea has none yet.
 */
public class Idea extends RealmObject implements Parcelable, Serializable,
        dk_alririo_biideas_model_IdeaRealmProxyInterface {

    @PrimaryKey
    private long id;

    /**
     * Indexed because fromDTO looks rows up with equalTo on serverId for every incoming transfer
     * object.
     */
    @Index
    private long serverId;

    /**
     * The date fields here and startDate/endDate hold epoch milliseconds, with 0 meaning no date:
     * fromDTO stores 0 for a null Date, and toDTO turns 0 back into null.
     */
    private long createdTimestamp;
    private long updatedTimestamp;
    private long publishedDate;

    private User createdBy;
    private RealmList<HashTag> hashTags;


    private String title;
    private String description;
    private String status;
    /**
     * Boxed so it can be null; getFeatureId reports null as 0, so an unset value and an explicit 0
     * look the same to callers.
     */
    private Long featureId;
    /**
     * Boxed Boolean, so null passes through getPromoted, toDTO and the parcel, where writeValue
     * keeps it.
     */
    private Boolean isPromoted;
    private boolean isInactive;
    private boolean deleted;
    /**
     * Both constructors start this at true, and fromDTO leaves it as it is.
     */
    private boolean syncIgnore;

    private long startDate;
    private long endDate;

    private RealmList<IdeaGroup> groups;
    private RealmList<IdeaBadge> badges;
    private RealmList<BIMedia> media;

    // Cached deserialized form of keyValues, not persisted
    @Ignore
    private Object keyValuesModel;
    /**
     * Persisted JSON text; the typed view of it lives in keyValuesModel and is written back only
     * by saveElementKeyModel.
     */
    private String keyValues;


    /**
     * Each call takes the next local id from the preferences counter, so every plain construction
     * advances that counter.
     */
    public Idea() {
        // For a Realm proxy instance the object context is set up first, before the realmSet$
        // calls below use it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(BIIdeaUserPreferences.getInstance().incrementIdeaLastInsertId(BmpApplication.getInstance()));
        realmSet$serverId(-1);
        realmSet$title("");
        realmSet$description("");
        // Starting with empty lists lets setGroups(List) clear in place and lets the add methods
        // append without first creating a list.
        realmSet$groups(new RealmList<>());
        realmSet$badges(new RealmList<>());
        realmSet$media(new RealmList<>());
        realmSet$hashTags(new RealmList<>());
        realmSet$syncIgnore(true);
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public long getServerId() {
        return realmGet$serverId();
    }

    public void setServerId(long serverId) {
        realmSet$serverId(serverId);
    }

    public long getCreatedTimestamp() {
        return realmGet$createdTimestamp();
    }

    public void setCreatedTimestamp(long createdTimestamp) {
        realmSet$createdTimestamp(createdTimestamp);
    }

    public long getUpdatedTimestamp() {
        return realmGet$updatedTimestamp();
    }

    public void setUpdatedTimestamp(long updatedTimestamp) {
        realmSet$updatedTimestamp(updatedTimestamp);
    }

    public User getCreatedBy() {
        return realmGet$createdBy();
    }

    public void setCreatedBy(User createdBy) {
        realmSet$createdBy(createdBy);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    /**
     * A stored null comes back as 0; for example, an idea built from a transfer object with no
     * feature id reports 0.
     */
    public long getFeatureId() {
        return realmGet$featureId() == null ? 0 : realmGet$featureId();
    }

    public void setFeatureId(Long featureId) {
        realmSet$featureId(featureId);
    }

    public Boolean getPromoted() {
        return realmGet$isPromoted();
    }

    public void setPromoted(Boolean promoted) {
        realmSet$isPromoted(promoted);
    }

    public long getPublishedDate() {
        return realmGet$publishedDate();
    }

    public void setPublishedDate(long publishedDate) {
        realmSet$publishedDate(publishedDate);
    }

    public long getStartDate() {
        return realmGet$startDate();
    }

    public void setStartDate(long startDate) {
        realmSet$startDate(startDate);
    }

    public long getEndDate() {
        return realmGet$endDate();
    }

    public void setEndDate(long endDate) {
        realmSet$endDate(endDate);
    }

    public RealmList<IdeaGroup> getGroups() {
        return realmGet$groups();
    }

    public void setGroups(RealmList<IdeaGroup> groups) {
        realmSet$groups(groups);
    }

    public void setBadges(RealmList<IdeaBadge> badges) {
        realmSet$badges(badges);
    }

    public boolean isSyncIgnore() {
        return realmGet$syncIgnore();
    }

    public void setSyncIgnore(boolean syncIgnore) {
        realmSet$syncIgnore(syncIgnore);
    }

    /**
     * Clears the held list in place and refills it, rather than swapping the reference as the
     * RealmList overload does. It calls clear directly, so the list must not be null; the
     * constructors guarantee this. A null argument leaves the list empty.
     */
    public void setGroups(List<IdeaGroup> groups) {
        realmGet$groups().clear();
        if (groups != null) {
            realmGet$groups().addAll(groups);
        }
    }

    /**
     * Creates the list when absent. A group already present by equals is not added again, so
     * adding the same group twice leaves one entry.
     */
    public void addGroup(IdeaGroup group) {
        if (realmGet$groups() == null) {
            realmSet$groups(new RealmList<>(group));
        } else if (!realmGet$groups().contains(group)) {
            realmGet$groups().add(group);
        }
    }

    public RealmList<IdeaBadge> getBadges() {
        return realmGet$badges();
    }

    /**
     * Unlike setGroups(List), this creates the list when it is null and clears it in place
     * otherwise, then copies in the given badges if any.
     */
    public void setBadges(List<IdeaBadge> badges) {
        if (realmGet$badges() == null) {
            realmSet$badges(new RealmList<>());
        } else {
            realmGet$badges().clear();
        }
        if (badges != null) {
            realmGet$badges().addAll(badges);
        }
    }

    /**
     * Same rule as addGroup: creates the list when missing and skips a badge that is already
     * present.
     */
    public void addBadge(IdeaBadge badge) {
        if (realmGet$badges() == null) {
            realmSet$badges(new RealmList<>(badge));
        } else if (!realmGet$badges().contains(badge)) {
            realmGet$badges().add(badge);
        }
    }

    public RealmList<BIMedia> getMedia() {
        return realmGet$media();
    }

    /**
     * Same in-place replacement as setBadges(List); a null argument leaves an empty list.
     */
    public void setMedia(List<BIMedia> media) {
        if (realmGet$media() == null) {
            realmSet$media(new RealmList<>());
        } else {
            realmGet$media().clear();
        }
        if (media != null) {
            realmGet$media().addAll(media);
        }
    }

    /**
     * Same rule as addGroup: creates the list when missing and skips an entry that is already
     * present.
     */
    public void addMedia(BIMedia media) {
        if (realmGet$media() == null) {
            realmSet$media(new RealmList<>(media));
        } else if (!realmGet$media().contains(media)) {
            realmGet$media().add(media);
        }
    }

    /**
     * Removes the first equal entry; does nothing when the list is null or holds no match.
     */
    public void removeMedia(BIMedia media) {
        if (realmGet$media() != null) {
            realmGet$media().remove(media);
        }
    }

    /**
     * Same add rule as addGroup; hash tags have no bulk setter here.
     */
    public void addHashTag(HashTag hashTag) {
        if (realmGet$hashTags() == null) {
            realmSet$hashTags(new RealmList<>(hashTag));
        } else if (!realmGet$hashTags().contains(hashTag)) {
            realmGet$hashTags().add(hashTag);
        }
    }

    public String getKeyValues() {
        return realmGet$keyValues();
    }

    public void setKeyValues(String keyValues) {
        realmSet$keyValues(keyValues);
    }

    /**
     * Parses keyValues once and caches the result in keyValuesModel. The cache is not keyed by
     * class, so a later call with another class gets the same cached object until
     * setKeyValuesModel(null) clears it.
     */
    public <D> D getElementKeyModel(Class<D> clazz) {
        if (keyValuesModel == null) {
            Gson gson = new Gson();
            String keyValuesString = getKeyValues();
            // A null or empty string skips parsing. So does a parse failure, which is logged. Both
            // fall through to building a default instance.
            if (keyValuesString != null && !TextUtils.isEmpty(keyValuesString)) {
                try {
                    keyValuesModel = gson.fromJson(keyValuesString, clazz);
                    return (D) keyValuesModel;
                } catch (JsonParseException e) {
                    LogsHandler.logException(e);
                }
            }
            // Needs an accessible no-argument constructor. If instantiation fails, the error is
            // logged, the cache stays null and the method ends up returning null.
            try {
                keyValuesModel = clazz.newInstance();
                return (D) keyValuesModel;
            } catch (IllegalAccessException | InstantiationException e) {
                LogsHandler.logException(e);
            }
        }
        try {
            return (D) keyValuesModel;
        } catch (ClassCastException e) {
            LogsHandler.logException(e);
        }
        return null;
    }

    /**
     * Replaces the cached model; passing null makes the next getElementKeyModel reparse keyValues.
     */
    public void setKeyValuesModel(Object keyValuesModel) {
        this.keyValuesModel = keyValuesModel;
    }

    // Merges the model's properties into the stored keyValues JSON
    public void saveElementKeyModel() {
        // Does nothing when no model is cached, so getElementKeyModel or setKeyValuesModel must
        // run first.
        if (keyValuesModel != null) {
            Gson gson = new Gson();
            JsonParser parser = new JsonParser();
            try {
                // Keys already in the stored JSON but absent from the model are kept. Keys in the
                // model overwrite them. Every primitive value is written as a string through
                // getAsString, and a nested object or array as JSON. For example, a model
                // {"count":3} merged into {"a":"x"} gives {"a":"x","count":"3"}.
                JsonElement modelEl = gson.toJsonTree(keyValuesModel);
                JsonObject currentObj;
                try {
                    // When the stored string is missing or is not a JSON object, the merge starts
                    // from an empty object instead of failing.
                    currentObj = parser.parse(realmGet$keyValues()).getAsJsonObject();
                } catch (Exception e) {
                    currentObj = new JsonObject();
                }
                // The model must serialize to a JSON object. Only its top-level entries are
                // copied, so a nested object replaces the stored one whole.
                for (Map.Entry<String, JsonElement> el : modelEl.getAsJsonObject().entrySet()) {
                    currentObj.add(el.getKey(), el.getValue().isJsonPrimitive()
                            ? new JsonPrimitive(el.getValue().getAsString()) : el.getValue());
                }
                // Only the persisted string changes; the cached model object is left as it was.
                realmSet$keyValues(currentObj.toString());
            } catch (JsonParseException e) {
                LogsHandler.logException(e);
            }
        }
    }

    public boolean isInactive() {
        return realmGet$isInactive();
    }

    public void setInactive(boolean inactive) {
        realmSet$isInactive(inactive);
    }

    public boolean isDeleted() {
        return realmGet$deleted();
    }

    public void setDeleted(boolean deleted) {
        realmSet$deleted(deleted);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    /**
     * Without a Realm, a detached Idea is built with a new local id. With a Realm, the existing
     * row with the same serverId is reused and overwritten. Creating a row this way needs an open
     * write transaction, as Realm requires for createObject.
     */
    public static Idea fromDTO(Context context, Realm realm, IdeaDTO dto, boolean getMediaAndBadges) {
        Idea idea;
        if (realm == null) {
            idea = new Idea();
            idea.setServerId(dto.getId());
        } else {
            idea = realm.where(Idea.class).equalTo("serverId", dto.getId()).findFirst();
            if (idea == null) {
                // The primary key must be supplied at creation, so it is taken from the same
                // counter the constructors use.
                idea = realm.createObject(Idea.class, BIIdeaUserPreferences.getInstance().incrementIdeaLastInsertId(context));
                idea.setServerId(dto.getId());
            }
        }
        idea.setCreatedTimestamp(dto.getCreatedTimestamp() == null ? 0 : dto.getCreatedTimestamp().getTime());
        idea.setUpdatedTimestamp(dto.getUpdatedTimestamp() == null ? 0 : dto.getUpdatedTimestamp().getTime());
        // The creator is rebuilt through User.fromDTO with the same Realm, so it is resolved in
        // the same database context.
        idea.setCreatedBy(User.fromDTO(context, realm, dto.getCreatedBy()));
        idea.setTitle(dto.getTitle());
        idea.setDescription(dto.getDescription());
        idea.setFeatureId(dto.getFeatureId());
        idea.setPromoted(dto.getIsPromoted());
        idea.setPublishedDate(dto.getPublishedDate() == null ? 0 : dto.getPublishedDate().getTime());
        idea.setInactive(dto.isInactive());
        idea.setDeleted(dto.getDeleted());
        idea.setStatus(dto.getStatus());
        idea.setStartDate(dto.getStartDate() == null ? 0 : dto.getStartDate().getTime());
        idea.setEndDate(dto.getEndDate() == null ? 0 : dto.getEndDate().getTime());
        idea.setKeyValues(dto.getKeyValues());
        // Groups are always replaced. Media and badges change only when getMediaAndBadges is true;
        // otherwise an existing row keeps its old lists and a new one keeps empty lists.
        idea.setGroups(IdeaGroup.fromDTO(context, realm, dto.getGroups(), false));
        if (getMediaAndBadges) {
            idea.setMedia(BIMedia.fromDTO(context, realm, dto.getMedia()));
            idea.setBadges(IdeaBadge.fromDTO(context, realm, dto.getBadges()));
        }
        return idea;
    }

    /**
     * A null list gives an empty list. Order is kept, and with a Realm two transfer objects with
     * the same server id resolve to the same row, which the second one overwrites.
     */
    public static List<Idea> fromDTO(Context context, Realm realm, List<IdeaDTO> dtos, boolean getMediaAndBadges) {
        List<Idea> ideas = new ArrayList<>();
        if (dtos == null) return ideas;
        for (IdeaDTO dto : dtos) {
            ideas.add(fromDTO(context, realm, dto, getMediaAndBadges));
        }
        return ideas;
    }

    /**
     * A null idea gives null. The transfer object's id is the serverId, not the local id, so an
     * idea never sent to the server carries -1.
     */
    public static IdeaDTO toDTO(Idea idea) {
        if (idea == null) return null;
        IdeaDTO dto = new IdeaDTO();
        dto.setId(idea.getServerId());
        // Zero dates become null here, the reverse of fromDTO.
        dto.setCreatedTimestamp(idea.getCreatedTimestamp() == 0 ? null : new Date(idea.getCreatedTimestamp()));
        dto.setUpdatedTimestamp(idea.getUpdatedTimestamp() == 0 ? null : new Date(idea.getUpdatedTimestamp()));
        dto.setPublishedDate(idea.getPublishedDate() == 0 ? null : new Date(idea.getPublishedDate()));
        dto.setCreatedBy(User.toDTO(idea.getCreatedBy()));
        dto.setTitle(idea.getTitle());
        dto.setDescription(idea.getDescription());
        // A null featureId arrives as 0 because it goes through getFeatureId.
        dto.setFeatureId(idea.getFeatureId());
        dto.setIsPromoted(idea.getPromoted());
        dto.setInactive(idea.isInactive());
        dto.setDeleted(idea.isDeleted());
        dto.setStatus(idea.getStatus());
        dto.setStartDate(idea.getStartDate() == 0 ? null : new Date(idea.getStartDate()));
        dto.setEndDate(idea.getEndDate() == 0 ? null : new Date(idea.getEndDate()));
        dto.setKeyValues(idea.getKeyValues());
        // Only badges and groups that already have a positive server id are sent; for badges with
        // server ids 5, -1 and 8 the list is [5, 8]. Media and hash tags are not put into the
        // transfer object.
        List<IdeaBadge> badges = idea.getBadges();
        List<Long> badgeIdList = new ArrayList<>();
        if (badges != null) {
            for (IdeaBadge badge : badges) {
                if (badge.getServerId() <= 0) continue;
                badgeIdList.add(badge.getServerId());
            }
        }
        dto.setBadgeIds(badgeIdList);
        List<IdeaGroup> groups = idea.getGroups();
        List<Long> groupIdList = new ArrayList<>();
        if (groups != null) {
            for (IdeaGroup group : groups) {
                if (group.getServerId() <= 0) continue;
                groupIdList.add(group.getServerId());
            }
        }
        dto.setGroupIds(groupIdList);
        return dto;
    }

    /**
     * First sets the same defaults as the no-argument constructor, which also advances the local
     * id counter. It then overwrites id and every other field from the parcel, in exactly the
     * order writeToParcel wrote them.
     */
    protected Idea(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(BIIdeaUserPreferences.getInstance().incrementIdeaLastInsertId(BmpApplication.getInstance()));
        realmSet$serverId(-1);
        realmSet$title("");
        realmSet$description("");
        realmSet$groups(new RealmList<>());
        realmSet$badges(new RealmList<>());
        realmSet$media(new RealmList<>());
        realmSet$hashTags(new RealmList<>());
        realmSet$syncIgnore(true);
        realmSet$id(in.readLong());
        realmSet$serverId(in.readLong());
        realmSet$createdTimestamp(in.readLong());
        realmSet$updatedTimestamp(in.readLong());
        realmSet$createdBy((User) in.readParcelable(User.class.getClassLoader()));
        realmSet$title(in.readString());
        realmSet$description(in.readString());
        realmSet$featureId((Long) in.readValue(Long.class.getClassLoader()));
        realmSet$isPromoted((Boolean) in.readValue(Boolean.class.getClassLoader()));
        realmSet$publishedDate(in.readLong());
        realmSet$startDate(in.readLong());
        realmSet$endDate(in.readLong());
        // Lists are read into plain ArrayLists and copied into the RealmLists created above
        // through the List setters.
        List<IdeaGroup> ideaGroups = new ArrayList<>();
        in.readList(ideaGroups, IdeaGroup.class.getClassLoader());
        this.setGroups(ideaGroups);
        List<IdeaBadge> badges = new ArrayList<>();
        in.readList(badges, IdeaBadge.class.getClassLoader());
        this.setBadges(badges);
        List<BIMedia> mediaList = new ArrayList<>();
        in.readList(mediaList, BIMedia.class.getClassLoader());
        setMedia(mediaList);
        List<HashTag> hashTagList = new ArrayList<>();
        in.readList(hashTagList, HashTag.class.getClassLoader());
        // Appended directly to the empty list created above, since no bulk setter exists for hash
        // tags.
        realmGet$hashTags().addAll(hashTagList);
        // Booleans travel as single bytes, where any nonzero value means true.
        realmSet$syncIgnore(in.readByte() != 0);
        realmSet$keyValues(in.readString());
        // Clears the cache so the typed model is parsed again from the restored string on first
        // use.
        keyValuesModel = null;
        realmSet$isInactive(in.readByte() != 0);
        realmSet$deleted(in.readByte() != 0);
        realmSet$status(in.readString());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(realmGet$id());
        dest.writeLong(realmGet$serverId());
        dest.writeLong(realmGet$createdTimestamp());
        dest.writeLong(realmGet$updatedTimestamp());
        dest.writeParcelable(realmGet$createdBy(), flags);
        dest.writeString(realmGet$title());
        dest.writeString(realmGet$description());
        // writeValue records a type marker and so keeps null for these boxed fields, which
        // writeLong could not.
        dest.writeValue(realmGet$featureId());
        dest.writeValue(realmGet$isPromoted());
        dest.writeLong(realmGet$publishedDate());
        dest.writeLong(realmGet$startDate());
        dest.writeLong(realmGet$endDate());
        // writeList writes each element with writeValue, so every group, badge, media and hash tag
        // element must be a type Parcel can write.
        dest.writeList(realmGet$groups());
        dest.writeList(realmGet$badges());
        dest.writeList(realmGet$media());
        dest.writeList(realmGet$hashTags());
        dest.writeByte((byte) (realmGet$syncIgnore() ? 1 : 0));
        dest.writeString(realmGet$keyValues());
        dest.writeByte((byte) (realmGet$isInactive() ? 1 : 0));
        dest.writeByte((byte) (realmGet$deleted() ? 1 : 0));
        dest.writeString(realmGet$status());
    }

    /**
     * Android calls createFromParcel to rebuild an Idea through the protected Parcel constructor,
     * and newArray to allocate typed arrays.
     */
    public static final Creator<Idea> CREATOR = new Creator<Idea>() {
        @Override
        public Idea createFromParcel(Parcel in) {
            return new Idea(in);
        }

        @Override
        public Idea[] newArray(int size) {
            return new Idea[size];
        }
    };

    /**
     * On this class the realmGet$ accessors just return the fields; a proxy subclass can override
     * them, which is why the rest of the class reads through them instead of using the fields
     * directly.
     */
    @Override
    public RealmList<IdeaBadge> realmGet$badges() {
        return badges;
    }

    @Override
    public User realmGet$createdBy() {
        return createdBy;
    }

    @Override
    public long realmGet$createdTimestamp() {
        return createdTimestamp;
    }

    @Override
    public boolean realmGet$deleted() {
        return deleted;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public long realmGet$endDate() {
        return endDate;
    }

    @Override
    public Long realmGet$featureId() {
        return featureId;
    }

    @Override
    public RealmList<IdeaGroup> realmGet$groups() {
        return groups;
    }

    @Override
    public RealmList<HashTag> realmGet$hashTags() {
        return hashTags;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isInactive() {
        return isInactive;
    }

    @Override
    public Boolean realmGet$isPromoted() {
        return isPromoted;
    }

    @Override
    public String realmGet$keyValues() {
        return keyValues;
    }

    @Override
    public RealmList<BIMedia> realmGet$media() {
        return media;
    }

    @Override
    public long realmGet$publishedDate() {
        return publishedDate;
    }

    @Override
    public long realmGet$serverId() {
        return serverId;
    }

    @Override
    public long realmGet$startDate() {
        return startDate;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public boolean realmGet$syncIgnore() {
        return syncIgnore;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public long realmGet$updatedTimestamp() {
        return updatedTimestamp;
    }

    /**
     * On this class the realmSet$ accessors just assign the fields; all writes elsewhere in the
     * class go through them, so a proxy override sees every change.
     */
    @Override
    public void realmSet$badges(RealmList<IdeaBadge> badges) {
        this.badges = badges;
    }

    @Override
    public void realmSet$createdBy(User createdBy) {
        this.createdBy = createdBy;
    }

    @Override
    public void realmSet$createdTimestamp(long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    @Override
    public void realmSet$deleted(boolean deleted) {
        this.deleted = deleted;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$endDate(long endDate) {
        this.endDate = endDate;
    }

    @Override
    public void realmSet$featureId(Long featureId) {
        this.featureId = featureId;
    }

    @Override
    public void realmSet$groups(RealmList<IdeaGroup> groups) {
        this.groups = groups;
    }

    @Override
    public void realmSet$hashTags(RealmList<HashTag> hashTags) {
        this.hashTags = hashTags;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$isInactive(boolean isInactive) {
        this.isInactive = isInactive;
    }

    @Override
    public void realmSet$isPromoted(Boolean isPromoted) {
        this.isPromoted = isPromoted;
    }

    @Override
    public void realmSet$keyValues(String keyValues) {
        this.keyValues = keyValues;
    }

    @Override
    public void realmSet$media(RealmList<BIMedia> media) {
        this.media = media;
    }

    @Override
    public void realmSet$publishedDate(long publishedDate) {
        this.publishedDate = publishedDate;
    }

    @Override
    public void realmSet$serverId(long serverId) {
        this.serverId = serverId;
    }

    @Override
    public void realmSet$startDate(long startDate) {
        this.startDate = startDate;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public void realmSet$syncIgnore(boolean syncIgnore) {
        this.syncIgnore = syncIgnore;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$updatedTimestamp(long updatedTimestamp) {
        this.updatedTimestamp = updatedTimestamp;
    }
}
