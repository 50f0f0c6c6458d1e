/*
 * Reads and clears the login state kept on the device. The Azure details live in Realm, keyed by a
 * name that the login preferences remember, and the ADAL tokens live in a private shared
 * preferences file. getCurrentAzureDetails looks up by that remembered name, so after
 * clearAzureDetails it returns null until new details are stored.
 */
package dk.alririo.bilogin.utils;

import android.content.Context;

import dk.alririo.bilogin.data.model.AzureDetailsModel;
import dk.alririo.bilogin.data.preferences.BILoginUserPreferences;
import dk.alririo.common.BaseApplicationController;

import io.realm.Realm;

/**
 * Access to the stored Azure login configuration and to the persisted AD tokens.
 */
public class AzureUtils {

    /**
     * The shared preferences file the ADAL token cache persists its tokens in.
     */
    private static final String ADAL_CACHE_PREFERENCES = "com.microsoft.aad.adal.cache";

    /**
     * Throws even when reached by reflection, so this all-static class is never instantiated.
     */
    private AzureUtils() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * The stored Azure details under the currently chosen name, as an unmanaged copy, or null
     * when none are stored.
     */
    public static AzureDetailsModel getCurrentAzureDetails() {
        // try-with-resources closes the Realm instance on every path, including when the query
        // throws.
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            AzureDetailsModel model = realm.where(AzureDetailsModel.class)
                    .equalTo("name", BILoginUserPreferences.getInstance().getCurrentAzureDetailsName())
                    .findFirst();
            // The unmanaged copy is made before the Realm closes, because a managed Realm object
            // can no longer be read once its Realm is closed.
            return model == null ? null : realm.copyFromRealm(model);
        }
    }

    /**
     * Removes every stored Azure configuration, so the next login fetches them again.
     */
    public static void clearAzureDetails() {
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            // executeTransaction commits the delete as one transaction and cancels it if the
            // lambda throws, so either all details go or none do.
            realm.executeTransaction(transactionRealm ->
                    transactionRealm.where(AzureDetailsModel.class).findAll().deleteAllFromRealm());
        }
    }

    /**
     * Removes the AD tokens persisted by the token cache.
     */
    public static void clearADTokens() {
        // apply writes to disk asynchronously, so the file may still hold the tokens briefly after
        // this returns, while the in-memory preferences are cleared at once.
        BaseApplicationController.getInstance()
                .getSharedPreferences(ADAL_CACHE_PREFERENCES, Context.MODE_PRIVATE)
                .edit().clear().apply();
    }
}
