/*
 * Declares get/set pairs for a stored news category: id, name, feature id, keyValues, index, an
 * exclusion flag and a list of NewsSourceModel objects.
 */
package io.realm;

import dk.alririo.binewsstandard.models.NewsSourceModel;

public interface dk_alririo_binewsstandard_models_NewsCategoryModelRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * Primitive int here, whereas the idea models store featureId as a nullable Long.
     */
    public int realmGet$featureId();
    public void realmSet$featureId(int value);
    public String realmGet$keyValues();
    public void realmSet$keyValues(String value);
    public int realmGet$index();
    public void realmSet$index(int value);
    public boolean realmGet$excludeFromAll();
    public void realmSet$excludeFromAll(boolean value);
    /**
     * Ordered to-many link to NewsSourceModel objects.
     */
    public RealmList<NewsSourceModel> realmGet$sourceModels();
    public void realmSet$sourceModels(RealmList<NewsSourceModel> value);
}
