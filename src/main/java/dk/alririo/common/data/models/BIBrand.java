/*
 * Imports brands from DTOs into Realm, matching existing brands by trimmed name so that a repeat
 * import updates a brand instead of duplicating it. The three fromDTO overloads chain. The list
 * form calls the favourite-aware form for each element, which calls the base form and then marks
 * the brand favourite when its name equals the given app brand. The base form fills the fields,
 * links a theme when the DTO has one, and rebuilds the font list. New primary keys come from a
 * brand counter in user preferences, which the no-argument constructor also advances. The
 * realmGet$ and realmSet$ methods implement the Realm proxy interface as plain field access.
 */
package dk.alririo.common.data.models;

import android.content.Context;

import dk.alririo.bmp.bicore.BmpApplication;
import dk.alririo.common.preferences.BIBrandsUserPreferences;
import dk.alririo.common.service.model.BrandDTO;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class BIBrand extends RealmObject implements io.realm.dk_alririo_common_data_models_BIBrandRealmProxyInterface, Serializable {
    @PrimaryKey
    public long id;
    public String color;
    public String displayName;
    public String name;
    public String logoUrl;
    public String splashLogoUrl;
    public BIBrandTheme biBrandTheme;
    public RealmList<BIBrandFont> biBrandFonts;
    public boolean isFavourite;

    public BIBrand() {
        // Each construction advances the stored brand id counter, whether or not the object is
        // later stored.
        id = BIBrandsUserPreferences.getInstance().incrementBrandLastInsertId(BmpApplication.getInstance());
        biBrandFonts = null;
    }

    public void setFavourite(boolean favourite) {
        isFavourite = favourite;
    }

    public static List<BIBrand> fromDTO(Context context, Realm realm, List<BrandDTO> brandDTOs, String bMPAppBrand) {
        List<BIBrand> biBrands = new ArrayList<BIBrand>();
        if (brandDTOs == null) return biBrands;
        for (BrandDTO brandDTO : brandDTOs) {
            BIBrand biBrand = fromDTO(context, realm, brandDTO, bMPAppBrand);
            biBrands.add(biBrand);
        }
        return biBrands;
    }

    public static BIBrand fromDTO(Context context, Realm realm, BrandDTO brandDTO, String bMPAppBrand) {
        BIBrand biBrand = fromDTO(context, realm, brandDTO);
        // A null or empty app brand leaves isFavourite as it was, so an existing brand keeps its
        // earlier flag. Otherwise the comparison is exact and case-sensitive against the untrimmed
        // DTO name: app brand "news" against DTO name "news " gives false.
        if (!StringUtils.isEmpty(bMPAppBrand)) {
            biBrand.isFavourite = bMPAppBrand.equals(brandDTO.name);
        }
        return biBrand;
    }

    public static BIBrand fromDTO(Context context, Realm realm, BrandDTO brandDTO) {
        // The lookup uses the trimmed name, the same value stored below, so later imports find
        // this row again. A null name or displayName in the DTO throws NullPointerException from
        // trim(). createObject and the field updates need an open write transaction on this Realm.
        BIBrand biBrand = realm.where(BIBrand.class).equalTo("name", brandDTO.name.trim()).findFirst();
        if (biBrand == null) {
            // Only a brand not found by name draws a new id from the counter.
            biBrand = realm.createObject(BIBrand.class, BIBrandsUserPreferences.getInstance().incrementBrandLastInsertId(context));
        }
        biBrand.name = brandDTO.name.trim();
        biBrand.displayName = brandDTO.displayName.trim();
        biBrand.color = brandDTO.color;
        biBrand.logoUrl = brandDTO.logoUrl;
        biBrand.splashLogoUrl = brandDTO.splashLogoUrl;
        // Without a theme in the DTO the previous theme link is kept. With one, a new theme object
        // with a fresh id is created on every import.
        if (brandDTO.theme != null) {
            BIBrandTheme brandTheme = BIBrandTheme.fromDto(context, realm, brandDTO.theme);
            biBrand.biBrandTheme = brandTheme;
        }
        // Fonts are replaced, so importing the same brand again keeps a single copy of each font.
        biBrand.biBrandFonts.clear();
        biBrand.biBrandFonts.addAll(BIBrandFont.fromDto(context, realm, brandDTO.fonts, biBrand));
        return biBrand;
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
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public RealmList<BIBrandFont> realmGet$biBrandFonts() {
        return biBrandFonts;
    }

    @Override
    public void realmSet$biBrandFonts(RealmList<BIBrandFont> value) {
        this.biBrandFonts = value;
    }

    @Override
    public BIBrandTheme realmGet$biBrandTheme() {
        return biBrandTheme;
    }

    @Override
    public void realmSet$biBrandTheme(BIBrandTheme value) {
        this.biBrandTheme = value;
    }

    @Override
    public String realmGet$displayName() {
        return displayName;
    }

    @Override
    public void realmSet$displayName(String value) {
        this.displayName = value;
    }

    @Override
    public String realmGet$color() {
        return color;
    }

    @Override
    public void realmSet$color(String value) {
        this.color = value;
    }

    @Override
    public String realmGet$logoUrl() {
        return logoUrl;
    }

    @Override
    public void realmSet$logoUrl(String value) {
        this.logoUrl = value;
    }

    @Override
    public String realmGet$splashLogoUrl() {
        return splashLogoUrl;
    }

    @Override
    public void realmSet$splashLogoUrl(String value) {
        this.splashLogoUrl = value;
    }

    @Override
    public boolean realmGet$isFavourite() {
        return isFavourite;
    }

    @Override
    public void realmSet$isFavourite(boolean value) {
        this.isFavourite = value;
    }
}
