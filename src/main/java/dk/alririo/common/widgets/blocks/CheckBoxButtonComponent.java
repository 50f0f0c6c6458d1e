/*
 * Check box shown inside a rounded, bordered container whose colors invert with the checked state.
 * Unchecked, the fill is the button background and the box and text use the call-to-action color;
 * checked, the fill takes the call-to-action color and the box and text switch to the button
 * background. applyTheme sets the unchecked look and installs the checked-change listener that
 * swaps the colors, so none of this happens in the layout editor preview. Click handling is
 * separate, through setButtonListener, and analyticsTrackWriteEvent reports a write event when
 * called.
 */
package dk.alririo.common.widgets.blocks;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.CompoundButtonCompat;

import dk.alririo.bicommon.R;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.analytics.model.AnalyticsEventStructure;
import dk.alririo.common.analytics.model.AnalyticsManager;
import dk.alririo.common.analytics.model.ArticleWriteEvent;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;

/**
 * Custom view that shows a checkbox.
 */
public class CheckBoxButtonComponent extends ConstraintLayout implements BIBuildingBlock {
    private static final String TAG = "CheckboxComponent";
    private CheckBox checkBox;

    /**
     * Corner radius passed with every border this view draws, so checked and unchecked states keep
     * the same shape.
     */
    private static final int cornerRadius = 4;

    public CheckBoxButtonComponent(Context context) {
        super(context);
        init();
    }

    public CheckBoxButtonComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CheckBoxButtonComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CheckBoxButtonComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.check_box_button_layout, this);
        checkBox = findViewById(R.id.checkbox);
        applyTheme();
    }

    /**
     * Set a listener for checkbox button. This listener will detect if the button is clicked.
     *
     * @param checkBoxButtonListener - listener
     */
    public void setButtonListener(CheckBoxButtonListener checkBoxButtonListener) {
        // Fires on every click, checking or unchecking, and replaces any earlier click listener;
        // the listener is not told the new state, so read it from getCheckBox().
        checkBox.setOnClickListener(v -> checkBoxButtonListener.checkBoxButtonAction());
    }

    @Override
    public void applyTheme() {

        if (isInEditMode()) {
            return;
        }

        StandardComponentUtils.drawBorder(this, BIColor.buttonBackground(), BIColor.generalStroke(), cornerRadius);

        CompoundButtonCompat.setButtonTintList(checkBox, ColorStateList.valueOf(BIColor.colorCallToAction()));
        checkBox.setTextColor(BIColor.colorCallToAction());
        FontUtils.applyNewFont(checkBox, BIFont.buttonText01);

        // Also runs when the state is changed with setChecked, so code that checks the box
        // directly still gets the matching colors. Calling applyTheme again replaces this listener
        // with an identical one.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                LogsHandler.logDebugMessage(TAG, "is checked");
                setFillColor(BIColor.colorCallToAction(), 0);
                checkBox.setTextColor(BIColor.buttonBackground());
                setColorCheckBoxButton(BIColor.buttonBackground());
            } else {
                LogsHandler.logDebugMessage(TAG, "is NOT checked");
                setFillColor(BIColor.buttonBackground(), 1);
                checkBox.setTextColor(BIColor.colorCallToAction());
                setColorCheckBoxButton(BIColor.colorCallToAction());
            }
        });
    }

    public void setFillColor(int fillColor, int colorActive) {
        // Redraws the whole border with the given fill and the general stroke color.
        StandardComponentUtils.drawBorder(this, fillColor, BIColor.generalStroke(), cornerRadius);
    }

    /**
     * Set text for checkbox.
     *
     * @param text - text
     */
    public void setTextCheckBox(String text) {
        checkBox.setText(text);
    }

    /**
     * Set color for checkbox button.
     *
     * @param color - color
     */
    public void setColorCheckBoxButton(int color) {
        CompoundButtonCompat.setButtonTintList(checkBox, ColorStateList.valueOf(color));
        checkBox.setTextColor(color);
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    /**
     * Interface used to detect the checkbox button click.
     */
    public interface CheckBoxButtonListener {
        void checkBoxButtonAction();
    }

    public void analyticsTrackWriteEvent(String referrer){
        // Only the referrer comes from the caller; every other field is a constant, null or an
        // empty string.
        AnalyticsManager.trackWriteEvent(
                new ArticleWriteEvent(
                        AnalyticsEventStructure.AnalyticsEventReference.DIRECT.getValue(),
                        "Building blocks - with user interaction", AnalyticsEventStructure.AnalyticsEventType.WRITE, null, "", "",
                        "", null, null, null, null, referrer, ""));
    }

}
