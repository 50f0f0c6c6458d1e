/*
 * Request body that carries a comment's text, which Gson writes under the JSON key "text".
 */
package dk.alririo.bisharepointstandard.data.dto.request;

import com.google.gson.annotations.SerializedName;

public class SaveCommentRequestDTO {
    @SerializedName("text")
    public String text;

    public SaveCommentRequestDTO(String text) {
        this.text = text;
    }
}
