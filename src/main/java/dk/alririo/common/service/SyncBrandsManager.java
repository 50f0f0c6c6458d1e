/*
 * Fetches theme and brand data from endpoints on the running instance and writes the brands into
 * Realm. Each endpoint URL is the running_instance base string followed by a path resource.
 * getTheme returns the parsed theme and lets HTTP errors reach the caller. The two brand methods
 * log any HTTP, parsing or database error and return without changing anything. Each brand sync
 * runs inside one Realm transaction that first clears stored brand themes and fonts and then
 * rebuilds them through BIBrand.fromDTO, so an exception inside the transaction cancels the whole
 * change.
 */
package dk.alririo.common.service;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dk.alririo.bicommon.R;
import dk.alririo.bmp.bicore.httpclient.BIHttpClient;
import dk.alririo.bmp.bicore.httpclient.HTTPException;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.models.BIBrand;
import dk.alririo.common.data.models.BIBrandFont;
import dk.alririo.common.data.models.BIBrandTheme;
import dk.alririo.common.service.model.BrandDTO;
import dk.alririo.common.service.model.ThemeDTO;

import io.realm.Realm;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SyncBrandsManager {

    /**
     * Only static methods are offered; any attempt to instantiate fails at once.
     */
    private SyncBrandsManager() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * Uses the authenticated client from the application instance; an HTTPException goes to the
     * caller, and the response body is parsed straight into a ThemeDTO.
     */
    public static ThemeDTO getTheme() throws HTTPException {
        BaseApplicationController baseApplicationController = BaseApplicationController.getInstance();
        Resources resources = baseApplicationController.getResources();
        String endPoint = resources.getString(R.string.running_instance) + resources.getString(R.string.getTheme);
        BIHttpClient biHttpClient = BIHttpClient.getInstance(baseApplicationController, true);
        String data = biHttpClient.get(endPoint);
        Gson gson = new Gson();
        return gson.fromJson(data, ThemeDTO.class);
    }


    /**
     * Downloads every brand and merges it into Realm. A failed request returns early without
     * touching stored data.
     */
    public static void getBrands(final Context context, Realm realm, String mediaFolderPath) {
        Resources resources = context.getResources();
        String endPoint = context.getString(R.string.running_instance) + resources.getString(R.string.getAllBrandsPath);
        BIHttpClient biHttpClient = BIHttpClient.getInstance(context, true);
        String response;
        try {
            response = biHttpClient.get(endPoint);
        } catch (HTTPException e) {
            LogsHandler.logException(e);
            return;
        }
        try {
            Gson gson = new Gson();
            Type listUserType = new TypeToken<ArrayList<BrandDTO>>() {
            }.getType();
            ArrayList<BrandDTO> brands = gson.fromJson(response, listUserType);
            // A null or empty list keeps the current themes and fonts, so an empty response never
            // wipes them.
            if (brands != null && !brands.isEmpty()) {
                realm.executeTransaction(realm1 -> {
                    //Sure that brand themes are clean
                    realm1.where(BIBrandTheme.class).findAll().deleteAllFromRealm();
                    realm1.where(BIBrandFont.class).findAll().deleteAllFromRealm();

                    BIBrand.fromDTO(context, realm1, brands, mediaFolderPath);
                });
            }
        } catch (Exception e) {
            LogsHandler.logException(e);
        }
    }

    /**
     * Replaces all stored brands with the single brand of the current user and marks that one as
     * favourite.
     */
    public static void getUserBrand(final Context context, Realm realm) {
        Resources resources = context.getResources();
        String endPoint = context.getString(R.string.running_instance) + resources.getString(R.string.getUserBrandPath);
        BIHttpClient biHttpClient = BIHttpClient.getInstance(context, true);
        String response;
        try {
            response = biHttpClient.get(endPoint);
        } catch (HTTPException e) {
            LogsHandler.logException(e);
            return;
        }
        try {
            Gson gson = new Gson();
            BrandDTO userBrand = gson.fromJson(response, BrandDTO.class);
            if (userBrand != null) {
                realm.executeTransaction(realm1 -> {
                    //Sure that brand themes are clean
                    realm1.where(BIBrandTheme.class).findAll().deleteAllFromRealm();
                    realm1.where(BIBrandFont.class).findAll().deleteAllFromRealm();
                    // All brand rows are cleared as well, so after this transaction only the
                    // user's brand remains.
                    realm1.where(BIBrand.class).findAll().deleteAllFromRealm();
                    BIBrand.fromDTO(context, realm1, userBrand).setFavourite(true);
                });
            }
        } catch (Exception e) {
            LogsHandler.logException(e);
        }
    }

}
