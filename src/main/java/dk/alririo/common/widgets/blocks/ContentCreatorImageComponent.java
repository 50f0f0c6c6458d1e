/*
 * Feature media block that stacks a ContentCreatorHeader over a MultiImageView in edit mode and
 * funnels their events to one Listener. init inflates the layout, themes it, and only then wires
 * the handlers, which replace the header's own click routing on the camera and delete buttons.
 * Owners push media with updateUI, which also decides whether the delete button shows.
 */
package dk.alririo.common.widgets.blocks;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import dk.alririo.bicommon.R;
import dk.alririo.common.data.models.BIMedia;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.widgets.imageGrid.MultiImageView;

import java.util.List;

/**
 * Custom view which shows the features media blocks.
 * This custom view also has a listener to fire the call to take a photo.
 */
public class ContentCreatorImageComponent extends ConstraintLayout implements BIBuildingBlock {
    private ContentCreatorHeader contentCreatorHeader;
    private MultiImageView multiImageView;
    private Listener listener;

    public ContentCreatorImageComponent(Context context) {
        super(context);
        init();
    }

    public ContentCreatorImageComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContentCreatorImageComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.base_content_creator_image, this);
        contentCreatorHeader = findViewById(R.id.featureHeaderImage1);
        multiImageView = findViewById(R.id.multiImageView2);
        multiImageView.setEditModeEnabled(true);
        applyTheme();
        prepareListeners();
    }

    @Override
    public void applyTheme() {

        if (isInEditMode()) {
            return;
        }

        // The header text is fixed English, not a resource; the camera button is shown but delete
        // stays hidden until updateUI receives media.
        contentCreatorHeader.setHeaderText("Feature media block");
        contentCreatorHeader.setCameraButtonVisibility(VISIBLE);
        setBackgroundColor(BIColor.contentBackground());
        multiImageView.setColorIcons(BIColor.colorCallToAction());
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void prepareListeners() {

        // The listener is read at click time, so setListener may come after construction; events
        // before it is set are dropped.
        OnClickListener multiImageAddPhoto = v -> {
            if (ContentCreatorImageComponent.this.listener != null) {
                ContentCreatorImageComponent.this.listener.onTakePictureButtonAction(v);
            }
        };

        // These replace the click routing the header set up in onFinishInflate, so a
        // ContentCreatorHeaderListener on the inner header never sees camera or delete clicks.
        contentCreatorHeader.getCameraImageView().setOnClickListener(multiImageAddPhoto);
        contentCreatorHeader.getDeleteImageView().setOnClickListener(v -> {
            if (ContentCreatorImageComponent.this.listener != null) {
                ContentCreatorImageComponent.this.listener.onDeleteButtonAction(v);
            }
        });

        // In the layout editor preview the grid gets no listener, though the header buttons above
        // are already wired.
        if (isInEditMode()) {
            return;
        }

        multiImageView.setListener(new MultiImageView.Listener() {
            @Override
            public void onEditImageAction(int position, View v, @Nullable Uri uri) {
                if (ContentCreatorImageComponent.this.listener != null) {
                    ContentCreatorImageComponent.this.listener.onEditImageAction(position, v, uri);
               }
            }

            // Plain image taps are ignored; only edits and take-picture requests are forwarded.
            @Override
            public void onImageClick(int position, View v) {
            }

            @Override
            public void onTakePictureButtonAction(View view) {
                if (ContentCreatorImageComponent.this.listener != null) {
                    ContentCreatorImageComponent.this.listener.onTakePictureButtonAction(view);
                }
            }
        });
    }


    public void updateUI(List<BIMedia> medias) {
        // Null clears the grid, an empty list is passed to it as is, and both hide the delete
        // button; any media makes delete visible.
        if (medias == null) {
            multiImageView.clearMedias();
            contentCreatorHeader.setDeleteButtonVisibility(GONE);
        } else if (medias.isEmpty()) {
            multiImageView.setBIMedias(medias);
            contentCreatorHeader.setDeleteButtonVisibility(GONE);
        } else {
            multiImageView.setBIMedias(medias);

            contentCreatorHeader.setDeleteButtonVisibility(VISIBLE);
        }
    }

    /**
     * Takes Uris instead of BIMedia and leaves the delete button's visibility as it was.
     */
    public void updateUI_2(List<Uri> medias){
        multiImageView.setMedias(medias);
    }

    public int getEmptySlots() {

        return multiImageView.validateRemainingSlots();
    }

    /**
     * Interface used to detect the button clicks and fire a method accordingly to the click.
     */
    public interface Listener {
        /**
         * The position and view come from the grid, and the uri may be null.
         */
        void onEditImageAction(int position, View view, @Nullable Uri uri);

        void onTakePictureButtonAction(View view);

        void onDeleteButtonAction(View view);
    }
}
