/*
 * Gson payload: a favourite brand and its sub-brand names.
 */
package dk.alririo.pandora.data.tasks.DTO;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SyncFavouriteBrandsDTO {
    /**
     * Starts empty, so a payload without this key yields an empty list, not null.
     */
    @SerializedName("subBrands")
    public List<String> subBrands = new ArrayList<>();
    @SerializedName("favoriteBrand")
    public String favoriteBrand;
}
