/*
 * A button whose background, padding, text color and font are set in code. Every constructor calls
 * init, which makes the call-to-action color the fill and then applies the theme. The theme draws
 * a rounded bordered background through StandardComponentUtils.drawBorder. Fill, stroke and corner
 * radius are kept in fields, so each setter changes one of them and redraws the border from all
 * three current values.
 */
package dk.alririo.common.widgets.blocks;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.utils.AppUtils;

public class PrimaryButtonComponent extends AppCompatButton implements BIBuildingBlock {

    private int fillColor = Color.TRANSPARENT;
    /**
     * Boxed so it can stay null until setStrokeColor is called; until then drawBorder receives
     * null for the stroke.
     */
    private Integer strokeColor;
    /**
     * Passed unchanged to drawBorder, in whatever unit that helper uses.
     */
    private int cornerRadius = 4;

    public PrimaryButtonComponent(Context context) {
        super(context);
        init();
    }

    public PrimaryButtonComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PrimaryButtonComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs after the superclass constructor, so the transparent field default is replaced by the
     * call-to-action color before the first border is drawn.
     */
    protected void init() {
        fillColor = BIColor.colorCallToAction();
        applyTheme();
    }

    @Override
    public void applyTheme() {
        // In the layout editor preview, theming is skipped and the platform button look remains.
        if (isInEditMode()) {
            return;
        }

        StandardComponentUtils.drawBorder(this, fillColor, strokeColor, cornerRadius);
        int padding = AppUtils.pxFromDp(getContext(), 8f);
        setPadding(padding, 0, padding, 0);
        setTextColor(BIColor.buttonBackground());
        // Removing the transformation method stops the button from showing its text in all caps,
        // so text appears exactly as set.
        setTransformationMethod(null);
        FontUtils.applyNewFont(this, BIFont.buttonText01);
    }


    public void setButtonText(@Nullable String text){
        setText(text);
    }

    public void setButtonTextColor(@ColorInt int color){
        setTextColor(color);
    }

    public void setFillColor(@ColorInt int fillColor) {
        this.fillColor = fillColor;
        StandardComponentUtils.drawBorder(this, fillColor, strokeColor, cornerRadius);
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        StandardComponentUtils.drawBorder(this, fillColor, strokeColor, cornerRadius);
    }

    public void setStrokeColor(@ColorInt int strokeColor) {
        this.strokeColor = strokeColor;
        StandardComponentUtils.drawBorder(this, fillColor, strokeColor, cornerRadius);
    }
}
