/*
 * An outlined button. applyTheme draws the border with the button background fill and the general
 * stroke color, then sets padding, the call-to-action text color, the button font and bold style.
 * setFillColor and setCornerRadius redraw the border from the fields, always with the general
 * stroke color.
 */
package dk.alririo.common.widgets.blocks;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.utils.AppUtils;

public class SecondaryButtonComponent extends AppCompatButton implements BIBuildingBlock {

    /**
     * applyTheme does not read this field; only the two setters do. If setCornerRadius is called
     * before setFillColor, the border is redrawn with a transparent fill instead of the button
     * background.
     */
    private int fillColor = Color.TRANSPARENT;
    private int cornerRadius = 4;

    public SecondaryButtonComponent(Context context) {
        super(context);
        init();
    }

    public SecondaryButtonComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SecondaryButtonComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        applyTheme();
    }

    @Override
    public void applyTheme() {

        StandardComponentUtils.drawBorder(this, BIColor.buttonBackground(), BIColor.generalStroke(), cornerRadius);
        int padding = AppUtils.pxFromDp(getContext(), 8f);
        setPadding(padding, 0, padding, 0);
        setTextColor(BIColor.colorCallToAction());
        // Removing the transformation method stops the button from showing its text in all caps.
        setTransformationMethod(null);
        FontUtils.applyNewFont(this, BIFont.buttonText01);
        // Runs after applyNewFont and passes the current typeface, so bold is added on top of the
        // font just set.
        setTypeface(getTypeface(), Typeface.BOLD);

    }


    public void setFillColor(@ColorInt int fillColor) {
        this.fillColor = fillColor;
        StandardComponentUtils.drawBorder(this, fillColor, BIColor.generalStroke(), cornerRadius);
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        StandardComponentUtils.drawBorder(this, fillColor, BIColor.generalStroke(), cornerRadius);
    }

    public void setButtonText(@Nullable String text){
        setText(text);
    }

    /**
     * Overrides the call-to-action text color until applyTheme runs again.
     */
    public void setButtonTextColor(@ColorInt int color){
        setTextColor(color);
    }

}
