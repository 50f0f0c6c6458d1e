/*
 * Provides a bordered button row with a left icon, a label and a right icon, and reports each tap
 * as either a body action or a right-icon action. init inflates the layout, takes the button
 * background as the fill colour, adds the theme's selectable ripple as a foreground, and enables
 * the button. It then registers this class as click handler for both the whole view and the right
 * icon. The border is redrawn through StandardComponentUtils.drawBorder whenever the fill colour
 * or corner radius changes, and setDisabled gates both clickability and onClick.
 */
package dk.alririo.common.widgets.blocks;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;

import dk.alririo.bicommon.R;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;

public class LongMixedButtonComponent extends ConstraintLayout implements BIBuildingBlock, View.OnClickListener {

    public enum ActionType {

        IMAGE_VIEW,
        TEXT_VIEW
    }

    protected ImageView leftImageView;
    protected TextView textView;
    protected ImageView rightImageView;
    /**
     * Holds the result of inflate with this as parent, which is the parent itself, so root and
     * this are the same view.
     */
    private View root;
    /**
     * fillColor and cornerRadius are both kept so that changing one can redraw the border with the
     * current value of the other.
     */
    private int fillColor = 0;
    private int cornerRadius = 4;
    private boolean disabled;


    private LongMixedButtonComponentListener listener;

    public LongMixedButtonComponent(Context context) {
        super(context);
        init();
    }

    public LongMixedButtonComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LongMixedButtonComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LongMixedButtonComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public View getRoot() {
        return root;
    }

    protected void init() {

        root  = inflate(getContext(), R.layout.long_mixed_button_layout, this);

        this.leftImageView = findViewById(R.id.leftImageView);
        this.textView = findViewById(R.id.textView);
        this.rightImageView = findViewById(R.id.rightImageView);

        // Must be set before applyTheme below, whose setCornerRadius call draws the first border
        // with this colour.
        fillColor = BIColor.buttonBackground();

        // Resolves the theme's selectableItemBackground attribute to a drawable resource id.
        // Passing true follows references, so resourceId names the final drawable.
        TypedValue outValue = new TypedValue();
        root.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground,
                outValue, true);
        root.setForeground(AppCompatResources.getDrawable(root.getContext(), outValue.resourceId));
        // Runs before initListener. Setting the click listener afterwards marks root clickable
        // again, which matches the enabled state.
        setDisabled(false);

        initListener();

        applyTheme();
    }


    // ==============================================================================
    //                               ACTION
    // ==============================================================================

    private void initListener() {
        this.rightImageView.setOnClickListener(this);
        this.root.setOnClickListener(this);
    }

    // ==============================================================================
    //                               BIBuildingBlock
    // ==============================================================================

    @Override
    public void applyTheme() {

        leftImageView.setColorFilter(BIColor.colorCallToAction());
        textView.setTextColor(BIColor.colorCallToAction());
        FontUtils.applyNewFont(textView, BIFont.buttonText01);
        rightImageView.setColorFilter(BIColor.colorCallToAction());

        // Reapplying the current radius also redraws the border with the current fill colour and
        // generalStroke.
        setCornerRadius(cornerRadius);
    }

    public ImageView getLeftImageView() { return leftImageView; }

    public void setLeftImageResource(int resId) { leftImageView.setImageResource(resId); }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setText(String text) {
        this.textView.setText(text);
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        StandardComponentUtils.drawBorder(this, fillColor, BIColor.generalStroke(), cornerRadius);
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        StandardComponentUtils.drawBorder(this, fillColor, BIColor.generalStroke(), cornerRadius);
    }

    public void setRightIconAction(int resId) {
        this.rightImageView.setVisibility(VISIBLE);
        this.rightImageView.setImageResource(resId);
    }

    /**
     * Sets the row up as a task item. It shows checkmark_selected_24 when selected and
     * checkmark_unselected_24 otherwise, adds a right arrow, and forces both icons visible.
     */
    public void setUiForTasks(boolean selected, String text) {

        this.textView.setText(text);

        this.rightImageView.setVisibility(VISIBLE);
        this.leftImageView.setVisibility(VISIBLE);
        this.leftImageView.setImageResource(selected ? R.drawable.checkmark_selected_24 : R.drawable.checkmark_unselected_24);
        this.rightImageView.setImageResource(R.drawable.ic_arrow_right);
    }

    // ==============================================================================
    //                               ACTION
    // ==============================================================================

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
        root.setClickable(!disabled);
        root.setFocusable(!disabled);
        leftImageView.setEnabled(!disabled);
        root.setAlpha(disabled ? 0.5F : 1F);

    }

    public void showLeftIcon(boolean show) {
        leftImageView.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {

        // Drops taps while disabled, including those from the right icon, which keeps its own
        // click listener.
        if (disabled) return;

        // A tap whose view id matches the right icon goes to secondRightIconAction, and every
        // other tap, from root, goes to bodyAction. With no listener set, taps are ignored.
        if (v.getId() == rightImageView.getId()) {

            if (listener != null) listener.secondRightIconAction();

        } else {
            if (listener != null) listener.bodyAction();
        }
    }

    public void setListener(LongMixedButtonComponentListener listener) {
        this.listener = listener;
    }

    public interface LongMixedButtonComponentListener {


        void bodyAction();

        void secondRightIconAction();
    }

}
