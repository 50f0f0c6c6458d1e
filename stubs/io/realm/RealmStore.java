// In-memory stand-in for Realm's native storage core (not a Realm class): the rows of one Realm file kept as the model
// objects themselves, one per primary key, with the write lock, the rollback snapshot and the open instances to notify.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmFileException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, Field[]> FIELDS = new ConcurrentHashMap<>();

    final ReentrantLock lock = new ReentrantLock();
    final List<Realm> open = new CopyOnWriteArrayList<>();
    volatile long version;
    private final byte[] key;
    private final long schemaVersion;
    private Map<Class<?>, Table> tables = new HashMap<>();
    private Map<Class<?>, Table> savedTables;
    private Map<Object, Object[]> savedRows;

    private static final class Table {
        TreeMap<Long, Object> rows = new TreeMap<>();
        IdentityHashMap<Object, Long> seq = new IdentityHashMap<>();
        HashMap<Object, Object> byKey = new HashMap<>();
        long next;

        Table copy() {
            Table t = new Table();
            t.rows = new TreeMap<>(rows);
            t.seq = new IdentityHashMap<>(seq);
            t.byKey = new HashMap<>(byKey);
            t.next = next;
            return t;
        }
    }

    private RealmStore(RealmConfiguration config) {
        this.key = config.key;
        this.schemaVersion = config.schemaVersion;
    }

    /** The store of a file path; a new schema version starts an empty store only when the configuration allows it. */
    static synchronized RealmStore open(RealmConfiguration config) {
        RealmStore store = STORES.get(config.getPath());
        if (store != null && !Arrays.equals(store.key, config.key)) {
            throw new RealmFileException("Unable to open a realm at: '" + config.getPath() + "'. Realm file decryption failed");
        }
        if (store != null && store.schemaVersion != config.schemaVersion && !config.deleteRealmIfMigrationNeeded) {
            throw new IllegalStateException("Migration is required due to the schema version change from " + store.schemaVersion + " to " + config.schemaVersion);
        }
        if (store == null || store.schemaVersion != config.schemaVersion) STORES.put(config.getPath(), store = new RealmStore(config));
        return store;
    }

    // ----- Reflection: persisted fields are the non-static, non-transient fields without @Ignore or @LinkingObjects

    static Field[] fields(Class<?> c) {
        return FIELDS.computeIfAbsent(c, k -> {
            List<Field> out = new ArrayList<>();
            for (Class<?> x = k; x != RealmObject.class && x != Object.class; x = x.getSuperclass()) {
                for (Field f : x.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                            || f.isAnnotationPresent(Ignore.class) || f.isAnnotationPresent(LinkingObjects.class)) continue;
                    f.setAccessible(true);
                    out.add(f);
                }
            }
            return out.toArray(new Field[0]);
        });
    }

    static Field field(Class<?> c, String name) {
        for (Field f : fields(c)) if (f.getName().equals(name)) return f;
        throw new IllegalArgumentException(String.format("Invalid query: field '%s' not found in class '%s'.", name, c.getSimpleName()));
    }

    static Field primaryKey(Class<?> c) {
        for (Field f : fields(c)) if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        return null;
    }

    static Class<?> elementType(Field list) {
        return (Class<?>) ((ParameterizedType) list.getGenericType()).getActualTypeArguments()[0];
    }

    /** The fields along a dotted path; a RealmList on the way continues with its element class. */
    static Field[] path(Class<?> c, String path) {
        String[] names = path.split("\\.");
        Field[] chain = new Field[names.length];
        for (int i = 0; i < names.length; i++) {
            chain[i] = field(c, names[i]);
            c = chain[i].getType() == RealmList.class ? elementType(chain[i]) : chain[i].getType();
        }
        return chain;
    }

    /** The values a path reaches from o: a link that is null gives null, a list on the way gives each element's value. */
    static List<Object> values(Object o, Field[] chain) {
        List<Object> cur = Collections.singletonList(o);
        for (int i = 0; i < chain.length; i++) {
            List<Object> next = new ArrayList<>();
            for (Object x : cur) {
                Object v = x == null ? null : get(x, chain[i]);
                if (v instanceof RealmList && i < chain.length - 1) next.addAll(((RealmList<?>) v).data);
                else next.add(v);
            }
            cur = next;
        }
        return cur;
    }

    static Object get(Object o, Field f) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new RealmException(e.getMessage(), e);
        }
    }

    static void set(Object o, Field f, Object v) {
        try {
            f.set(o, v);
        } catch (IllegalAccessException e) {
            throw new RealmException(e.getMessage(), e);
        }
    }

    /** A row's field values, each list as [list, copy of its elements], to compare or restore later. */
    static Object[] snapshot(Object row) {
        Field[] fs = fields(row.getClass());
        Object[] v = new Object[fs.length];
        for (int i = 0; i < fs.length; i++) {
            Object x = get(row, fs[i]);
            v[i] = x instanceof RealmList ? new Object[]{x, new ArrayList<>(((RealmList<?>) x).data)} : x;
        }
        return v;
    }

    static boolean same(Object[] a, Object[] b) {
        for (int i = 0; i < a.length; i++) {
            Object x = a[i], y = b[i];
            if (x instanceof Object[] && y instanceof Object[]) {
                List<?> l = (List<?>) ((Object[]) x)[1], m = (List<?>) ((Object[]) y)[1];
                if (l.size() != m.size()) return false;
                for (int j = 0; j < l.size(); j++) if (l.get(j) != m.get(j)) return false;
            } else if (x instanceof RealmModel || y instanceof RealmModel) {
                if (x != y) return false;
            } else if (x == null ? y != null : !x.equals(y)) {
                return false;
            }
        }
        return true;
    }

    static <E> E newInstance(Class<E> c) {
        try {
            Constructor<E> k = c.getDeclaredConstructor();
            k.setAccessible(true);
            return k.newInstance();
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
            throw new RealmException("Could not create " + c.getName(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create " + c.getName(), e);
        }
    }

    private static Object keyOf(Object v) {
        return v instanceof Number ? (Object) ((Number) v).longValue() : v;
    }

    private static Object coerce(Object v, Class<?> type) {
        if (!(v instanceof Number)) return v;
        Number n = (Number) v;
        if (type == long.class || type == Long.class) return n.longValue();
        if (type == int.class || type == Integer.class) return n.intValue();
        if (type == short.class || type == Short.class) return n.shortValue();
        if (type == byte.class || type == Byte.class) return n.byteValue();
        return v;
    }

    // ----- Rows

    synchronized List<Object> rows(Class<?> c) {
        Table t = tables.get(c);
        return t == null ? new ArrayList<>() : new ArrayList<>(t.rows.values());
    }

    synchronized boolean contains(Object row) {
        Table t = tables.get(row.getClass());
        return t != null && t.seq.containsKey(row);
    }

    synchronized Object find(Class<?> c, Object pkValue) {
        Table t = tables.get(c);
        return t == null ? null : t.byKey.get(keyOf(pkValue));
    }

    boolean owns(Object o) {
        return o instanceof RealmObject && ((RealmObject) o).realm$store == this;
    }

    void checkWrite() {
        if (!lock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private synchronized void put(Object row) {
        checkWrite();
        Table t = tables.computeIfAbsent(row.getClass(), k -> new Table());
        long n = t.next++;
        t.rows.put(n, row);
        t.seq.put(row, n);
        Field pk = primaryKey(row.getClass());
        if (pk != null) t.byKey.put(keyOf(get(row, pk)), row);
        ((RealmObject) row).realm$store = this;
        version++;
    }

    <E> E create(Class<E> c, Object pkValue) {
        checkWrite();
        Field pk = primaryKey(c);
        if (pk != null && find(c, pkValue) != null) throw new RealmException("Primary key value already exists: " + pkValue + " .");
        E row = newInstance(c);
        if (pk != null) set(row, pk, coerce(pkValue, pk.getType()));
        adopt(row, new IdentityHashMap<>());
        put(row);
        return row;
    }

    /** Copies an unmanaged object (and what it links to) into rows; with update an existing primary key row takes the values. */
    Object copyIn(Object src, boolean update, Map<Object, Object> done) {
        if (src == null || owns(src)) return src;
        Object row = done.get(src);
        if (row != null) return row;
        Class<?> c = src.getClass();
        Field pk = primaryKey(c);
        row = pk == null ? null : find(c, get(src, pk));
        if (row != null && !update) throw new RealmException("Primary key value already exists: " + get(src, pk) + " .");
        boolean fresh = row == null;
        if (fresh) row = newInstance(c);
        done.put(src, row);
        for (Field f : fields(c)) set(row, f, managed(get(src, f), get(row, f), f, update, done));
        if (fresh) put(row);
        return row;
    }

    /** Makes the links and lists of a row managed, as Realm's proxy setters do. */
    private void adopt(Object row, Map<Object, Object> done) {
        for (Field f : fields(row.getClass())) {
            Object v = get(row, f);
            if (v == null ? f.getType() == RealmList.class : (v instanceof RealmModel || v instanceof RealmList) && !owns(v) && !isMine(v)) {
                set(row, f, managed(v, null, f, true, done));
            }
        }
    }

    private boolean isMine(Object v) {
        return v instanceof RealmList && ((RealmList<?>) v).store == this;
    }

    private Object managed(Object v, Object current, Field f, boolean update, Map<Object, Object> done) {
        if (v instanceof RealmModel) return copyIn(v, update, done);
        if (v == null && f.getType() != RealmList.class) return null;
        if (!(v == null || v instanceof RealmList)) return v;
        List<Object> elements = new ArrayList<>();
        if (v != null) for (Object e : ((RealmList<?>) v).data) elements.add(e instanceof RealmModel ? copyIn(e, update, done) : e);
        @SuppressWarnings("unchecked")
        RealmList<Object> list = isMine(current) ? (RealmList<Object>) current : new RealmList<>();
        list.store = this;
        list.clazz = elementType(f);
        list.data.clear();
        list.data.addAll(elements);
        return list;
    }

    /** Deletes rows; as in Realm, links to them become null and lists drop them. */
    synchronized void delete(Collection<?> victims) {
        checkWrite();
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Object r : victims) {
            Table t = r == null ? null : tables.get(r.getClass());
            Long n = t == null ? null : t.seq.remove(r);
            if (n == null) continue;
            t.rows.remove(n);
            Field pk = primaryKey(r.getClass());
            if (pk != null) t.byKey.remove(keyOf(get(r, pk)), r);
            gone.add(r);
        }
        if (gone.isEmpty()) return;
        version++;
        for (Table t : tables.values()) {
            for (Object row : t.rows.values()) {
                for (Field f : fields(row.getClass())) {
                    if (f.getType() == RealmList.class) {
                        RealmList<?> l = (RealmList<?>) get(row, f);
                        if (l != null) l.data.removeIf(gone::contains);
                    } else if (RealmModel.class.isAssignableFrom(f.getType()) && gone.contains(get(row, f))) {
                        set(row, f, null);
                    }
                }
            }
        }
    }

    synchronized List<Object> allRows() {
        List<Object> all = new ArrayList<>();
        for (Table t : tables.values()) all.addAll(t.rows.values());
        return all;
    }

    /** Copies a managed row and what it links to into detached objects. */
    static Object copyOut(Object row, Map<Object, Object> done) {
        if (!(row instanceof RealmModel)) return row;
        Object copy = done.get(row);
        if (copy != null) return copy;
        copy = newInstance(row.getClass());
        done.put(row, copy);
        for (Field f : fields(row.getClass())) {
            Object v = get(row, f);
            if (v instanceof RealmList) {
                RealmList<Object> l = new RealmList<>();
                for (Object e : ((RealmList<?>) v).data) l.data.add(copyOut(e, done));
                v = l;
            }
            set(copy, f, copyOut(v, done));
        }
        return copy;
    }

    // ----- Write transactions: one writer at a time; begin keeps a snapshot that cancel restores

    void begin() {
        lock.lock();
        synchronized (this) {
            savedTables = new HashMap<>();
            savedRows = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, Table> e : tables.entrySet()) {
                savedTables.put(e.getKey(), e.getValue().copy());
                for (Object row : e.getValue().rows.values()) savedRows.put(row, snapshot(row));
            }
        }
    }

    void commit() {
        try {
            synchronized (this) {
                // Links and lists set on rows during the transaction become managed, and keys are re-read.
                Map<Object, Object> done = new IdentityHashMap<>();
                for (Class<?> c : new ArrayList<>(tables.keySet())) {
                    Table t = tables.get(c);
                    Field pk = primaryKey(c);
                    for (Object row : new ArrayList<>(t.rows.values())) {
                        // Realm's managed setters copy a link or list into the Realm at once.
                        // Here, reads inside the transaction still see the unmanaged objects until
                        // commit adopts them.
                        adopt(row, done);
                        // Realm refuses to change a primary key after the object is created. Here
                        // a changed key is re-read at commit, and the row becomes findable by its
                        // new value.
                        if (pk != null) t.byKey.put(keyOf(get(row, pk)), row);
                    }
                }
                savedTables = null;
                savedRows = null;
                version++;
            }
        } finally {
            lock.unlock();
        }
    }

    void cancel() {
        try {
            synchronized (this) {
                tables = savedTables;
                for (Map.Entry<Object, Object[]> e : savedRows.entrySet()) {
                    Field[] fs = fields(e.getKey().getClass());
                    for (int i = 0; i < fs.length; i++) {
                        Object v = e.getValue()[i];
                        if (v instanceof Object[]) {
                            @SuppressWarnings("unchecked")
                            RealmList<Object> l = (RealmList<Object>) ((Object[]) v)[0];
                            l.data.clear();
                            l.data.addAll((List<?>) ((Object[]) v)[1]);
                            v = l;
                        }
                        set(e.getKey(), fs[i], v);
                    }
                }
                savedTables = null;
                savedRows = null;
                version++;
            }
        } finally {
            lock.unlock();
        }
    }
}
