package io.realm;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Stand-in for Realm's native store: makes the detached deep copies of {@code copyFromRealm}. Linked objects
 * and lists are copied too, each object once, so the copy keeps the shape of the stored graph; backlink
 * fields keep what the model's constructor gave them.
 */
final class Detacher {
    private Detacher() {
    }

    @SuppressWarnings("unchecked")
    static <E extends RealmObject> E copy(E object, Map<Object, Object> done) {
        if (object == null || object.realmStore == null || object.realmDeleted) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        Object copied = done.get(object);
        if (copied != null) {
            return (E) copied;
        }
        ModelInfo info = ModelInfo.of(object.getClass());
        RealmObject copy = info.newInstance();
        done.put(object, copy);
        for (Field field : info.fields) {
            ModelInfo.set(field, copy, detached(ModelInfo.get(field, object), done));
        }
        return (E) copy;
    }

    private static Object detached(Object value, Map<Object, Object> done) {
        if (value instanceof RealmObject) {
            RealmObject linked = (RealmObject) value;
            return linked.realmStore == null ? linked : copy(linked, done);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : (RealmList<?>) value) {
                list.add(detached(item, done));
            }
            return list;
        }
        return value;
    }
}
