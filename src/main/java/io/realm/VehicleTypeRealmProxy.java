/*
 * Backs a VehicleType model object with a stored row: one long column, id, and three String
 * columns, name, image and volume, are each read and written through proxyState at indexes kept in
 * VehicleTypeColumnInfo. realm$injectObjectContext has to fill proxyState and columnInfo before
 * any accessor, toString, equals or hashCode runs. copyOrUpdate and copy build a managed
 * VehicleType from any instance by moving its four fields across. createDetachedCopy builds a new
 * plain VehicleType from a managed one, down to a depth limit. Both directions share their results
 * through a caller-supplied cache keyed by the source object.
 */
package io.realm;

import com.belnono.app.models.VehicleType;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.Map;

public class VehicleTypeRealmProxy extends VehicleType
    implements RealmObjectProxy, VehicleTypeRealmProxyInterface {

    /**
     * Keeps one column index per field, found by column name in the VehicleType entry of the
     * schema; the four accessor pairs read these on every call.
     */
    static final class VehicleTypeColumnInfo extends ColumnInfo {
        long idIndex;
        long nameIndex;
        long imageIndex;
        long volumeIndex;

        VehicleTypeColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 matches the four addColumnDetails calls that follow; a new column needs this
            // count, a new index field, its own lookup and a line in copy to change together.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("VehicleType");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", objectSchemaInfo);
            this.imageIndex = addColumnDetails("image", objectSchemaInfo);
            this.volumeIndex = addColumnDetails("volume", objectSchemaInfo);
        }

        /**
         * Copies all four indexes from src to dst; passing any other ColumnInfo subclass makes the
         * casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final VehicleTypeColumnInfo src = (VehicleTypeColumnInfo) rawSrc;
            final VehicleTypeColumnInfo dst = (VehicleTypeColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.nameIndex = src.nameIndex;
            dst.imageIndex = src.imageIndex;
            dst.volumeIndex = src.volumeIndex;
        }
    }

    /**
     * Created once per class load; every caller of getExpectedObjectSchemaInfo gets this one
     * object.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext sets them; nothing in this class checks for that before
     * use.
     */
    private VehicleTypeColumnInfo columnInfo;
    private ProxyState<VehicleType> proxyState;

    VehicleTypeRealmProxy() {
        proxyState.i();
    }

    /**
     * Exits at once when proxyState is already set, so only the first call copies values from the
     * thread's object context into this proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The context's c() value is cast without a check, so it must be a VehicleTypeColumnInfo.
        this.columnInfo = (VehicleTypeColumnInfo) context.c();
        this.proxyState = new ProxyState<VehicleType>(this);
        proxyState.a(context.e());
        proxyState.b(context.f());
        proxyState.a(context.b());
        proxyState.a(context.d());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * id is a primitive long, so a read always returns a number and never null.
     */
    @Override
    public long realmGet$id() {
        proxyState.c().c();
        return proxyState.d().b(columnInfo.idIndex);
    }

    /**
     * id has no null branch, unlike the String setters. When proxyState.f() holds, a false
     * proxyState.a() drops the write; otherwise the value is written through row.d() with row.a()
     * and a trailing true. The other path calls proxyState.c().c() and then writes straight to the
     * row.
     */
    @Override
    public void realmSet$id(long value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.d().b(columnInfo.idIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        proxyState.d().b(columnInfo.idIndex, value);
    }

    /**
     * Returns whatever String the name column holds, null included, after the same
     * proxyState.c().c() call every getter makes.
     */
    @Override
    public String realmGet$name() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.nameIndex);
    }

    /**
     * When proxyState.f() holds, the write goes through row.d() keyed by row.a(), or is skipped
     * when proxyState.a() is false. Otherwise proxyState.c().c() runs first and the row is written
     * directly. Null takes the call without a value argument on both paths.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.nameIndex, row.a(), true);
                return;
            }
            row.d().a(columnInfo.nameIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        if (value == null) {
            proxyState.d().i(columnInfo.nameIndex);
            return;
        }
        proxyState.d().a(columnInfo.nameIndex, value);
    }

    /**
     * Reads the image column the same way realmGet$name reads name.
     */
    @Override
    public String realmGet$image() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.imageIndex);
    }

    /**
     * Same two-path write as realmSet$name, including the separate call for null, aimed at the
     * image column.
     */
    @Override
    public void realmSet$image(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.imageIndex, row.a(), true);
                return;
            }
            row.d().a(columnInfo.imageIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        if (value == null) {
            proxyState.d().i(columnInfo.imageIndex);
            return;
        }
        proxyState.d().a(columnInfo.imageIndex, value);
    }

    /**
     * Reads the volume column; volume is stored as a String, not a number.
     */
    @Override
    public String realmGet$volume() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.volumeIndex);
    }

    /**
     * Same two-path write as realmSet$name, aimed at the volume column.
     */
    @Override
    public void realmSet$volume(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.volumeIndex, row.a(), true);
                return;
            }
            row.d().a(columnInfo.volumeIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        if (value == null) {
            proxyState.d().i(columnInfo.volumeIndex);
            return;
        }
        proxyState.d().a(columnInfo.volumeIndex, value);
    }

    /**
     * Declares the four columns by the same names that VehicleTypeColumnInfo looks up, so renaming
     * one here without renaming it there breaks the index lookup.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("VehicleType", 4, 0);
        // id is declared INTEGER, and its last flag is true where the three String columns pass
        // false.
        builder.a("id", RealmFieldType.INTEGER, false, false, true);
        builder.a("name", RealmFieldType.STRING, false, false, false);
        builder.a("image", RealmFieldType.STRING, false, false, false);
        builder.a("volume", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static VehicleTypeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new VehicleTypeColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "VehicleType";
    }

    /**
     * Returns object itself when it is a proxy whose proxyState.c() realm has the same l() as the
     * target. Throws IllegalArgumentException when the realms' c fields differ. Otherwise it takes
     * the cached copy if there is one, or calls copy.
     */
    public static VehicleType copyOrUpdate(Realm realm, VehicleType object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().c() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().c();
            if (otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.l().equals(realm.l())) {
                return object;
            }
        }
        // Finding the object in the cache means it was already copied earlier in this same
        // operation, so that copy is reused instead of adding a second one.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (VehicleType) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Checks the cache itself because it is public and can be called without copyOrUpdate's
     * checks.
     */
    public static VehicleType copy(Realm realm, VehicleType newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (VehicleType) cachedRealmObject;
        }
        VehicleType realmObject = realm.a(VehicleType.class, false, Collections.<String>emptyList());
        // The cache entry is made before the fields are set, so a lookup of the same source during
        // the copy finds this object; the cast requires realm.a to return a proxy.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        VehicleTypeRealmProxyInterface realmObjectSource = newObject;
        VehicleTypeRealmProxyInterface realmObjectCopy = realmObject;
        // All four fields, id included, are copied through the accessor interfaces, so a plain
        // VehicleType works as the source.
        realmObjectCopy.realmSet$id(realmObjectSource.realmGet$id());
        realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectCopy.realmSet$image(realmObjectSource.realmGet$image());
        realmObjectCopy.realmSet$volume(realmObjectSource.realmGet$volume());
        return realmObject;
    }

    /**
     * Returns null for a null source or when currentDepth exceeds maxDepth: with maxDepth 1, calls
     * at depths 0 and 1 copy, and a call at depth 2 returns null.
     */
    public static VehicleType createDetachedCopy(VehicleType realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        VehicleType unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new VehicleType();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A cached copy first made at depth 2 is refilled when reached again at depth 1, and
            // its minDepth becomes 1. Reached at depth 2 or deeper, it is returned without being
            // refilled.
            if (currentDepth >= cachedObject.minDepth) {
                return (VehicleType) cachedObject.object;
            }
            unmanagedObject = (VehicleType) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        VehicleTypeRealmProxyInterface unmanagedCopy = unmanagedObject;
        VehicleTypeRealmProxyInterface realmSource = realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$image(realmSource.realmGet$image());
        unmanagedCopy.realmSet$volume(realmSource.realmGet$volume());

        return unmanagedObject;
    }

    /**
     * Prints "Invalid object" when RealmObject.isValid fails. Otherwise the output looks like
     * VehicleType = proxy[{id:3},{name:Van},{image:null},{volume:10}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("VehicleType = proxy[");
        stringBuilder.append("{id:");
        // id is appended as a number with no null check, because the primitive cannot be null.
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
        stringBuilder.append(realmGet$image() != null ? realmGet$image() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volume:");
        stringBuilder.append(realmGet$volume() != null ? realmGet$volume() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the same realm name, table name and row index that equals compares; null names
     * contribute 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.c().l();
        String tableName = proxyState.d().d().e();
        long rowIndex = proxyState.d().a();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long into an int by XOR-ing its high half into its low half. For example,
        // rowIndex 4294967297 has a high half of 1 and a low half of 1, which cancel to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they agree on all three proxyState values; field contents are
     * never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass test means only another VehicleTypeRealmProxy can be equal, never a plain
        // VehicleType.
        if (o == null || getClass() != o.getClass()) return false;
        VehicleTypeRealmProxy aVehicleType = (VehicleTypeRealmProxy) o;

        String path = proxyState.c().l();
        String otherPath = aVehicleType.proxyState.c().l();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.d().d().e();
        String otherTableName = aVehicleType.proxyState.d().d().e();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.d().a() != aVehicleType.proxyState.d().a()) return false;

        return true;
    }
}
