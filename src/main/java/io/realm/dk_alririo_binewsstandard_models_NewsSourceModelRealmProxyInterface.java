/*
 * Declares get/set pairs for a stored news source. Its values are a display name, a colour kept as
 * a String and a media id. There are five booleans: three permission flags, an intro-hide flag and
 * an enabled-by-default flag. It also links to one NewsCategoryModel.
 */
package io.realm;

import dk.alririo.binewsstandard.models.NewsCategoryModel;

public interface dk_alririo_binewsstandard_models_NewsSourceModelRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$displayName();
    public void realmSet$displayName(String value);
    /**
     * Colour is stored as text; this contract does not parse it.
     */
    public String realmGet$colour();
    public void realmSet$colour(String value);
    public int realmGet$mediaId();
    public void realmSet$mediaId(int value);
    public boolean realmGet$canRead();
    public void realmSet$canRead(boolean value);
    public boolean realmGet$canWrite();
    public void realmSet$canWrite(boolean value);
    public boolean realmGet$canDelete();
    public void realmSet$canDelete(boolean value);
    /**
     * To-one link back to a category. The category's sourceModels list is a separate pair that is
     * not updated by this setter.
     */
    public NewsCategoryModel realmGet$category();
    public void realmSet$category(NewsCategoryModel value);
    public boolean realmGet$introHide();
    public void realmSet$introHide(boolean value);
    public boolean realmGet$sourceEnabledByDefault();
    public void realmSet$sourceEnabledByDefault(boolean value);
}
