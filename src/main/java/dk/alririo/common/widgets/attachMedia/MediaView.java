/*
 * Image view with the base class's rounded corners that is always exactly as tall as it is wide.
 */
package dk.alririo.common.widgets.attachMedia;

import android.content.Context;
import android.util.AttributeSet;

import dk.alririo.common.widgets.RoundRectImageView;

public class MediaView extends RoundRectImageView {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Keeps the view square: height follows the measured width
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The parent's height spec is replaced by an exact one equal to the width, so a cell 120
        // pixels wide measures 120 by 120.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY));
    }
}
