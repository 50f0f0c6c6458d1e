/*
 * Request body for saving a comment: Gson writes the text, the id it replies to and the group id
 * under the snake_case keys shown.
 */
package dk.alririo.biyammerstandard.data.dto.request;

import com.google.gson.annotations.SerializedName;

public class SaveCommentRequestDTO {

    @SerializedName("body") public String body;
    @SerializedName("replied_to_id") public Long repliedToId;
    @SerializedName("group_id") public Long groupId;


    public SaveCommentRequestDTO(String body, Long repliedToId, Long groupID) {
        this.body = body;
        this.repliedToId = repliedToId;
        this.groupId = groupID;
    }
}
