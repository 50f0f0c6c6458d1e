/*
 * Gson holder for one content item, with a getter and setter per field and each field mapped to
 * the JSON key in its SerializedName. Boxed fields stay null when their key is missing. Media
 * arrive as full MediaDTO objects in media, while mediaIds has only a setter here.
 */
package dk.alririo.bicontent.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import dk.alririo.common.service.model.MediaDTO;

import java.util.List;

/**
 * One item of a content element (text, media, file, link, survey, ...). mediaIds holds the ids of
 * the item's media once they are uploaded; additionalField carries the survey of a survey item.
 */
public class ContentItemDTO {

    @Expose
    @SerializedName("id")
    private Long id;

    @Expose
    @SerializedName("createdById")
    private Long createdById;

    @Expose
    @SerializedName("updatedById")
    private Long updatedById;

    /**
     * Primitive, so a missing key reads as false.
     */
    @Expose
    @SerializedName("deleted")
    private boolean deleted;

    /**
     * A plain string, so any kind value deserializes without a fixed set.
     */
    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("value")
    private String value;

    @Expose
    @SerializedName("caption")
    private String caption;

    /**
     * Boxed: an item without sortOrder in the JSON keeps null, which code that orders items has to
     * allow for.
     */
    @Expose
    @SerializedName("sortOrder")
    private Integer sortOrder;

    @Expose
    @SerializedName("media")
    private List<MediaDTO> media;

    @Expose
    @SerializedName("mediaIds")
    private List<Long> mediaIds;

    /**
     * A nested object that Gson parses into the survey model; null when the item's JSON has no
     * additionalField.
     */
    @Expose
    @SerializedName("additionalField")
    private ContentItemAdditionalFieldDTO additionalField;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCreatedById() {
        return createdById;
    }

    public void setCreatedById(Long createdById) {
        this.createdById = createdById;
    }

    public Long getUpdatedById() {
        return updatedById;
    }

    public void setUpdatedById(Long updatedById) {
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

    /**
     * List getters and setters hand references straight through, so a shared list is not copied.
     */
    public List<MediaDTO> getMedia() {
        return media;
    }

    public void setMedia(List<MediaDTO> media) {
        this.media = media;
    }

    public void setMediaIds(List<Long> mediaIds) {
        this.mediaIds = mediaIds;
    }

    public ContentItemAdditionalFieldDTO getAdditionalField() {
        return additionalField;
    }

    public void setAdditionalField(ContentItemAdditionalFieldDTO additionalField) {
        this.additionalField = additionalField;
    }
}
