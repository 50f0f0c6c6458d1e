// In-memory stand-in for Realm's RealmObjectChangeListener: told when a commit changed or deleted an object.
package io.realm;

public interface RealmObjectChangeListener<T extends RealmModel> {
    void onChange(T t, ObjectChangeSet changeSet);
}
