/*
 * Holds the error state that content creator blocks share: an error counts as visible while one is
 * held and not marked cleared. Subclasses override showError and clearError to update their views
 * and call these versions to keep the state in step.
 */
package dk.alririo.bicontent.ui.blocks;

import android.content.Context;
import android.util.AttributeSet;

import dk.alririo.common.widgets.blocks.BaseBuildingBlock;

public class BaseContentCreatorBuildingBlock extends BaseBuildingBlock {
    protected ContentCreatorError contentCreatorError;



    public BaseContentCreatorBuildingBlock(Context context) {
        super(context);
    }

    public BaseContentCreatorBuildingBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseContentCreatorBuildingBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseContentCreatorBuildingBlock(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * A null error clears the current one and any other value shows it.
     */
    private void setError(ContentCreatorError error) {
        if(error == null) {
            clearError();
        } else {
            showError(error);
        }
    }

    public void showError(ContentCreatorError contentCreatorError) {
        this.contentCreatorError = contentCreatorError;
    }

    /**
     * Keeps the reference and only marks it cleared, so isErrorVisible turns false while
     * getErrorType-based checks still work. Calling it with no error held does nothing.
     */
    public void clearError() {
        if(contentCreatorError != null) {
            contentCreatorError.setCleared(true);
        }
    }

    /**
     * False when no error was ever shown or the held one was cleared. A new error passed to
     * showError starts uncleared, so it makes this true again.
     */
    public boolean isErrorVisible() {
        return contentCreatorError != null && !contentCreatorError.isCleared();
    }

}
