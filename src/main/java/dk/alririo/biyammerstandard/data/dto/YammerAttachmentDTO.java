/*
 * Public-field Gson model of one attachment of a Yammer message.
 */
package dk.alririo.biyammerstandard.data.dto;

import com.google.gson.annotations.SerializedName;

/**
 * One attachment of a Yammer message; type "image" or "ymodule" gives the article its picture.
 */
public class YammerAttachmentDTO {

    @SerializedName("id") public long id;
    @SerializedName("type") public String type;
    @SerializedName("full_name") public String fullName;
    @SerializedName("description") public String description;
    @SerializedName("thumbnail_url") public String thumbnailUrl;
    /**
     * The large preview URL is mapped to imageUrl. YammerMessageDTO.toReaction takes it from the
     * first attachment of type image.
     */
    @SerializedName("large_preview_url") public String imageUrl;
    /**
     * Boxed, so width and height are null when no size is sent.
     */
    @SerializedName("width") public Double width;
    @SerializedName("height") public Double height;

}
