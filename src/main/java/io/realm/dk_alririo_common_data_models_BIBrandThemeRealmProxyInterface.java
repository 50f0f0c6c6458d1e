/*
 * Declares get/set pairs for a brand theme record: a numeric id plus body and headline font names
 * kept as strings.
 */
package io.realm;

public interface dk_alririo_common_data_models_BIBrandThemeRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$bodyFont();
    public void realmSet$bodyFont(String value);
    public String realmGet$headlineFont();
    public void realmSet$headlineFont(String value);
}
