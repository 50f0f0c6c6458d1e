// In-memory stand-in for Realm's OrderedRealmCollectionChangeListener: told of the rows a commit changed.
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {
    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
