/*
 * Base layout for building blocks whose applyTheme does nothing, leaving subclasses to override
 * it, and which offers a border helper.
 */
package dk.alririo.common.widgets.blocks;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dk.alririo.common.ui.themes.BIColor;

public class BaseBuildingBlock extends ConstraintLayout implements BIBuildingBlock {

    public BaseBuildingBlock(Context context) {
        super(context);
    }

    public BaseBuildingBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseBuildingBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseBuildingBlock(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both branches fill with the content background; true draws the general stroke color and
     * false the fail color, so passing false marks the block with an error-colored border.
     */
    protected void drawBorder(boolean isRequired) {
        if (isRequired) {
            StandardComponentUtils.drawBorder(this, BIColor.contentBackground(), BIColor.generalStroke());
        } else {
            StandardComponentUtils.drawBorder(this, BIColor.contentBackground(), BIColor.colorFail());
        }
    }

    /**
     * Here will be overridden all themes for the desired child building block
     */
    @Override
    public void applyTheme() {
    }
}
