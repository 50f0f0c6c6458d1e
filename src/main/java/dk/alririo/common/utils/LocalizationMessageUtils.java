/*
 * Looks up a translated message by key in the application's localization map; a null key returns
 * null.
 */
package dk.alririo.common.utils;

import dk.alririo.common.BaseApplicationController;

import java.util.Map;

public class LocalizationMessageUtils {

    public static String getTranslation(String key) {
        Map<String, String> messages = BaseApplicationController.getInstance().getLocalizationMessages();
        return key != null ? messages.get(key) : null;
    }
}
