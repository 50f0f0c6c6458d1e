/*
 * Declares getter and setter pairs for a content record with a name, an elementKey, a nullable
 * Long featureId, creator and updater ids, a deleted flag, and an ordered list of ContentItemModel
 * entries.
 */
package io.realm;

import dk.alririo.bicontent.data.models.ContentItemModel;

public interface dk_alririo_bicontent_data_models_ContentModelRealmProxyInterface {
    public long realmGet$createdById();
    public boolean realmGet$deleted();
    public String realmGet$elementKey();
    public Long realmGet$featureId();
    public long realmGet$id();
    /**
     * Items are held as a RealmList of ContentItemModel, and the setter replaces the whole list.
     */
    public RealmList<ContentItemModel> realmGet$items();
    public String realmGet$name();
    public long realmGet$updatedById();
    public void realmSet$createdById(long value);
    public void realmSet$deleted(boolean value);
    public void realmSet$elementKey(String value);
    public void realmSet$featureId(Long value);
    public void realmSet$id(long value);
    public void realmSet$items(RealmList<ContentItemModel> value);
    public void realmSet$name(String value);
    public void realmSet$updatedById(long value);
}
