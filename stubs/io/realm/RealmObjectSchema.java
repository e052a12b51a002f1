package io.realm;

import java.lang.reflect.Field;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for Realm's native store: the fields of one class during a migration. A model keeps its data in
 * its Java fields, so the fields a migration adds are only names here; a transform visits every stored object
 * of the class.
 */
public class RealmObjectSchema {
    private final RealmStore store;
    /** The model class whose objects the store holds, or null for a class the migration created. */
    private final Class<?> type;
    private final Set<String> fields = new LinkedHashSet<>();

    RealmObjectSchema(RealmStore store, Class<?> type) {
        this.store = store;
        this.type = type;
        if (type != null) {
            for (Field field : ModelInfo.of(type).fields) {
                fields.add(field.getName());
            }
        }
    }

    public boolean hasField(String fieldName) {
        return fields.contains(fieldName);
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        return add(fieldName);
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return add(fieldName);
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        return add(fieldName);
    }

    /** Field nullability lives in the model's Java field types; this only checks that the field exists. */
    public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        if (!fields.contains(fieldName)) {
            throw new IllegalArgumentException("Field name doesn't exist on object: " + fieldName);
        }
        return this;
    }

    /** Calls the function with every stored object of this class. */
    public RealmObjectSchema transform(Function function) {
        if (type != null) {
            for (Object object : store.all(type)) {
                function.apply(new DynamicRealmObject((RealmObject) object));
            }
        }
        return this;
    }

    private RealmObjectSchema add(String fieldName) {
        if (!fields.add(fieldName)) {
            throw new IllegalArgumentException("Field already exists: " + fieldName);
        }
        return this;
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }
}
