/*
 * Maps brand colour codes from view attributes to colours through the application's common
 * handler, and tints switches from one colour; BaseApplicationController's instance must exist
 * before lookups.
 */
package dk.alririo.common.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;

import androidx.appcompat.widget.SwitchCompat;

import dk.alririo.bicommon.R;
import dk.alririo.common.BaseApplicationController;

/**
 * Brand colours of the brandColour attributes, dark mode and switch colouring.
 */
public class ColorThemeUtils {

    /**
     * Values match the brandColour enum attribute of the brand views.
     */
    public enum BrandColour {
        DEFAULT(0),
        PRIMARY(1);

        private final int value;

        BrandColour(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * An unknown value gives the default colour.
         */
        public static BrandColour get(int value) {
            for (BrandColour colour : values()) {
                if (colour.value == value) {
                    return colour;
                }
            }
            // For example 7 has no constant and gives DEFAULT.
            return DEFAULT_COLOUR;
        }
    }

    public static final BrandColour DEFAULT_COLOUR = BrandColour.DEFAULT;

    public static int getBrandColour(Context context, BrandColour brandColour) {
        // context is not used; the handler alone decides the colour.
        return BaseApplicationController.getInstance().getCommonApplicationHandler().getBrandColour(brandColour);
    }

    /**
     * The app's primary colour, which a brand handler may override.
     */
    public static int getCurrentSelectedBrandColour() {
        // The one-argument getColor reads the application's resources without a theme.
        return BaseApplicationController.getInstance().getResources().getColor(R.color.colorPrimary);
    }

    public static boolean isDarkMode(Context context) {
        // The mask keeps only the night bits of uiMode, so an undefined night mode counts as not
        // dark.
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Checked state takes the given colour, the thumb at full and the track at half strength.
     */
    public static void applyColorTheme(SwitchCompat switchCompat, int color) {
        // The first matching state set wins, so checked must come first; the empty set then
        // matches every other state.
        int[][] states = new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}};
        // Alpha 128 of 255 gives the track about half strength; when unchecked, the thumb is white
        // and the track light grey.
        int trackColor = Color.argb(128, Color.red(color), Color.green(color), Color.blue(color));
        switchCompat.setThumbTintList(new ColorStateList(states, new int[]{color, Color.WHITE}));
        switchCompat.setTrackTintList(new ColorStateList(states, new int[]{trackColor, Color.LTGRAY}));
    }
}
