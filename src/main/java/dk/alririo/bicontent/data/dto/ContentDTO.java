/*
 * Plain Gson holder for a content element. Each field maps to the JSON key in its SerializedName,
 * and boxed fields stay null when their key is absent.
 */
package dk.alririo.bicontent.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A content element (an article body or a content screen) as the content service sends and
 * receives it: its items in sort order. A null id means the content is not stored yet.
 */
public class ContentDTO {

    @Expose
    @SerializedName("id")
    private Long id;

    /**
     * Boxed, so a missing createdById stays null rather than 0; updatedById below behaves the
     * same.
     */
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

    @Expose
    @SerializedName("elementKey")
    private String elementKey;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Boxed like the ids: a missing featureId stays null.
     */
    @Expose
    @SerializedName("featureId")
    private Long featureId;

    /**
     * Null when the JSON has no items key; no empty list is substituted.
     */
    @Expose
    @SerializedName("items")
    private List<ContentItemDTO> items;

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
     * Returns the stored list itself, so changes made by the caller alter this element.
     */
    public List<ContentItemDTO> getItems() {
        return items;
    }

    public void setItems(List<ContentItemDTO> items) {
        this.items = items;
    }
}
