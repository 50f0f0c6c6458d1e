// In-memory stand-in for Realm's OrderedRealmCollection: what RealmResults and RealmList have in common.
package io.realm;

import java.util.List;

/**
 * Unlike Realm's interface, last(), createSnapshot() and deleteFromRealm(int) are absent here.
 */
public interface OrderedRealmCollection<E> extends List<E> {
    RealmQuery<E> where();

    boolean isValid();

    boolean isManaged();

    boolean deleteAllFromRealm();

    default E first() {
        if (isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return get(0);
    }

    default E first(E defaultValue) {
        return isEmpty() ? defaultValue : get(0);
    }

    default RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return where().sort(fieldName, sortOrder).findAll();
    }
}
