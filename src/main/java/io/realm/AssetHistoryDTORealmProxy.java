/*
 * Maps the AssetHistoryDTO model to a Realm table with one INTEGER column, customer_id. It follows
 * the same proxy pattern: a column-info class finds the index by name, realm$injectObjectContext
 * sets columnInfo and proxyState from the thread's object context before any accessor runs, copy
 * and copyOrUpdate build a managed row from an unmanaged object through a shared identity cache,
 * and createDetachedCopy makes an unmanaged copy. With no links, each copy only carries the single
 * long value.
 */
package io.realm;

import com.belnono.app.models.dto.AssetHistoryDTO;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Row;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AssetHistoryDTORealmProxy extends AssetHistoryDTO
    implements RealmObjectProxy, AssetHistoryDTORealmProxyInterface {

    /**
     * The Java field is customerIdIndex, but the schema column it resolves is named customer_id.
     */
    static final class AssetHistoryDTOColumnInfo extends ColumnInfo {
        long customerIdIndex;

        AssetHistoryDTOColumnInfo(OsSchemaInfo schemaInfo) {
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("AssetHistoryDTO");
            this.customerIdIndex = addColumnDetails("customer_id", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AssetHistoryDTOColumnInfo src = (AssetHistoryDTOColumnInfo) rawSrc;
            final AssetHistoryDTOColumnInfo dst = (AssetHistoryDTOColumnInfo) rawDst;
            dst.customerIdIndex = src.customerIdIndex;
        }
    }

    /**
     * Created once at class load and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private AssetHistoryDTOColumnInfo columnInfo;
    private ProxyState<AssetHistoryDTO> proxyState;

    AssetHistoryDTORealmProxy() {
        proxyState.i();
    }

    /**
     * Returns at once after the first call; columnInfo and proxyState must be set this way before
     * any accessor runs.
     */
    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (AssetHistoryDTOColumnInfo) context.c();
        proxyState = new ProxyState<>(this);
        proxyState.a(context.e());
        proxyState.b(context.f());
        proxyState.a(context.b());
        proxyState.a(context.d());
    }

    /**
     * Throws IllegalArgumentException when the c fields of the two Realms differ. Returns the
     * object itself when its Realm matches the target by l(). Otherwise it reuses a cached copy or
     * calls copy.
     */
    public static AssetHistoryDTO copyOrUpdate(Realm realm, AssetHistoryDTO object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            BaseRealm realm1 = realmObjectProxy.realmGet$proxyState().c();
            if (realm1 != null) {
                if (realm1.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                if (realm1.l().equals(realm.l())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AssetHistoryDTO) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Declares customer_id as the single INTEGER property, matching the count of 1 given to the
     * builder.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AssetHistoryDTO", 1, 0);
        builder.a("customer_id", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static AssetHistoryDTOColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AssetHistoryDTOColumnInfo(schemaInfo);
    }

    /**
     * The row is cached before the value is set. customer_id is a primitive long, so there is no
     * null case and a source value of 0 is copied as 0.
     */
    public static AssetHistoryDTO copy(Realm realm, AssetHistoryDTO newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AssetHistoryDTO) cachedRealmObject;
        }
        AssetHistoryDTO realmObject = realm.a(AssetHistoryDTO.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        realmObject.realmSet$customer_id(newObject.realmGet$customer_id());
        return realmObject;
    }

    /**
     * With no links, depth only decides reuse: any object at or above maxDepth gets its
     * customer_id, and past it, or for null input, the result is null.
     */
    public static AssetHistoryDTO createDetachedCopy(AssetHistoryDTO realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AssetHistoryDTO unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AssetHistoryDTO();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A repeat visit at the same or a deeper level returns the earlier copy; a shallower
            // visit lowers minDepth and writes the value again.
            if (currentDepth >= cachedObject.minDepth) {
                return (AssetHistoryDTO) cachedObject.object;
            }
            unmanagedObject = (AssetHistoryDTO) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.realmSet$customer_id(realmObject.realmGet$customer_id());
        return unmanagedObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Equal only for the same proxy class matching on path, tableName and the row long.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (AssetHistoryDTORealmProxy.class != o.getClass()) return false;
        AssetHistoryDTORealmProxy a_asset_historyDTO = (AssetHistoryDTORealmProxy)o;

        String path = proxyState.c().l();
        String otherPath = a_asset_historyDTO.proxyState.c().l();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;;

        String tableName = proxyState.d().d().e();
        String otherTableName = a_asset_historyDTO.proxyState.d().d().e();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.d().a() != a_asset_historyDTO.proxyState.d().a()) return false;

        return true;
    }

    /**
     * Folds the row long as (int)(v ^ v >>> 32): row 5 adds 5, and a row of 2^32 folds to 1.
     */
    @Override
    public int hashCode() {
        String path = proxyState.c().l();
        String tableName = proxyState.d().d().e();
        long rowIndex = proxyState.d().a();

        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Reads the column at the index resolved in columnInfo.
     */
    @SuppressWarnings("cast")

    public long realmGet$customer_id() {
        proxyState.c().c();
        return (long) proxyState.d().b(columnInfo.customerIdIndex);
    }

    /**
     * When proxyState.f() is true, a false a() drops the value and a true one writes it through
     * the row's d() with the final flag true. Otherwise the value is written straight to the row.
     */
    public void realmSet$customer_id(long value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.d().b(columnInfo.customerIdIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        proxyState.d().b(columnInfo.customerIdIndex, value);
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid rejects this proxy, so the getter is
     * skipped; otherwise customer_id 42 prints AssetHistoryDTO = proxy[{customer_id:42}].
     */
    @SuppressWarnings("cast")

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        return "AssetHistoryDTO = proxy[" +
                "{customer_id:" +
                realmGet$customer_id() +
                "}" +
                "]";
    }

    /**
     * Matches the table name used by the column info and the schema builder.
     */
    public static String getSimpleClassName() {
        return "AssetHistoryDTO";
    }

    static {
        // Holds the one managed field name.
        List<String> field_names = new ArrayList<String>(1);
        field_names.add("customer_id");
        Collections.unmodifiableList(field_names);
    }
}
