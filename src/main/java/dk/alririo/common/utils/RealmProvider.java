/*
 * Lets a component supply the Realm instance that other code should use.
 */
package dk.alririo.common.utils;

import io.realm.Realm;

public interface RealmProvider {
    Realm getRealm();
}
