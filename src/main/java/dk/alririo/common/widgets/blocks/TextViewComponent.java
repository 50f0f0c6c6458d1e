/*
 * A TextView whose color and font come from the theme, chosen by index through two XML attributes.
 * The constructors that take attributes read themeTextColor and themeFont, the plain constructor
 * uses defaults, and every constructor ends in init so applyTheme applies the resolved pair at
 * once.
 */
package dk.alririo.common.widgets.blocks;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import dk.alririo.bicommon.R;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.ui.themes.FontInfo;

public class TextViewComponent extends AppCompatTextView implements BIBuildingBlock {

    private FontInfo themeFont;
    /**
     * Final, so the color resolved at construction is the one every later applyTheme restores. The
     * font, by contrast, can be replaced with setThemeFont.
     */
    private final int themeTextColor;

    public TextViewComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextViewComponent, 0, 0);

        // -1 is the default when the attribute is absent and selects generalText. Any other index
        // is looked up with generalText as the fallback.
        int textColor = a.getInt(R.styleable.TextViewComponent_themeTextColor, -1);
        if (textColor == -1) {
            themeTextColor = BIColor.generalText();
        } else {
            themeTextColor = BIColor.getThemeColorByIndex(textColor, BIColor.generalText());
        }

        int font = a.getInt(R.styleable.TextViewComponent_themeFont, -1);
        if (font == -1) {
            themeFont = BIFont.body;
        } else {
            themeFont = BIFont.getFontInfoByIndex(font);
        }

        // Recycling returns the TypedArray to the framework pool once both values have been read.
        a.recycle();
        init();
    }

    public TextViewComponent(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextViewComponent, 0, 0);

        int textColor = a.getInt(R.styleable.TextViewComponent_themeTextColor, -1);
        if (textColor == -1) {
            themeTextColor = BIColor.generalText();
        } else {
            themeTextColor = BIColor.getThemeColorByIndex(textColor, BIColor.generalText());
        }

        int font = a.getInt(R.styleable.TextViewComponent_themeFont, -1);
        if (font == -1) {
            themeFont = BIFont.body;
        } else {
            themeFont = BIFont.getFontInfoByIndex(font);
        }

        a.recycle();
        init();
    }

    public TextViewComponent(Context context) {
        super(context);
        themeTextColor = BIColor.generalText();
        themeFont = BIFont.body;
        init();
    }

    private void init() {
        applyTheme();
    }

    @Override
    public void applyTheme() {
        setTextColor(themeTextColor);
        FontUtils.applyNewFont(this, themeFont);
    }

    /**
     * The new font is stored as well as applied, so a later applyTheme keeps it instead of going
     * back to the font chosen by the constructor.
     */
    public void setThemeFont(FontInfo fontInfo) {
        this.themeFont = fontInfo;
        FontUtils.applyNewFont(this, themeFont);
    }
}
