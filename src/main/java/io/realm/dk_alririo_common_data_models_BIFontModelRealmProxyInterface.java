/*
 * Declares get/set pairs for a font record: its media URL, family, weight and a downloaded flag.
 */
package io.realm;

public interface dk_alririo_common_data_models_BIFontModelRealmProxyInterface {
    /**
     * Unlike the brand models, the id here is a String rather than a long.
     */
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$mediaUrl();
    public void realmSet$mediaUrl(String value);
    public String realmGet$fontFamily();
    public void realmSet$fontFamily(String value);
    public String realmGet$fontWeight();
    public void realmSet$fontWeight(String value);
    public boolean realmGet$isDownloaded();
    public void realmSet$isDownloaded(boolean value);
}
