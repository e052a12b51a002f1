package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Realm's native store: the classes of a store during a migration, by simple class name: those
 * it holds objects of, and those the migration creates.
 */
public class RealmSchema {
    private final RealmStore store;
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    RealmSchema(RealmStore store) {
        this.store = store;
        for (Class<?> type : store.types()) {
            classes.put(type.getSimpleName(), new RealmObjectSchema(store, type));
        }
    }

    /** The class's schema, or null when the store has no such class. */
    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public RealmObjectSchema create(String className) {
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema schema = new RealmObjectSchema(store, null);
        classes.put(className, schema);
        return schema;
    }
}
