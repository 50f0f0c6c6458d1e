/*
 * Inflates a button-like row made of a left icon and a text label, and colors it from the BIColor
 * and BIFont theme. Each constructor calls init, which inflates the layout, looks up both child
 * views and then applies the theme, so the child fields are set before applyTheme or any setter
 * touches them.
 */
package dk.alririo.common.widgets.blocks;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import dk.alririo.bicommon.R;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;

public class ShortMixedButtonBlock extends ConstraintLayout implements BIBuildingBlock {

    public interface ShortMixedButtonListener {
        void mainAction();
    }

    private ImageView leftImageView;
    private TextView textView;
    private ShortMixedButtonListener shortMixedButtonListener;

    public ShortMixedButtonBlock(Context context) {
        super(context);
        init();
    }

    public ShortMixedButtonBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShortMixedButtonBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ShortMixedButtonBlock(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        inflate(getContext(), R.layout.short_mixed_button_layout, this);
        leftImageView = findViewById(R.id.shotMixedButtonImageView);
        textView = findViewById(R.id.shotMixedButtonTextView);
        applyTheme();
    }

    @Override
    public void applyTheme() {
        // In the layout editor preview the theme is skipped, leaving the inflated layout's own
        // look.
        if (isInEditMode()) return;

        setBackgroundColor(BIColor.buttonBackground());

        leftImageView.setColorFilter(BIColor.colorCallToAction());
        textView.setTextColor(BIColor.colorCallToAction());

        FontUtils.applyNewFont(textView, BIFont.buttonText01);

        // Passing 4 selects the overload with a corner radius, so the background becomes a
        // GradientDrawable with 4 dp corners and a 1 dp stroke in generalStroke.
        StandardComponentUtils.drawBorder(this, BIColor.buttonBackground(), BIColor.generalStroke(), 4);
    }

    public void setLeftImageView(int leftImageResource) {
        leftImageView.setImageResource(leftImageResource);
    }

    /**
     * An Integer is treated as a string resource id. Any other value, including null, takes the
     * String branch, and a non-String object there throws ClassCastException.
     */
    public void setButtonText(Object buttonText) {
        if (buttonText instanceof Integer) {
            textView.setText((int) buttonText);
        } else {
            textView.setText((String) buttonText);
        }
    }
}
