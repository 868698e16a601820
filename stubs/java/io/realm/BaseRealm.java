// Stand-in for Realm Java's io.realm.BaseRealm (in-memory Realm stand-in): the thread check, the thread-local object
// context a proxy takes when it is built, and the model registry found by Realm's proxy naming rule.
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseRealm implements Closeable {

    public static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);

    /** The id of the thread that opened this instance. */
    final long c = Thread.currentThread().getId();
    private final String path;
    private final Map<String, List<Object[]>> data;
    private final Map<Class<?>, ModelEntry> entries = new HashMap<>();
    private boolean closed;

    static final class ModelEntry {
        final Table table;
        final ColumnInfo columnInfo;
        final Constructor<?> constructor;
        final Method copyOrUpdate;
        final Method createDetachedCopy;

        ModelEntry(Table table, ColumnInfo columnInfo, Constructor<?> constructor, Method copyOrUpdate, Method createDetachedCopy) {
            this.table = table;
            this.columnInfo = columnInfo;
            this.constructor = constructor;
            this.copyOrUpdate = copyOrUpdate;
            this.createDetachedCopy = createDetachedCopy;
        }
    }

    BaseRealm(String path, Map<String, List<Object[]>> data) {
        this.path = path;
        this.data = data;
    }

    /** getPath() */
    public String l() {
        return path;
    }

    /** checkIfValid() */
    public void c() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        if (Thread.currentThread().getId() != c) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        // c() makes a second close throw IllegalStateException, whereas Realm only logs a warning.
        // Realm's close also lowers a per-thread reference count and shuts the instance only at
        // zero; here one call shuts it at once.
        c();
        closed = true;
    }

    /** get(clazz, rowIndex, acceptDefaultValue, excludeFields): a proxy over an existing row */
    <E extends RealmModel> E a(Class<E> clazz, long rowIndex, boolean acceptDefaultValue, List<String> excludeFields) {
        ModelEntry entry = entry(clazz);
        RealmObjectContext context = objectContext.get();
        context.a(this, entry.table.f(rowIndex), entry.columnInfo, acceptDefaultValue, excludeFields);
        try {
            return clazz.cast(invoke(entry.constructor, null));
        } finally {
            context.a();
        }
    }

    ModelEntry entry(Class<?> clazz) {
        if (RealmObjectProxy.class.isAssignableFrom(clazz)) {
            clazz = clazz.getSuperclass();
        }
        ModelEntry entry = entries.get(clazz);
        if (entry == null) {
            try {
                Class<?> proxy = Class.forName("io.realm." + clazz.getSimpleName() + "RealmProxy");
                OsObjectSchemaInfo info = (OsObjectSchemaInfo) invoke(proxy.getMethod("getExpectedObjectSchemaInfo"), null);
                ColumnInfo columnInfo = (ColumnInfo) invoke(proxy.getMethod("createColumnInfo", OsSchemaInfo.class), null,
                        new OsSchemaInfo(Collections.singletonList(info)));
                Constructor<?> constructor = proxy.getDeclaredConstructor();
                constructor.setAccessible(true);
                Table table = new Table(this, info, data.computeIfAbsent(info.getClassName(), name -> new ArrayList<>()));
                entry = new ModelEntry(table, columnInfo, constructor,
                        proxy.getMethod("copyOrUpdate", Realm.class, clazz, boolean.class, Map.class),
                        proxy.getMethod("createDetachedCopy", clazz, int.class, int.class, Map.class));
            } catch (ReflectiveOperationException e) {
                throw new RealmException(clazz.getSimpleName() + " is not part of the schema for this Realm");
            }
            entries.put(clazz, entry);
        }
        return entry;
    }

    /** Runs a proxy's constructor or static method, rethrowing what it throws. */
    static Object invoke(Object member, Object target, Object... args) {
        try {
            return member instanceof Method ? ((Method) member).invoke(target, args) : ((Constructor<?>) member).newInstance(args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw new RealmException(String.valueOf(e.getCause()));
        } catch (ReflectiveOperationException e) {
            throw new RealmException(e.toString());
        }
    }

    /** What a proxy built now takes in its realm$injectObjectContext(). */
    public static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        /** set(realm, row, columnInfo, acceptDefaultValue, excludeFields) */
        public void a(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        /** clear() */
        public void a() {
            a(null, null, null, false, null);
        }

        /** getAcceptDefaultValue() */
        public boolean b() {
            return acceptDefaultValue;
        }

        /** getColumnInfo() */
        public ColumnInfo c() {
            return columnInfo;
        }

        /** getExcludeFields() */
        public List<String> d() {
            return excludeFields;
        }

        /** getRealm() */
        public BaseRealm e() {
            return realm;
        }

        /** getRow() */
        public Row f() {
            return row;
        }
    }
}
