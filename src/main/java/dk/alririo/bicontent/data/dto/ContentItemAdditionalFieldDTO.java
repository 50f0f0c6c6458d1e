/*
 * Gson-mapped survey model. empty() builds a fresh survey, and addAnswer grows the answer list in
 * place and returns the new answer for the caller to fill.
 */
package dk.alririo.bicontent.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The survey of a survey item, kept as JSON in the item's additional field: the question text and
 * its answers. The id is given by the server when the content is saved, and answers are sent
 * against it.
 */
public class ContentItemAdditionalFieldDTO {

    /**
     * A new survey starts with this many empty answers; the content creator lets none of them be
     * deleted.
     */
    private static final int INITIAL_ANSWERS = 2;

    /**
     * A primitive long with no setter, so a locally built survey reads 0 until a deserialized copy
     * supplies the server's id.
     */
    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("text")
    private String text;

    /**
     * Starts empty, but Gson sets it to null when the JSON gives answers as null; addAnswer
     * handles that case.
     */
    @Expose
    @SerializedName("answers")
    private List<ContentItemAdditionalFieldAnswerDTO> answers = new ArrayList<>();

    public static ContentItemAdditionalFieldDTO empty() {
        ContentItemAdditionalFieldDTO field = new ContentItemAdditionalFieldDTO();
        // With INITIAL_ANSWERS at 2, the survey starts with two answers whose id and text are
        // null.
        for (int i = 0; i < INITIAL_ANSWERS; i++) {
            field.addAnswer();
        }
        return field;
    }

    /**
     * Appends an empty answer and returns it.
     */
    public ContentItemAdditionalFieldAnswerDTO addAnswer() {
        if (answers == null) {
            answers = new ArrayList<>();
        }
        ContentItemAdditionalFieldAnswerDTO answer = new ContentItemAdditionalFieldAnswerDTO();
        answers.add(answer);
        return answer;
    }

    public long getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Returns the live list, so the caller's edits change the survey directly.
     */
    public List<ContentItemAdditionalFieldAnswerDTO> getAnswers() {
        return answers;
    }
}
