package io.realm;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import io.realm.exceptions.RealmException;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm's native store (which cannot run on the JVM): a Realm opened on one configuration, over
 * the in-memory {@link RealmStore} of its file path (the configuration's name under the app's files folder).
 * <p>
 * As in Realm, each thread has one instance per path: opening it again counts up, {@code close()} counts down,
 * and the last close shuts it (cancelling a transaction left open). Writes need a write transaction; a
 * transaction whose block throws is cancelled, which leaves the store as it was before it.
 */
public class Realm implements Closeable {
    private static final String TAG = "Realm";
    private static final ThreadLocal<Map<String, Realm>> OPEN = ThreadLocal.withInitial(HashMap::new);
    private static File filesDir;
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private final RealmStore store;
    private final String path;
    private int openCount;
    private boolean closed;

    private Realm(RealmConfiguration configuration, String path) {
        this.configuration = configuration;
        this.path = path;
        this.store = RealmStore.open(path, configuration);
    }

    /** Files go under the app's files folder; the first call also sets the default configuration. */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        filesDir = context.getFilesDir();
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        String path;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
            if (configuration == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            path = (filesDir == null ? new File(configuration.name) : new File(filesDir, configuration.name))
                    .getAbsolutePath();
        }
        Map<String, Realm> open = OPEN.get();
        Realm realm = open.get(path);
        if (realm == null) {
            realm = new Realm(configuration, path);
            open.put(path, realm);
        }
        realm.openCount++;
        return realm;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        if (!configuration.allowQueriesOnUiThread && isUiThread()) {
            Log.w(TAG, "Queries on the UI thread have been disabled in the configuration of " + path);
        }
        return new RealmQuery<>(store, this, clazz, () -> store.all(clazz));
    }

    /** Runs the block in a write transaction: committed when it returns, cancelled when it throws. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        checkOpen();
        if (!configuration.allowWritesOnUiThread && isUiThread()) {
            throw new RealmException("Running transactions on the UI thread has been disabled. It can be enabled "
                    + "by setting 'RealmConfiguration.Builder.allowWritesOnUiThread(true)'.");
        }
        store.begin();
        try {
            transaction.execute(this);
            store.commit();
        } catch (Throwable e) {
            if (store.inTransaction()) {
                store.cancel();
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof Error) {
                throw (Error) e;
            }
            throw new RealmException("Exception inside transaction", e);
        }
    }

    /** Stores a copy of the object, or updates the stored object with its primary key; returns the stored one. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        checkOpen();
        return store.copyOrUpdate(object, new IdentityHashMap<>());
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects, ImportFlag... flags) {
        checkOpen();
        List<E> stored = new ArrayList<>();
        Map<RealmObject, RealmObject> done = new IdentityHashMap<>();
        for (E object : objects) {
            stored.add(store.copyOrUpdate(object, done));
        }
        return stored;
    }

    /** As copyToRealmOrUpdate (Realm's own refuses a primary key that is already stored). */
    public <E extends RealmObject> E copyToRealm(E object, ImportFlag... flags) {
        return copyToRealmOrUpdate(object, flags);
    }

    /** As copyToRealmOrUpdate (Realm's own refuses a primary key that is already stored). */
    public <E extends RealmObject> List<E> copyToRealm(Iterable<E> objects, ImportFlag... flags) {
        return copyToRealmOrUpdate(objects, flags);
    }

    public void insertOrUpdate(RealmObject object) {
        checkOpen();
        store.copyOrUpdate(object, new IdentityHashMap<>());
    }

    /** A new stored object of a class with a primary key, with that key. */
    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkOpen();
        return store.create(clazz, primaryKeyValue);
    }

    /** A detached deep copy of a stored object. */
    public <E extends RealmObject> E copyFromRealm(E realmObject) {
        checkOpen();
        return Detacher.copy(realmObject, new IdentityHashMap<>());
    }

    /** Detached deep copies of stored objects, in order. */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        List<E> copies = new ArrayList<>();
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E object : realmObjects) {
            copies.add(Detacher.copy(object, done));
        }
        return copies;
    }

    /** The store is shared and always current, so there is nothing to catch up with. */
    public void refresh() {
        checkOpen();
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }
        if (--openCount > 0) {
            return;
        }
        closed = true;
        OPEN.get().remove(path, this);
        store.removeListeners(this);
        if (store.inTransaction()) {
            store.cancel();
        }
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private static boolean isUiThread() {
        return Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper();
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
