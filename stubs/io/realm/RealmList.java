package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * Stand-in for Realm's native store: a list field of a model. Unmanaged it is a plain list; once its owner is
 * stored, the store owns it: changes need a write transaction, and an object added to it is copied into the
 * store (updated by primary key) first.
 */
public class RealmList<E> extends AbstractList<E> {
    final List<E> items = new ArrayList<>();
    /** The store that owns this list, or null while it is unmanaged. */
    transient RealmStore store;
    /** The element class of the stored list field, when the field names one. */
    transient Class<?> type;

    public RealmList() {
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public E set(int index, E element) {
        return items.set(index, managed(element));
    }

    @Override
    public void add(int index, E element) {
        items.add(index, managed(element));
    }

    @Override
    public E remove(int index) {
        if (store != null) {
            store.checkWrite();
        }
        return items.remove(index);
    }

    /** The first element; the list must not be empty. */
    public E first() {
        if (items.isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return items.get(0);
    }

    /** A query over the objects of this stored list. */
    @SuppressWarnings("unchecked")
    public RealmQuery<E> where() {
        if (store == null) {
            throw new IllegalStateException("This method is only available in managed mode.");
        }
        return new RealmQuery<>(store, null, (Class<E>) type, () -> new ArrayList<>(items));
    }

    /** Deletes every object of this stored list from the store, which also empties the list. */
    public void deleteAllFromRealm() {
        if (store == null) {
            throw new IllegalStateException("This method is only available in managed mode.");
        }
        List<RealmObject> objects = new ArrayList<>();
        for (E item : items) {
            if (item instanceof RealmObject) {
                objects.add((RealmObject) item);
            }
        }
        store.delete(objects);
        items.clear();
    }

    @SuppressWarnings("unchecked")
    private E managed(E element) {
        if (store == null) {
            return element;
        }
        store.checkWrite();
        if (element instanceof RealmObject) {
            return (E) store.copyOrUpdate((RealmObject) element, new IdentityHashMap<>());
        }
        return element;
    }
}
