/*
 * Declares get/set pairs for a brand record's fields: an id, names, a color, logo URLs and a
 * favourite flag, plus links to a list of BIBrandFont objects and to one BIBrandTheme.
 */
package io.realm;

import dk.alririo.common.data.models.BIBrandFont;
import dk.alririo.common.data.models.BIBrandTheme;

public interface dk_alririo_common_data_models_BIBrandRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * The fonts are held as a RealmList, so one brand can refer to many BIBrandFont records rather
     * than a single one.
     */
    public RealmList<BIBrandFont> realmGet$biBrandFonts();
    public void realmSet$biBrandFonts(RealmList<BIBrandFont> value);
    public BIBrandTheme realmGet$biBrandTheme();
    public void realmSet$biBrandTheme(BIBrandTheme value);
    public String realmGet$displayName();
    public void realmSet$displayName(String value);
    public String realmGet$color();
    public void realmSet$color(String value);
    public String realmGet$logoUrl();
    public void realmSet$logoUrl(String value);
    public String realmGet$splashLogoUrl();
    public void realmSet$splashLogoUrl(String value);
    public boolean realmGet$isFavourite();
    public void realmSet$isFavourite(boolean value);
}
