/*
 * Immutable font description; the two short constructors fill in a null font name or the REGULAR
 * weight and delegate to the full one, so all three end with the same fields.
 */
package dk.alririo.common.ui.themes;

import dk.alririo.common.utils.CustomFontUtil;

/**
 * A theme font: file name (null for the system font), size in sp and weight.
 */
public class FontInfo {

    private final String fontName;
    private final float size;
    private final CustomFontUtil.Font weight;

    public FontInfo(float size, CustomFontUtil.Font weight) {
        this(null, size, weight);
    }

    public FontInfo(String fontName, float size) {
        this(fontName, size, CustomFontUtil.Font.REGULAR);
    }

    /**
     * Nothing is checked: a null weight or a negative size is stored as given.
     */
    public FontInfo(String fontName, float size, CustomFontUtil.Font weight) {
        this.fontName = fontName;
        this.size = size;
        this.weight = weight;
    }

    public String getFontName() {
        return fontName;
    }

    public float getSize() {
        return size;
    }

    public CustomFontUtil.Font getWeight() {
        return weight;
    }
}
