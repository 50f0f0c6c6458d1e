/*
 * Image view that tints its image with BIColor's general text colour, applied from init after the
 * base initialisation.
 */
package dk.alririo.common.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.core.widget.ImageViewCompat;

import dk.alririo.common.ui.themes.BIColor;

public class BrandImageView extends AbstractCustomFormImageView {

    /**
     * Unlike the other two constructors, this one makes no init call of its own.
     */
    public BrandImageView(Context context) {
        super(context);
    }


    public BrandImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BrandImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void init() {
        // Base initialisation runs first, and the tint is applied after it.
        super.init();
        applyTheme();
    }

    /**
     * Can be called again to reapply the current general text colour as the image tint.
     */
    public void applyTheme() {
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(BIColor.generalText()));
    }
}
