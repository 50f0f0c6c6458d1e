/*
 * A button whose typeface comes from CustomFontUtil, chosen by font family and style, with an
 * optional theme key taken from XML or from the view's ID name. The attribute constructors read
 * the key and style, and init then fills in a missing key and applies the typeface. The setters
 * recompute the typeface from both stored values. While hasThemeColor is set, outside text color
 * changes are dropped.
 */
package dk.alririo.common.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import dk.alririo.bicommon.R;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.ui.themes.AppThemeModel;
import dk.alririo.common.utils.CustomFontUtil;

public class CusFontButton extends AppCompatButton {

    /**
     * Stays null when neither the XML attribute nor a view ID gives one.
     */
    private String themeKey = null;
    protected AppThemeModel.UIElement uiElement = null;

    /**
     * This class never sets it; while a subclass keeps it true, both setTextColor overloads ignore
     * their calls.
     */
    protected boolean hasThemeColor;

    private CustomFontUtil.Font customFont = CustomFontUtil.DEFAULT_FONT;
    /**
     * Passed with the style to CustomFontUtil.getTypeface; this literal is used until a setter
     * changes it.
     */
    private String customFontFamily = "default";
    
    

    public CusFontButton(Context context) {
        super(context);
        init();
    }

    public CusFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.CusFontButton,
                0, 0
        );

        themeKey = a.getString(R.styleable.CustomFontEditTextView_themeKey);

        // An absent attribute falls back to the numeric value of DEFAULT_FONT, so the result
        // matches the field's initial value.
        customFont = CustomFontUtil.Font.get(a.getInt(R.styleable.CusFontButton_customFont, CustomFontUtil.DEFAULT_FONT.getValue()));

        a.recycle();

        init();
    }

    public CusFontButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.CusFontButton,
                0, 0
        );

        themeKey = a.getString(R.styleable.CustomFontEditTextView_themeKey);

        customFont = CustomFontUtil.Font.get(a.getInt(R.styleable.CusFontButton_customFont, CustomFontUtil.DEFAULT_FONT.getValue()));

        a.recycle();

        init();
    }

    private void init()
    {
        // If the theme key has not been assigned, we will use the resource entry name of the view's ID, if it has one:
        if(themeKey == null) {
            // With the Context-only constructor no XML ID has been applied, so getId() returns
            // NO_ID (-1) and no key is derived.
            int resId = getId();

            if (resId > 0) {
                try {
                    // For a view declared as @+id/submit the key becomes "submit"; a failed lookup
                    // is logged and the key stays null.
                    themeKey = getResources().getResourceEntryName(resId);
                } catch (Exception ex) {
                    LogsHandler.logException(ex);
                }
            }
        }

        setCustomFont(customFontFamily, customFont);
    }

    public void setCustomFontStyle(CustomFontUtil.Font fontStyle) {
        customFont = fontStyle;
        // Each setter rebuilds the typeface from both stored values, so changing the style keeps
        // the current family and vice versa.
        setTypeface(CustomFontUtil.getTypeface(getContext(), customFontFamily, customFont));
    }

    public void setCustomFontFamily(String fontFamily) {
        customFontFamily = fontFamily;
        setTypeface(CustomFontUtil.getTypeface(getContext(), customFontFamily, customFont));
    }

    public void setCustomFont(String fontFamily, CustomFontUtil.Font fontStyle) {
        customFontFamily = fontFamily;
        customFont = fontStyle;
        setTypeface(CustomFontUtil.getTypeface(getContext(), customFontFamily, customFont));
    }

    @Override
    public void setTextColor(int color) {
        if(hasThemeColor) {
            return;
        }

        super.setTextColor(color);
    }

    @Override
    public void setTextColor(ColorStateList colors) {
        if(hasThemeColor) {
            return;
        }

        super.setTextColor(colors);
    }
}
