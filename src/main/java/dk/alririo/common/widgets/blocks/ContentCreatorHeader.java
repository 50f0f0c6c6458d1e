/*
 * Header bar for an editable content block: a text label and five icon buttons (camera, refresh,
 * move up, move down, delete), all hidden at first and tinted with the call-to-action color over a
 * stroked background. Clicks reach the owner in one of two ways: through a
 * ContentCreatorHeaderListener, routed by the click listener set in onFinishInflate, or through a
 * plain OnClickListener given to setupListeners, whose clicked view the owner maps with
 * findClickAction to an action code. Which buttons show is driven by updateUI, updateMoveButtons
 * and the per-button visibility setters.
 */
package dk.alririo.common.widgets.blocks;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import dk.alririo.bicommon.R;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.utils.AppUtils;

/**
 * Custom view which shows a header. On this header there are several buttons. Each button
 * has a listener.
 */
public class ContentCreatorHeader extends ConstraintLayout implements BIBuildingBlock {
    /**
     * Action codes returned by findClickAction; it returns 0 for any other view, including the
     * refresh button, which has no code.
     */
    public static final int DELETE_ACTION = 33;
    public static final int MOVE_UP_ACTION = 34;
    public static final int MOVE_DOWN_ACTION = 35;
    public static final int IMAGE_ACTION = 36;


    private ImageView refreshImageView;
    private ImageView deleteImageView;
    private ImageView moveUpImageView;
    private ImageView moveDownImageView;
    private ImageView cameraImageView;
    private TextView headerText;

    /**
     * May stay null; each click checks it first, so clicks before it is set are ignored.
     */
    private ContentCreatorHeaderListener contentCreatorHeaderListener;

    public ContentCreatorHeader(Context context) {
        super(context);
        init();
    }

    public ContentCreatorHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContentCreatorHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ContentCreatorHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.content_creator_header, this);
        headerText = findViewById(R.id.headerText);
        cameraImageView = findViewById(R.id.cameraImageView);
        // Each button starts hidden; owners turn on only those their block supports.
        cameraImageView.setVisibility(GONE);
        refreshImageView = findViewById(R.id.refreshImageView);
        refreshImageView.setVisibility(GONE);
        moveUpImageView = findViewById(R.id.moveUpImageView);
        moveUpImageView.setVisibility(GONE);
        moveDownImageView = findViewById(R.id.moveDownImageView);
        moveDownImageView.setVisibility(GONE);
        deleteImageView = findViewById(R.id.deleteImageView);
        deleteImageView.setVisibility(GONE);

        applyTheme();
    }

    @Override
    public void applyTheme() {

        if (isInEditMode()) {
            return;
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(BIColor.contentBackground());
        gradientDrawable.setStroke(AppUtils.pxFromDp(getContext(), 1), BIColor.generalStroke());

        // This drawable replaces any background set in XML.
        setBackground(gradientDrawable);

        headerText.setTextColor(BIColor.generalText());
        FontUtils.applyNewFont(headerText, BIFont.body);

        cameraImageView.setColorFilter(BIColor.colorCallToAction());
        refreshImageView.setColorFilter(BIColor.colorCallToAction());
        moveUpImageView.setColorFilter(BIColor.colorCallToAction());
        moveDownImageView.setColorFilter(BIColor.colorCallToAction());
        deleteImageView.setColorFilter(BIColor.colorCallToAction());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        OnClickListener mClickListener = v -> {

            if (v.getId() == R.id.cameraImageView) {
                if (contentCreatorHeaderListener != null) {
                    contentCreatorHeaderListener.cameraButtonAction(v);
                }
            } else if (v.getId() == R.id.refreshImageView) {
                if (contentCreatorHeaderListener != null) {
                    contentCreatorHeaderListener.reloadRightButtonAction();
                }
            } else if (v.getId() == R.id.moveUpImageView) {
                if (contentCreatorHeaderListener != null) {
                    contentCreatorHeaderListener.moveUpButtonAction();
                }
            } else if (v.getId() == R.id.moveDownImageView) {
                if (contentCreatorHeaderListener != null) {
                    contentCreatorHeaderListener.moveDownButtonAction();
                }
            } else if (v.getId() == R.id.deleteImageView) {
                if (contentCreatorHeaderListener != null) {
                    contentCreatorHeaderListener.deleteButtonAction();
                }
            }
        };

        // setupListeners and the image view getters let owners replace these handlers later, after
        // which this routing no longer applies to the replaced buttons.
        cameraImageView.setOnClickListener(mClickListener);
        refreshImageView.setOnClickListener(mClickListener);
        moveUpImageView.setOnClickListener(mClickListener);
        moveDownImageView.setOnClickListener(mClickListener);
        deleteImageView.setOnClickListener(mClickListener);
    }

    public void setContentCreatorHeaderListener(ContentCreatorHeaderListener contentCreatorHeaderListener) {
        this.contentCreatorHeaderListener = contentCreatorHeaderListener;
    }

    public void setupListeners(View.OnClickListener cl) {
        // Covers four buttons; the refresh button keeps its earlier handler. Pair with
        // findClickAction to tell which button was clicked.
        moveDownImageView.setOnClickListener(cl);
        moveUpImageView.setOnClickListener(cl);
        deleteImageView.setOnClickListener(cl);
        cameraImageView.setOnClickListener(cl);
    }

    public void updateUI(boolean isReloadable) {
        // False hides the whole header as well as the delete and move buttons; true shows the
        // header and all three, while the camera and refresh buttons keep their state. Call
        // updateMoveButtons afterwards if only some move buttons should show.
        setVisibility(isReloadable ? VISIBLE : GONE);
        deleteImageView.setVisibility(isReloadable ? VISIBLE : GONE);
        moveUpImageView.setVisibility(isReloadable ? VISIBLE : GONE);
        moveDownImageView.setVisibility(isReloadable ? VISIBLE : GONE);
    }

    public void showCameraButton(boolean isVisible) {
        cameraImageView.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void showDeleteButton(boolean isVisible) {
        deleteImageView.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * Shows a move button only where a move is possible, with first and last as the bounds of the
     * list. Example with first 0 and last 3: index 0 shows only down, 3 only up, 1 or 2 both; with
     * first and last both 0 a single item shows neither, and an index below first shows neither.
     */
    public void updateMoveButtons(int index, int first, int last) {
        if (last <= first || index < first) {
            moveUpImageView.setVisibility(GONE);
            moveDownImageView.setVisibility(GONE);
        } else if (index == first) {
            moveUpImageView.setVisibility(GONE);
            moveDownImageView.setVisibility(VISIBLE);
        } else if (index == last) {
            moveUpImageView.setVisibility(VISIBLE);
            moveDownImageView.setVisibility(GONE);
        } else {
            moveUpImageView.setVisibility(VISIBLE);
            moveDownImageView.setVisibility(VISIBLE);
        }
    }

    public static int findClickAction(View v) {
        int id = v.getId();
        int res = 0;
        if (id == R.id.moveUpImageView) {
            res = MOVE_UP_ACTION;
        } else if (id == R.id.moveDownImageView) {
            res = MOVE_DOWN_ACTION;
        } else if (id == R.id.deleteImageView) {
            res = DELETE_ACTION;
        } else if (id == R.id.cameraImageView) {
            res = IMAGE_ACTION;
        }
        return res;
    }

    public void setTextForHeader(Object headerText) {
        // A String is shown as is and an Integer is used as a string resource id; any other type,
        // and null, leaves the text unchanged. Unlike setHeaderText, this doesn't change the
        // label's visibility.
        if (headerText instanceof String) {
            this.headerText.setText(((String) headerText));
        } else if (headerText instanceof Integer) {
            this.headerText.setText(((Integer) headerText));
        }
    }

    public void setHeaderText(String headerText) {
        // Makes the label visible even if setHeaderTextVisibility hid it earlier.
        this.headerText.setVisibility(VISIBLE);
        this.headerText.setText(headerText);
    }

    public void setHeaderTextVisibility(int visibility) {
        headerText.setVisibility(visibility);
    }

    public void setCameraButtonVisibility(int visibility) {
        this.cameraImageView.setVisibility(visibility);
    }

    public void setReloadButtonVisibility(int visibility) {
        this.refreshImageView.setVisibility(visibility);
    }

    public void setMoveUpButtonVisibility(int visibility) {
        this.moveUpImageView.setVisibility(visibility);
    }

    public void setMoveDownButtonVisibility(int visibility) {
        this.moveDownImageView.setVisibility(visibility);
    }

    public void setDeleteButtonVisibility(int visibility) {
        this.deleteImageView.setVisibility(visibility);
    }

    /**
     * Exposed so an owner can attach its own click handler to the camera and delete buttons in
     * place of the routing listener.
     */
    public ImageView getCameraImageView() {
        return cameraImageView;
    }

    public ImageView getDeleteImageView() {
        return deleteImageView;
    }

    /**
     * Interface used to detect the button clicks and fire a method accordingly to the click.
     */
    public interface ContentCreatorHeaderListener {
        /**
         * Fired by the refresh button, which setupListeners leaves on this interface.
         */
        void reloadRightButtonAction();

        void cameraButtonAction(View view);

        void deleteButtonAction();

        void moveUpButtonAction();

        void moveDownButtonAction();
    }
}
