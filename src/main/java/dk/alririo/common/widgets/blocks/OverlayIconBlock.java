/*
 * Draws an icon over a translucent circular badge. The background is an oval filled with the
 * call-to-action colour and outlined with the button background colour, and the icon is tinted
 * with that same button background colour. Theming runs once from each constructor through init.
 */
package dk.alririo.common.widgets.blocks;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.utils.AppUtils;

public class OverlayIconBlock extends AppCompatImageView implements BIBuildingBlock {

    public OverlayIconBlock(Context context) {
        super(context);
        this.init();
    }

    public OverlayIconBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public OverlayIconBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init();
    }

    public void init() {
        this.applyTheme();
    }

    @Override
    public void applyTheme() {
        final int strokeWidth = AppUtils.pxFromDp(this.getContext(), 1);
        final int strokeColor =  BIColor.buttonBackground();
        final int fillColor = BIColor.colorCallToAction();
        final GradientDrawable gdDefault = new GradientDrawable();
        gdDefault.setColor(fillColor);
        // setAlpha takes values from 0 to 255, so 50 makes the drawable about 20% opaque (50 / 255
        // ≈ 0.196).
        gdDefault.setAlpha(50);
        gdDefault.setShape(GradientDrawable.OVAL);
        gdDefault.setStroke(strokeWidth, strokeColor);
        this.setBackground(gdDefault);

        this.setColorFilter(BIColor.buttonBackground());
    }
}
