/*
 * Maps custom font attribute codes to Font styles and resolves a Typeface for a family and style:
 * the application's common handler is asked first, and when it has nothing, the platform's default
 * face is styled instead. applyFont hands a FontInfo to FontUtils.
 */
package dk.alririo.common.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.FontInfo;

/**
 * Font styles of the custom font attributes and the typeface lookup through the application
 * handler.
 */
public class CustomFontUtil {

    /**
     * Values match the customFont enum attribute of the custom font views.
     */
    public enum Font {
        REGULAR(0),
        BOLD(1),
        LIGHT(2),
        DEMI_BOLD(3),
        HEAVY(4),
        ITALIC(5),
        BOLD_ITALIC(6),
        DEMI_BOLD_ITALIC(7);

        private final int value;

        Font(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * An unknown value gives the default font.
         */
        public static Font get(int value) {
            for (Font font : values()) {
                if (font.value == value) {
                    return font;
                }
            }
            // For example 9 matches no constant and gives REGULAR.
            return DEFAULT_FONT;
        }
    }

    public static final Font DEFAULT_FONT = Font.REGULAR;

    /**
     * The handler's typeface for the family and style, else the platform default in that style.
     */
    public static Typeface getTypeface(Context context, String fontFamily, Font font) {
        Typeface typeface = BaseApplicationController.getInstance().getCommonApplicationHandler().getTypeFace(fontFamily, font);
        // Null and Typeface.DEFAULT both mean the handler has no custom face for this request.
        if (typeface == null || typeface == Typeface.DEFAULT) {
            int style;
            switch (font) {
                // The platform offers only normal, bold, italic and bold italic, so demi-bold and
                // heavy fall to bold, and light falls to normal.
                case BOLD: case HEAVY: case DEMI_BOLD:
                    style = Typeface.BOLD;
                    break;
                case ITALIC:
                    style = Typeface.ITALIC;
                    break;
                case BOLD_ITALIC: case DEMI_BOLD_ITALIC:
                    style = Typeface.BOLD_ITALIC;
                    break;
                default:
                    style = Typeface.NORMAL;
            }
            // A null handler result is replaced by the default face before styling, since create
            // styles the family it is given.
            typeface = Typeface.create(typeface == null ? Typeface.DEFAULT : typeface, style);
        }
        return typeface;
    }

    public static void applyFont(TextView textView, FontInfo fontInfo) {
        FontUtils.applyNewFont(textView, fontInfo);
    }
}
