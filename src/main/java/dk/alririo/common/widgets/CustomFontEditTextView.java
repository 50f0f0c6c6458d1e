/*
 * An edit text that draws its text in a typeface looked up by family name and style, and can
 * recolour its text and compound drawables with brand colours. The attribute constructors read the
 * theme key, style and family from XML before init runs. init then fills in a missing theme key
 * from the view's resource entry name and applies the typeface. While hasThemeColor is true, both
 * setTextColor overloads ignore every call, including the one setBrandColour makes.
 */
package dk.alririo.common.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import dk.alririo.bicommon.R;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.ui.themes.AppThemeModel;
import dk.alririo.common.utils.ColorThemeUtils;
import dk.alririo.common.utils.CustomFontUtil;

public class CustomFontEditTextView extends AppCompatEditText {

    /**
     * When true, every setTextColor call on this view is dropped, so a colour set elsewhere is not
     * overwritten.
     */
    protected boolean hasThemeColor;
    private String themeKey = null;
    private CustomFontUtil.Font customFont = CustomFontUtil.DEFAULT_FONT;
    private String customFontFamily = "default";
    private ColorThemeUtils.BrandColour brandColour = ColorThemeUtils.DEFAULT_COLOUR;
    protected AppThemeModel.UIElement uiElement = null;

    public CustomFontEditTextView(Context context) {
        super(context);
        init();
    }

    public CustomFontEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomFontEditTextView, 0, 0);
        themeKey = a.getString(R.styleable.CustomFontEditTextView_themeKey);
        customFont = CustomFontUtil.Font.get(a.getInt(R.styleable.CustomFontEditTextView_customFont, CustomFontUtil.DEFAULT_FONT.getValue()));
        // getString returns null when the attribute is absent, so the "default" initial value is
        // replaced by null here; the one-argument constructor keeps "default".
        customFontFamily = a.getString(R.styleable.CustomFontEditTextView_customFontFamily);
        a.recycle();
        init();
    }

    public CustomFontEditTextView(Context context, AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomFontEditTextView, 0, 0);
        themeKey = a.getString(R.styleable.CustomFontEditTextView_themeKey);
        customFont = CustomFontUtil.Font.get(a.getInt(R.styleable.CustomFontEditTextView_customFont, CustomFontUtil.DEFAULT_FONT.getValue()));
        customFontFamily = a.getString(R.styleable.CustomFontEditTextView_customFontFamily);
        a.recycle();
        init();
    }

    /**
     * Each font setter rebuilds the typeface from both stored fields, so changing the style keeps
     * the current family and the other way round.
     */
    public void setCustomFontStyle(CustomFontUtil.Font font) {
        customFont = font;
        Typeface typeface = CustomFontUtil.getTypeface(getContext(), customFontFamily, customFont);
        setTypeface(typeface);
    }

    public void setCustomFontFamily(String fontFamily) {
        customFontFamily = fontFamily;
        Typeface typeface = CustomFontUtil.getTypeface(getContext(), customFontFamily, customFont);
        setTypeface(typeface);
    }

    public void setCustomFont(String fontFamily, CustomFontUtil.Font font) {
        customFontFamily = fontFamily;
        customFont = font;
        Typeface typeface = CustomFontUtil.getTypeface(getContext(), customFontFamily, customFont);
        setTypeface(typeface);
    }

    public void setBrandColour(ColorThemeUtils.BrandColour brandColour) {
        this.brandColour = brandColour;
        // DEFAULT leaves the current text colour untouched; the choice is still stored in the
        // field.
        if (this.brandColour != ColorThemeUtils.BrandColour.DEFAULT) {
            this.setTextColor(ColorThemeUtils.getBrandColour(getContext(), this.brandColour));
        }
    }

    public void setDrawableBrandColour(ColorThemeUtils.BrandColour colour) {
        if (colour != ColorThemeUtils.BrandColour.DEFAULT) {
            Drawable[] drawables = getCompoundDrawablesRelative();
            for (Drawable d : drawables) {
                if (d != null) {
                    // mutate gives this view its own drawable state so the tint does not spread to
                    // other users of the same drawable, and SRC_IN keeps each icon's shape while
                    // filling it with the brand colour. Empty start, top, end and bottom slots are
                    // null and skipped.
                    d.mutate().setColorFilter(ColorThemeUtils.getBrandColour(getContext(), colour),
                            PorterDuff.Mode.SRC_IN);
                }
            }
        }
    }

    @Override
    public void setTextColor(int color) {
        if (hasThemeColor) {
            return;
        }
        super.setTextColor(color);
    }

    @Override
    public void setTextColor(ColorStateList textColor) {
        if (hasThemeColor) {
            return;
        }
        super.setTextColor(textColor);
    }

    private void init() {
        if (themeKey == null) {
            int id = this.getId();
            // View.NO_ID is -1, so only positive ids are looked up; an id with no resource entry
            // throws, which is logged and leaves themeKey null.
            if (id > 0) {
                try {
                    themeKey = getResources().getResourceEntryName(id);
                } catch (Exception e) {
                    LogsHandler.logException(e);
                }
            }
        }
        // Applies the typeface from whatever the constructor left in the two font fields.
        setCustomFont(customFontFamily, customFont);
    }


}
