/*
 * Combines a multi-image grid and a validation banner into one block that shows, edits and checks
 * a list of media. A slot limit from the maxMediaItems XML attribute is read at construction and
 * passed to the grid during init. setListener stores the outer Listener and then wires the grid
 * callbacks and the optional choose-image button to forward to it. For that reason,
 * setChooseImageButton must be called before setListener for the button to be wired. updateMedias
 * replaces the grid content and hides the banner, and showError reveals the banner only for the
 * empty-media error type.
 */
package dk.alririo.bicontent.ui.blocks;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import dk.alririo.bicontent.R;
import dk.alririo.common.data.models.BIMedia;
import dk.alririo.common.widgets.blocks.BIBuildingBlock;
import dk.alririo.common.widgets.imageGrid.MultiImageView;

import java.util.List;

public class MediaContentComponent extends ConstraintLayout implements BIBuildingBlock {

    private MultiImageView multiImageView;
    private ValidationBuildingBlock validationBlock;
    /**
     * Null when the context-only constructor is used, and 0 when the XML attribute is absent. Only
     * a value above zero limits the grid.
     */
    private Integer maxMediaItems;
    /**
     * Receives image and camera events. Every forwarding callback checks it for null, so events
     * are dropped while it is unset.
     */
    private Listener listener;
    /**
     * Optional external button. It is wired only when it is set before setListener runs.
     */
    private ImageView chooseImageButton;

    public MediaContentComponent(Context context) {
        super(context);
        init();
    }

    public MediaContentComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attribute defaults to 0, which init treats as no limit. The TypedArray is recycled
        // right after the read and before init.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.MediaContentComponent, 0, 0);
        maxMediaItems = attributes.getInt(R.styleable.MediaContentComponent_maxMediaItems, 0);
        attributes.recycle();
        init();
    }

    public MediaContentComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.MediaContentComponent, 0, 0);
        maxMediaItems = attributes.getInt(R.styleable.MediaContentComponent_maxMediaItems, 0);
        attributes.recycle();
        init();
    }

    /**
     * The attribute constructors assign maxMediaItems before calling init, so the slot limit is
     * already known when the grid is configured here.
     */
    protected void init() {
        inflate(getContext(), R.layout.media_content_component_layout, this);
        multiImageView = findViewById(R.id.multiImageView02);
        validationBlock = findViewById(R.id.mediaValidationBlock);
        if (maxMediaItems != null && maxMediaItems > 0) {
            multiImageView.setMaximumMultiImageSlots(maxMediaItems);
        }
        applyTheme();
    }

    @Override
    public void applyTheme() {

    }

    /**
     * Forwards only clicks whose view id matches the choose-image button's id. The early return
     * covers the case where no button has been set.
     */
    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (chooseImageButton == null) {
                return;
            }

            if (view.getId() == chooseImageButton.getId()) {
                if (listener != null) {
                    listener.onTakePictureButtonAction(view);
                }
            }
        }
    };

    /**
     * Does nothing in the layout editor preview. Each call installs a fresh grid listener; it
     * reads the listener field when an event fires, so replacing the Listener takes effect
     * immediately.
     */
    private void initListeners() {
        if (isInEditMode()) {
            return;
        }

        multiImageView.setListener(new MultiImageView.Listener() {
            @Override
            public void onImageClick(int index, View imageView) {
                if (listener != null) {
                    listener.onImageClick(index, imageView);
                }
            }

            @Override
            public void onEditImageAction(int index, View imageView, Uri uri) {
                if (listener != null) {
                    listener.onEditImageAction(index, imageView, uri);
                }
            }

            @Override
            public void onTakePictureButtonAction(View view) {
                if (listener != null) {
                    listener.onTakePictureButtonAction(view);
                }
            }
        });

        if (chooseImageButton != null) {
            chooseImageButton.setOnClickListener(onClickListener);
        }
    }

    public void setChooseImageButton(ImageView chooseImageButton) {
        this.chooseImageButton = chooseImageButton;
    }

    public void setEditMode(boolean isEveryImageRemovable) {
        multiImageView.setEditModeEnabled(isEveryImageRemovable);
    }

    /**
     * A null list clears the grid. An empty or non-empty list is handed to the grid as it is. The
     * banner is hidden afterwards in every case.
     */
    public void updateMedias(List<BIMedia> updates) {

        if (updates == null) {
            multiImageView.clearMedias();
        } else if (updates.isEmpty()) {
            multiImageView.setBIMedias(updates);
        } else {
            multiImageView.setBIMedias(updates);
        }

        clearError();
    }

    /**
     * The count comes from the grid's own remaining-slot check.
     */
    public int getEmptySlots() {
        return multiImageView.validateRemainingSlots();
    }

    public void clearError() {
        validationBlock.setVisibility(GONE);
    }

    /**
     * Only EMPTY_MEDIA makes the banner visible with the image-required text; other error types
     * leave it as it was. equals is called on the enum constant, so a null error type simply does
     * not match, but error itself must not be null.
     */
    public void showError(ContentCreatorError error) {

        if (ContentCreatorValidatorEnum.EMPTY_MEDIA.equals(error.getErrorType())) {
            validationBlock.setVisibility(VISIBLE);
            validationBlock.setTextView(getContext().getString(R.string.mediaContentComponentImageRequired));
        }
    }

    /**
     * Besides storing the listener, this wires all callbacks, so it is the call that activates
     * event forwarding.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
        initListeners();
    }

    public interface Listener {
        void onImageClick(int index, View imageView);

        void onEditImageAction(int index, View imageView, Uri uri);

        void onTakePictureButtonAction(View view);
    }
}
