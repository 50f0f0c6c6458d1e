/*
 * Read-only Gson model of a page's likes. Callers must convert likeCount to a number themselves,
 * and likedBy is null when the key is missing.
 */
package dk.alririo.bisharepointstandard.data.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The like information of a SharePoint page; SharePoint sends likeCount as text.
 */
public class SharepointBlogLikedByDTO {

    @SerializedName("likeCount") private String likeCount;
    /**
     * Primitive, so false when the key is absent.
     */
    @SerializedName("isLikedByUser") private boolean isLikedByUser;
    @SerializedName("likedBy") private List<SharepointUserDTO> likedBy;

    public String getLikeCount() {
        return likeCount;
    }

    public boolean getIsLikedByUser() {
        return isLikedByUser;
    }

    public List<SharepointUserDTO> getLikedBy() {
        return likedBy;
    }
}
