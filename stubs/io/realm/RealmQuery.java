// In-memory stand-in for Realm's RealmQuery: conditions read fields by name (a dotted path follows links and lists and
// matches when any value it reaches does), AND binds before or(), groups nest, not() negates the next condition or
// group; sorts apply in the order they are called.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final Supplier<List<Object>> source;
    // Each group is a list of OR branches, each branch a list of ANDed conditions.
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();
    private final Deque<Boolean> negatedGroups = new ArrayDeque<>();
    private final List<UnaryOperator<List<E>>> steps = new ArrayList<>();
    private boolean not;

    RealmQuery(Realm realm, Class<E> clazz, Supplier<List<Object>> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.source = source;
        groups.push(newGroup());
    }

    private static List<List<Predicate<Object>>> newGroup() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        return group;
    }

    private static Predicate<Object> matchAny(List<List<Predicate<Object>>> group) {
        List<List<Predicate<Object>>> branches = new ArrayList<>();
        for (List<Predicate<Object>> branch : group) branches.add(new ArrayList<>(branch));
        return o -> {
            for (List<Predicate<Object>> branch : branches) {
                if (branch.stream().allMatch(p -> p.test(o))) return true;
            }
            return false;
        };
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        if (not) {
            condition = condition.negate();
            not = false;
        }
        List<List<Predicate<Object>>> group = groups.peek();
        group.get(group.size() - 1).add(condition);
        return this;
    }

    private RealmQuery<E> test(String fieldName, Predicate<Object> valueTest) {
        Field[] chain = RealmStore.path(clazz, fieldName);
        return add(o -> RealmStore.values(o, chain).stream().anyMatch(valueTest));
    }

    static boolean equal(Object a, Object b, Case casing) {
        if (a == null || b == null) return a == b;
        if (a instanceof Number && b instanceof Number) return compare(a, b) == 0;
        if (a instanceof String && b instanceof String && casing == Case.INSENSITIVE) return ((String) a).equalsIgnoreCase((String) b);
        return a.equals(b);
    }

    /** Orders numbers by value, dates and booleans naturally, strings case-insensitively first; null comes first. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) return a == b ? 0 : a == null ? -1 : 1;
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        if (a instanceof String && b instanceof String) {
            int c = ((String) a).compareToIgnoreCase((String) b);
            return c != 0 ? c : ((String) a).compareTo((String) b);
        }
        return a instanceof Comparable ? ((Comparable) a).compareTo(b) : 0;
    }

    private static boolean comparable(Object v) {
        return v instanceof Number || v instanceof Date;
    }

    // ----- Conditions

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return test(fieldName, v -> equal(v, value, casing));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        // A field of another type throws in Realm. Here equal() just returns false for it, so the
        // row does not match.
        return test(fieldName, v -> equal(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return test(fieldName, v -> equal(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return test(fieldName, v -> equal(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return notEqualTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value, Case casing) {
        return test(fieldName, v -> !equal(v, value, casing));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return test(fieldName, v -> !equal(v, value, Case.SENSITIVE));
    }

    private RealmQuery<E> in(String fieldName, Object[] values, Case casing) {
        if (values == null || values.length == 0) return add(o -> false);
        Object[] wanted = values.clone();
        return test(fieldName, v -> Arrays.stream(wanted).anyMatch(w -> equal(v, w, casing)));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return in(fieldName, values, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String fieldName, String[] values, Case casing) {
        return in(fieldName, (Object[]) values, casing);
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        return in(fieldName, values, Case.SENSITIVE);
    }

    public RealmQuery<E> isNull(String fieldName) {
        return test(fieldName, v -> v == null);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        // Realm rejects a comparison whose field type does not match. Here a field holding a
        // String, Boolean or null simply matches nothing, and the other comparisons below behave
        // the same way.
        return test(fieldName, v -> comparable(v) && compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return test(fieldName, v -> comparable(v) && compare(v, value) >= 0);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return test(fieldName, v -> comparable(v) && compare(v, value) < 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return test(fieldName, v -> comparable(v) && compare(v, value) <= 0);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return test(fieldName, v -> v instanceof String && value != null && ((String) v).contains(value));
    }

    // ----- Grouping

    public RealmQuery<E> beginGroup() {
        negatedGroups.push(not);
        not = false;
        groups.push(newGroup());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) throw new UnsupportedOperationException("endGroup() without a matching beginGroup()");
        Predicate<Object> group = matchAny(groups.pop());
        not = negatedGroups.pop();
        return add(group);
    }

    public RealmQuery<E> or() {
        groups.peek().add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> not() {
        not = !not;
        return this;
    }

    // ----- Ordering

    public RealmQuery<E> sort(String fieldName) {
        return sort(new String[]{fieldName}, new Sort[]{Sort.ASCENDING});
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames.length == 0 || fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        Comparator<E> order = null;
        for (int i = 0; i < fieldNames.length; i++) {
            Field[] chain = RealmStore.path(clazz, fieldNames[i]);
            // Realm does not sort by a path through a list. Here the first value the path reaches
            // decides the order.
            Comparator<E> c = (a, b) -> compare(RealmStore.values(a, chain).get(0), RealmStore.values(b, chain).get(0));
            if (sortOrders[i] == Sort.DESCENDING) c = c.reversed();
            order = order == null ? c : order.thenComparing(c);
        }
        Comparator<E> finalOrder = order;
        steps.add(rows -> {
            List<E> sorted = new ArrayList<>(rows);
            sorted.sort(finalOrder);
            return sorted;
        });
        return this;
    }

    // ----- Results

    @SuppressWarnings("unchecked")
    private Supplier<List<E>> evaluator() {
        Predicate<Object> condition = matchAny(groups.peekLast());
        List<UnaryOperator<List<E>>> ordering = new ArrayList<>(steps);
        return () -> {
            List<E> rows = new ArrayList<>();
            for (Object o : source.get()) if (condition.test(o)) rows.add((E) o);
            for (UnaryOperator<List<E>> step : ordering) rows = step.apply(rows);
            return rows;
        };
    }

    public RealmResults<E> findAll() {
        realm.checkOpen();
        return new RealmResults<>(realm, clazz, evaluator());
    }

    /** The stand-in answers at once, so the results are loaded when returned. */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public E findFirst() {
        realm.checkOpen();
        List<E> rows = evaluator().get();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        realm.checkOpen();
        return evaluator().get().size();
    }

    public Number max(String fieldName) {
        return findAll().aggregate(fieldName, 1);
    }

    public Number min(String fieldName) {
        return findAll().aggregate(fieldName, -1);
    }
}
