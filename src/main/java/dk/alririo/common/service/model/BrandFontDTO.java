/*
 * Converts stored brand font records into DTOs that Gson maps to "mediaUrl" and "typeFace". The
 * public list method loops over the input in order and passes each element to the private
 * single-record overload.
 */
package dk.alririo.common.service.model;

import com.google.gson.annotations.SerializedName;

import dk.alririo.common.data.models.BIBrandFont;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BrandFontDTO implements Serializable {

    @SerializedName("mediaUrl")
    public String mediaUrl;

    @SerializedName("typeFace")
    public String typeFace;

    public static List<BrandFontDTO> fromDbModel(List<BIBrandFont> brandFonts) {

        List<BrandFontDTO> brandFontDTOs = new ArrayList<>();
        // A null list gives an empty, mutable list, never null.
        if (brandFonts == null) {
            return brandFontDTOs;
        }

        for (BIBrandFont brandFont : brandFonts) {

            brandFontDTOs.add(fromDbModel(brandFont));
        }

        return brandFontDTOs;
    }

    /**
     * Reads both fields directly, so every element of the list must be non-null.
     */
    private static BrandFontDTO fromDbModel(final BIBrandFont brandFont) {

        BrandFontDTO brandFontDTO = new BrandFontDTO();
        brandFontDTO.mediaUrl = brandFont.realmGet$mediaUrl();
        brandFontDTO.typeFace = brandFont.realmGet$typeFace();
        return brandFontDTO;
    }
}
