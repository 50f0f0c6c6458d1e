// In-memory stand-in for Realm's RealmModel: the marker of classes that Realm stores.
package io.realm;

public interface RealmModel {
}
