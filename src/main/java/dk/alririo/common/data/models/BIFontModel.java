/*
 * Keeps one Realm record per font family and weight, holding its download URL and whether the file
 * has been downloaded. fromDTO builds the key, reuses an existing record or starts a new unmanaged
 * one, refreshes the fields and upserts the result. The list overload does this for each DTO. The
 * downloaded flag is only ever set to false here.
 */
package dk.alririo.common.data.models;

import android.content.Context;

import dk.alririo.common.service.model.FontDTO;

import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BIFontModel extends RealmObject implements Serializable {
    @PrimaryKey
    private String id;
    private boolean isDownloaded;
    private String mediaUrl;
    private String fontWeight;
    private String fontFamily;


    public BIFontModel() {

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getFontWeight() {
        return fontWeight;
    }

    public void setFontWeight(String fontWeight) {
        this.fontWeight = fontWeight;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }

    public static BIFontModel fromDTO(Context context, Realm realm, FontDTO fontDTO) {
        // The key joins family and weight with an underscore: family "Serif" and weight "700" give
        // "Serif_700". A null part becomes the text "null".
        String id = fontDTO.fontFamily + "_" + fontDTO.fontWeight;
        // A record found here is managed, so the setters below need an open write transaction.
        BIFontModel biFontModel = realm.where(BIFontModel.class).equalTo("id", id).findFirst();
        if (biFontModel == null) {
            biFontModel = new BIFontModel();
            biFontModel.setId(id);
        } else {
            // A changed download URL means the stored font file is outdated
            if (!fontDTO.getDownloadURL().equalsIgnoreCase(biFontModel.getMediaUrl())) {
                biFontModel.setDownloaded(false);
            }
        }
        biFontModel.setMediaUrl(fontDTO.getDownloadURL());
        biFontModel.setFontWeight(fontDTO.fontWeight);
        biFontModel.setFontFamily(fontDTO.fontFamily);
        // Upserts by id and returns the managed copy, which callers should use instead of the
        // local unmanaged object.
        return realm.copyToRealmOrUpdate(biFontModel, ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);
    }

    public static List<BIFontModel> fromDTO(Context context, Realm realm, List<FontDTO> fontDTOs) {
        List<BIFontModel> biFontModels = new ArrayList<BIFontModel>();
        // Null input gives an empty list.
        if (fontDTOs == null) return biFontModels;
        for (FontDTO fontDTO : fontDTOs) {
            BIFontModel biFontModel = fromDTO(context, realm, fontDTO);
            biFontModels.add(biFontModel);
        }
        return biFontModels;
    }
}
