/*
 * Kinds of problem the content validator attaches to a ContentCreatorError, which blocks read to
 * pick a message or layout.
 */
package dk.alririo.bicontent.ui.blocks;

public enum ContentCreatorValidatorEnum {
    NO_CONTENT_ITEM_TYPE,
    EMPTY_TEXT,
    EMPTY_MEDIA,
    EMPTY_SURVEY_QUESTION,
    EMPTY_SURVEY_ANSWER_VALUE,
    INVALID_URL,
    EMPTY_SIGN_OFF_CAPTION,
    EMPTY_LINK_CAPTION,
    VALID;
}
