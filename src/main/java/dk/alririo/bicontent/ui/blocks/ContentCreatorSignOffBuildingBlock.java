/*
 * A title block for sign-off text, with its own default message and hint. It shows the typed value
 * above the error except for an empty sign-off caption.
 */
package dk.alririo.bicontent.ui.blocks;

import android.content.Context;
import android.util.AttributeSet;

import dk.alririo.bicontent.R;

public class ContentCreatorSignOffBuildingBlock extends ContentCreatorTitleBlock {

    public ContentCreatorSignOffBuildingBlock(Context context) {
        super(context);
    }

    public ContentCreatorSignOffBuildingBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentCreatorSignOffBuildingBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ContentCreatorSignOffBuildingBlock(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init() {
        super.init();
        // Default error message, used unless showError is given another.
        errorMessage = getContext().getString(R.string.contentCreatorSignOffMissingText);
        editText.setHint("Type in your sign-off aknowledgement text");
    }
    @Override
    public void showError(ContentCreatorError error) {

        // The error view's hint is set before the superclass shows the error, so the text is ready
        // when the error appears.
        errorTextView.setHint("Please type in a text or remove the block");

        super.showError(error);
    }

    @Override
    public boolean showValueAboveError(ContentCreatorError error) {
        // The value stays above the error when the flag is set or when the error is anything other
        // than an empty sign-off caption.
        return alwaysShowValueAboveError || !ContentCreatorValidatorEnum.EMPTY_SIGN_OFF_CAPTION.equals(error.getErrorType());
    }
}
