// In-memory stand-in for Realm's RealmObject: a stored model object is its own row; it stays managed once stored and
// is valid while its row exists. Object listeners run after a commit that changes or deletes it.
package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class RealmObject implements RealmModel {
    transient RealmStore realm$store;
    private transient List<RealmObjectChangeListener<RealmModel>> realm$listeners;
    private transient Object[] realm$notified;
    private transient Realm realm$listening;
    private transient Runnable realm$watcher;

    public static boolean isManaged(RealmModel object) {
        return object instanceof RealmObject && ((RealmObject) object).realm$store != null;
    }

    public static boolean isValid(RealmModel object) {
        return !isManaged(object) || ((RealmObject) object).realm$store.contains(object);
    }

    public static void deleteFromRealm(RealmModel object) {
        if (!isManaged(object)) throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        RealmStore store = ((RealmObject) object).realm$store;
        store.checkWrite();
        if (!store.contains(object)) throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        store.delete(Collections.singletonList(object));
    }

    public final boolean isManaged() {
        return isManaged(this);
    }

    public final boolean isValid() {
        return isValid(this);
    }

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public Realm getRealm() {
        if (!isManaged()) throw new IllegalStateException("This object is not managed by Realm.");
        return Realm.onThisThread(realm$store);
    }

    @SuppressWarnings("unchecked")
    public final <E extends RealmModel> void addChangeListener(RealmObjectChangeListener<E> listener) {
        if (listener == null) throw new IllegalArgumentException("Listener should not be null");
        if (!isManaged() || !isValid()) throw new IllegalArgumentException("Only valid managed objects can have listeners.");
        Realm realm = Realm.onThisThread(realm$store);
        if (realm == null) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        if (realm.isInTransaction()) throw new IllegalStateException("Cannot add a change listener inside a write transaction.");
        if (realm$listeners == null) {
            realm$listeners = new CopyOnWriteArrayList<>();
            realm$watcher = this::notifyListeners;
        }
        if (realm$listening != realm || !realm.watchers.contains(realm$watcher)) {
            removeAllChangeListeners();
            realm$notified = RealmStore.snapshot(this);
            realm$listening = realm;
            realm.watchers.add(realm$watcher);
        }
        realm$listeners.add((RealmObjectChangeListener<RealmModel>) listener);
    }

    public final void removeAllChangeListeners() {
        if (realm$listeners == null) return;
        realm$listeners.clear();
        if (realm$listening != null) realm$listening.watchers.remove(realm$watcher);
    }

    private void notifyListeners() {
        boolean deleted = !isValid();
        Object[] now = RealmStore.snapshot(this);
        if (!deleted && RealmStore.same(realm$notified, now)) return;
        realm$notified = now;
        List<RealmObjectChangeListener<RealmModel>> listeners = new ArrayList<>(realm$listeners);
        if (deleted) removeAllChangeListeners();
        ObjectChangeSet changeSet = () -> deleted;
        for (RealmObjectChangeListener<RealmModel> listener : listeners) listener.onChange(this, changeSet);
    }
}
