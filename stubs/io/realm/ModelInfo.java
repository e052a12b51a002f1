/*
 * Fields of every superclass below RealmObject are gathered here, whereas Realm does not accept a
 * model class that extends another model class.
 */
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Realm's native store (part of the in-memory replacement in stubs/io/realm): what the store
 * knows of one model class, read by reflection. The stored fields are the plain instance fields declared
 * below RealmObject that are neither static, transient nor {@link Ignore}d; {@link RealmResults} fields are
 * backlinks, worked out on demand and never stored.
 */
final class ModelInfo {
    private static final Map<Class<?>, ModelInfo> CACHE = new ConcurrentHashMap<>();

    final Class<?> type;
    final List<Field> fields = new ArrayList<>();
    final List<Field> backlinks = new ArrayList<>();
    final Map<String, Field> byName = new LinkedHashMap<>();
    Field primaryKey;
    private final Constructor<?> constructor;

    private ModelInfo(Class<?> type) {
        this.type = type;
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            chain.add(c);
        }
        Collections.reverse(chain);
        for (Class<?> c : chain) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || field.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                field.setAccessible(true);
                byName.put(field.getName(), field);
                if (RealmResults.class.isAssignableFrom(field.getType())) {
                    backlinks.add(field);
                    continue;
                }
                fields.add(field);
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    primaryKey = field;
                }
            }
        }
        try {
            // Any constructor without arguments is used, private ones included, where Realm's
            // annotation processor requires a public one.
            constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(type.getName() + " needs a constructor without arguments", e);
        }
    }

    static ModelInfo of(Class<?> type) {
        return CACHE.computeIfAbsent(type, ModelInfo::new);
    }

    RealmObject newInstance() {
        try {
            return (RealmObject) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }

    Field field(String name) {
        Field field = byName.get(name);
        if (field == null) {
            throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                    + type.getSimpleName() + "'.");
        }
        return field;
    }

    static Object get(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field field, Object owner, Object value) {
        try {
            field.set(owner, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The element class of a RealmList or RealmResults field, or null when the field is raw. */
    static Class<?> elementType(Field field) {
        Type generic = field.getGenericType();
        if (generic instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) generic).getActualTypeArguments()[0];
            if (arg instanceof Class) {
                return (Class<?>) arg;
            }
            if (arg instanceof ParameterizedType) {
                return (Class<?>) ((ParameterizedType) arg).getRawType();
            }
        }
        return null;
    }

    /**
     * The fields of the backlink's source class that point at this class: the one that
     * {@link LinkingObjects} names, else its list fields of this class, else its object fields of it.
     */
    List<Field> sourceFields(Field backlink) {
        Class<?> sourceType = elementType(backlink);
        if (sourceType == null) {
            return Collections.emptyList();
        }
        ModelInfo source = of(sourceType);
        LinkingObjects named = backlink.getAnnotation(LinkingObjects.class);
        if (named != null) {
            return Collections.singletonList(source.field(named.value()));
        }
        // Without @LinkingObjects this stub guesses the source fields, unlike Realm, whose
        // annotation processor rejects a RealmResults field that lacks the annotation.
        List<Field> lists = new ArrayList<>();
        List<Field> objects = new ArrayList<>();
        for (Field field : source.fields) {
            if (RealmList.class.isAssignableFrom(field.getType())) {
                Class<?> element = elementType(field);
                if (element != null && element.isAssignableFrom(type)) {
                    lists.add(field);
                }
            } else if (field.getType().isAssignableFrom(type) && RealmObject.class.isAssignableFrom(field.getType())) {
                objects.add(field);
            }
        }
        return lists.isEmpty() ? objects : lists;
    }
}
