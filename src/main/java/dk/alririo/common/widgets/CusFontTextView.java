/*
 * A text view that always starts with the theme's general text color and body font, set from
 * BIColor and FontUtils in every constructor. The font setters that mirror CusFontButton's accept
 * calls and change nothing.
 */
package dk.alririo.common.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.utils.CustomFontUtil;

public class CusFontTextView extends AppCompatTextView {

     public CusFontTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CusFontTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CusFontTextView(final Context context) {
        super(context);
        init();
    }

    private void init() {
        applyTheme();
    }

    /**
     * Runs after the super constructor has applied XML attributes, so it overrides any text color
     * or font given in a layout; a later setTextColor call still takes effect.
     */
    private void applyTheme() {
        setTextColor(BIColor.generalText());
        FontUtils.applyNewFont(this, BIFont.body);
    }

    // The font comes from the theme; the custom font setters have no effect.
    public void setCustomFont (String fontFamily, CustomFontUtil.Font fontStyle) {
    }

    public void setCustomFontStyle (CustomFontUtil.Font fontStyle) {
    }

    public void setCustomFontFamily (String fontFamilyName) {
    }
}
