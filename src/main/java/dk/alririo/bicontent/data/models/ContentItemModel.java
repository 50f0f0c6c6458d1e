/*
 * Content item stored in Realm that can also be passed in Android Parcels and mapped to and from
 * ContentItemDTO for transfer. empty and emptyFixed create new local items stamped with the
 * current user; toDTO and fromDTO convert single items and lists, and fromDTO stores the result in
 * Realm when it is given one. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them. The constructors and setMedia keep media non-null. additionalField is
 * kept here as JSON text and is turned into a ContentItemAdditionalFieldDTO only in toDTO.
 */
package dk.alririo.bicontent.data.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import dk.alririo.bicontent.data.dto.ContentItemAdditionalFieldDTO;
import dk.alririo.bicontent.data.dto.ContentItemDTO;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.models.BIMedia;

import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContentItemModel extends RealmObject implements Parcelable, Serializable {

    public static final String REACTION_ENTITY_TYPE = "ContentItem";
    public static final String REACTION_TYPE_CHECK = "Check";

    @PrimaryKey
    private long id;

    private long createdById;

    private long updatedById;

    private boolean deleted;

    private String type;

    private String value;

    private String caption;

    private Integer sortOrder;

    /**
     * transient keeps this flag out of Java serialization; it is still carried through parcels as
     * the last byte written and read.
     */
    private transient boolean isFixed;

    private RealmList<BIMedia> media;

    /**
     * JSON text of a ContentItemAdditionalFieldDTO, or null when the item has none.
     */
    private String additionalField;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCreatedById() {
        return createdById;
    }

    public void setCreatedById(long createdById) {
        this.createdById = createdById;
    }

    public long getUpdatedById() {
        return updatedById;
    }

    public void setUpdatedById(long updatedById) {
        this.updatedById = updatedById;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public RealmList<BIMedia> getMedia() {
        return media;
    }

    public boolean isFixed() {
        return isFixed;
    }

    /**
     * Clears and refills the existing list instead of replacing it; a null argument leaves media
     * empty rather than null.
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

    public String getAdditionalField() {
        return additionalField;
    }

    public void setAdditionalField(String additionalField) {
        this.additionalField = additionalField;
    }

    public void setFixed(boolean fixed) {
        isFixed = fixed;
    }

    public ContentItemModel() {
        media = new RealmList<>();
    }

    /**
     * Each read must match the type and position of the matching write in writeToParcel, or every
     * later field is read from the wrong bytes.
     */
    protected ContentItemModel(Parcel in) {
        media = new RealmList<>();
        id = in.readLong();
        createdById = in.readLong();
        updatedById = in.readLong();
        deleted = in.readByte() != 0;
        type = in.readString();
        value = in.readString();
        caption = in.readString();
        // readValue matches writeValue, which records a null sortOrder so it comes back as null.
        sortOrder = (Integer) in.readValue(Integer.class.getClassLoader());
        // Pairs with writeTypedList; setMedia then copies the decoded list into the RealmList made
        // above.
        this.setMedia(in.createTypedArrayList(BIMedia.CREATOR));
        additionalField = in.readString();
        isFixed = in.readByte() != 0;
    }

    public static final Creator<ContentItemModel> CREATOR = new Creator<ContentItemModel>() {
        @Override
        public ContentItemModel createFromParcel(Parcel in) {
            return new ContentItemModel(in);
        }

        @Override
        public ContentItemModel[] newArray(int size) {
            return new ContentItemModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel format that the Parcel constructor reads back.
        dest.writeLong(getId());
        dest.writeLong(getCreatedById());
        dest.writeLong(getUpdatedById());
        dest.writeByte((byte) (isDeleted() ? 1 : 0));
        dest.writeString(getType());
        dest.writeString(getValue());
        dest.writeString(getCaption());
        dest.writeValue(getSortOrder());
        dest.writeTypedList(getMedia());
        dest.writeString(getAdditionalField());
        dest.writeByte((byte) (isFixed() ? 1 : 0));
    }

    public static ContentItemModel empty(ContentItemType type, int sortOrder) {
        return empty(type, sortOrder, false);
    }

    public static ContentItemModel emptyFixed(ContentItemType type, int sortOrder) {
        return empty(type, sortOrder, true);
    }

    /**
     * id stays at its default of 0, which toDTO treats as "no id" so the server side sees a new
     * item.
     */
    private static ContentItemModel empty(ContentItemType type, int sortOrder, boolean isFixed) {
        ContentItemModel contentItemModel = new ContentItemModel();
        contentItemModel.setType(type.getTypeString());
        contentItemModel.setFixed(isFixed);
        contentItemModel.setSortOrder(sortOrder);

        long userId = BaseApplicationController.getInstance().getCurrentUserId();
        contentItemModel.setCreatedById(userId);
        contentItemModel.setUpdatedById(userId);

        // Only survey items get a serialized empty additional-field object; other types leave
        // additionalField null, and Gson.fromJson then yields null in toDTO.
        if (type == ContentItemType.SURVEY) {
            contentItemModel.setAdditionalField(new Gson().toJson(ContentItemAdditionalFieldDTO.empty()));
        }

        return contentItemModel;
    }

    /**
     * Mapping ContentItemModel List to ContentItemDTO List
     */
    public static List<ContentItemDTO> toDTO(List<ContentItemModel> modelList) {
        // A null list gives an empty list, not null; null elements become null entries through the
        // single-item toDTO.
        List<ContentItemDTO> dtoList = new ArrayList<>();
        if (modelList == null) {
            return dtoList;
        }
        for (ContentItemModel model : modelList) {
            dtoList.add(ContentItemModel.toDTO(model));
        }
        return dtoList;
    }

    /**
     * Mapping ContentItemModel to ContentItemDTO
     */
    public static ContentItemDTO toDTO(ContentItemModel item) {
        if (item == null) {
            return null;
        }
        ContentItemDTO itemDTO = new ContentItemDTO();

        // Ids of 0 or less are left unset on the DTO; an item from empty() has id 0, so its DTO
        // carries no id.
        if (item.getId() > 0) {
            itemDTO.setId(item.getId());
        }

        // createdById is copied from the item, but updatedById is always replaced with the current
        // user, whatever the item held.
        long userId = BaseApplicationController.getInstance().getCurrentUserId();
        itemDTO.setCreatedById(item.getCreatedById());
        itemDTO.setUpdatedById(userId);
        itemDTO.setDeleted(item.isDeleted());
        itemDTO.setType(item.getType());
        itemDTO.setValue(item.getValue());
        itemDTO.setCaption(item.getCaption());
        itemDTO.setSortOrder(item.getSortOrder());
        itemDTO.setMedia(BIMedia.toDTO(item.getMedia()));
        // Parses the stored JSON back into a DTO object; a null additionalField gives null.
        itemDTO.setAdditionalField(new Gson().fromJson(item.getAdditionalField(), ContentItemAdditionalFieldDTO.class));
        return itemDTO;
    }

    /**
     * Mapping ContentItemDTO to ContentItemModel and store in realm
     */
    public static ContentItemModel fromDTO(Context context, Realm realm, ContentItemDTO itemDTO) {
        // itemDTO must not be null; it is dereferenced at once.
        ContentItemModel item = new ContentItemModel();
        item.setId(itemDTO.getId());
        // Missing user ids become -1, so a DTO with a null createdById gives an item with
        // createdById -1.
        item.setCreatedById(itemDTO.getCreatedById() != null ? itemDTO.getCreatedById() : -1);
        item.setUpdatedById(itemDTO.getUpdatedById() != null ? itemDTO.getUpdatedById() : -1);
        item.setDeleted(itemDTO.isDeleted());
        item.setType(itemDTO.getType());
        item.setValue(itemDTO.getValue());
        item.setCaption(itemDTO.getCaption());
        item.setSortOrder(itemDTO.getSortOrder());
        item.setMedia(BIMedia.fromDTO(context, realm, itemDTO.getMedia()));

        // copyToRealmOrUpdate inserts or overwrites by primary key and returns the managed copy,
        // so it needs an open Realm write transaction. CHECK_SAME_VALUES_BEFORE_SET skips writing
        // fields whose values are unchanged. With a null realm the item stays unmanaged.
        if (realm != null) {
            item = realm.copyToRealmOrUpdate(item, ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);
        }

        // Runs after the Realm copy, so with a Realm the value is set on the managed object
        // returned above, not on the unmanaged one built first.
        if (itemDTO.getAdditionalField() != null) {
            item.setAdditionalField(new Gson().toJson(itemDTO.getAdditionalField()));
        }

        return item;
    }

    /**
     * Mapping ContentItemDTO List to ContentItemModel List and store in realm
     */
    public static List<ContentItemModel> fromDTO(Context context, Realm realm, List<ContentItemDTO> modelList) {
        // Same null handling as the list toDTO; every element goes through the single-item fromDTO
        // with the same realm.
        List<ContentItemModel> itemModelList = new ArrayList<>();
        if (modelList == null) {
            return itemModelList;
        }
        for (ContentItemDTO itemDTO : modelList) {
            itemModelList.add(ContentItemModel.fromDTO(context, realm, itemDTO));
        }
        return itemModelList;
    }
}
