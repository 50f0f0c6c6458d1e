/*
 * Base for the editor row holders; it adds an optional content creator header to the view-holder
 * base. The header is looked up in the row's layout. When present, it is given this holder as its
 * listener and refreshed on each bind. Every header method here does nothing when the layout has
 * no header. Subclasses override the error and image hooks, which are empty by default.
 */
package dk.alririo.bicontent.ui.contentRenderer.edittems;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import dk.alririo.bicontent.R;
import dk.alririo.bicontent.data.models.ContentItemModel;
import dk.alririo.bicontent.ui.blocks.ContentCreatorError;
import dk.alririo.bicontent.ui.blocks.ControlsContentComponent;
import dk.alririo.bicontent.ui.contentRenderer.viewItems.BaseContentItemVH;
import dk.alririo.common.widgets.blocks.ContentCreatorHeader;

import java.util.List;

public abstract class BaseContentItemEditVH extends BaseContentItemVH {

    final ContentCreatorHeader contentCreatorHeader;

    public BaseContentItemEditVH(View itemView) {
        super(itemView);
        contentCreatorHeader = (ContentCreatorHeader) itemView.findViewById(R.id.contentHeader);

        // Layouts without a header view leave the field null, which is why each method below
        // checks it.
        if (null != contentCreatorHeader) {
            contentCreatorHeader.setupListeners(this);
        }
    }

    @Override
    public void bindView(ContentItemModel contentItemModel) {
        super.bindView(contentItemModel);
        if (contentCreatorHeader != null) {
            contentCreatorHeader.updateUI(true);
        }
    }

    public void onAddMedia(View view) {
        Log.d("TAG", "onAddMedia - base");
    }

    /**
     * Passes the header the holder's current adapter position, together with the item count and
     * the given position, so the header can set its move buttons from them.
     */
    public void updateMoveButtons(int contentItemCount, int position) {
        if (contentCreatorHeader == null) {
            return;
        }
        this.contentCreatorHeader.updateMoveButtons(getAdapterPosition(), contentItemCount, position);
    }

    public void updateUI() {
        if (contentCreatorHeader != null) {
            contentCreatorHeader.updateUI(true);
        }
    }

    public void showDeleteButton(boolean isVisible) {
        if (contentCreatorHeader != null) {
            contentCreatorHeader.showDeleteButton(isVisible);
        }
    }

    public void showCameraButton() {
        if (contentCreatorHeader != null) {
            contentCreatorHeader.showCameraButton(true);
        }
    }

    public void hideDeleteButton() {
        if (contentCreatorHeader != null) {
            contentCreatorHeader.setDeleteButtonVisibility(View.GONE);
        }
    }

    @Override
    public int findClickAction(View view) {
        return ControlsContentComponent.findClickAction(view);
    }

    /**
     * A null or empty list clears the error display, and any non-empty list shows it. Both go
     * through hooks that subclasses override.
     */
    public void setError(List<ContentCreatorError> errors) {
        if (errors == null || errors.isEmpty()) {
            clearError();
        } else {
            showError(errors);
        }

    }

    public void showError(List<ContentCreatorError> errors) {

    }

    public void clearError() {

    }

    /**
     * Empty hook, overridden by subclasses that edit images.
     */
    protected void doEditImage(int position, View view, Uri uri) {
    }

}
