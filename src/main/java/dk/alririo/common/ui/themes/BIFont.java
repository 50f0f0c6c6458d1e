/*
 * Turns named text styles from a theme dictionary into FontInfo values, with fixed presets as
 * static constants. A lazily created singleton holds the fontKeys map and four family-name
 * aliases. loadFromDictionary fills that state, and fontWithKey reads it. fontWithKey parses an
 * entry, swaps in the alias families, and hands the name to bifontWithName to build the FontInfo.
 * If loadFromDictionary has not run, fontKeys is empty, so fontWithKey(key, fallback) returns the
 * fallback. getFontInfoByIndex picks among the preset constants without touching the singleton.
 */
package dk.alririo.common.ui.themes;

import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.utils.CustomFontUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * The type Bi font.
 */
public class BIFont {
    /**
     * Shared by all the static lookups; created on the first getInstance call and reused
     * afterwards.
     */
    public static BIFont instance;
    /**
     * The constant defaultFontSize.
     */
    public static final float defaultFontSize = 14;
    /**
     * The constant labelFontSize.
     */
    public static final float labelFontSize = 14;
    /**
     * The constant headlineFontInfo.
     */
    public static final FontInfo headlineFontInfo = new FontInfo(defaultFontSize, CustomFontUtil.Font.REGULAR);
    /**
     * The constant caption1FontInfo.
     */
    public static final FontInfo caption1FontInfo = new FontInfo(labelFontSize - 2, CustomFontUtil.Font.REGULAR);
    /**
     * The constant bodyFontInfo.
     */
    public static final FontInfo bodyFontInfo = new FontInfo(labelFontSize - 2, CustomFontUtil.Font.REGULAR);
    /**
     * The constant H1.
     */
    public static final FontInfo H1 = new FontInfo("Title", 18, CustomFontUtil.Font.BOLD);
    /**
     * The constant H2.
     */
    public static final FontInfo H2 = new FontInfo("Title", 16, CustomFontUtil.Font.BOLD);
    /**
     * The constant H3.
     */
    public static final FontInfo H3 = new FontInfo("Title", 14, CustomFontUtil.Font.BOLD);
    /**
     * The constant body.
     */
    public static final FontInfo body = new FontInfo("Body", 14, CustomFontUtil.Font.REGULAR);
    /**
     * The constant source.
     */
    public static final FontInfo source = new FontInfo("Body", 12, CustomFontUtil.Font.BOLD);
    /**
     * The constant date.
     */
    public static final FontInfo date = new FontInfo("Body", 12, CustomFontUtil.Font.REGULAR);
    /**
     * The constant buttonText01.
     */
    public static final FontInfo buttonText01 = new FontInfo("Title", 14, CustomFontUtil.Font.BOLD);
    /**
     * The constant buttonText02.
     */
    public static final FontInfo buttonText02 = new FontInfo("Title", 12, CustomFontUtil.Font.REGULAR);
    /**
     * The constant FONT_TYPE_TITLE.
     */
    public static final String FONT_TYPE_TITLE = "Title";
    /**
     * The constant FONT_TYPE_BODY.
     */
    public static final String FONT_TYPE_BODY = "Body";
    /**
     * Replacements for the alias names appRegularFontFamily, appThinFontFamily, appBoldFontFamily
     * and appBlackFontFamily inside font entries; by default they point at "##UI" variants, and
     * black defaults to the same value as bold.
     */
    private String appRegularFontFamily;
    private String appThinFontFamily;
    private String appBoldFontFamily;
    private String appBlackFontFamily;

    /**
     * Each value is either a String "name,size[,weight]" or a Map with name/type/size/weight;
     * loadFromDictionary swaps the whole map rather than merging into it.
     */
    private Map<String, Object> fontKeys = new HashMap<>();

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static BIFont getInstance() {
        // Defaults are set only on first creation, so families loaded later are not reset by
        // further calls.
        if (instance == null) {
            instance = new BIFont();
            instance.appRegularFontFamily = "##UI";
            instance.appThinFontFamily = "##UI.Thin";
            instance.appBoldFontFamily = "##UI.Bold";
            instance.appBlackFontFamily = "##UI.Bold";
        }
        return instance;
    }

    /**
     * @param index Index of the Font
     * @return Info of the Font
     */
    public static FontInfo getFontInfoByIndex(Integer index) {

        // A null index or any index outside 0 to 7 falls back to body.
        if (index == null)
            return body;
        switch (index) {

            case 0:
                return H1;
            case 1:
                return H2;
            case 2:
                return H3;
            case 3:
                return body;
            case 4:
                return source;
            case 5:
                return date;
            case 6:
                return buttonText01;
            case 7:
                return buttonText02;
            default:
                return body;
        }


    }

    /**
     * Load from dictionary.
     *
     * @param dictionary the dictionary to load fonts from
     */
    public static void loadFromDictionary(Map<String, Object> dictionary) {
        BIFont bif = getInstance();
        try {
            Object fontsObj = dictionary.get("fonts");
            if (fontsObj != null) {
                // Replaces the map outright, so keys from an earlier load are dropped; a "fonts"
                // value that is not a Map throws ClassCastException, which is caught and logged
                // here.
                bif.fontKeys = (Map) fontsObj;
            }
        } catch (Exception e) {
            LogsHandler.logWarningMessage("BIFont", e.getMessage());
        }
        // A missing or empty family entry leaves the current alias (default or earlier load)
        // unchanged.
        String appRegularFamily = (String) dictionary.get("appRegularFontFamily");
        String appThinFamily = (String) dictionary.get("appThinFontFamily");
        String appBoldFamily = (String) dictionary.get("appBoldFontFamily");
        String appBlackFamily = (String) dictionary.get("appBlackFontFamily");
        if (StringUtils.isNotEmpty(appRegularFamily)) {
            bif.appRegularFontFamily = appRegularFamily;
        }
        if (StringUtils.isNotEmpty(appThinFamily)) {
            bif.appThinFontFamily = appThinFamily;
        }
        if (StringUtils.isNotEmpty(appBoldFamily)) {
            bif.appBoldFontFamily = appBoldFamily;
        }
        if (StringUtils.isNotEmpty(appBlackFamily)) {
            bif.appBlackFontFamily = appBlackFamily;
        }
    }

    /**
     * Font with key font info.
     *
     * @param key the key
     * @return the font info
     */
    public static FontInfo fontWithKey(String key) {
        // Default fallback is 14-point regular.
        return fontWithKey(key, new FontInfo(defaultFontSize, CustomFontUtil.Font.REGULAR));
    }

    /**
     * Font with key font info.
     *
     * @param key      the key
     * @param fallback the fallback
     * @return the font info
     */
    public static FontInfo fontWithKey(String key, FontInfo fallback) {
        BIFont bif = getInstance();
        String name;
        float size;
        String weight = null;
        // String form, e.g. "appBoldFontFamily,16,Medium" gives name appBoldFontFamily, size 16,
        // weight Medium; the size part goes through parseInt, so it must be a whole number.
        if (bif.fontKeys.get(key) instanceof String) {
            name = (String) bif.fontKeys.get(key);
            if (name != null) {
                String[] parts = name.split(",");
                if (parts.length > 1) {
                    name = parts[0];
                    size = Integer.parseInt(parts[1]);
                    if (parts.length > 2) {
                        weight = parts[2];
                    }
                } else
                    size = defaultFontSize;
            } else {
                LogsHandler.logErrorMessage(String.format("Font string definition without size! (%s)", key));
                size = defaultFontSize;
            }
        } else {
            // Any entry that is not a String is read as a Map; an absent key returns the caller's
            // fallback unchanged.
            Map fontDict = (Map) bif.fontKeys.get(key);
            if (fontDict == null)
                return fallback;

            name = (String) fontDict.get("name");
            String fontType = (String) fontDict.get("type");
            // A non-empty "type" takes priority over "name".
            if (fontType != null && fontType.length() > 0) {
                name = fontType;
            }
            try {
                Object tempObj = fontDict.get("size");
                if (tempObj != null) {
                    // size is read as a String such as "15.5"; a non-String or unparsable value is
                    // logged and replaced by 14.
                    size = Float.parseFloat((String) tempObj);
                } else {
                    size = defaultFontSize;
                }
            } catch (Exception e) {
                LogsHandler.logException(e);
                size = defaultFontSize;
            }
            weight = (String) fontDict.get("weight");
        }

        // A definition with no usable name yields 14-point regular, not the caller's fallback.
        if (name == null) {
            LogsHandler.logErrorMessage(String.format("BIFont with key %s not correctly defined", key));
            return new FontInfo(defaultFontSize, CustomFontUtil.Font.REGULAR);
        }

        // Alias names match case-insensitively; with defaults, "appBoldFontFamily" becomes
        // "##UI.Bold", which bifontWithName maps to BOLD.
        if (name.equalsIgnoreCase("appThinFontFamily"))
            name = bif.appThinFontFamily;
        else if (name.equalsIgnoreCase("appRegularFontFamily"))
            name = bif.appRegularFontFamily;
        else if (name.equalsIgnoreCase("appBoldFontFamily"))
            name = bif.appBoldFontFamily;
        else if (name.equalsIgnoreCase("appBlackFontFamily"))
            name = bif.appBlackFontFamily;
        return bifontWithName(name, size, weight);
    }


    /**
     * Resolves a font name: "##UI[.weight]" maps to the system font, "##key" refers to another font key,
     * anything else is a family name combined with the given weights.
     */
    public static FontInfo bifontWithName(String name, float size, String weights) {
        FontInfo font = new FontInfo(size, CustomFontUtil.Font.REGULAR);
        if (name.startsWith("##UI")) {
            // The last dot-separated part is the weight: "##UI.semibold" gives DEMI_BOLD, and
            // plain "##UI" gives regular. The weights argument plays no part in this branch.
            String[] parts = name.split("\\.");
            if (parts.length > 1) {
                String weight = parts[parts.length - 1];
                if (weight != null) {
                    if (weight.equalsIgnoreCase("Bold")) {
                        font = new FontInfo(size, CustomFontUtil.Font.BOLD);
                    } else if (weight.equalsIgnoreCase("semibold")) {
                        font = new FontInfo(size, CustomFontUtil.Font.DEMI_BOLD);
                    } else if (weight.equalsIgnoreCase("thin")) {
                        font = new FontInfo(size, CustomFontUtil.Font.LIGHT);
                    } else {
                        LogsHandler.logErrorMessage(String.format("Unknown ui font weights used: (%s)", weight));
                        font = new FontInfo(size, CustomFontUtil.Font.REGULAR);
                    }
                }
            } else {
                font = new FontInfo(size, CustomFontUtil.Font.REGULAR);
            }
        } else if (name.startsWith("##")) {
            // "##Body" looks up the fontKeys entry "Body", which must be a non-empty String, and
            // resolves that name again with the same size and weights.
            String font2Name = (String) BIFont.getInstance().fontKeys.get(name.substring(2));
            if (font2Name == null || font2Name.length() == 0) {
                LogsHandler.logErrorMessage(String.format("BIFont %s not correctly defined", name));
                return new FontInfo(size, CustomFontUtil.Font.REGULAR);
            }
            font = bifontWithName(font2Name, size, weights);
        } else {
            // With no weight the family name is used as it is.
            if (StringUtils.isNotEmpty(weights)) {
                // Family and weight are joined with a dash, e.g. "Roboto" with "Bold" becomes
                // "Roboto-Bold".
                String fontFamilyName = String.format("%s-%s", name, weights);
                font = new FontInfo(fontFamilyName, size);
            } else {
                font = new FontInfo(name, size);
            }
        }
        return font;
    }

}
