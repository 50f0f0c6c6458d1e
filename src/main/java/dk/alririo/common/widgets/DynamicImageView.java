/*
 * A rounded image view that can override its measured height, either from the measured width and
 * an aspect ratio or from a fixed height. The aspect ratio takes precedence when both are set.
 */
package dk.alririo.common.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

public class DynamicImageView extends RoundedImageView {

    private double aspectRatio = 0.0;
    private int height = 0;

    public DynamicImageView(Context context) {
        super(context);
    }

    public DynamicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAspectRatio(double aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public double getAspectRatio() {
        return aspectRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (aspectRatio != 0.0) {
            int width = getMeasuredWidth();
            // Height is width divided by the ratio, truncated: width 1080 with ratio 16/9 gives
            // 607.5, stored as 607.
            int height = (int) (width / aspectRatio);
            setMeasuredDimension(width, height);
        } else if (height!=0){
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
    }
}
