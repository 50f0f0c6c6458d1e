// In-memory stand-in for Realm's RealmList: a plain list until it is stored with a managed object; then changing it
// needs a write transaction and adding an unmanaged object copies it into the Realm, as Realm does.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * Unlike Realm's list, this stub has no move(), change listeners or asFlowable().
 */
public class RealmList<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    final List<E> data = new ArrayList<>();
    RealmStore store;
    Class<?> clazz;

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        if (objects == null) throw new IllegalArgumentException("The objects argument cannot be null");
        data.addAll(Arrays.asList(objects));
    }

    @SuppressWarnings("unchecked")
    private E managed(E element) {
        if (store == null) return element;
        store.checkWrite();
        if (element == null && RealmModel.class.isAssignableFrom(clazz)) throw new IllegalArgumentException("RealmList does not accept null values.");
        return element instanceof RealmModel ? (E) store.copyIn(element, true, new IdentityHashMap<>()) : element;
    }

    @Override
    public E get(int location) {
        return data.get(location);
    }

    @Override
    public int size() {
        return data.size();
    }

    @Override
    public E set(int location, E element) {
        return data.set(location, managed(element));
    }

    @Override
    public void add(int location, E element) {
        data.add(location, managed(element));
        modCount++;
    }

    @Override
    public E remove(int location) {
        if (store != null) store.checkWrite();
        modCount++;
        return data.remove(location);
    }

    @Override
    public boolean isManaged() {
        return store != null;
    }

    @Override
    public boolean isValid() {
        return store == null || Realm.onThisThread(store) != null;
    }

    @Override
    public RealmQuery<E> where() {
        if (store == null) throw new UnsupportedOperationException("This method is only available in managed mode.");
        Realm realm = Realm.onThisThread(store);
        if (realm == null) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        @SuppressWarnings("unchecked")
        Class<E> type = (Class<E>) clazz;
        return new RealmQuery<>(realm, type, () -> new ArrayList<>(data));
    }

    @Override
    public boolean deleteAllFromRealm() {
        if (store == null) throw new UnsupportedOperationException("This method is only available in managed mode.");
        store.checkWrite();
        boolean any = !data.isEmpty();
        store.delete(new ArrayList<>(data));
        data.clear();
        return any;
    }
}
