/*
 * Button that reads a brand colour from the brandColour XML attribute. For any colour but DEFAULT,
 * it tints its background with that colour and adds a ripple foreground. Only the XML constructors
 * exist, so the button is built from layouts.
 */
package dk.alririo.common.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import dk.alririo.bicommon.R;
import dk.alririo.common.utils.ColorThemeUtils;

public class BrandButton extends CusFontButton {
    private ColorThemeUtils.BrandColour brandColour = ColorThemeUtils.DEFAULT_COLOUR;

    public BrandButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray styledAttr = context.obtainStyledAttributes(attrs, R.styleable.BrandButton, 0, 0);
        // When the attribute is absent, DEFAULT_COLOUR's integer is used, and BrandColour.get maps
        // the stored integer back to a colour.
        brandColour = ColorThemeUtils.BrandColour.get(styledAttr.getInt(R.styleable.BrandButton_brandColour, ColorThemeUtils.DEFAULT_COLOUR.getValue()));
        // The TypedArray is recycled once the value has been read, and is not used again.
        styledAttr.recycle();
        setBrandColor(brandColour);
    }

    public BrandButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray styledAttr = context.obtainStyledAttributes(attrs, R.styleable.BrandButton, 0, 0);
        brandColour = ColorThemeUtils.BrandColour.get(styledAttr.getInt(R.styleable.BrandButton_brandColour, ColorThemeUtils.DEFAULT_COLOUR.getValue()));
        styledAttr.recycle();
        setBrandColor(brandColour);
    }

    private void setBrandColor(ColorThemeUtils.BrandColour brandColor) {
        this.brandColour = brandColor;
        // DEFAULT keeps the background from the theme or layout and adds no ripple.
        if (brandColor != ColorThemeUtils.BrandColour.DEFAULT) {
            ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(ColorThemeUtils.getBrandColour(getContext(), brandColor)));
            // Puts the theme's selectableItemBackground over the tinted background as touch
            // feedback.
            enableRipple();
        }
    }

    private void enableRipple() {
        TypedValue attrs = new TypedValue();
        // Resolving references fills resourceId with the drawable that the attribute points to.
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, attrs, true);
        setForeground(ResourcesCompat.getDrawable(getResources(), attrs.resourceId, getContext().getTheme()));
    }
}
