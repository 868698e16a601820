/*
 * Maps the Truck model onto a Realm row with six columns: integer id and capacity, three string
 * columns, and an OBJECT link to VehicleType. Each instance gets its TruckColumnInfo and
 * ProxyState from BaseRealm.objectContext in realm$injectObjectContext; after that, accessors work
 * on the Row from proxyState.d(). copyOrUpdate and copy make a managed Truck from a plain one and
 * follow the vehicleType link through VehicleTypeRealmProxy, sharing the caller's identity cache.
 * createDetachedCopy builds an unmanaged Truck and recurses into the link one depth level further.
 * Equality and hashing use the realm's l() value, the table name and the row value.
 */
package io.realm;

import com.belnono.app.models.Truck;
import com.belnono.app.models.VehicleType;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class TruckRealmProxy extends Truck
    implements io.realm.internal.RealmObjectProxy, TruckRealmProxyInterface {

    /**
     * Holds one index per column, each found by name in the Truck schema. The six names must equal
     * those given in createSchemaInfo, and the 6 passed to super must match the number of
     * addColumnDetails calls.
     */
    static final class TruckColumnInfo extends ColumnInfo {
        long idIndex;
        long numberIndex;
        long nameIndex;
        long modalIndex;
        long capacityIndex;
        long vehicleTypeIndex;

        TruckColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Truck");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.numberIndex = addColumnDetails("number", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", objectSchemaInfo);
            this.modalIndex = addColumnDetails("modal", objectSchemaInfo);
            this.capacityIndex = addColumnDetails("capacity", objectSchemaInfo);
            this.vehicleTypeIndex = addColumnDetails("vehicleType", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final TruckColumnInfo srcInfo = (TruckColumnInfo) src;
            final TruckColumnInfo dstInfo = (TruckColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.numberIndex = srcInfo.numberIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.modalIndex = srcInfo.modalIndex;
            dstInfo.capacityIndex = srcInfo.capacityIndex;
            dstInfo.vehicleTypeIndex = srcInfo.vehicleTypeIndex;
        }
    }

    /**
     * Built once when the class loads and shared by every call to getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them without checking.
     */
    private TruckColumnInfo columnInfo;
    private ProxyState<Truck> proxyState;

    static {
        final List<String> FIELD_NAMES;
        List<String> fieldList = new ArrayList<String>(6);
        fieldList.add("id");
        fieldList.add("number");
        fieldList.add("name");
        fieldList.add("modal");
        fieldList.add("capacity");
        fieldList.add("vehicleType");
        FIELD_NAMES = Collections.unmodifiableList(fieldList);
    }

    TruckRealmProxy() {
        this.proxyState.i();
    }

    /**
     * Returns the object itself if it is already a proxy of a realm with the same l() value. It
     * throws IllegalArgumentException when that realm's c field differs from the target's. Any
     * other input is resolved through the cache or copied, including a proxy whose proxyState.c()
     * is null.
     */
    public static Truck copyOrUpdate(Realm realm, Truck object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().c() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().c();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.l().equals(realm.l())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit here means this source was already turned into a managed Truck earlier in the same
        // pass, so that object is returned instead of being copied again.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Truck) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    private static OsObjectSchemaInfo createSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Truck", 6, 0);
        builder.a("id", RealmFieldType.INTEGER, false, false, true);
        builder.a("number", RealmFieldType.STRING, false, false, false);
        builder.a("name", RealmFieldType.STRING, false, false, false);
        builder.a("modal", RealmFieldType.STRING, false, false, false);
        builder.a("capacity", RealmFieldType.INTEGER, false, false, true);
        // vehicleType is declared as a link to the VehicleType class, not as a value column. The
        // setter stores the target's Row.a() value in it, and the getter turns that value back
        // into an object through the realm.
        builder.a("vehicleType", RealmFieldType.OBJECT, "VehicleType");
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    public static String getSimpleClassName() {
        return "Truck";
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        columnInfo = (TruckColumnInfo) objectContext.c();
        proxyState = new ProxyState<Truck>(this);
        proxyState.a(objectContext.e());
        proxyState.b(objectContext.f());
        proxyState.a(objectContext.b());
        proxyState.a(objectContext.d());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || TruckRealmProxy.class != o.getClass()) return false;

        TruckRealmProxy aTruck = (TruckRealmProxy)o;

        String path = proxyState.c().l();
        String otherPath = aTruck.proxyState.c().l();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.d().d().e();
        String otherTableName = aTruck.proxyState.d().d().e();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.d().a() != aTruck.proxyState.d().a()) return false;

        return true;
    }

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
    @SuppressWarnings("cast")
    public int realmGet$capacity() {
        // capacity is read as a long and narrowed to int, so an out-of-range stored value wraps;
        // id keeps the full long.
        proxyState.c().c();
        return (int) proxyState.d().b(columnInfo.capacityIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$id() {
        proxyState.c().c();
        return (long) proxyState.d().b(columnInfo.idIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$modal() {
        proxyState.c().c();
        return (java.lang.String) proxyState.d().n(columnInfo.modalIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.c().c();
        return (java.lang.String) proxyState.d().n(columnInfo.nameIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$number() {
        proxyState.c().c();
        return (java.lang.String) proxyState.d().n(columnInfo.numberIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public VehicleType realmGet$vehicleType() {
        proxyState.c().c();
        if (proxyState.d().h(columnInfo.vehicleTypeIndex)) {
            return null;
        }
        return proxyState.c().a(VehicleType.class, proxyState.d().l(columnInfo.vehicleTypeIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$capacity(int value) {
        if (proxyState.f()) {
            // While under construction, only default values are written, straight to the table.
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.d().b(columnInfo.capacityIndex, row.a(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().b(columnInfo.capacityIndex, value);
        }
    }

    @Override
    public void realmSet$id(long value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.d().b(columnInfo.idIndex, row.a(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().b(columnInfo.idIndex, value);
        }
    }

    @Override
    public void realmSet$modal(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            // Null is written with a separate call rather than passed as a string. The same split
            // is used on the direct path below and in the other string setters.
            if (value == null) {
                row.d().a(columnInfo.modalIndex, row.a(), true);
            } else {
                row.d().a(columnInfo.modalIndex, row.a(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().i(columnInfo.modalIndex);
            } else {
                proxyState.d().a(columnInfo.modalIndex, value);
            }
        }
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.nameIndex, row.a(), true);
            } else {
                row.d().a(columnInfo.nameIndex, row.a(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().i(columnInfo.nameIndex);
            } else {
                proxyState.d().a(columnInfo.nameIndex, value);
            }
        }
    }

    @Override
    public void realmSet$number(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.numberIndex, row.a(), true);
            } else {
                row.d().a(columnInfo.numberIndex, row.a(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().i(columnInfo.numberIndex);
            } else {
                proxyState.d().a(columnInfo.numberIndex, value);
            }
        }
    }

    @Override
    public void realmSet$vehicleType(VehicleType value) {
        if (proxyState.f()) {
            if (!proxyState.a() || proxyState.b().contains("vehicleType")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.c()).b(value);
            }
            final Row row = proxyState.d();
            if (value == null) {
                // A null value clears the link with Row.g instead of going through the table call
                // used for a non-null value.
                row.g(columnInfo.vehicleTypeIndex);
            } else {
                proxyState.a(value);
                row.d().a(columnInfo.vehicleTypeIndex, row.a(), ((RealmObjectProxy) value).realmGet$proxyState().d().a(), true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().g(columnInfo.vehicleTypeIndex);
            } else {
                proxyState.a(value);
                proxyState.d().a(columnInfo.vehicleTypeIndex, ((RealmObjectProxy) value).realmGet$proxyState().d().a());
            }
        }
    }

    @Override
    public String toString() {
        // The linked VehicleType is shown only as its class name or null, so printing does not
        // recurse into its fields. It still calls realmGet$vehicleType, which goes to the realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Truck = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{number:");
        stringBuilder.append(realmGet$number() != null ? realmGet$number() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modal:");
        stringBuilder.append(realmGet$modal() != null ? realmGet$modal() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{capacity:");
        stringBuilder.append(realmGet$capacity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vehicleType:");
        stringBuilder.append(realmGet$vehicleType() != null ? "VehicleType" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static TruckColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TruckColumnInfo(schemaInfo);
    }

    /**
     * Fills the five plain fields through the managed setters, then resolves the link. A null link
     * is cleared, and a VehicleType already in the cache is reused. Anything else goes through
     * VehicleTypeRealmProxy.copyOrUpdate with the same cache, so a VehicleType shared by several
     * trucks in one pass maps to one managed object.
     */
    public static com.belnono.app.models.Truck copy(Realm realm, com.belnono.app.models.Truck newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.belnono.app.models.Truck) cachedRealmObject;
        }

            Truck realmObject = realm.a(Truck.class, false, Collections.<String>emptyList());
            // The Truck is registered before the link is followed. Any later lookup of this source
            // in the same pass, including one reached while copying the VehicleType, finds this
            // proxy.
            cache.put(newObject, (RealmObjectProxy) realmObject);

                    realmObject.realmSet$id(((long) newObject.realmGet$id()));
                    realmObject.realmSet$number(((java.lang.String) newObject.realmGet$number()));
                    realmObject.realmSet$name(((java.lang.String) newObject.realmGet$name()));
                    realmObject.realmSet$modal(((java.lang.String) newObject.realmGet$modal()));
                    realmObject.realmSet$capacity(((int) newObject.realmGet$capacity()));

                    com.belnono.app.models.VehicleType vehicleTypeObj = newObject.realmGet$vehicleType();
                    if (vehicleTypeObj == null) {
                        realmObject.realmSet$vehicleType(null);
                    } else {
                        // The cache stores RealmObjectProxy values, and this cast relies on the
                        // entry for a VehicleType source having been made by the VehicleType copy.
                        com.belnono.app.models.VehicleType cachevehicleType = (com.belnono.app.models.VehicleType) cache.get(vehicleTypeObj);
                        if (cachevehicleType != null) {
                            realmObject.realmSet$vehicleType(cachevehicleType);
                        } else {
                            realmObject.realmSet$vehicleType(VehicleTypeRealmProxy.copyOrUpdate(realm, vehicleTypeObj, update, cache));
                        }
                    }
            return realmObject;
    }

    public static com.belnono.app.models.Truck createDetachedCopy(com.belnono.app.models.Truck realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null past maxDepth or for null input. A cache hit at the same or a deeper level
        // returns the earlier copy. A hit at a shallower level reuses that instance, lowers
        // minDepth and refills its fields, so the copy reflects the shallowest path that reached
        // it.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.belnono.app.models.Truck unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.belnono.app.models.Truck();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (com.belnono.app.models.Truck) cachedObject.object;
            } else {
                unmanagedObject = (com.belnono.app.models.Truck) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
                    unmanagedObject.realmSet$id(((long) realmObject.realmGet$id()));
                    unmanagedObject.realmSet$number(((java.lang.String) realmObject.realmGet$number()));
                    unmanagedObject.realmSet$name(((java.lang.String) realmObject.realmGet$name()));
                    unmanagedObject.realmSet$modal(((java.lang.String) realmObject.realmGet$modal()));
                    unmanagedObject.realmSet$capacity(((int) realmObject.realmGet$capacity()));

                        // The link is copied one level deeper. With maxDepth 0, the Truck's own
                        // fields are filled but vehicleType becomes null, because the nested call
                        // sees 1 > 0.
                        unmanagedObject.realmSet$vehicleType(VehicleTypeRealmProxy.createDetachedCopy(realmObject.realmGet$vehicleType(), (currentDepth + 1), maxDepth, cache));
        return unmanagedObject;
    }


}
