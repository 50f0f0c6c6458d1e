/*
 * Wraps the comments sent under the JSON key value. getValue returns null when that key is
 * missing.
 */
package dk.alririo.bisharepointstandard.data.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A list of SharePoint comments or replies.
 */
public class SharepointCommentListResponseDTO {

    @SerializedName("value") private List<SharepointCommentDTO> value;

    public List<SharepointCommentDTO> getValue() {
        return value;
    }
}
