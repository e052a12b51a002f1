package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

/**
 * Stand-in for Realm's native store: the live result of a query (or of a backlink field). It runs its query
 * again whenever the store has changed since it last looked, so it always shows the stored objects as they
 * are; an iterator walks the rows as they were when it was made, so deleting while iterating is safe.
 */
public class RealmResults<E> extends AbstractList<E> {
    private final RealmStore store;
    /** The Realm whose query made these results, or null for a backlink field. */
    private final Realm realm;
    private final Class<E> type;
    private final Supplier<List<E>> query;
    private List<E> rows;
    private long rowsVersion;

    @SuppressWarnings("unchecked")
    RealmResults(RealmStore store, Realm realm, Class<?> type, Supplier<? extends List<?>> query) {
        this.store = store;
        this.realm = realm;
        this.type = (Class<E>) type;
        this.query = (Supplier<List<E>>) query;
    }

    private List<E> rows() {
        if (realm != null) {
            realm.checkOpen();
        }
        long version = store.version;
        if (rows == null || version != rowsVersion) {
            rows = query.get();
            rowsVersion = version;
        }
        return rows;
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    /** The first row; the results must not be empty. */
    public E first() {
        List<E> rows = rows();
        if (rows.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return rows.get(0);
    }

    /** A query over these rows. */
    public RealmQuery<E> where() {
        return new RealmQuery<>(store, realm, type, () -> new ArrayList<>(rows()));
    }

    /** Deletes every row from the store; inside a write transaction only. True when there was any. */
    @SuppressWarnings("unchecked")
    public boolean deleteAllFromRealm() {
        List<E> rows = new ArrayList<>(rows());
        store.delete((List<? extends RealmObject>) rows);
        return !rows.isEmpty();
    }

    /**
     * Calls the listener, on this thread's Looper, after each later commit to the store, until it is removed
     * or the Realm that made these results is closed.
     */
    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        if (realm != null) {
            realm.checkOpen();
        }
        store.addListener(realm, this, listener);
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        store.removeListener(this, listener);
    }
}
