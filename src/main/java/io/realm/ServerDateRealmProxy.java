/*
 * Backs a ServerDate with one row that has a single integer column, timestamp.
 * ServerDateColumnInfo resolves that column's index, and realm$injectObjectContext attaches the
 * context before any accessor is used. The static helpers build the one-column schema, copy
 * unmanaged objects in through an identity cache, and make unmanaged copies with a depth limit.
 * Equality depends on the Realm's l() value, the table name and the row index.
 */
package io.realm;

import com.belnono.app.models.ServerDate;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.Map;

public class ServerDateRealmProxy extends ServerDate
    implements RealmObjectProxy, ServerDateRealmProxyInterface {

    /**
     * Keeps the index of the timestamp column. super(1) matches the single addColumnDetails call.
     */
    static final class ServerDateColumnInfo extends ColumnInfo {
        long timestampIndex;

        ServerDateColumnInfo(OsSchemaInfo schemaInfo) {
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ServerDate");
            this.timestampIndex = addColumnDetails("timestamp", objectSchemaInfo);
        }

        /**
         * Copies the one index from src into dst, so an existing instance picks up the new index.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ServerDateColumnInfo src = (ServerDateColumnInfo) rawSrc;
            final ServerDateColumnInfo dst = (ServerDateColumnInfo) rawDst;
            dst.timestampIndex = src.timestampIndex;
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private ServerDateColumnInfo columnInfo;
    private ProxyState<ServerDate> proxyState;

    ServerDateRealmProxy() {
        proxyState.i();
    }

    /**
     * The early return keeps the first injected context. A second call never replaces columnInfo
     * or proxyState.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ServerDateColumnInfo) context.c();
        this.proxyState = new ProxyState<ServerDate>(this);
        proxyState.a(context.e());
        proxyState.b(context.f());
        proxyState.a(context.b());
        proxyState.a(context.d());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public long realmGet$timestamp() {
        proxyState.c().c();
        return proxyState.d().b(columnInfo.timestampIndex);
    }

    /**
     * When proxyState.f() holds, the write goes through row.d() and is skipped without error if
     * proxyState.a() is false. Otherwise the value is set directly on the row. No null branch is
     * needed because the column holds a primitive long.
     */
    @Override
    public void realmSet$timestamp(long value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.d().b(columnInfo.timestampIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        proxyState.d().b(columnInfo.timestampIndex, value);
    }

    /**
     * The 1 given to the Builder matches the single timestamp field added here.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ServerDate", 1, 0);
        builder.a("timestamp", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ServerDateColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ServerDateColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "ServerDate";
    }

    /**
     * Throws if the object's Realm has a different c field than realm. Returns the object itself
     * if the l() values are equal. Otherwise it uses the cache or copy.
     */
    public static ServerDate copyOrUpdate(Realm realm, ServerDate object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().c() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().c();
            if (otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.l().equals(realm.l())) {
                return object;
            }
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ServerDate) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    public static ServerDate copy(Realm realm, ServerDate newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ServerDate) cachedRealmObject;
        }
        // Caching the new object right away means repeat calls with the same source and cache
        // share one managed object.
        ServerDate realmObject = realm.a(ServerDate.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        ServerDateRealmProxyInterface realmObjectSource = newObject;
        ServerDateRealmProxyInterface realmObjectCopy = realmObject;
        realmObjectCopy.realmSet$timestamp(realmObjectSource.realmGet$timestamp());
        return realmObject;
    }

    /**
     * Returns null once currentDepth exceeds maxDepth. A copy already cached at the same or a
     * shallower depth is returned unchanged. One first reached deeper, say at depth 2 and now at
     * depth 0, is reused, refilled, and gets minDepth 0.
     */
    public static ServerDate createDetachedCopy(ServerDate realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ServerDate unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ServerDate();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (ServerDate) cachedObject.object;
            }
            unmanagedObject = (ServerDate) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ServerDateRealmProxyInterface unmanagedCopy = unmanagedObject;
        ServerDateRealmProxyInterface realmSource = realmObject;
        unmanagedCopy.realmSet$timestamp(realmSource.realmGet$timestamp());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // The validity check comes first, so the getter never runs on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ServerDate = proxy[");
        stringBuilder.append("{timestamp:");
        stringBuilder.append(realmGet$timestamp());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the l() value, table name and row index as 17, then 31 times the result plus each
     * hash. The row index's upper and lower 32 bits are XORed first.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.c().l();
        String tableName = proxyState.d().d().e();
        long rowIndex = proxyState.d().a();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A different or null class is not equal. After that, path, table name and row index must
        // all match.
        if (o == null || getClass() != o.getClass()) return false;
        ServerDateRealmProxy aServerDate = (ServerDateRealmProxy) o;

        String path = proxyState.c().l();
        String otherPath = aServerDate.proxyState.c().l();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.d().d().e();
        String otherTableName = aServerDate.proxyState.d().d().e();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.d().a() != aServerDate.proxyState.d().a()) return false;

        return true;
    }
}
