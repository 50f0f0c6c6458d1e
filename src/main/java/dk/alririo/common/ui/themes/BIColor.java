package dk.alririo.common.ui.themes;

import android.content.res.Resources;
import android.graphics.Color;

import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.service.model.ColorDTO;
import dk.alririo.common.utils.ColorThemeUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * BIColors class contains all the color that are used in the common library these color can be change in the particular project
 */
public class BIColor {

    /**
     * Flag to check dark mode support.
     */
    public static boolean DARK_MODE_SUPPORTED = true;

    /**
     * <p>Color Key action on primary</p>
     */

    public static final String BIColorPrimary = "#4285F4";
    /**
     * Color Key action primary light.
     */
    public static final String BIColorPrimaryLight = "#D1E0FC";

    /**
     * Color Key action Call to action.
     */
    public static final String BIColorCallToAction = "#2BBBAD";
    /**
     * Color Key action Call to action light.
     */
    public static final String BIColorCallToActionLight = "#C9EDEB";

    /**
     * Color Key action Secondary text.
     */
    public static final String BIColorSecondary = "#AA66CC";
    /**
     * Color Key action Secondary light.
     */
    public static final String BIColorSecondaryLight = "#EBD9F2";

    /**
     * Color Key action approve.
     */
    public static final String BIColorApprove = "#00C851";
    /**
     * Color Key action Approve light.
     */
    public static final String BIColorApproveLight = "#E5F9ED";

    /**
     * Color Key action Fail.
     */
    public static final String BIColorFail = "#FF4444";
    /**
     * Color Key action Fail light.
     */
    public static final String BIColorFailLight = "#F5C6C6";

    /**
     * Color Key action Pending.
     */
    public static final String BIColorPending = "#FFBB33";
    /**
     * Color Key action pending light.
     */
    public static final String BIColorPendingLight = "#FBE9C4";

    /**
     * Color Key action card Text.
     */
    public static final String BICardText = "#000000";

    /**
     * Color Key action general text.
     */
    public static final String BIGeneralText = "#000000";
    /**
     * Color Key action general text in White.
     */
    public static final String BIGeneralText_white = "#FFFFFF";
    /**
     * Color Key action general text Onboarding.
     */
    public static final String BIGeneralText_Onboarding = "#FFFFFF";
    /**
     * Color Key action label text.
     */
    public static final String BIColorLabelText = "#828282";

    /**
     * Color Key action chat Text color for received.
     */
    public static final String BIChatTextReceived = "#000000";
    /**
     * Color Key action chat Text color for sent.
     */
    public static final String BIChatTextSent = "#FFFFFF";
    /**
     * Color Key action additional color to tell e.g. amount in account box.
     */
    public static final String BIColorAdditionalBox = "#000000";
    /**
     * Color Key action button background.
     */
    public static final String BIButtonBackground = "#FFFFFF";
    /**
     * Color Key action card background.
     */
    public static final String BICardBackground = "#FFFFFF";
    /**
     * Color Key action navigation icons.
     */
    public static final String BINavigationIcons = "#000000";
    /**
     * Color Key action border color e.g. if a list item has as border under.
     */
    public static final String BIColorBorder = "main_background";
    /**
     * Color Key action navigation background.
     */
    public static final String BINavigationBackground = "#FFFFFF";
    /**
     * Color Key action general background.
     */
    public static final String BIGeneralBackground = "#F2F2F2";
    /**
     * Color Key action content background.
     */
    public static final String BIContentBackground = "#FFFFFF";
    /**
     * Color Key action general stroke.
     */
    public static final String BIGeneralStroke = "#D8D8D8";

    /**
     * Color Key action TabBar background.
     */
    public static final String BITabBarBackground = "#FFFFFF";

    /**
     * Color Key action content List background.
     */
    public static final String BIColorListBackground = "main_background";


    /**
     * Color Key action content button background.
     */
    public static final String BIColorButtonBackground = "colorAccent";


    /**
     * Color Key action content button text.
     */
    public static final String BIColorButtonText = "textColorPrimary";

    /**
     * Color Key action content text.
     */
    public static final String BIColorText = "textColorPrimary";

    public static final String BIColorBackground = "#FFFFFF";

    /**
     * One shared map for the whole process, filled by the load methods and setColorWithKey.
     */
    public static final Map<String, Object> colorKeys = new HashMap<>();

    /**
     * @param index PersonalPallete Index
     * @return UIcolor of give KeyIndex
     */
    public static int getThemeColorByIndex(Integer index, int defaultColor) {

        if (index == null)
            return defaultColor;
        // Index 0 to 27 is a fixed palette order; reordering the cases changes the colors of
        // stored indexes.
        switch (index) {
            case 0:
                return colorPrimary();
            case 1:
                return colorPrimaryLight();
            case 2:
                return colorCallToAction();
            case 3:
                return colorCallToActionLight();
            case 4:
                return colorSecondary();
            case 5:
                return colorSecondaryLight();
            case 6:
                return colorApprove();
            case 7:
                return colorApproveLight();
            case 8:
                return colorFail();
            case 9:
                return colorFailLight();
            case 10:
                return colorPending();
            case 11:
                return colorPendingLight();
            case 12:
                return cardText();
            case 13:
                return generalText();
            case 14:
                return generalTextWhite();
            case 15:
                return generalTextOnboarding();
            case 16:
                return colorLabelText();
            case 17:
                return chatTextReceived();
            case 18:
                return chatTextSent();
            case 19:
                return colorAdditionalBox();
            case 20:
                return buttonBackground();
            case 21:
                return cardBackground();
            case 22:
                return navigationIcons();
            case 23:
                return generalStroke();
            case 24:
                return tabBarBackground();
            case 25:
                return navigationBackground();
            case 26:
                return generalBackground();
            case 27:
                return contentBackground();
            default:
                return defaultColor;

        }
    }

    /**
     * @param dictionary dictionary to load the colorkeys from a local dictionary
     */
    public static void loadFromDictionary(Map<String, Object> dictionary) {
        // Merges into the shared static map; keys already present are replaced.
        colorKeys.putAll(dictionary);
    }

    /**
     * @param dictionary dictionary to load the colorkeys from server dictionary
     */
    public static void loadFromServerDictionary(Map<String, ColorDTO> dictionary) {
        // Server colors come as #RRGGBBAA; move the alpha to the front (#AARRGGBB)
        for (Map.Entry<String, ColorDTO> entry : dictionary.entrySet()) {
            // The DTO is changed in place, so a dictionary passed here a second time would be
            // reordered again.
            String normal = entry.getValue().getNormal();
            // Only nine-character hex values are reordered; "#RRGGBB" and color key names pass
            // through unchanged.
            if (normal != null && normal.startsWith("#") && normal.length() == 9) {
                // Example: "#11223344" becomes "#44112233", the last two hex digits moved to the
                // front as alpha, the order Color.parseColor reads.
                normal = "#" + normal.substring(7, 9) + normal.substring(1, 7);
                entry.getValue().setNormal(normal);
            }

            String dark = entry.getValue().getDark();
            if (dark != null && dark.startsWith("#") && dark.length() == 9) {
                dark = "#" + dark.substring(7, 9) + dark.substring(1, 7);
                entry.getValue().setDark(dark);
            }
        }

        // Later loads overwrite earlier entries with the same key; keys not in this dictionary
        // keep their old values.
        colorKeys.putAll(dictionary);
    }


    /**
     * @param key       color key
     * @param colorText color hexadecimal value
     */
    public static void setColorWithKey(String key, String colorText) {
        colorKeys.put(key, colorText);
    }


    /**
     * @param key the colokey
     * @return color int
     */
    public static int getColorWithKey(String key) {
        // Auto-unboxing; this only avoids a null because the inner call with nilIfUnsupported
        // false never returns null.
        return getColorWithKey(key, null);
    }

    /**
     * @param key         the colokey
     * @param fallbackKey the fallback key
     * @return color int
     */
    public static Integer getColorWithKey(String key, Object fallbackKey) {
        return getColorWithKey(key, fallbackKey, false);
    }

    /**
     * @param key         the colokey
     * @param fallbackKey the fallback key
     * @return color int
     */
    public static Integer getColorWithKey(String key, Object fallbackKey, boolean nilIfUnsupported) {

        BaseApplicationController baseApplicationController = BaseApplicationController.getInstance();

        // The stored value decides resolution: a Map with "light"/"dark", a String hex or key
        // name, or a ColorDTO. Anything else falls through to app resources.
        Object result = colorKeys.get(key);
        if (result instanceof Map) {
            return colorFromColorDict((Map) result, fallbackKey);
        } else if (result instanceof String) {
            return colorFromColorValue((String) result, fallbackKey);
        } else if (result instanceof ColorDTO) {
            // A ColorDTO with no dark value uses its normal value in dark mode too.
            boolean isDartModeOn = ColorThemeUtils.isDarkMode(baseApplicationController);
            if (DARK_MODE_SUPPORTED && isDartModeOn) {
                if (((ColorDTO) result).getDark() != null)
                    return colorFromColorValue(((ColorDTO) result).getDark(), fallbackKey);
                return colorFromColorValue(((ColorDTO) result).getNormal(), fallbackKey);
            }
            return colorFromColorValue(((ColorDTO) result).getNormal(), fallbackKey);
        }

        Resources r = baseApplicationController.getResources();
        // getIdentifier returns 0 when no color resource has this name.
        int resId = r.getIdentifier(key, "color", baseApplicationController.getPackageName());
        if (resId != 0) {
            return r.getColor(resId);
        }
        // An Integer fallback is read as a color resource id, a String fallback as a hex value or
        // another key.
        if (fallbackKey instanceof Integer) {
            return r.getColor((Integer) fallbackKey);
        } else if (fallbackKey instanceof String) {
            String fb = (String) fallbackKey;
            if (!StringUtils.isEmpty(fb)) {
                return colorFromColorValue(fb, null);
            }
        }

        LogsHandler.logErrorMessage((String.format("Unsupported colorWithKey %s", key)));
        // Magenta marks an unresolved key on screen; callers passing nilIfUnsupported get null
        // instead.
        return (nilIfUnsupported ? null : Color.MAGENTA);
    }


    /**
     * @param colorDict       color Dict
     * @param fallbackColorId fallbackColorId
     * @return colorint
     */
    public static int colorFromColorDict(Map colorDict, Object fallbackColorId) {

        // A dict missing "dark" or "light" gives null, which colorFromColorValue turns into black.
        if (DARK_MODE_SUPPORTED && ColorThemeUtils.isDarkMode(BaseApplicationController.getInstance())) {
            return colorFromColorValue((String) colorDict.get("dark"), fallbackColorId);
        }

        return colorFromColorValue((String) colorDict.get("light"), fallbackColorId);
    }


    /**
     * @param colorText          colortext which is in hexa decimal or textcolor key
     * @param fallbackColorTitle fallback key
     * @return colorint
     */
    public static int colorFromColorValue(String colorText, Object fallbackColorTitle) {
        // A null value yields black, not the fallback.
        if (colorText == null) {
            return Color.BLACK;
        }
        Integer result;
        if (colorText.startsWith("#")) {
            // Spaces are removed first, since parseColor rejects them, for example "#FF 44 44".
            result = Color.parseColor(colorText.replace(" ", ""));
        } else {
            // A non-hex value is taken as another key, so keys can point to keys; a key that
            // points back to itself recurses without end.
            result = getColorWithKey(colorText, fallbackColorTitle);
        }
        // Only reachable when the key lookup gives null.
        if (result == null) {
            if (fallbackColorTitle instanceof Integer) {
                return BaseApplicationController.getInstance().getResources().getColor((Integer) fallbackColorTitle);
            } else if (fallbackColorTitle instanceof String) {
                String fb = (String) fallbackColorTitle;
                if (!StringUtils.isEmpty(fb)) {
                    return getColorWithKey(fb);
                }
            }
            LogsHandler.logErrorMessage(String.format("color colorWithKey %s is empty!", colorText));
            result = Color.MAGENTA;

        }
        return result;
    }

    /**
     * Gets color primary.
     *
     * @return the color primary
     */
    public static int colorPrimary() {
        return getColorWithKey("colorPrimary", "#4285F4");
    }


    /**
     * Gets color primary light.
     *
     * @return the color primary light
     */
    public static int colorPrimaryLight() {
        return getColorWithKey("colorPrimaryLight", "#D1E0FC");
    }

    /**
     * Gets color call to action
     *
     * @return the color call to action
     */
    public static int colorCallToAction() {
        return getColorWithKey("colorCallToAction", "#2BBBAD");
    }


    /**
     * Gets color call to action light.
     *
     * @return the color call to action light
     */
    public static int colorCallToActionLight() {
        return getColorWithKey("colorCallToActionLight", "#C9EDEB");
    }


    /**
     * Gets color secondary.
     *
     * @return the color secondary
     */
    public static int colorSecondary() {
        return getColorWithKey("colorSecondary", "#AA66CC");
    }


    /**
     * Gets color secondary light.
     *
     * @return the color secondary light
     */
    public static int colorSecondaryLight() {
        return getColorWithKey("colorSecondaryLight", "#EBD9F2");
    }


    /**
     * Gets color approve.
     *
     * @return the color approve
     */
    public static int colorApprove() {
        return getColorWithKey("colorApprove", "#00C851");
    }


    /**
     * Gets color approve light.
     *
     * @return the color approve light
     */
    public static int colorApproveLight() {
        return getColorWithKey("colorApproveLight", "#E5F9ED");
    }

    /**
     * Gets color fail.
     *
     * @return the color fail
     */
    public static int colorFail() {
        return getColorWithKey("colorFail", "#FF4444");
    }


    /**
     * Gets color fail light.
     *
     * @return the color fail light
     */
    public static int colorFailLight() {
        return getColorWithKey("colorFailLight", "#F5C6C6");
    }


    /**
     * Gets color pending.
     *
     * @return the color pending
     */
    public static int colorPending() {
        return getColorWithKey("colorPending", "#FFBB33");
    }


    /**
     * Gets color pending light.
     *
     * @return the color pending light
     */
    public static int colorPendingLight() {
        return getColorWithKey("colorPendingLight", "#FBE9C4");
    }


    /**
     * Gets card text color.
     *
     * @return the card text
     */
    public static int cardText() {
        return getColorWithKey("cardText", "#000000");
    }


    /**
     * Gets general text.
     *
     * @return the general text
     */
    public static int generalText() {
        return getColorWithKey("generalText", "#000000");
    }

    /**
     * Gets general text in white.
     *
     * @return the general text in White
     */
    public static int generalTextWhite() {
        return getColorWithKey("generalText_white", "#FFFFFF");
    }

    /**
     * Gets general text in Onboarding.
     *
     * @return the general text in Onboarding
     */
    public static int generalTextOnboarding() {
        return getColorWithKey("generalText_Onboarding", "#FFFFFF");
    }


    /**
     * Gets color label text.
     *
     * @return the color label text
     */
    public static int colorLabelText() {
        return getColorWithKey("colorLabelText", "#828282");
    }


    /**
     * Gets chat text received color.
     *
     * @return the chat text received
     */
    public static int chatTextReceived() {
        return getColorWithKey("chatTextReceived", "#000000");
    }


    /**
     * Gets chat text sent color.
     *
     * @return the chat text sent
     */
    public static int chatTextSent() {
        return getColorWithKey("chatTextSent", "#FFFFFF");
    }


    /**
     * Gets Additional text color.
     *
     * @return the color additional box
     */
    public static int colorAdditionalBox() {
        return getColorWithKey("colorAdditionalBox", "#000000");
    }


    /**
     * Gets button background color.
     *
     * @return the button background
     */
    public static int buttonBackground() {
        return getColorWithKey("buttonBackground", "#FFFFFF");
    }


    /**
     * Gets card background.
     *
     * @return the card background
     */
    public static int cardBackground() {
        return getColorWithKey("cardBackground", "#FFFFFF");

    }


    /**
     * Gets navigation icon color.
     *
     * @return the navigation  icon color
     */
    public static int navigationIcons() {
        return getColorWithKey("navigationIcons", "#000000");

    }


    /**
     * Gets general stroke color.
     *
     * @return the general stroke
     */
    public static int generalStroke() {
        return getColorWithKey("generalStroke", "#D8D8D8");
    }


    /**
     * Gets tab bar background.
     *
     * @return the tab bar background color
     */
    public static int tabBarBackground() {
        // This key contains a hyphen and cannot match a color resource name, so only a loaded
        // theme or the fallback supplies it.
        return getColorWithKey("tab-barBackground", "#FFFFFF");
    }


    /**
     * Gets navigation background.
     *
     * @return the navigation background
     */
    public static int navigationBackground() {
        return getColorWithKey("navigationBackground", "#FFFFFF");
    }


    /**
     * Gets general background.
     *
     * @return the general background
     */
    public static int generalBackground() {
        return getColorWithKey("generalBackground", "#F2F2F2");
    }


    /**
     * Gets content background.
     *
     * @return the content background
     */
    public static int contentBackground() {
        return getColorWithKey("contentBackground", "#FFFFFF");
    }

    /**
     * Returns navigationTintColor
     *
     * @return navigationTintColor
     */
    public static int navigationTintColor() {
        return getColorWithKey("navigationTintColor", "textColorPrimary");
    }


    /**
     * Returns navigationBackColor
     *
     * @return navigationBackColor
     */
    public static int navigationBackColor() {
        return getColorWithKey("navigationBackColor", "#FFFFFF");
    }


    /**
     * Returns tabBarActive
     *
     * @return tabBarActive
     */
    public static int tabBarActive() {
        return getColorWithKey("tabBarActive", "textColorPrimary");
    }


    /**
     * Returns tabBarInactive
     *
     * @return tabBarInactive
     */
    public static int tabBarInactive() {
        return getColorWithKey("tabBarInactive", "#FFFFFF");
    }


    /**
     * Returns alertTintColor
     *
     * @return alertTintColor
     */
    public static int alertTintColor() {
        return getColorWithKey("alertTintColor", "textColorPrimary");
    }


    /**
     * Returns notificationViewBackColor
     *
     * @return notificationViewBackColor
     */
    public static int notificationViewBackColor() {
        return getColorWithKey("notificationViewBackColor", "#FFFFFF");
    }


    /**
     * Returns notificationViewTextColor
     *
     * @return notificationViewTextColor
     */
    public static int notificationViewTextColor() {
        return getColorWithKey("notificationViewTextColor", "textColorPrimary");
    }


    /**
     * Returns textColor
     *
     * @return textColor
     */
    public static int textColor() {
        return getColorWithKey("textColorPrimary");
    }


    /**
     * Returns secondaryTextColor
     *
     * @return secondaryTextColor
     */
    public static int secondaryTextColor() {
        return getColorWithKey("secondaryTextColor", "textColorPrimary");
    }


    /**
     * Returns altTextColor
     *
     * @return altTextColor
     */
    public static int altTextColor() {
        return getColorWithKey("altTextColor", "textColorPrimary");
    }


    /**
     * Returns backgroundColor
     *
     * @return backgroundColor
     */
    public static int backgroundColor() {
        return Color.WHITE;
    }


    /**
     * Returns borderColor
     *
     * @return borderColor
     */
    public static int borderColor() {
        return getColorWithKey("borderColor", "textColorPrimary");
    }


    /**
     * Returns separatorColor
     *
     * @return separatorColor
     */
    public static int separatorColor() {
        return getColorWithKey("separatorColor", "main_background");
    }


    /**
     * Returns buttonTextColor
     *
     * @return buttonTextColor
     */
    public static int buttonTextColor() {
        return getColorWithKey("buttonTextColor", "textColorPrimary");
    }


    /**
     * Returns buttonIconColor
     *
     * @return buttonIconColor
     */
    public static int buttonIconColor() {
        return getColorWithKey("buttonIconColor", "textColorPrimary");
    }


    /**
     * Returns buttonBackgroundColor
     *
     * @return buttonBackgroundColor
     */
    public static int buttonBackgroundColor() {
        return getColorWithKey("buttonBackgroundColor", "#FFFFFF");
    }


    /**
     * Returns editableTextColor
     *
     * @return editableTextColor
     */
    public static int editableTextColor() {
        return getColorWithKey("editableTextColor", "textColorPrimary");
    }


    /**
     * Returns placeholderTextColor
     *
     * @return placeholderTextColor
     */
    public static int placeholderTextColor() {
        return getColorWithKey("placeholderTextColor", "textColorPrimary");
    }


    /**
     * Returns galleryViewBackgroundColor
     *
     * @return galleryViewBackgroundColor
     */
    public static int galleryViewBackgroundColor() {
        return getColorWithKey("galleryViewBackgroundColor", "textColorPrimary");
    }


    /**
     * Returns galleryViewCloseButtonColor
     *
     * @return galleryViewCloseButtonColor
     */
    public static int galleryViewCloseButtonColor() {
        return getColorWithKey("galleryViewCloseButtonColor", "textColorPrimary");
    }


    /**
     * Returns webTextColor
     *
     * @return webTextColor
     */
    public static int webTextColor() {
        return getColorWithKey("webTextColor", "textColorPrimary");
    }


    /**
     * Returns webLinkTextColor
     *
     * @return webLinkTextColor
     */
    public static int webLinkTextColor() {
        return getColorWithKey("webLinkTextColor", "textColorPrimary");
    }


    /**
     * Returns activityColor
     *
     * @return activityColor
     */
    public static int activityColor() {
        return getColorWithKey("activityColor", "textColorPrimary");
    }


    /**
     * Returns activityMessageColor
     *
     * @return activityMessageColor
     */
    public static int activityMessageColor() {
        return getColorWithKey("activityMessageColor", "textColorPrimary");
    }


    /**
     * Returns tableViewBackgroundColor
     *
     * @return tableViewBackgroundColor
     */
    public static int tableViewBackgroundColor() {
        return getColorWithKey("tableViewBackgroundColor", "main_background");
    }


    /**
     * Returns tableViewAlternateBackgroundColor
     *
     * @return tableViewAlternateBackgroundColor
     */
    public static int tableViewAlternateBackgroundColor() {
        return getColorWithKey("tableViewAlternateBackgroundColor", "#FFFFFF");
    }


    /**
     * Returns tableViewError
     *
     * @return tableViewError
     */
    public static int tableViewError() {
        return getColorWithKey("tableViewError", "textColorPrimary");
    }


    /**
     * Returns shadowColor
     *
     * @return shadowColor
     */
    public static int shadowColor() {
        return getColorWithKey("shadowColor", "textColorPrimary");
    }


    /**
     * Returns defaultProfileImageTintColor
     *
     * @return defaultProfileImageTintColor
     */
    public static int defaultProfileImageTintColor() {
        return getColorWithKey("defaultProfileImageTintColor", "textColorPrimary");
    }


    /**
     * Returns termsAndConditionsButtonColor
     *
     * @return termsAndConditionsButtonColor
     */
    public static int termsAndConditionsButtonColor() {
        return getColorWithKey("termsAndConditionsButtonColor", "textColorPrimary");
    }


    /**
     * Returns termsAndConditionsButtonTextColor
     *
     * @return termsAndConditionsButtonTextColor
     */
    public static int termsAndConditionsButtonTextColor() {
        return getColorWithKey("termsAndConditionsButtonTextColor", "textColorPrimary");
    }


    /**
     * Returns richTextDefault
     *
     * @return richTextDefault
     */
    public static int richTextDefault() {
        return getColorWithKey("richTextDefault", "textColorPrimary");
    }


    /**
     * Returns richTextUserMention
     *
     * @return richTextUserMention
     */
    public static int richTextUserMention() {
        return getColorWithKey("richTextUserMention", "textColorPrimary");
    }


    /**
     * Returns authorTextColor
     *
     * @return authorTextColor
     */
    public static int authorTextColor() {
        // Reads key colorNeutral02, not a key named after the method.
        return getColorWithKey("colorNeutral02", "textColorPrimary");
    }


}
