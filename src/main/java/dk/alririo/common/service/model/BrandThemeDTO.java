/*
 * Holds a brand theme's body and headline font names for Gson, built from a BIBrandTheme by
 * fromDbModel.
 */
package dk.alririo.common.service.model;

import com.google.gson.annotations.SerializedName;

import dk.alririo.common.data.models.BIBrandTheme;

import java.io.Serializable;

public class BrandThemeDTO implements Serializable {

    @SerializedName("bodyFont")
    public String bodyFont;

    @SerializedName("headlineFont")
    public String headlineFont;

    /**
     * Dereferences brandTheme directly, so the argument must be non-null; BrandDTO checks this
     * before calling.
     */
    public static BrandThemeDTO fromDbModel(BIBrandTheme brandTheme) {

        BrandThemeDTO brandThemeDTO = new BrandThemeDTO();
        brandThemeDTO.bodyFont = brandTheme.realmGet$bodyFont();
        brandThemeDTO.headlineFont = brandTheme.realmGet$headlineFont();
        return brandThemeDTO;
    }
}
