package dk.alririo.common.ui.themes;

import java.util.Map;

/**
 *
 *  The AppThemeModel - Holds the color, font, image and UI keys of the app theme
 *
 */
@SuppressWarnings("unused")
public class AppThemeModel{

    /**
     * The UiAndroid.
     */
    private Map<String, UIElement> ui_android;
    /**
     * The Colors.
     */
    private Map<String, Object> colors;
    /**
     * The Image.
     */
    private Map<String, String> images;
    /**
     * The Fonts.
     */
    private Map<String, Object> fonts;
    /**
     * The Ui.
     */
    private Map<String, Object> ui;

    /**
     * Gets UiAndroid details.
     *
     * @return the UiAndroid
     */
    public Map<String, UIElement> getUiAndroid() {
        // Returned as held, not copied; null when the theme has no ui_android section.
        return ui_android;
    }

    /**
     * Gets color details.
     *
     * @return the colors
     */
    public Map<String, Object> getColors() {
        return colors;
    }

    /**
     * Gets image details.
     *
     * @return the images
     */
    public Map<String, String> getImages() {
        return images;
    }

    /**
     * Gets font details.
     *
     * @return the fonts
     */
    public Map<String, Object> getFonts() {
        return fonts;
    }

    /**
     * Gets UI details.
     *
     * @return the ui
     */
    public Map<String, Object> getUi() {
        // Values are untyped Objects; callers must check the type before casting.
        return ui;
    }

    /**
     * Style values of a single UI element.
     */
    public static class UIElement {
        /**
         * Each field is nullable; a missing theme entry leaves it null, so callers must check
         * before use.
         */
        private String textColor;

        /**
         * Boxed so that an absent size stays null instead of reading as 0.
         */
        private Integer fontSize;

        private String backgroundColor;

        /**
         * Boxed so that an absent ratio stays null instead of reading as 0.
         */
        private Float aspectRatio;


        /**
         * Gets text color.
         *
         * @return the text color
         */
        public String getTextColor() {
            return textColor;
        }

        /**
         * Gets font size.
         *
         * @return the font size
         */
        public Integer getFontSize() {
            return fontSize;
        }

        /**
         * Gets background color.
         *
         * @return the background color
         */
        public String getBackgroundColor() {
            return backgroundColor;
        }

        /**
         * Gets aspect ratio.
         *
         * @return the aspect ratio
         */
        public Float getAspectRatio() {
            return aspectRatio;
        }


    }
}
