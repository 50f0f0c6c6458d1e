/*
 * Carries brand data between the stored brand record and JSON, with Gson mapping each field to the
 * key in its @SerializedName. fromDbModel copies the plain fields and hands fonts and theme to
 * BrandFontDTO and BrandThemeDTO, so a complete BrandDTO comes from a single call on a BIBrand.
 */
package dk.alririo.common.service.model;

import com.google.gson.annotations.SerializedName;

import dk.alririo.common.data.models.BIBrand;

import java.io.Serializable;
import java.util.List;

public class BrandDTO implements Serializable {

    /**
     * When reading JSON, Gson fills name from either a "name" or a "client" key; when writing, it
     * always uses "name".
     */
    @SerializedName(value = "name", alternate = {"client"})
    public String name;

    @SerializedName("displayName")
    public String displayName;

    @SerializedName("color")
    public String color;

    @SerializedName("logoUrl")
    public String logoUrl;

    @SerializedName("splashLogoUrl")
    public String splashLogoUrl;

    @SerializedName("theme")
    public BrandThemeDTO theme;

    @SerializedName("fonts")
    public List<BrandFontDTO> fonts;

    public static BrandDTO fromDbModel(BIBrand brand) {

        BrandDTO brandDTO = new BrandDTO();
        // A null record yields an empty DTO with every field null instead of null itself, so
        // callers need not check the result.
        if (brand == null) {
            return brandDTO;
        }
        brandDTO.name = brand.realmGet$name();
        brandDTO.displayName = brand.realmGet$displayName();
        brandDTO.color = brand.realmGet$color();
        brandDTO.logoUrl = brand.realmGet$logoUrl();
        brandDTO.splashLogoUrl = brand.realmGet$splashLogoUrl();
        if (brand.realmGet$biBrandFonts() != null) {
            brandDTO.fonts = BrandFontDTO.fromDbModel(brand.realmGet$biBrandFonts());
        }
        // BrandThemeDTO.fromDbModel reads its argument without checking for null, so this guard
        // keeps a record without a theme from throwing; theme then stays null.
        if (brand.realmGet$biBrandTheme() != null) {
            brandDTO.theme = BrandThemeDTO.fromDbModel(brand.realmGet$biBrandTheme());
        }
        return brandDTO;
    }
}
