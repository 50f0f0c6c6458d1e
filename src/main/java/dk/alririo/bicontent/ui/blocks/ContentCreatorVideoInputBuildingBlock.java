/*
 * Configures a link block for video embed URLs, replacing its hint, messages and tagging after the
 * inherited setup, and picks an error text per error type just before the inherited showError
 * displays it.
 */
package dk.alririo.bicontent.ui.blocks;

import android.content.Context;
import android.util.AttributeSet;

import dk.alririo.bicontent.R;

public class ContentCreatorVideoInputBuildingBlock extends ContentCreatorLinkBlock {

    public ContentCreatorVideoInputBuildingBlock(Context context) {
        super(context);
    }

    public ContentCreatorVideoInputBuildingBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentCreatorVideoInputBuildingBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ContentCreatorVideoInputBuildingBlock(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init() {
        // Runs first so the values set below replace, rather than get replaced by, those of the
        // inherited setup.
        super.init();

        errorMessage = getContext().getString(R.string.contentCreatorVideoError);
        editText.setHint(R.string.contentCreatorVideoPlaceholder);
        editText.setTaggingEnabled(false);
        noDataEnteredMessage = getContext().getString(R.string.contentAddVideoEmbedURLRequired);
    }

    @Override
    public void showError(ContentCreatorError error) {

        // INVALID_URL and EMPTY_TEXT get their own texts; any other type reuses whatever
        // errorMessage holds, which may be a text set by an earlier call.
        if (error.getErrorType() == ContentCreatorValidatorEnum.INVALID_URL) {
            errorMessage = getContext().getString(R.string.contentAddVideoEmbedURLNotValid);
        } else if (error.getErrorType() == ContentCreatorValidatorEnum.EMPTY_TEXT) {
            errorMessage = getContext().getString(R.string.contentCreatorInputLinkBuildingBlockURLRequired);
        }

        super.showError(error);
    }
}
