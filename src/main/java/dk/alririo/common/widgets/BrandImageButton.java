/*
 * Image button that tints its image with a brand colour from the brandColour XML attribute, and
 * leaves the image untinted when the colour is DEFAULT. Each constructor reads and recycles the
 * attributes, then applies the colour.
 */
package dk.alririo.common.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.ImageViewCompat;

import dk.alririo.bicommon.R;
import dk.alririo.common.utils.ColorThemeUtils;

public class BrandImageButton extends AppCompatImageButton {
    private ColorThemeUtils.BrandColour brandColour = ColorThemeUtils.DEFAULT_COLOUR;

    public BrandImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray styledAttr = context.obtainStyledAttributes(attrs, R.styleable.BrandImageButton, 0, 0);
        // When the attribute is absent, DEFAULT_COLOUR's integer is mapped through
        // BrandColour.get.
        brandColour = ColorThemeUtils.BrandColour.get(styledAttr.getInt(R.styleable.BrandImageButton_brandColour, ColorThemeUtils.DEFAULT_COLOUR.getValue()));
        styledAttr.recycle();
        setBrandColor(brandColour);
    }

    public BrandImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray styledAttr = context.obtainStyledAttributes(attrs, R.styleable.BrandImageButton, 0, 0);
        brandColour = ColorThemeUtils.BrandColour.get(styledAttr.getInt(R.styleable.BrandImageButton_brandColour, ColorThemeUtils.DEFAULT_COLOUR.getValue()));
        styledAttr.recycle();
        setBrandColor(brandColour);
    }

    private void setBrandColor(ColorThemeUtils.BrandColour brandColor) {
        this.brandColour = brandColor;
        // Only the image tint changes; the background and foreground stay as styled, unlike
        // BrandButton.
        if (brandColor != ColorThemeUtils.BrandColour.DEFAULT) {
            ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ColorThemeUtils.getBrandColour(getContext(), brandColor)));
        }
    }
}
