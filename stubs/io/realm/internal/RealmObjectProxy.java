// In-memory stand-in for Realm's RealmObjectProxy: the interface of generated proxies. The stand-in stores the model
// objects themselves, so no object implements it and the models' "instanceof RealmObjectProxy" checks stay false.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
