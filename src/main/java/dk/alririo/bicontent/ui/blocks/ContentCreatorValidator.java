/*
 * Checks content items before saving and tests whether an item has anything entered, both chosen
 * by the type parsed through ContentItemType. isContentValidForSave returns null when the item
 * passes, otherwise the first failing check as a one-element list, except surveys, which collect
 * every empty question and answer. isEmpty is looser for several types, treating a file or link as
 * empty only when all its parts are empty.
 */
package dk.alririo.bicontent.ui.blocks;

import android.text.TextUtils;

import com.google.gson.Gson;

import dk.alririo.bicontent.data.dto.ContentItemAdditionalFieldAnswerDTO;
import dk.alririo.bicontent.data.dto.ContentItemAdditionalFieldDTO;
import dk.alririo.bicontent.data.models.ContentItemModel;
import dk.alririo.bicontent.data.models.ContentItemType;
import dk.alririo.common.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class ContentCreatorValidator {

    public static List<ContentCreatorError> isContentValidForSave(ContentItemModel item) {
        ContentItemType contentItemType = ContentItemType.valueOfTypeString(item.getType());

        if (contentItemType ==  null) {
            return Collections.singletonList(new ContentCreatorError(ContentCreatorValidatorEnum.NO_CONTENT_ITEM_TYPE));
        }

        switch (contentItemType) {
            case TEXT: case RICH_TEXT: case HTML:
                if (hasEmptyTextValue(item)) {
                    return Collections.singletonList(new ContentCreatorError(ContentCreatorValidatorEnum.EMPTY_TEXT));
                }
                break;
            case VIDEO_EMBED: case LINK:
                String url = item.getValue().replaceAll("http://", "").replaceAll("https://", "");
                if(StringUtils.isEmpty(url)) {
                    return Collections.singletonList(new ContentCreatorError(ContentCreatorValidatorEnum.EMPTY_TEXT));
                }
                // The URL check sees the stripped string, not the stored value.
                if(!AppUtils.isNetworkUrl(url)) {
                    return Collections.singletonList(new ContentCreatorError(ContentCreatorValidatorEnum.INVALID_URL));
                }
                break;
            case IMAGE:
                if (isEmptyMedia(item)) {
                    return Collections.singletonList(new ContentCreatorError(ContentCreatorValidatorEnum.EMPTY_MEDIA));
                }
                break;
            case MEDIA:
                if (isEmptyMedia(item)) {
                    return Collections.singletonList(new ContentCreatorError(ContentCreatorValidatorEnum.EMPTY_MEDIA));
                }
                break;
            case SIGN_OFF:
                if(TextUtils.isEmpty(item.getCaption())) {
                    return Collections.singletonList(new ContentCreatorError(ContentCreatorValidatorEnum.EMPTY_SIGN_OFF_CAPTION));
                }
                break;
            case DEEP_LINK:
                if (hasEmptyTextValue(item)) {
                    return Collections.singletonList(new ContentCreatorError(ContentCreatorValidatorEnum.EMPTY_TEXT));
                }
                break;
            case FILE:
                // Media is checked before text, so a file missing both reports only EMPTY_MEDIA.
                if (isEmptyMedia(item)) {
                    return Collections.singletonList(new ContentCreatorError(ContentCreatorValidatorEnum.EMPTY_MEDIA));
                }
                if (hasEmptyTextValue(item)) {
                    return Collections.singletonList(new ContentCreatorError(ContentCreatorValidatorEnum.EMPTY_TEXT));
                }
                break;
            case SURVEY:
                List<ContentCreatorError> result = new ArrayList<>();

                // The survey question and answers are stored as JSON in the additional field; the
                // answers list must be non-null for the loop below.
                ContentItemAdditionalFieldDTO surveyData = new Gson().fromJson(item.getAdditionalField(), ContentItemAdditionalFieldDTO.class);

                if (TextUtils.isEmpty(surveyData.getText())) {
                    result.add(new ContentCreatorError(ContentCreatorValidatorEnum.EMPTY_SURVEY_QUESTION));
                }

                List<ContentItemAdditionalFieldAnswerDTO> answers = surveyData.getAnswers();

                for (int i = 0; i < answers.size(); i++) {
                    ContentItemAdditionalFieldAnswerDTO answer = answers.get(i);
                    if (TextUtils.isEmpty(answer.getText())) {
                        // The index ties each error to its answer: answers "Yes", "", "" give
                        // errors for indexes 1 and 2, after the question error if the question is
                        // also empty.
                        result.add(new ContentCreatorError(ContentCreatorValidatorEnum.EMPTY_SURVEY_ANSWER_VALUE, i));
                    }
                }

                if (!result.isEmpty()) {
                    return result;
                }
                break;
            // Any other type fails with EMPTY_TEXT, not EMPTY_MEDIA, when it has no media.
            default:
                if (isEmptyMedia(item)) {
                    return Collections.singletonList(new ContentCreatorError(ContentCreatorValidatorEnum.EMPTY_TEXT));
                }
        }

        // Null, not an empty list, means the item passed.
        return null;
    }

    private static boolean isEmptyMedia(ContentItemModel item) {
        return item.getMedia().isEmpty();
    }

    private static boolean hasEmptyTextValue(ContentItemModel item) {
        return TextUtils.isEmpty(item.getValue());
    }

    /**
     * Returns true when nothing has been entered; unlike validation, a partly filled item does not
     * count as empty.
     */
    public static boolean isEmpty(ContentItemModel model) {
        ContentItemType contentType = ContentItemType.valueOfTypeString(model.getType());

        if (contentType == null) {
            return true;
        }

        switch (contentType) {
            case TEXT: case RICH_TEXT: case VIDEO_EMBED:
                String url = model.getValue().replaceAll("http://", "").replaceAll("https://", "");
                return StringUtils.isEmpty(url);
            case IMAGE: case MEDIA:
                return isEmptyMedia(model);
            case SIGN_OFF:
                return TextUtils.isEmpty(model.getCaption());
            case FILE:
                // Empty only when both media and value are empty, whereas validation fails when
                // either is.
                return isEmptyMedia(model) && hasEmptyTextValue(model);
            case SURVEY:
                ContentItemAdditionalFieldDTO surveyData = new Gson().fromJson(model.getAdditionalField(), ContentItemAdditionalFieldDTO.class);
                boolean emptyQuestion = TextUtils.isEmpty(surveyData.getText());
                // allMatch is true on an empty list, so a survey with no answers and no question
                // counts as empty.
                boolean emptyAnswers = surveyData.getAnswers().stream().allMatch(item -> TextUtils.isEmpty(item.getText()));
                return emptyQuestion && emptyAnswers;
            case LINK:
                String text = model.getValue().replaceAll("http://", "").replaceAll("https://", "");
                // A link counts as empty only when media, stripped URL and caption are all empty.
                return isEmptyMedia(model) && StringUtils.isEmpty(text) && TextUtils.isEmpty(model.getCaption());
            default:
                // HTML and DEEP_LINK, among others, fall here and are empty when their value is.
                return hasEmptyTextValue(model);

        }

    }
}
