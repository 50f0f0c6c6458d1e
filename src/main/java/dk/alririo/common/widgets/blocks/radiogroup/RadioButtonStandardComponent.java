/*
 * A themed quiz-answer row that inflates its own layout into this ConstraintLayout and keeps
 * references to a left image, a main text, two right icons and a right text. After inflation, init
 * draws a rounded, stroked background and applyTheme colours the children, so applyTheme needs the
 * views init has found. Clicks on the row and on both right icons go to one shared handler, which
 * forwards them to the listener set through setLongMixedButtonComponentListener. applySelection
 * picks the left icon and the right score text from the quiz state, and can redraw the background
 * through setFillColor.
 */
package dk.alririo.common.widgets.blocks.radiogroup;

import android.content.Context;
import android.content.res.ColorStateList;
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
import dk.alririo.common.widgets.blocks.BIBuildingBlock;
import dk.alririo.common.widgets.blocks.StandardComponentUtils;

public class RadioButtonStandardComponent extends ConstraintLayout implements BIBuildingBlock  {

    /**
     * Radius in dp for the background built in init; cornerRadius keeps the same number for later
     * drawBorder calls.
     */
    private static final float CORNER_RADIUS = 4;

    protected ImageView leftImageView;
    protected TextView infoTextView;

    protected RadioButtonStandardComponentListener radioButtonStandardComponentListener;
    protected ImageView rightImageView1;
    protected ImageView rightImageView2;
    protected TextView rightInfoTextView;

    /**
     * Kept so that setCornerRadius can redraw with the current fill, just as cornerRadius lets
     * setFillColor redraw with the current radius.
     */
    private int fillColor = 0;
    private int cornerRadius  = (int) CORNER_RADIUS;

    public RadioButtonStandardComponent(Context context) {
        super(context);
        init();
    }

    public RadioButtonStandardComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RadioButtonStandardComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RadioButtonStandardComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Initializes all elements and sets initial values
     */
    protected void init() {
        // inflate attaches the layout's views to this, so every findViewById below depends on this
        // call coming first.
        inflate(getContext(), R.layout.radio_button_standard_layout, this);
        leftImageView = findViewById(R.id.leftImageView);
        infoTextView = findViewById(R.id.infoTextView);
        rightImageView1 = findViewById(R.id.rightImageView1);
        rightImageView2 = findViewById(R.id.rightImageView2);
        rightInfoTextView = findViewById(R.id.rightInfoTextView);

        GradientDrawable shape = new GradientDrawable();
        // pxFromDp converts the 4 dp radius to pixels, while setStroke's width of 1 is already in
        // pixels.
        shape.setCornerRadius(AppUtils.pxFromDp(getContext(), CORNER_RADIUS));
        shape.setStroke(1, BIColor.generalStroke());
        shape.setColor(BIColor.buttonBackground());
        setBackground(shape);
        // The stored fill becomes colorCallToAction, while the drawn background uses
        // buttonBackground, so the stored value only shows after the next setCornerRadius redraw.
        fillColor = BIColor.colorCallToAction();

        // ---------- apply theme  ----------
        applyTheme();
    }

    // ---------- apply theme  ----------
    @Override
    public void applyTheme() {
        // Icons get a colour filter and texts a colour and font, so calling this again after a
        // theme change restyles the row in place.
        leftImageView.setColorFilter(BIColor.colorCallToAction());
        infoTextView.setTextColor(BIColor.colorCallToAction());
        FontUtils.applyNewFont(infoTextView, BIFont.buttonText01);

        rightImageView1.setColorFilter(BIColor.colorPrimaryLight());
        rightImageView2.setColorFilter(BIColor.colorPrimaryLight());
        rightInfoTextView.setTextColor(BIColor.colorCallToAction());
        FontUtils.applyNewFont(rightInfoTextView, BIFont.buttonText01);
    }

    @Override
    protected void onFinishInflate() {
        // Click handling is wired only here, so the row dispatches clicks only after this callback
        // has run.
        super.onFinishInflate();
        // ---------- set up UI interactions  ----------
        prepareToolbarUI();
    }

    public void setRightIconAction1(Object o) {
        rightImageView1.setVisibility(VISIBLE);
        // o must be a boxed drawable resource id, because the cast throws for any other type.
        rightImageView1.setImageResource((Integer) o);
    }

    public void setRightIconAction2(ActionType actionType, Object o) {
        switch (actionType) {
            case IMAGE_VIEW:
                rightImageView2.setVisibility(VISIBLE);
                // A non-Integer value still makes the icon visible but leaves its image unchanged.
                if(o instanceof Integer)
                    rightImageView2.setImageResource((Integer) o);
                break;
            case TEXT_VIEW:
                rightInfoTextView.setVisibility(VISIBLE);
                // This case shows only the text view and never hides rightImageView2, and the
                // reverse is also true. The value must be a String.
                rightInfoTextView.setText((String) o);
                break;
        }
    }

    public enum ActionType {
        IMAGE_VIEW,
        TEXT_VIEW
    }

    private void prepareToolbarUI() {
        // One handler serves three views and tells them apart by id. The row matches through its
        // own id, and the icons match through their layout ids. With no listener set, clicks are
        // dropped silently.
        View.OnClickListener onClickListener = view -> {
            if(view.getId() == this.getId()) {
                if (radioButtonStandardComponentListener != null) radioButtonStandardComponentListener.mainAction();
            }
            else if(view.getId() == R.id.rightImageView1) {
                if (radioButtonStandardComponentListener != null) radioButtonStandardComponentListener.firstRightIconAction();
            }
            else if(view.getId() == R.id.rightImageView2) {
                if (radioButtonStandardComponentListener != null) radioButtonStandardComponentListener.secondRightIconAction();
            }
        };

        // The icons get their own listener, so a tap on an icon fires only its icon action and
        // never mainAction.
        this.setOnClickListener(onClickListener);
        rightImageView2.setOnClickListener(onClickListener);
        rightImageView1.setOnClickListener(onClickListener);
    }

    public void setTextInfoTV(String textInfoTV) {
        infoTextView.setText(textInfoTV);
    }

    public TextView getRightInfoTextView() {
        return rightInfoTextView;
    }

    public interface RadioButtonStandardComponentListener {
        void firstRightIconAction();
        void secondRightIconAction();
        void mainAction();
    }

    // ---------- getters setter ----------
    public ImageView getLeftImageView() {
        return leftImageView;
    }

    public void setLeftImageView(ImageView leftImageView) {
        this.leftImageView = leftImageView;
    }

    public void setLeftImageResource(int resource) {
        this.leftImageView.setImageResource(resource);
    }

    public void setTextRightTV(String textRightTV) {
        rightInfoTextView.setText(textRightTV);
    }

    public TextView getInfoTextView() {
        return infoTextView;
    }

    public void setInfoTextView(TextView infoTextView) {
        this.infoTextView = infoTextView;
    }

    public ImageView getRightImageView1() {
        return rightImageView1;
    }

    public void setRightImageView1(ImageView rightImageView1) {
        this.rightImageView1 = rightImageView1;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        // Redraws the border at once with the stored cornerRadius and the general stroke colour.
        StandardComponentUtils.drawBorder(this, fillColor, BIColor.generalStroke(), cornerRadius);
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        StandardComponentUtils.drawBorder(this, fillColor, BIColor.generalStroke(), this.cornerRadius);
    }

    public ImageView getGetRightImageView2() {
        return rightImageView2;
    }

    public void setGetRightImageView2(ImageView getRightImageView) {
        rightImageView2 = getRightImageView;
    }

    /**
     * This is the only way to set the listener for row and icon clicks. Passing null stops
     * dispatch.
     */
    public void setLongMixedButtonComponentListener(RadioButtonStandardComponentListener rbsCompListener) {radioButtonStandardComponentListener = rbsCompListener;
    }

    /**
     * Select the correct image to display as check box
     * @param status on of 3 states: checked, unchecked, inconsistant
     * @param size if there is more than one then check-box else radio-button
     */
    public void applySelection(Boolean status, int size, boolean quizIsSubmitted, boolean checkResult, String resultScore) {
        int checkedDrawable, uncheckedDrawable;
        // After submission the right text shows resultScore, and the icon reflects both the user's
        // choice (status) and checkResult. The fill colour is left unchanged here.
        if (quizIsSubmitted) {
            setRightIconAction2(RadioButtonStandardComponent.ActionType.TEXT_VIEW, resultScore);
            if (checkResult) {
                // A null status with checkResult set shows the selected icon but keeps whatever
                // tint the icon had before.
                if (status == null) {
                    if (size > 1) {
                        setLeftImageResource(R.drawable.ic_quiz_checkbox_selected);
                    } else {
                        setLeftImageResource(R.drawable.ic_quiz_radio_button_selected);
                    }
                } else if(status) {
                    checkedDrawable = size > 1 ?  R.drawable.ic_quiz_checkbox_selected :  R.drawable.ic_quiz_radio_button_selected;
                    setLeftImageResource(checkedDrawable);
                    getLeftImageView().setImageTintList(ColorStateList.valueOf(BIColor.colorCallToActionLight()));
                } else {
                    uncheckedDrawable = size > 1 ? R.drawable.ic_quiz_checkbox_wrong_answer : R.drawable.ic_quiz_radio_button_wrong_answer;
                    setLeftImageResource(uncheckedDrawable);
                    getLeftImageView().setImageTintList(ColorStateList.valueOf(BIColor.colorCallToAction()));
                }
            } else {
                // Without checkResult, a null or false status gives the same empty icon, and only
                // true gives a tinted selected icon.
                if (status == null) {
                    uncheckedDrawable = size > 1 ? R.drawable.ic_quiz_checkbox_empty : R.drawable.ic_quiz_radio_button_empty;
                    setLeftImageResource(uncheckedDrawable);
                } else if(status) {
                    checkedDrawable = size > 1 ?  R.drawable.ic_quiz_checkbox_selected : R.drawable.ic_quiz_radio_button_selected;
                    setLeftImageResource(checkedDrawable);
                    getLeftImageView().setImageTintList(ColorStateList.valueOf(BIColor.colorCallToAction()));
                } else {
                    uncheckedDrawable = size > 1 ? R.drawable.ic_quiz_checkbox_empty : R.drawable.ic_quiz_radio_button_empty;
                    setLeftImageResource(uncheckedDrawable);
                }
            }

        } else {
            // Before submission status is ignored. checkResult alone picks a selected icon with
            // the light fill or an empty icon with the button-background fill, and the score text
            // is hidden.
            getRightInfoTextView().setVisibility(GONE);
            if (checkResult) {
                checkedDrawable = size > 1 ? R.drawable.ic_quiz_checkbox_selected : R.drawable.ic_quiz_radio_button_selected;
                setFillColor(BIColor.colorCallToActionLight());
                this.setLeftImageResource(checkedDrawable);
            } else {
                uncheckedDrawable = size > 1 ? R.drawable.ic_quiz_checkbox_empty : R.drawable.ic_quiz_radio_button_empty;
                setFillColor(BIColor.buttonBackground());
                this.setLeftImageResource(uncheckedDrawable);
            }
            // Every unsubmitted case ends with the call-to-action tint, which clears any tint set
            // by an earlier submitted state.
            getLeftImageView().setImageTintList(ColorStateList.valueOf(BIColor.colorCallToAction()));
        }
    }

}
