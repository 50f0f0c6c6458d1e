/*
 * Declares paired Realm accessors for a brand font record: a numeric id, a media URL, a typeface
 * name and a reference to a BIBrand.
 */
package io.realm;

import dk.alririo.common.data.models.BIBrand;

public interface dk_alririo_common_data_models_BIBrandFontRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$mediaUrl();
    public void realmSet$mediaUrl(String value);
    public String realmGet$typeFace();
    public void realmSet$typeFace(String value);
    public BIBrand realmGet$biBrandFont();
    public void realmSet$biBrandFont(BIBrand value);
}
