/*
 * Gson data holder that maps the JSON keys answerId and percent onto an answer id and a
 * percentage.
 */
package dk.alririo.bicontent.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentAnswerResponseDTO {

    @Expose
    @SerializedName("answerId")
    private Long answerId;

    @Expose
    @SerializedName("percent")
    private Double percent;
}
