// In-memory stand-in for Realm's RealmResults: a live view that runs its query again whenever its Realm sees a newer
// version of the store (and on every access during its own write transaction); iterators walk a snapshot, as Realm's
// do. Listeners get the deletions, insertions and changes since the last notification.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final Supplier<List<E>> query;
    private List<E> rows;
    private long rowsVersion;
    private final List<OrderedRealmCollectionChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();
    private final Runnable watcher = this::notifyListeners;
    private List<E> notified;
    private Map<Object, Object[]> notifiedValues;

    RealmResults(Realm realm, Class<E> clazz, Supplier<List<E>> query) {
        this.realm = realm;
        this.clazz = clazz;
        this.query = query;
    }

    private List<E> rows() {
        long version = realm.version();
        if (rows == null || rowsVersion != version || realm.isInTransaction()) {
            rows = query.get();
            rowsVersion = version;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    @Override
    public RealmQuery<E> where() {
        realm.checkOpen();
        return new RealmQuery<>(realm, clazz, () -> new ArrayList<>(rows()));
    }

    @Override
    public boolean isValid() {
        return !realm.isClosed();
    }

    @Override
    public boolean isManaged() {
        return true;
    }

    @Override
    public boolean deleteAllFromRealm() {
        realm.store.checkWrite();
        List<E> all = new ArrayList<>(rows());
        realm.store.delete(all);
        return !all.isEmpty();
    }

    // ----- Aggregates: whole numbers give a Long, floating point a Double; nothing to aggregate gives null

    public Number max(String fieldName) {
        return aggregate(fieldName, 1);
    }

    Number aggregate(String fieldName, int sign) {
        Field field = RealmStore.field(clazz, fieldName);
        Class<?> type = field.getType();
        boolean floating = type == double.class || type == float.class || type == Double.class || type == Float.class;
        Number best = null;
        for (E row : rows()) {
            Number v = (Number) RealmStore.get(row, field);
            if (v == null) continue;
            Number n = floating ? (Number) v.doubleValue() : (Number) v.longValue();
            if (best == null || Integer.signum(RealmQuery.compare(n, best)) == sign) best = n;
        }
        return best;
    }

    // ----- Change listeners, run after each commit that changes these results

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        if (listener == null) throw new IllegalArgumentException("Listener should not be null");
        // Realm refuses change listeners on a thread without a Looper. This stub makes no thread
        // check.
        realm.checkOpen();
        if (realm.isInTransaction()) throw new IllegalStateException("Cannot add a change listener inside a write transaction.");
        if (listeners.isEmpty()) {
            notified = new ArrayList<>(rows());
            notifiedValues = snapshot(notified);
            realm.watchers.add(watcher);
        }
        listeners.add(listener);
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) realm.watchers.remove(watcher);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        realm.watchers.remove(watcher);
    }

    private static Map<Object, Object[]> snapshot(List<?> rows) {
        Map<Object, Object[]> values = new IdentityHashMap<>();
        for (Object row : rows) values.put(row, RealmStore.snapshot(row));
        return values;
    }

    private void notifyListeners() {
        if (listeners.isEmpty()) return;
        List<E> now = new ArrayList<>(rows());
        Map<Object, Object[]> nowValues = snapshot(now);
        Set<Object> before = Collections.newSetFromMap(new IdentityHashMap<>());
        before.addAll(notified);
        List<Integer> deletions = new ArrayList<>(), insertions = new ArrayList<>(), changes = new ArrayList<>();
        List<E> keptBefore = new ArrayList<>(), keptNow = new ArrayList<>();
        for (int i = 0; i < notified.size(); i++) {
            if (nowValues.containsKey(notified.get(i))) keptBefore.add(notified.get(i));
            else deletions.add(i);
        }
        for (int i = 0; i < now.size(); i++) {
            if (!before.contains(now.get(i))) insertions.add(i);
            else keptNow.add(now.get(i));
        }
        if (sameOrder(keptBefore, keptNow)) {
            for (int i = 0; i < now.size(); i++) {
                Object row = now.get(i);
                if (before.contains(row) && !RealmStore.same(notifiedValues.get(row), nowValues.get(row))) changes.add(i);
            }
        } else {
            // Rows that moved: reported as all removed and all inserted again.
            deletions.clear();
            insertions.clear();
            for (int i = 0; i < notified.size(); i++) deletions.add(i);
            for (int i = 0; i < now.size(); i++) insertions.add(i);
        }
        notified = now;
        notifiedValues = nowValues;
        if (deletions.isEmpty() && insertions.isEmpty() && changes.isEmpty()) return;
        OrderedCollectionChangeSet changeSet = new OrderedCollectionChangeSet() {
            @Override
            public int[] getDeletions() {
                return deletions.stream().mapToInt(Integer::intValue).toArray();
            }

            @Override
            public int[] getInsertions() {
                return insertions.stream().mapToInt(Integer::intValue).toArray();
            }

            @Override
            public int[] getChanges() {
                return changes.stream().mapToInt(Integer::intValue).toArray();
            }
        };
        for (OrderedRealmCollectionChangeListener<RealmResults<E>> listener : listeners) listener.onChange(this, changeSet);
    }

    private static boolean sameOrder(List<?> a, List<?> b) {
        if (a.size() != b.size()) return false;
        for (int i = 0; i < a.size(); i++) if (a.get(i) != b.get(i)) return false;
        return true;
    }
}
