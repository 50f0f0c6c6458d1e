/*
 * Gson-mapped survey answer: a server id and the answer text.
 */
package dk.alririo.bicontent.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One answer of a survey. The id is null until the server has stored the survey.
 */
public class ContentItemAdditionalFieldAnswerDTO {

    @Expose
    @SerializedName("id")
    private Long id;

    @Expose
    @SerializedName("text")
    private String text;

    /**
     * There is no setter, so the id only arrives through deserialization.
     */
    public Long getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
