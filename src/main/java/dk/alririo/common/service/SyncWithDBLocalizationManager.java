/*
 * Runs the localization sync and stores the returned messages in Realm through
 * LocalizationMessage.fromDTO inside one transaction.
 */
package dk.alririo.common.service;

import android.content.Context;

import dk.alririo.bmp.bicore.httpclient.HTTPException;
import dk.alririo.common.data.models.LocalizationMessage;
import dk.alririo.common.service.model.LocalizationMessageDTO;

import io.realm.Realm;

import java.text.ParseException;
import java.util.ArrayList;

import org.json.JSONException;

public class SyncWithDBLocalizationManager {

    private SyncWithDBLocalizationManager() {
        throw new IllegalStateException("Utility class");
    }

    public static void syncLocalizationMessage(final Context context, Realm realm) throws HTTPException, JSONException, ParseException {
        // The network call finishes before the transaction opens, and its exceptions reach the
        // caller before anything is written to Realm.
        ArrayList<LocalizationMessageDTO> localizationMessageDTOS = SyncLocalizationManager.syncLocalization();

        realm.executeTransaction(realm1 -> LocalizationMessage.fromDTO(context, realm1, localizationMessageDTOS));
    }


}
