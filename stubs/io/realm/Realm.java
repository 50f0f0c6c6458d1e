// In-memory stand-in for Realm (io.realm.Realm): instances are cached per thread and configuration and share one
// RealmStore per file path; writes need a write transaction; change listeners run after each commit.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.exceptions.RealmException;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Realm implements Closeable {
    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final ThreadLocal<Map<String, Realm>> INSTANCES = ThreadLocal.withInitial(HashMap::new);

    final RealmStore store;
    final List<Runnable> watchers = new CopyOnWriteArrayList<>();
    private final RealmConfiguration configuration;
    private final Thread thread = Thread.currentThread();
    private final Handler handler = Looper.myLooper() == null ? null : new Handler(Looper.myLooper());
    private int references = 1;
    private boolean closed;
    /** The store's version that this instance's results show: another thread's commit shows when its notification runs here. */
    private volatile long seen;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.open(configuration);
        this.seen = store.version;
    }

    public static synchronized void init(Context context) {
        if (context == null) throw new IllegalArgumentException("Non-null context required.");
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        setDefaultConfiguration(new RealmConfiguration.Builder().build());
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = defaultConfiguration;
        if (configuration == null) throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        return getInstance(configuration);
    }

    private static Realm getInstance(RealmConfiguration configuration) {
        Map<String, Realm> cached = INSTANCES.get();
        Realm realm = cached.get(configuration.getPath());
        if (realm != null && !realm.closed) {
            realm.references++;
            return realm;
        }
        realm = new Realm(configuration);
        cached.put(configuration.getPath(), realm);
        realm.store.open.add(realm);
        return realm;
    }

    /** The module that Realm's annotation processor generates for the app's own classes, null when there is none. */
    public static Object getDefaultModule() {
        try {
            return Class.forName("io.realm.DefaultRealmModule").getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** The open instance of this thread for a store, if any. */
    static Realm onThisThread(RealmStore store) {
        for (Realm realm : INSTANCES.get().values()) if (realm.store == store && !realm.closed) return realm;
        return null;
    }

    void checkOpen() {
        // Only the closed flag is checked here. Realm also throws IllegalStateException when an
        // instance is used from a thread other than the one that opened it, and this stub allows
        // that use.
        if (closed) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }

    private void checkWrite() {
        checkOpen();
        if (!isInTransaction()) throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        if (closed || --references > 0) return;
        if (isInTransaction()) cancelTransaction();
        closed = true;
        watchers.clear();
        store.open.remove(this);
        INSTANCES.get().remove(configuration.getPath(), this);
    }

    // ----- Transactions

    public boolean isInTransaction() {
        return !closed && store.lock.isHeldByCurrentThread();
    }

    public void beginTransaction() {
        checkOpen();
        if (isInTransaction()) throw new IllegalStateException("The Realm is already in a write transaction in " + configuration.getPath());
        store.begin();
        seen = store.version;
    }

    public void commitTransaction() {
        checkWrite();
        store.commit();
        for (Realm realm : store.open) realm.changed();
    }

    public void cancelTransaction() {
        checkWrite();
        store.cancel();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
    }

    /** Runs this instance's listeners on its own thread: now if that is the committing thread, else through its looper. */
    private void changed() {
        if (Thread.currentThread() == thread) {
            seen = store.version;
            for (Runnable watcher : watchers) if (!closed) watcher.run();
        } else if (handler != null) {
            handler.post(this::changed);
        }
    }

    /** The version that results read: the store's own where no looper brings notifications, or in a transaction. */
    long version() {
        return handler == null || isInTransaction() ? store.version : seen;
    }

    // ----- Reads and writes

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz, () -> store.rows(clazz));
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkWrite();
        if (RealmStore.primaryKey(clazz) != null) {
            throw new RealmException("'" + clazz.getSimpleName() + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        return store.create(clazz, null);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkWrite();
        if (RealmStore.primaryKey(clazz) == null) throw new RealmException("'" + clazz.getSimpleName() + "' does not have a primary key.");
        return store.create(clazz, primaryKeyValue);
    }

    @SuppressWarnings("unchecked")
    private <E> E copy(E object, boolean update, boolean needsPrimaryKey) {
        checkWrite();
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        if (needsPrimaryKey && RealmStore.primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return (E) store.copyIn(object, update, new IdentityHashMap<>());
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        // The flags are ignored in this stub. With CHECK_SAME_VALUES_BEFORE_SET, Realm leaves
        // fields whose values are unchanged unwritten, so they raise no change notifications.
        return copy(object, true, true);
    }

    public void insert(RealmModel object) {
        copy(object, false, false);
    }

    public void insert(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) copy(object, false, false);
    }

    /** Like copyToRealmOrUpdate, but an object without a primary key is inserted. */
    public void insertOrUpdate(RealmModel object) {
        copy(object, true, false);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) insertOrUpdate(object);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E object) {
        checkOpen();
        if (!RealmObject.isManaged(object) || !RealmObject.isValid(object)) throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        return (E) RealmStore.copyOut(object, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) copies.add(copyFromRealm(object));
        return copies;
    }

    public void deleteAll() {
        checkWrite();
        store.delete(store.allRows());
    }
}
