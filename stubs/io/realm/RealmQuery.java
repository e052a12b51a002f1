package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Stand-in for Realm's native store: a query by field name over the stored objects of one class (or over the
 * rows of some results). Conditions are joined by AND; {@code or()} starts another group of them, so
 * {@code a.b.or().c} is (a and b) or c. A dotted name such as {@code "learnMaterials.name"} follows links and
 * lists and matches when any object it reaches does. Sorting is ascending with nulls first.
 */
public class RealmQuery<E> {
    private final RealmStore store;
    private final Realm realm;
    private final ModelInfo info;
    private final Class<E> type;
    private final Supplier<List<E>> source;
    private final List<List<Predicate<Object>>> groups = new ArrayList<>();
    private String sortField;
    private long limit = -1;

    RealmQuery(RealmStore store, Realm realm, Class<E> type, Supplier<List<E>> source) {
        this.store = store;
        this.realm = realm;
        this.type = type;
        this.info = type == null ? null : ModelInfo.of(type);
        this.source = source;
        groups.add(new ArrayList<>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(fieldName, actual -> same(actual, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(fieldName, actual -> same(actual, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return where(fieldName, actual -> same(actual, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return where(fieldName, actual -> same(actual, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return where(fieldName, actual -> !same(actual, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return where(fieldName, actual -> !same(actual, value));
    }

    /** Matches a null or empty list, backlink or string. */
    public RealmQuery<E> isEmpty(String fieldName) {
        // A null value matches here as well, while Realm's isEmpty matches only zero-length
        // strings, byte arrays and lists, and finds nulls with isNull.
        return where(fieldName, actual -> actual == null || (actual instanceof Collection && ((Collection<?>) actual).isEmpty())
                || (actual instanceof String && ((String) actual).isEmpty())
                || (actual instanceof byte[] && ((byte[]) actual).length == 0));
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> alwaysFalse() {
        groups.get(groups.size() - 1).add(object -> false);
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        // The sortOrder argument is ignored, so Sort.DESCENDING still sorts ascending in this
        // stub, unlike Realm.
        check(fieldName);
        sortField = fieldName;
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) {
            throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        }
        this.limit = limit;
        return this;
    }

    public RealmResults<E> findAll() {
        checkOpen();
        return new RealmResults<>(store, realm, type, this::run);
    }

    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The largest value of the field among the matches, or null when nothing matches. */
    public Number max(String fieldName) {
        return extreme(fieldName, 1);
    }

    /** The smallest value of the field among the matches, or null when nothing matches. */
    public Number min(String fieldName) {
        return extreme(fieldName, -1);
    }

    private Number extreme(String fieldName, int sign) {
        check(fieldName);
        Number best = null;
        for (E object : run()) {
            // A field that is not numeric fails here with ClassCastException once a match holds a
            // value in it, whereas Realm rejects such a field with IllegalArgumentException.
            Number value = (Number) value(object, fieldName);
            if (value != null && (best == null || sign * compare(value, best) > 0)) {
                best = value;
            }
        }
        if (best == null) {
            return null;
        }
        return best instanceof Double || best instanceof Float ? (Number) best.doubleValue() : (Number) best.longValue();
    }

    private RealmQuery<E> where(String fieldName, Predicate<Object> test) {
        // Only the first part of a dotted name is checked now, and a wrong later part throws only
        // when the query runs, while Realm checks the whole path when the condition is added.
        check(fieldName.split("\\.")[0]);
        groups.get(groups.size() - 1).add(object -> {
            for (Object value : values(object, fieldName)) {
                if (test.test(value)) {
                    return true;
                }
            }
            return false;
        });
        return this;
    }

    /** A field of the queried class must exist; a list whose class is unknown is checked as it runs. */
    private void check(String fieldName) {
        if (info != null) {
            info.field(fieldName);
        }
    }

    private static Object value(Object object, String fieldName) {
        return ModelInfo.get(ModelInfo.of(object.getClass()).field(fieldName), object);
    }

    /** The values that a (dotted) field name reaches from an object. */
    private List<Object> values(Object object, String fieldName) {
        List<Object> current = Collections.singletonList(object);
        String[] names = fieldName.split("\\.");
        for (int i = 0; i < names.length; i++) {
            List<Object> next = new ArrayList<>();
            for (Object owner : current) {
                if (owner == null) {
                    continue;
                }
                ModelInfo ownerInfo = ModelInfo.of(owner.getClass());
                Field field = ownerInfo.field(names[i]);
                Object value = ownerInfo.backlinks.contains(field) ? store.linking((RealmObject) owner, field)
                        : ModelInfo.get(field, owner);
                if (i < names.length - 1 && value instanceof Collection) {
                    next.addAll((Collection<?>) value);
                } else {
                    next.add(value);
                }
            }
            current = next;
        }
        return current;
    }

    private List<E> run() {
        checkOpen();
        List<E> rows = new ArrayList<>();
        for (E object : source.get()) {
            if (matches(object)) {
                rows.add(object);
            }
        }
        if (sortField != null) {
            rows.sort((a, b) -> compare(value(a, sortField), value(b, sortField)));
        }
        if (limit > 0 && rows.size() > limit) {
            rows = new ArrayList<>(rows.subList(0, (int) limit));
        }
        return rows;
    }

    private boolean matches(Object object) {
        for (List<Predicate<Object>> group : groups) {
            boolean all = true;
            for (Predicate<Object> condition : group) {
                if (!condition.test(object)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    private void checkOpen() {
        if (realm != null) {
            realm.checkOpen();
        }
    }

    /** Whole numbers compare by value whatever their width, as in Realm's integer columns. */
    static boolean same(Object actual, Object expected) {
        if (actual == null || expected == null) {
            return actual == expected;
        }
        if (actual instanceof Number && expected instanceof Number) {
            return compare(actual, expected) == 0;
        }
        return actual.equals(expected);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return ((Comparable) a).compareTo(b);
    }
}
