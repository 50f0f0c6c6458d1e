/*
 * CheckBox whose text colour and button tint come from two brand colour attributes. Each is
 * applied only when it is not DEFAULT, so DEFAULT keeps the theme's colour. The public setters can
 * change either colour later.
 */
package dk.alririo.common.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import dk.alririo.bicommon.R;
import dk.alririo.common.utils.ColorThemeUtils;
import dk.alririo.common.utils.CustomFontUtil;

public class BrandCheckBox extends AppCompatCheckBox {

    /**
     * Kept for reading the disabled and unchecked colour resources in the tint list.
     */
    private final Context context;
    private ColorThemeUtils.BrandColour brandTextColour = ColorThemeUtils.DEFAULT_COLOUR;
    private ColorThemeUtils.BrandColour brandTintColour = ColorThemeUtils.DEFAULT_COLOUR;

    public BrandCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray styledAttr = context.obtainStyledAttributes(attrs, R.styleable.BrandCheckBox, 0, 0);
        // The fallback integer for the text colour is CustomFontUtil.DEFAULT_FONT's value, which
        // BrandColour.get maps like any stored attribute value.
        brandTextColour = ColorThemeUtils.BrandColour.get(styledAttr.getInt(R.styleable.BrandCheckBox_brandTextColour, CustomFontUtil.DEFAULT_FONT.getValue()));
        brandTintColour = ColorThemeUtils.BrandColour.get(styledAttr.getInt(R.styleable.BrandCheckBox_brandTintColour, ColorThemeUtils.DEFAULT_COLOUR.getValue()));
        styledAttr.recycle();
        init();
    }

    public BrandCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray styledAttr = context.obtainStyledAttributes(attrs, R.styleable.BrandCheckBox, 0, 0);
        brandTextColour = ColorThemeUtils.BrandColour.get(styledAttr.getInt(R.styleable.BrandCheckBox_brandTextColour, CustomFontUtil.DEFAULT_FONT.getValue()));
        brandTintColour = ColorThemeUtils.BrandColour.get(styledAttr.getInt(R.styleable.BrandCheckBox_brandTintColour, ColorThemeUtils.DEFAULT_COLOUR.getValue()));
        styledAttr.recycle();
        init();
    }

    /**
     * Applies both colours read from the attributes, after the TypedArray has been recycled.
     */
    private void init() {
        setBrandTextColour(brandTextColour);
        setBrandTintColour(brandTintColour);
    }

    public void setBrandTextColour(ColorThemeUtils.BrandColour brandTextColor) {
        this.brandTextColour = brandTextColor;
        // Setting DEFAULT only records it; a colour applied earlier stays on the text.
        if (brandTextColor != ColorThemeUtils.BrandColour.DEFAULT) {
            setTextColor(ColorThemeUtils.getBrandColour(getContext(), brandTextColor));
        }
    }

    public void setBrandTintColour(ColorThemeUtils.BrandColour brandTintColor) {
        this.brandTintColour = brandTintColor;
        if (brandTintColor != ColorThemeUtils.BrandColour.DEFAULT) {
            // A ColorStateList uses the first state set that matches, so order matters. A disabled
            // box matches first and gets the disabled colour, checked or not. Example: an enabled,
            // checked box fails the first two sets and gets the brand colour.
            final int[][] states = new int[][] { new int[] { -android.R.attr.state_enabled }, new int[] { -android.R.attr.state_checked }, new int[] { android.R.attr.state_checked } };
            // Colours pair with the state sets by index: disabled, unchecked, then brand colour
            // for checked.
            final int[] colors = new int[] { context.getResources().getColor(R.color.switch_disabled_color), context.getResources().getColor(R.color.switch_unchecked_color), ColorThemeUtils.getBrandColour(getContext(), brandTintColor) };
            CompoundButtonCompat.setButtonTintList(this, new ColorStateList(states, colors));
        }
    }
}
