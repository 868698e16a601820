// Stand-in for Realm Java's io.realm.Realm (in-memory Realm stand-in). Realm.getInstance(name) opens the named in-memory
// Realm on this thread (its data lives as long as the process); copyToRealm copies a model in through its
// proxy's copyOrUpdate and copyFromRealm detaches one through createDetachedCopy.
package io.realm;

import io.realm.internal.Table;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Realm extends BaseRealm {
    private static final Map<String, Map<String, List<Object[]>>> stores = new ConcurrentHashMap<>();
    private static final ThreadLocal<Map<String, Realm>> openRealms = ThreadLocal.withInitial(HashMap::new);

    private final RealmSchema schema = new RealmSchema(this);

    private Realm(String name, Map<String, List<Object[]>> data) {
        super(name, data);
    }

    /** The open instance of the named Realm on this thread, opened if there is none. */
    public static Realm getInstance(String name) {
        // Realm's getInstance takes a RealmConfiguration, not a name, and counts each call. Here
        // every call on a thread returns the same instance, so one close shuts it for all its
        // holders, and the data lives only in process memory.
        return openRealms.get().computeIfAbsent(name, key -> new Realm(key, stores.computeIfAbsent(key, k -> new ConcurrentHashMap<>())));
    }

    @Override
    public void close() {
        super.close();
        openRealms.get().remove(l());
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        // Only the closed and thread checks run; Realm throws IllegalStateException here when no
        // write transaction is open, but no transaction is needed in this stub.
        c();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        @SuppressWarnings("unchecked")
        E copy = (E) invoke(entry(object.getClass()).copyOrUpdate, null, this, object, false, new HashMap<>());
        return copy;
    }

    /** copyToRealm(object) */
    <E extends RealmModel> E b(E object) {
        return copyToRealm(object);
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return copyFromRealm(realmObject, Integer.MAX_VALUE);
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject, int maxDepth) {
        if (maxDepth < 0) {
            throw new IllegalArgumentException("maxDepth must be > 0. It was: " + maxDepth);
        }
        c();
        if (!RealmObject.isManaged(realmObject) || !RealmObject.isValid(realmObject)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        @SuppressWarnings("unchecked")
        E copy = (E) invoke(entry(realmObject.getClass()).createDetachedCopy, null, realmObject, 0, maxDepth, new HashMap<>());
        return copy;
    }

    /** createObjectInternal(clazz, acceptDefaultValue, excludeFields): a new row with default values */
    <E extends RealmModel> E a(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        // As with copyToRealm, no write transaction is required, unlike Realm.
        c();
        return a(clazz, entry(clazz).table.addRow(), acceptDefaultValue, excludeFields);
    }

    /** createObjectInternal(clazz, primaryKeyValue, acceptDefaultValue, excludeFields) */
    <E extends RealmModel> E a(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        c();
        return a(clazz, entry(clazz).table.addRowWithPrimaryKey(primaryKeyValue), acceptDefaultValue, excludeFields);
    }

    /** getTable(clazz) */
    Table b(Class<? extends RealmModel> clazz) {
        return entry(clazz).table;
    }

    /** getSchema() */
    RealmSchema o() {
        return schema;
    }
}
