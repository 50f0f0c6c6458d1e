/*
 * Describes a theme through nested maps. Colors and mobile fonts are looked up by two string keys
 * in turn, while images need only one key to reach their media.
 */
package dk.alririo.common.service.model;

import java.io.Serializable;
import java.util.Map;

public class ThemeDTO implements Serializable {

    public Map<String, Map<String, ColorDTO>> colors;
    public ThemeFontDTO fonts;
    public Map<String, MediaDTO> images;

    /*
     * Fonts DTO
     */
    public static class ThemeFontDTO implements Serializable {
        public Map<String, Map<String, FontDTO>> mobileFont;
    }
}
