/*
 * Content record stored in Realm that owns an ordered list of ContentItemModel, can be passed in
 * Parcels, and maps to and from ContentDTO. empty builds a new local record with id -1 stamped
 * with the current user. toDTO converts the record and, through ContentItemModel.toDTO, all of its
 * items; fromDTO builds the items unmanaged and then stores the whole record with its items in one
 * Realm copy. The Parcel constructor must read fields in the order writeToParcel writes them.
 */
package dk.alririo.bicontent.data.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import dk.alririo.bicontent.data.dto.ContentDTO;
import dk.alririo.common.BaseApplicationController;

import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContentModel extends RealmObject implements Parcelable, Serializable {
    @PrimaryKey
    private long id;
    private long createdById;
    private long updatedById;
    private boolean deleted;
    private String elementKey;
    private String name;
    /**
     * Nullable, unlike the other ids, and so written to parcels with writeValue.
     */
    private Long featureId;
    private RealmList<ContentItemModel> items;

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

    public String getElementKey() {
        return elementKey;
    }

    public void setElementKey(String elementKey) {
        this.elementKey = elementKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getFeatureId() {
        return featureId;
    }

    public void setFeatureId(Long featureId) {
        this.featureId = featureId;
    }

    /**
     * Clears and refills the existing list rather than replacing it; a null argument leaves items
     * empty, not null.
     */
    public void setItems(List<ContentItemModel> items) {
        if (this.items == null) {
            this.items = new RealmList<>();
        } else {
            this.items.clear();
        }

        if (items != null) {
            this.items.addAll(items);
        }
    }

    public RealmList<ContentItemModel> getItems() {
        return items;
    }

    public ContentModel() {
        items = new RealmList<>();
    }

    /**
     * Each read must match the position and type of the matching write in writeToParcel.
     */
    protected ContentModel(Parcel in) {
        items = new RealmList<>();
        id = in.readLong();
        createdById = in.readLong();
        updatedById = in.readLong();
        deleted = in.readByte() != 0;
        elementKey = in.readString();
        name = in.readString();
        featureId = (Long) in.readValue(Long.class.getClassLoader());
        // Each item is decoded by ContentItemModel.CREATOR, so the item parcel format is nested
        // inside this one.
        this.setItems(in.createTypedArrayList(ContentItemModel.CREATOR));
    }

    public static ContentModel empty(long featureId, String elementKey, String name) {
        ContentModel contentModel = new ContentModel();
        contentModel.setFeatureId(featureId);
        contentModel.setElementKey(elementKey);
        contentModel.setName(name);
        // -1 is not greater than 0, so toDTO leaves the id unset and the record goes out as new.
        contentModel.setId(-1);
        long userId = BaseApplicationController.getInstance().getCurrentUserId();
        contentModel.setCreatedById(userId);
        contentModel.setUpdatedById(userId);
        return contentModel;
    }

    public static final Creator<ContentModel> CREATOR = new Creator<ContentModel>() {
        @Override
        public ContentModel createFromParcel(Parcel in) {
            return new ContentModel(in);
        }

        @Override
        public ContentModel[] newArray(int size) {
            return new ContentModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getId());
        dest.writeLong(getCreatedById());
        dest.writeLong(getUpdatedById());
        dest.writeByte((byte) (isDeleted() ? 1 : 0));
        dest.writeString(getElementKey());
        dest.writeString(getName());
        dest.writeValue(getFeatureId());
        // writeTypedList calls writeToParcel on each item in list order.
        dest.writeTypedList(getItems());
    }

    /**
     * Mapping ContentModel List to ContentDTO List
     */
    public static List<ContentDTO> toDTO(List<ContentModel> contentList) {
        List<ContentDTO> contentDTOList = new ArrayList<>();
        if (contentList == null) {
            return contentDTOList;
        }
        for (ContentModel contentModel : contentList) {
            contentDTOList.add(ContentModel.toDTO(contentModel));
        }
        return contentDTOList;
    }

    /**
     * Mapping ContentModel to ContentDTO
     */
    public static ContentDTO toDTO(ContentModel content) {
        if (content == null) {
            return null;
        }
        ContentDTO contentDTO = new ContentDTO();

        // Only positive ids are sent; a record from empty() with id -1 produces a DTO without an
        // id.
        if (content.getId() > 0) {
            contentDTO.setId(content.getId());
        }

        // updatedById on the DTO is always the current user; createdById keeps the stored value.
        long userId = BaseApplicationController.getInstance().getCurrentUserId();
        contentDTO.setCreatedById(content.getCreatedById());
        contentDTO.setUpdatedById(userId);
        contentDTO.setDeleted(content.isDeleted());
        contentDTO.setElementKey(content.getElementKey());
        contentDTO.setName(content.getName());
        contentDTO.setFeatureId(content.getFeatureId());
        contentDTO.setItems(ContentItemModel.toDTO(content.getItems()));
        return contentDTO;
    }

    /**
     * Mapping ContentDTO to ContentModel and store in realm
     */
    public static ContentModel fromDTO(Context context, Realm realm, ContentDTO contentDTO) {
        ContentModel contentModel = new ContentModel();
        contentModel.setId(contentDTO.getId());
        contentModel.setCreatedById(contentDTO.getCreatedById() != null ? contentDTO.getCreatedById() : -1);
        contentModel.setUpdatedById(contentDTO.getUpdatedById() != null ? contentDTO.getUpdatedById() : -1);
        contentModel.setDeleted(contentDTO.isDeleted());
        contentModel.setElementKey(contentDTO.getElementKey());
        contentModel.setName(contentDTO.getName());
        contentModel.setFeatureId(contentDTO.getFeatureId());
        // Items are mapped with a null realm so they stay unmanaged here; the copy below brings
        // them into Realm together with this record.
        contentModel.setItems(ContentItemModel.fromDTO(context, null, contentDTO.getItems()));

        if (realm != null) {
            // Needs an open write transaction; returns the managed copy, which also holds managed
            // copies of the items.
            return realm.copyToRealmOrUpdate(contentModel, ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);
        } else {
            return contentModel;
        }
    }

    /**
     * Mapping ContentDTO List to ContentModel List and store in realm
     */
    public static List<ContentModel> fromDTO(Context context, Realm realm, List<ContentDTO> contentDTOList) {
        // A null list gives an empty list; every element goes through the single-record fromDTO
        // with the same realm.
        List<ContentModel> contentList = new ArrayList<>();
        if (contentDTOList == null) {
            return contentList;
        }
        for (ContentDTO contentDTO : contentDTOList) {
            contentList.add(ContentModel.fromDTO(context, realm, contentDTO));
        }
        return contentList;
    }
}
