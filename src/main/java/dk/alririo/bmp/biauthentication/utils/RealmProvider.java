package dk.alririo.bmp.biauthentication.utils;

import io.realm.Realm;

/**
 * To be implemented by any application class that will interface with the registration bundle.
 * When the registration bundle needs a reference to a Realm instance, it will attempt to use
 * the parent application to obtain one by invoking the below method.  It is up to the implementor
 * to properly manage and close the Realm instances, when possible.
 */
public interface RealmProvider {

    /**
     * The registration bundle will call this method to get a Realm instance
     * whenever needed.
     * @return A new Realm instance.
     */
    Realm getRealm();
}
