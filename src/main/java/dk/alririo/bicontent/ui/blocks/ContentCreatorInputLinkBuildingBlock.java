/*
 * A link block for entering a URL: it turns off tagging, sets a URL hint and, before delegating,
 * picks the error message that matches the error type.
 */
package dk.alririo.bicontent.ui.blocks;

import android.content.Context;
import android.util.AttributeSet;

import dk.alririo.bicontent.R;

public class ContentCreatorInputLinkBuildingBlock extends ContentCreatorLinkBlock {

    public ContentCreatorInputLinkBuildingBlock(Context context) {
        super(context);
    }

    public ContentCreatorInputLinkBuildingBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentCreatorInputLinkBuildingBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ContentCreatorInputLinkBuildingBlock(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init() {
        super.init();

        // Starts with the "URL required" message, which stays until showError picks another.
        errorMessage = getContext().getString(R.string.contentCreatorInputLinkBuildingBlockURLRequired);

        editText.setTaggingEnabled(false);
        editText.setHint(R.string.contentAddLinkURLPlaceholder);
    }

    @Override
    public void showError(ContentCreatorError error) {
        // INVALID_URL and EMPTY_TEXT each set their own message. Any other type keeps whatever
        // message was set last.
        if (error.getErrorType() == ContentCreatorValidatorEnum.INVALID_URL) {
            errorMessage = getContext().getString(R.string.contentCreatorInputLinkBuildingBlockURLInvalid);
        } else if (error.getErrorType() == ContentCreatorValidatorEnum.EMPTY_TEXT) {
            errorMessage = getContext().getString(R.string.contentCreatorInputLinkBuildingBlockURLRequired);

        }

        super.showError(error);
    }
}
