/*
 * A title block for a survey question, with its own message and hint. It shows the typed value
 * above the error except for an empty survey question.
 */
package dk.alririo.bicontent.ui.blocks;

import android.content.Context;
import android.util.AttributeSet;

import dk.alririo.bicontent.R;

public class ContentCreatorSurveyQuestionBlock extends ContentCreatorTitleBlock {

    public ContentCreatorSurveyQuestionBlock(Context context) {
        super(context);
    }

    public ContentCreatorSurveyQuestionBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentCreatorSurveyQuestionBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ContentCreatorSurveyQuestionBlock(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init() {
        super.init();
        // Default error message and question hint are set once the title block's views exist.
        errorMessage = getContext().getString(R.string.contentCreatorSurveyWithoutQuestion);
        editText.setHint(R.string.contentAddSurveyQuestionPlaceholder);
    }
    @Override
    public void showError(ContentCreatorError error) {

        // The message is fixed before delegating, so every error type shows the missing-question
        // text.
        errorTextView.setText(R.string.contentCreatorSurveyWithoutQuestion);

        super.showError(error);
    }

    @Override
    public boolean showValueAboveError(ContentCreatorError error) {
        // The value stays above the error when the flag is set or when the error is anything other
        // than an empty survey question.
        return alwaysShowValueAboveError || !ContentCreatorValidatorEnum.EMPTY_SURVEY_QUESTION.equals(error.getErrorType());
    }
}
