/*
 * Draws its bitmap as a circle with an optional ring behind it, using the rectangles and paints
 * prepared by AbstractCustomFormImageView. The constructor reads border width and color from XML
 * and then calls init. setup turns the rectangles into radii, and onDraw paints border, fill and
 * bitmap in that order unless circular drawing is disabled.
 */
package dk.alririo.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import dk.alririo.bicommon.R;

public class CircularImageView extends AbstractCustomFormImageView {
    protected float mDrawableRadius;
    protected float mBorderRadius;

    public CircularImageView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircularImageView, defStyleAttr, 0);
        this.mBorderWidth = typedArray.getDimensionPixelSize(R.styleable.CircularImageView_border_width, 0);
        this.mBorderColor = typedArray.getColor(R.styleable.CircularImageView_border_color, Color.BLACK);
        // Zero means the fill circle is skipped in onDraw unless something sets a color later.
        this.mFillColor = 0;
        typedArray.recycle();
        init();
    }

    @Override
    protected boolean setup()
    {
        super.setup();
        boolean result = true;

        // Returns false when there is no drawable rectangle yet, leaving both radii unchanged.
        if(this.mDrawableRect == null) {
            result = false;
        }
        else {
            // The radius is half the shorter side: a 100 by 80 rectangle gives min(40, 50) = 40.
            // The border radius first subtracts the border width, so with a 4 px border it is
            // min((80-4)/2, (100-4)/2) = 38.
            this.mDrawableRadius = Math.min(this.mDrawableRect.height() / 2.0F, this.mDrawableRect.width() / 2.0F);
            this.mBorderRadius = Math.min((this.mBorderRect.height() - this.mBorderWidth) / 2.0F, (this.mBorderRect.width() - this.mBorderWidth) / 2.0F);
        }

        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDisableCircularTransformation) {
            super.onDraw(canvas);
        }
        else {
            // Border first, then fill, then bitmap, so each later circle paints over the earlier
            // ones.
            if(this.mBorderWidth > 0) {
                canvas.drawCircle(this.mBorderRect.centerX(), this.mBorderRect.centerY(), this.mBorderRadius, this.mBorderPaint);
            }

            if (this.mFillColor != 0) {
                canvas.drawCircle(this.mDrawableRect.centerX(),
                        this.mDrawableRect.centerY(), this.mDrawableRadius, this.mFillPaint);
            }

            if (mBitmap != null) {
                canvas.drawCircle(this.mDrawableRect.centerX(),
                        this.mDrawableRect.centerY(), this.mDrawableRadius, this.mBitmapPaint);
            }
        }


    }
}
