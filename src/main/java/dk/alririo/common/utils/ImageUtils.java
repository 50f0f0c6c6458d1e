/*
 * Sizes a DynamicImageView in one of two ways: a fixed height in dp with center-crop, or a height
 * derived from the parent's measured width and an aspect ratio. Also builds a width:height ratio
 * string from an aspect ratio.
 */
package dk.alririo.common.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import dk.alririo.common.widgets.DynamicImageView;

public class ImageUtils {
    /**
     * 16 divided by 9, as a width-to-height ratio.
     */
    public static final double SixteenByNine = 1.777777777777778;
    public static final double OneByOne = 1.0;

    public static void configureDynamicImage(View parentView, DynamicImageView dynamicImageView, double aspectRatio, int height, boolean isHeightWrapContent) {
        // Height is given in dp. A fixed height discards the aspect ratio. With wrap content, -1
        // marks "leave layout params alone", unless a ratio and a measured parent width supply a
        // height.
        int initialHeightPx = AppUtils.pxFromDp(dynamicImageView.getContext(), height);
        if (isHeightWrapContent) {
            dynamicImageView.setHeight(0);
            initialHeightPx = -1;
        } else {
            aspectRatio = 0;
            dynamicImageView.setHeight(initialHeightPx);
        }

        if (aspectRatio == 0) {
            dynamicImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            dynamicImageView.setAspectRatio(0);
        } else {
            dynamicImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            dynamicImageView.setAspectRatio(aspectRatio);
            int width = parentView.getMeasuredWidth();
            // The height comes from the parent width, e.g. 1080 / 1.777... = 607.5, truncated to
            // 607. When the parent is not measured yet (width 0), the layout params are left
            // untouched.
            if (width > 0)
                initialHeightPx = (int) (width / aspectRatio);
        }

        if (initialHeightPx != -1) {
            ViewGroup.LayoutParams params = dynamicImageView.getLayoutParams();
            params.height = initialHeightPx;
            dynamicImageView.setLayoutParams(params);
        }
    }

    /**
     * Returns a ratio string scaled by 100, so 1.5 gives "150.0:100.0". Zero and negative values
     * give "1:1".
     */
    public static String getLayoutDimensionRatioFromImageAspectRatio(double aspectRatio) {
        if (aspectRatio > 0) {
            return String.format("%s:%s", aspectRatio * 100, 100.0);
        } else
            return "1:1";
    }
}
