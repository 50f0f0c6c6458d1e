/*
 * Provides the action bar shown on a content block: a title plus delete, move up, move down and
 * choose-image buttons tinted with the call-to-action colour. A caller passes one click listener
 * to setupListeners and maps the clicked view to an action code with findClickAction. updateUI
 * sets edit mode, which gates updateMoveButtons, so updateUI must run before the move buttons are
 * positioned.
 */
package dk.alririo.bicontent.ui.blocks;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import dk.alririo.bicontent.R;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.widgets.blocks.BIBuildingBlock;

public class ControlsContentComponent extends ConstraintLayout implements BIBuildingBlock {

    /**
     * Action codes returned by findClickAction; 0 means the view is none of these buttons.
     */
    public static final int DELETE_ACTION = 33;
    public static final int MOVE_UP_ACTION = 34;
    public static final int MOVE_DOWN_ACTION = 35;
    public static final int IMAGE_ACTION = 36;

    private TextView textView;
    private ImageView deleteButton;
    private ImageView moveUpButton;
    private ImageView moveDownButton;
    private ImageView chooseImageButton;
    /**
     * Set only by updateUI; distinct from View.isInEditMode, which applyTheme checks for layout
     * previews.
     */
    private boolean inEditMode;

    public ControlsContentComponent(Context context) {
        super(context);
        init();
    }

    public ControlsContentComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ControlsContentComponent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        inflate(getContext(), R.layout.content_item_edit_actions, this);
        textView = (TextView) findViewById(R.id.controlsTitleText01);
        deleteButton = (ImageView) findViewById(R.id.deleteItem01);
        moveUpButton = (ImageView) findViewById(R.id.moveUpButton01);
        moveDownButton = (ImageView) findViewById(R.id.moveDownButton01);
        chooseImageButton = (ImageView) findViewById(R.id.chooseImage01);
        applyTheme();
    }

    /**
     * One listener serves three buttons and tells them apart through findClickAction; the
     * choose-image button is not given it here.
     */
    public void setupListeners(OnClickListener listener) {
        moveUpButton.setOnClickListener(listener);
        moveDownButton.setOnClickListener(listener);
        deleteButton.setOnClickListener(listener);
    }

    @Override
    public void applyTheme() {
        if (isInEditMode()) {
            return;
        }

        textView.setTextColor(BIColor.generalText());
        FontUtils.applyNewFont(textView, BIFont.body);
        deleteButton.setImageTintList(ColorStateList.valueOf(BIColor.colorCallToAction()));
        moveUpButton.setImageTintList(ColorStateList.valueOf(BIColor.colorCallToAction()));
        moveDownButton.setImageTintList(ColorStateList.valueOf(BIColor.colorCallToAction()));
        chooseImageButton.setImageTintList(ColorStateList.valueOf(BIColor.colorCallToAction()));
        setBackgroundColor(BIColor.buttonBackground());
    }

    /**
     * Resets delete and both move buttons together, so a showDeleteButton or hideDeleteButton call
     * must follow it to take effect.
     */
    public void updateUI(boolean edit) {
        inEditMode = edit;
        int visibility = edit ? View.VISIBLE : View.GONE;
        deleteButton.setVisibility(visibility);
        moveUpButton.setVisibility(visibility);
        moveDownButton.setVisibility(visibility);
    }

    /**
     * The image button's visibility is independent of updateUI, which leaves it as it is.
     */
    public void showCameraButton(boolean show) {
        int visibility = show ? VISIBLE : GONE;
        chooseImageButton.setVisibility(visibility);
    }

    public void showDeleteButton(boolean show) {
        int visibility = show ? VISIBLE : GONE;
        deleteButton.setVisibility(visibility);
    }

    /**
     * With start 0 and end 4: position 0 shows only move down, 4 only move up, 2 both. INVISIBLE
     * keeps the hidden arrow's space in the layout. When end is not above start, as for a single
     * item, or position is below start, both buttons are removed.
     */
    public void updateMoveButtons(int position, int startPos, int endPos) {
        if (!inEditMode) {
            return;
        }
        if (endPos > startPos && position >= startPos) {
            if (position == startPos) {
                moveUpButton.setVisibility(View.INVISIBLE);
                moveDownButton.setVisibility(View.VISIBLE);
            } else if (position == endPos) {
                moveUpButton.setVisibility(View.VISIBLE);
                moveDownButton.setVisibility(View.INVISIBLE);
            } else {
                moveUpButton.setVisibility(View.VISIBLE);
                moveDownButton.setVisibility(View.VISIBLE);
            }
        } else {
            moveUpButton.setVisibility(View.GONE);
            moveDownButton.setVisibility(View.GONE);
        }
    }

    /**
     * Compares view ids only, so any view carrying one of these ids maps to the same action.
     */
    public static int findClickAction(View view) {
        int viewId = view.getId();
        if (viewId == R.id.moveUpButton01) {
            return MOVE_UP_ACTION;
        }
        if (viewId == R.id.moveDownButton01) {
            return MOVE_DOWN_ACTION;
        }
        if (viewId == R.id.deleteItem01) {
            return DELETE_ACTION;
        }
        if (viewId == R.id.chooseImage01) {
            return IMAGE_ACTION;
        }
        return 0;
    }

    public void hideDeleteButton() {
        deleteButton.setVisibility(View.GONE);
    }

    public void setText(String text) {
        textView.setText(text);
    }


}
