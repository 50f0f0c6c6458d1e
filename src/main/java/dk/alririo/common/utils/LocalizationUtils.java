/*
 * Syncs localization messages from the database through the given Realm and logs any failure. The
 * finally block reinitializes localization even when the sync throws.
 */
package dk.alririo.common.utils;

import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.service.SyncWithDBLocalizationManager;

import io.realm.Realm;

public class LocalizationUtils {

    public static void updateLocalization(Realm realm) {
        try {
            SyncWithDBLocalizationManager.syncLocalizationMessage(BaseApplicationController.getInstance(), realm);
        } catch (Exception e) {
            LogsHandler.logException(e);
        } finally {
            BaseApplicationController.getInstance().initLocalization();
        }
    }

}
