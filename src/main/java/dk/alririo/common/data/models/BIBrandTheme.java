/*
 * Stores a brand's headline and body font names in Realm, built from a theme DTO under a new id
 * taken from a preferences counter. fromDto always creates a new managed object, so it must run
 * inside a write transaction, and BIBrand links the result. The getter and setter pairs implement
 * the Realm proxy interface as direct field access.
 */
package dk.alririo.common.data.models;

import android.content.Context;

import dk.alririo.bmp.bicore.BmpApplication;
import dk.alririo.common.preferences.BIBrandsUserPreferences;
import dk.alririo.common.service.model.BrandThemeDTO;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class BIBrandTheme extends RealmObject implements io.realm.dk_alririo_common_data_models_BIBrandThemeRealmProxyInterface, Serializable {
    @PrimaryKey
    public long id;
    public String headlineFont;
    public String bodyFont;

    public BIBrandTheme() {
        // Ids come from the theme counter, so even an instance that is never stored takes one.
        id = BIBrandsUserPreferences.getInstance().incrementBrandThemeLastInsertId(BmpApplication.getInstance());
    }

    public static BIBrandTheme fromDto(Context context, Realm realm, BrandThemeDTO brandThemeDTO) {
        BIBrandTheme biBrandTheme = realm.createObject(BIBrandTheme.class, BIBrandsUserPreferences.getInstance().incrementBrandThemeLastInsertId(context));
        biBrandTheme.bodyFont = brandThemeDTO.bodyFont;
        biBrandTheme.headlineFont = brandThemeDTO.headlineFont;
        return biBrandTheme;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(long value) {
        this.id = value;
    }

    @Override
    public String realmGet$bodyFont() {
        return bodyFont;
    }

    @Override
    public void realmSet$bodyFont(String value) {
        this.bodyFont = value;
    }

    @Override
    public String realmGet$headlineFont() {
        return headlineFont;
    }

    @Override
    public void realmSet$headlineFont(String value) {
        this.headlineFont = value;
    }
}
