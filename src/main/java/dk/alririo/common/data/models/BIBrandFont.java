/*
 * Creates font entries for a brand from DTOs, each with a fresh id from a preferences counter and
 * a link back to its owning brand. The list form maps each DTO, in order, through the single form.
 * BIBrand then adds the result to its font list after clearing it. createObject needs an open
 * write transaction on the given Realm. The realmGet$ and realmSet$ methods expose the fields
 * through the Realm proxy interface.
 */
package dk.alririo.common.data.models;

import android.content.Context;

import dk.alririo.bmp.bicore.BmpApplication;
import dk.alririo.common.preferences.BIBrandsUserPreferences;
import dk.alririo.common.service.model.BrandFontDTO;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BIBrandFont extends RealmObject implements io.realm.dk_alririo_common_data_models_BIBrandFontRealmProxyInterface, Serializable {
    @PrimaryKey
    public long id;
    public String mediaUrl;
    public String typeFace;
    public BIBrand biBrandFont;

    public BIBrandFont() {
        // The constructor also advances the font counter, which is kept apart from the brand and
        // theme counters.
        id = BIBrandsUserPreferences.getInstance().incrementBrandFontLastInsertId(BmpApplication.getInstance());
        biBrandFont = null;
    }

    public static List<BIBrandFont> fromDto(Context context, Realm realm, List<BrandFontDTO> brandFontDTOs, BIBrand biBrand) {
        List<BIBrandFont> brandFonts = new ArrayList<BIBrandFont>();
        // A null DTO list gives an empty list, so the brand ends up with no fonts.
        if (brandFontDTOs == null) return brandFonts;
        for (BrandFontDTO brandFontDTO : brandFontDTOs) {
            BIBrandFont biBrandFont = BIBrandFont.fromDTO(context, realm, brandFontDTO, biBrand);
            brandFonts.add(biBrandFont);
        }
        return brandFonts;
    }


    public static BIBrandFont fromDTO(Context context, Realm realm, BrandFontDTO brandFontDTO, BIBrand biBrand) {
        // There is no lookup by URL or typeface, so every call inserts a new row with a new id.
        BIBrandFont biBrandFont = realm.createObject(BIBrandFont.class, BIBrandsUserPreferences.getInstance().incrementBrandFontLastInsertId(context));
        biBrandFont.mediaUrl = brandFontDTO.mediaUrl;
        biBrandFont.typeFace = brandFontDTO.typeFace;
        // The field named biBrandFont holds the owning brand, not a font.
        biBrandFont.biBrandFont = biBrand;
        return biBrandFont;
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
    public String realmGet$mediaUrl() {
        return mediaUrl;
    }

    @Override
    public void realmSet$mediaUrl(String value) {
        this.mediaUrl = value;
    }

    @Override
    public String realmGet$typeFace() {
        return typeFace;
    }

    @Override
    public void realmSet$typeFace(String value) {
        this.typeFace = value;
    }

    @Override
    public BIBrand realmGet$biBrandFont() {
        return biBrandFont;
    }

    @Override
    public void realmSet$biBrandFont(BIBrand value) {
        this.biBrandFont = value;
    }
}
