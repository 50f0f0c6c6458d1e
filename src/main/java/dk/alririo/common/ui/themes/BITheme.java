/*
 * Keeps one static map of theme UI values shared by all module themes; loadFromDictionary merges
 * sections in, later keys overwriting earlier ones, and nothing clears it.
 */
package dk.alririo.common.ui.themes;

import dk.alririo.bmp.bicore.log.LogsHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * UI switches and values of the theme's "ui" section; module themes read them by key.
 */
public class BITheme {

    /**
     * Empty until a load, so lookups made before then give null or the fallback.
     */
    protected static Map<String, Object> uiKeys = new HashMap<>();

    public static void loadFromDictionary(Map<String, Object> dictionary) {
        if (dictionary != null) {
            uiKeys.putAll(dictionary);
        }
    }

    /**
     * A number or a numeric string; null when missing or unreadable.
     */
    protected static Float floatValueForKey(String key) {
        Object value = uiKeys.get(key);
        try {
            if (value instanceof Number) {
                return ((Number) value).floatValue();
            } else if (value instanceof String) {
                // "1.5" gives 1.5f; "wide" throws, is logged, and ends as null; a Boolean value
                // also gives null.
                return Float.parseFloat((String) value);
            }
        } catch (NumberFormatException e) {
            LogsHandler.logWarningMessage("BITheme", e.getMessage());
        }
        return null;
    }

    /**
     * A boolean or "true"/"false"; the fallback when missing.
     */
    protected static boolean boolValueForKey(String key, boolean fallback) {
        Object value = uiKeys.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        } else if (value instanceof String) {
            // Any string but a case-insensitive "true" is false, not the fallback: "yes" gives
            // false.
            return Boolean.parseBoolean((String) value);
        }
        return fallback;
    }
}
