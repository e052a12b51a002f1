package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stand-in for Realm's native store: the objects of one Realm file, kept in memory for the life of the
 * process (one store per file path, shared by every Realm instance and thread that opens that path).
 * <p>
 * Managed objects are the model instances themselves, kept in one table per class and indexed by their
 * {@code @PrimaryKey} field; a managed object's fields are read and written in place. One thread at a time
 * holds the write transaction. Its start saves every field of every stored object, so a cancel puts the store
 * back as it was; its commit copies into the store whatever the transaction linked into stored objects
 * without copying it (as Realm's managed setters do), then tells the registered change listeners.
 */
final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final OrderedCollectionChangeSet CHANGES = new OrderedCollectionChangeSet() {
    };

    final String path;
    /** Raised by every change, so that results know when to run their query again. */
    volatile long version;
    private final ReentrantLock writeLock = new ReentrantLock();
    private long schemaVersion = -1;
    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    private final Map<Class<?>, Map<Object, RealmObject>> keys = new HashMap<>();
    private final List<Registration> listeners = new CopyOnWriteArrayList<>();
    private Snapshot snapshot;

    private RealmStore(String path) {
        this.path = path;
    }

    /** The store of the path, created on first use; a raised schema version runs the migration. */
    static RealmStore open(String path, RealmConfiguration configuration) {
        RealmStore store;
        synchronized (STORES) {
            store = STORES.computeIfAbsent(path, RealmStore::new);
        }
        store.migrate(configuration);
        return store;
    }

    private void migrate(RealmConfiguration configuration) {
        synchronized (this) {
            if (schemaVersion < 0) {
                schemaVersion = configuration.schemaVersion;
            }
            // A lower configured schema version returns here without error, unlike Realm, which
            // refuses to open a file whose stored schema version is higher than the configured
            // one. The first open in the process also takes the configured version as the stored
            // one, where Realm reads it from the file, so no migration runs on that first open.
            if (schemaVersion >= configuration.schemaVersion) {
                return;
            }
        }
        begin();
        try {
            if (configuration.migration != null) {
                configuration.migration.migrate(new DynamicRealm(this), schemaVersion, configuration.schemaVersion);
            }
            schemaVersion = configuration.schemaVersion;
            commit();
        } catch (RuntimeException | Error e) {
            cancel();
            throw e;
        }
    }

    // ---- transactions

    boolean inTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkWrite() {
        if (!inTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    void begin() {
        if (inTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + path);
        }
        writeLock.lock();
        synchronized (this) {
            snapshot = new Snapshot();
        }
    }

    void commit() {
        checkWrite();
        synchronized (this) {
            closeGraph();
            snapshot = null;
            version++;
        }
        writeLock.unlock();
        // Every registered listener is posted after every commit, whether or not its results
        // changed, and always with the same fixed change-set object. Realm calls a collection
        // listener only when its results changed, and passes the indices that were inserted,
        // deleted and changed.
        for (Registration registration : listeners) {
            registration.handler.post(() -> {
                if (listeners.contains(registration)) {
                    registration.listener.onChange(registration.results, CHANGES);
                }
            });
        }
    }

    void cancel() {
        checkWrite();
        synchronized (this) {
            snapshot.restore();
            snapshot = null;
            version++;
        }
        writeLock.unlock();
    }

    // ---- reads

    @SuppressWarnings("unchecked")
    synchronized <E> List<E> all(Class<E> type) {
        List<RealmObject> table = tables.get(type);
        return table == null ? new ArrayList<>() : new ArrayList<>((List<E>) table);
    }

    synchronized Set<Class<?>> types() {
        return new java.util.LinkedHashSet<>(tables.keySet());
    }

    /** The stored objects whose link fields point at target: the rows of a backlink field. */
    synchronized List<RealmObject> linking(RealmObject target, Field backlink) {
        List<RealmObject> found = new ArrayList<>();
        List<Field> sources = ModelInfo.of(target.getClass()).sourceFields(backlink);
        List<RealmObject> table = tables.get(ModelInfo.elementType(backlink));
        if (sources.isEmpty() || table == null) {
            return found;
        }
        for (RealmObject candidate : table) {
            for (Field field : sources) {
                Object value = ModelInfo.get(field, candidate);
                if (value == target || (value instanceof RealmList && containsSame((RealmList<?>) value, target))) {
                    found.add(candidate);
                    break;
                }
            }
        }
        return found;
    }

    private static boolean containsSame(RealmList<?> list, Object item) {
        for (Object element : list.items) {
            if (element == item) {
                return true;
            }
        }
        return false;
    }

    // ---- writes

    /**
     * Puts a copy of the object into the store, or, when a stored object of its class has the same primary
     * key, writes its fields over that one. Linked objects and lists are copied the same way, each object once.
     */
    @SuppressWarnings("unchecked")
    synchronized <E extends RealmObject> E copyOrUpdate(E object, Map<RealmObject, RealmObject> done) {
        checkWrite();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (object.realmStore == this && !object.realmDeleted) {
            return object;
        }
        if (object.realmDeleted) {
            throw new IllegalArgumentException("Only valid objects can be copied into Realm.");
        }
        RealmObject target = done.get(object);
        if (target != null) {
            return (E) target;
        }
        ModelInfo info = ModelInfo.of(object.getClass());
        if (info.primaryKey != null) {
            target = find(info, ModelInfo.get(info.primaryKey, object));
        }
        if (target == null) {
            target = info.newInstance();
            if (info.primaryKey != null) {
                ModelInfo.set(info.primaryKey, target, ModelInfo.get(info.primaryKey, object));
            }
            add(info, target);
        }
        done.put(object, target);
        for (Field field : info.fields) {
            Object value = ModelInfo.get(field, object);
            ModelInfo.set(field, target, managed(value, ModelInfo.get(field, target), field, done));
        }
        version++;
        return (E) target;
    }

    /** A new stored object whose primary key is the given value. */
    @SuppressWarnings("unchecked")
    synchronized <E extends RealmObject> E create(Class<E> type, Object primaryKey) {
        checkWrite();
        ModelInfo info = ModelInfo.of(type);
        if (info.primaryKey == null) {
            throw new IllegalArgumentException(type.getSimpleName() + " has no primary key.");
        }
        if (find(info, primaryKey) != null) {
            throw new io.realm.exceptions.RealmException("Primary key value already exists: " + primaryKey);
        }
        RealmObject object = info.newInstance();
        ModelInfo.set(info.primaryKey, object, primaryKey);
        for (Field field : info.fields) {
            Object value = ModelInfo.get(field, object);
            if (value instanceof RealmList || value instanceof RealmObject) {
                ModelInfo.set(field, object, managed(value, null, field, new IdentityHashMap<>()));
            }
        }
        add(info, object);
        version++;
        return (E) object;
    }

    /** A list or object value as the store keeps it: objects stored, lists owned by the store. */
    private Object managed(Object value, Object current, Field field, Map<RealmObject, RealmObject> done) {
        if (value instanceof RealmObject) {
            return copyOrUpdate((RealmObject) value, done);
        }
        if (value instanceof RealmList) {
            List<Object> items = new ArrayList<>((RealmList<?>) value);
            @SuppressWarnings("unchecked")
            RealmList<Object> list = current instanceof RealmList && ((RealmList<?>) current).store == this
                    ? (RealmList<Object>) current : new RealmList<>();
            list.store = this;
            list.type = ModelInfo.elementType(field);
            list.items.clear();
            for (Object item : items) {
                list.items.add(item instanceof RealmObject ? copyOrUpdate((RealmObject) item, done) : item);
            }
            return list;
        }
        return value;
    }

    private void add(ModelInfo info, RealmObject object) {
        object.realmStore = this;
        object.realmDeleted = false;
        tables.computeIfAbsent(info.type, type -> new ArrayList<>()).add(object);
        if (info.primaryKey != null) {
            keys.computeIfAbsent(info.type, type -> new HashMap<>())
                    .put(key(ModelInfo.get(info.primaryKey, object)), object);
        }
        for (Field backlink : info.backlinks) {
            ModelInfo.set(backlink, object, new RealmResults<>(this, null, ModelInfo.elementType(backlink),
                    () -> linking(object, backlink)));
        }
    }

    private RealmObject find(ModelInfo info, Object primaryKey) {
        Map<Object, RealmObject> index = keys.get(info.type);
        return index == null ? null : index.get(key(primaryKey));
    }

    /** Whole numbers of any width are the same key, as in Realm's integer columns. */
    private static Object key(Object value) {
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        return value;
    }

    /** Removes the objects, and every link and list entry that points at them. */
    synchronized void delete(Collection<? extends RealmObject> objects) {
        checkWrite();
        Set<RealmObject> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        for (RealmObject object : objects) {
            if (object.realmStore == this && !object.realmDeleted) {
                gone.add(object);
            }
        }
        if (gone.isEmpty()) {
            return;
        }
        for (RealmObject object : gone) {
            object.realmDeleted = true;
        }
        for (List<RealmObject> table : tables.values()) {
            table.removeIf(gone::contains);
        }
        for (Map<Object, RealmObject> index : keys.values()) {
            index.values().removeIf(gone::contains);
        }
        for (List<RealmObject> table : tables.values()) {
            for (RealmObject object : table) {
                for (Field field : ModelInfo.of(object.getClass()).fields) {
                    Object value = ModelInfo.get(field, object);
                    if (value instanceof RealmObject && gone.contains(value)) {
                        ModelInfo.set(field, object, null);
                    } else if (value instanceof RealmList) {
                        ((RealmList<?>) value).items.removeIf(gone::contains);
                    }
                }
            }
        }
        version++;
    }

    /**
     * At commit: whatever the transaction set into a stored object without copying it is copied in now, and
     * a stored list that was set into a second field gets a copy of its own there.
     */
    private void closeGraph() {
        Map<RealmObject, RealmObject> done = new IdentityHashMap<>();
        Set<RealmList<?>> owned = Collections.newSetFromMap(new IdentityHashMap<>());
        for (List<RealmObject> table : new ArrayList<>(tables.values())) {
            for (RealmObject object : new ArrayList<>(table)) {
                for (Field field : ModelInfo.of(object.getClass()).fields) {
                    Object value = ModelInfo.get(field, object);
                    if (value instanceof RealmObject && ((RealmObject) value).realmStore != this) {
                        ModelInfo.set(field, object, copyOrUpdate((RealmObject) value, done));
                    } else if (value instanceof RealmObject && ((RealmObject) value).realmDeleted) {
                        ModelInfo.set(field, object, null);
                    } else if (value instanceof RealmList
                            && (((RealmList<?>) value).store != this || !owned.add((RealmList<?>) value))) {
                        RealmList<?> list = (RealmList<?>) managed(value, null, field, done);
                        owned.add(list);
                        ModelInfo.set(field, object, list);
                    }
                }
            }
        }
        reindex();
    }

    private void reindex() {
        keys.clear();
        for (Map.Entry<Class<?>, List<RealmObject>> entry : tables.entrySet()) {
            ModelInfo info = ModelInfo.of(entry.getKey());
            if (info.primaryKey != null) {
                Map<Object, RealmObject> index = keys.computeIfAbsent(info.type, type -> new HashMap<>());
                for (RealmObject object : entry.getValue()) {
                    index.put(key(ModelInfo.get(info.primaryKey, object)), object);
                }
            }
        }
    }

    // ---- change listeners

    void addListener(Realm realm, RealmResults<?> results, OrderedRealmCollectionChangeListener<?> listener) {
        if (Looper.myLooper() == null) {
            throw new IllegalStateException("Change listeners can only be added on a thread with a Looper.");
        }
        listeners.add(new Registration(realm, results, listener, new Handler(Looper.myLooper())));
    }

    void removeListener(RealmResults<?> results, OrderedRealmCollectionChangeListener<?> listener) {
        listeners.removeIf(registration -> registration.results == results && registration.listener == listener);
    }

    void removeListeners(Realm realm) {
        listeners.removeIf(registration -> registration.realm == realm);
    }

    private static final class Registration {
        final Realm realm;
        final RealmResults<?> results;
        @SuppressWarnings("rawtypes")
        final OrderedRealmCollectionChangeListener listener;
        final Handler handler;

        Registration(Realm realm, RealmResults<?> results, OrderedRealmCollectionChangeListener<?> listener,
                Handler handler) {
            this.realm = realm;
            this.results = results;
            this.listener = listener;
            this.handler = handler;
        }
    }

    /** Every field of every stored object and the content of every stored list, as at the transaction start. */
    private final class Snapshot {
        private final Map<Class<?>, List<RealmObject>> savedTables = new LinkedHashMap<>();
        private final Map<RealmObject, Object[]> values = new IdentityHashMap<>();
        private final Map<RealmList<?>, List<Object>> lists = new IdentityHashMap<>();

        Snapshot() {
            for (Map.Entry<Class<?>, List<RealmObject>> entry : tables.entrySet()) {
                savedTables.put(entry.getKey(), new ArrayList<>(entry.getValue()));
                for (RealmObject object : entry.getValue()) {
                    List<Field> fields = ModelInfo.of(object.getClass()).fields;
                    Object[] saved = new Object[fields.size()];
                    for (int i = 0; i < saved.length; i++) {
                        saved[i] = ModelInfo.get(fields.get(i), object);
                        if (saved[i] instanceof RealmList) {
                            lists.put((RealmList<?>) saved[i], new ArrayList<>(((RealmList<?>) saved[i]).items));
                        }
                    }
                    values.put(object, saved);
                }
            }
        }

        @SuppressWarnings("unchecked")
        void restore() {
            for (List<RealmObject> table : tables.values()) {
                for (RealmObject object : table) {
                    if (!values.containsKey(object)) {
                        object.realmDeleted = true;
                    }
                }
            }
            tables.clear();
            tables.putAll(savedTables);
            for (Map.Entry<RealmObject, Object[]> entry : values.entrySet()) {
                RealmObject object = entry.getKey();
                object.realmDeleted = false;
                List<Field> fields = ModelInfo.of(object.getClass()).fields;
                for (int i = 0; i < fields.size(); i++) {
                    ModelInfo.set(fields.get(i), object, entry.getValue()[i]);
                }
            }
            for (Map.Entry<RealmList<?>, List<Object>> entry : lists.entrySet()) {
                List<Object> items = ((RealmList<Object>) entry.getKey()).items;
                items.clear();
                items.addAll(entry.getValue());
            }
            reindex();
        }
    }
}
