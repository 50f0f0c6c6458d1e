/*
 * Declares getter and setter pairs for a content item: its text fields, type, creator and updater
 * ids, a deleted flag, a sort order and a list of BIMedia.
 */
package io.realm;

import dk.alririo.common.data.models.BIMedia;

public interface dk_alririo_bicontent_data_models_ContentItemModelRealmProxyInterface {
    public String realmGet$additionalField();
    public String realmGet$caption();
    public long realmGet$createdById();
    public boolean realmGet$deleted();
    public long realmGet$id();
    /**
     * media is a RealmList of BIMedia, so a single item can hold several media entries.
     */
    public RealmList<BIMedia> realmGet$media();
    /**
     * sortOrder is a boxed Integer, so an item can have no sort order at all.
     */
    public Integer realmGet$sortOrder();
    public String realmGet$type();
    public long realmGet$updatedById();
    public String realmGet$value();
    public void realmSet$additionalField(String value);
    public void realmSet$caption(String value);
    public void realmSet$createdById(long value);
    public void realmSet$deleted(boolean value);
    public void realmSet$id(long value);
    public void realmSet$media(RealmList<BIMedia> value);
    public void realmSet$sortOrder(Integer value);
    public void realmSet$type(String value);
    public void realmSet$updatedById(long value);
    public void realmSet$value(String value);
}
