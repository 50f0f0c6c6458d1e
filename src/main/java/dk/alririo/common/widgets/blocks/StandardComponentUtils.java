/*
 * Gives a view a GradientDrawable background with a fill color, an optional stroke and optional
 * rounded corners, with all sizes converted from dp.
 */
package dk.alririo.common.widgets.blocks;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import dk.alririo.common.utils.AppUtils;

public class StandardComponentUtils {

    public static void drawBorder(View ui, int backgroundColor, int strokeColor) {
        // A null radius leaves the drawable's current corner radius untouched.
        drawBorder(ui, backgroundColor, strokeColor, null);
    }

    public static void drawBorder(View ui, int backgroundColor, Integer strokeColor, Integer cornerRadius) {
        Context context = ui.getContext();
        // An existing GradientDrawable is reused and changed in place; any other background is
        // replaced.
        if (!(ui.getBackground() instanceof GradientDrawable)) {
            ui.setBackground(new GradientDrawable());
        }
        if (!(ui.getBackground() instanceof GradientDrawable)) return;
        GradientDrawable normal = (GradientDrawable) ui.getBackground();
        if (cornerRadius != null) {
            normal.setCornerRadius(AppUtils.pxFromDp(context, cornerRadius));
        }
        // A null stroke color sets a zero-width stroke, which removes a border left by an earlier
        // call. Otherwise the stroke is 1 dp wide.
        if (strokeColor != null) {
            normal.setStroke(AppUtils.pxFromDp(context, 1), strokeColor);
        } else {
            normal.setStroke(0, backgroundColor);
        }
        normal.setColor(backgroundColor);
    }
}
