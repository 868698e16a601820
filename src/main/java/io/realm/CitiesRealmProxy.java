/*
 * Backs the Cities model with a proxy subclass whose six fields (two longs, two strings, two
 * doubles) are read from and written to stored columns instead of Java fields. Column positions
 * are looked up once by field name into CitiesColumnInfo. realm$injectObjectContext gives that
 * info and a ProxyState to the instance, and every getter and setter goes through both, so it must
 * run before any field access. The static copy methods move field values either into an object
 * returned by realm.a or into a new standalone Cities, using a cache keyed by the source object so
 * that each source maps to one result. Equality and hash codes come from values held by the proxy
 * state, not from the field values.
 */
package io.realm;

import com.belnono.app.models.Cities;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CitiesRealmProxy extends Cities
    implements RealmObjectProxy, CitiesRealmProxyInterface {

    /**
     * Holds one column index per persisted field, each found by its name in the "Cities" object
     * schema; the getters and setters pass these indexes to the proxy state's d().
     */
    static final class CitiesColumnInfo extends ColumnInfo {
        long cityIdIndex;
        long cityNameIndex;
        long chargesIdIndex;
        long chargesIndex;
        long chargesTaxAmtIndex;
        long chargesWithTaxIndex;

        CitiesColumnInfo(OsSchemaInfo schemaInfo) {
            // The 6 equals the number of addColumnDetails calls below. Adding a field means
            // changing this count, createSchemaInfo, the static name list, copy, both copy methods
            // and the accessors together.
            super(6);
            // Uses the same "Cities" name that createSchemaInfo gives the builder and that
            // getSimpleClassName returns.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Cities");
            this.cityIdIndex = addColumnDetails("city_id", objectSchemaInfo);
            this.cityNameIndex = addColumnDetails("city_name", objectSchemaInfo);
            this.chargesIdIndex = addColumnDetails("charges_id", objectSchemaInfo);
            this.chargesIndex = addColumnDetails("charges", objectSchemaInfo);
            this.chargesTaxAmtIndex = addColumnDetails("charges_tax_amt", objectSchemaInfo);
            this.chargesWithTaxIndex = addColumnDetails("charges_with_tax", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is the ColumnInfo of another
            // model. Every index is overwritten, so dst ends up matching src field for field.
            final CitiesColumnInfo src = (CitiesColumnInfo) rawSrc;
            final CitiesColumnInfo dst = (CitiesColumnInfo) rawDst;
            dst.cityIdIndex = src.cityIdIndex;
            dst.cityNameIndex = src.cityNameIndex;
            dst.chargesIdIndex = src.chargesIdIndex;
            dst.chargesIndex = src.chargesIndex;
            dst.chargesTaxAmtIndex = src.chargesTaxAmtIndex;
            dst.chargesWithTaxIndex = src.chargesWithTaxIndex;
        }
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs, and the getters, setters,
     * equals, hashCode and toString all dereference them.
     */
    private CitiesColumnInfo columnInfo;
    private ProxyState<Cities> proxyState;
    /**
     * Built once at class load by createSchemaInfo; getExpectedObjectSchemaInfo returns this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();

    // Builds the list of persisted field names; the result is not kept.
    static {
        List<String> fieldNames = new ArrayList<>(6);
        fieldNames.add("city_id");
        fieldNames.add("city_name");
        fieldNames.add("charges_id");
        fieldNames.add("charges");
        fieldNames.add("charges_tax_amt");
        fieldNames.add("charges_with_tax");
        Collections.unmodifiableList(fieldNames);
    }

    CitiesRealmProxy() {
        proxyState.i();
    }

    // Binds this proxy to the column info, realm and row of the current object context.
    @Override
    public void realm$injectObjectContext() {
        // The non-null check means only the first call binds. Later calls keep the first context
        // even if BaseRealm.objectContext now holds another one.
        if (proxyState != null) {
            return;
        }
        // The column info and all four values given to the new ProxyState come from this one
        // context object, so they are always taken together.
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (CitiesColumnInfo) context.c();
        proxyState = new ProxyState<Cities>(this);
        proxyState.a(context.e());
        proxyState.b(context.f());
        proxyState.a(context.b());
        proxyState.a(context.d());
    }

    public static Cities copyOrUpdate(Realm realm, Cities realmObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Only proxies carry a proxy state; a plain Cities goes straight to the cache lookup and
        // copy.
        if (realmObject instanceof RealmObjectProxy) {
            RealmObjectProxy cachedProxy = (RealmObjectProxy) realmObject;
            // A proxy whose state returns null from c() is handled like a plain object and copied.
            if (cachedProxy.realmGet$proxyState().c() != null) {
                BaseRealm otherRealm = cachedProxy.realmGet$proxyState().c();
                // The c fields of the two realms are compared by reference, and any difference
                // ends the call with IllegalArgumentException before anything is copied.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // When both realms give equal l() strings, the object is returned unchanged and
                // nothing is copied; a proxy from a realm with a different l() falls through and
                // is copied like a standalone object.
                if (otherRealm.l().equals(realm.l())) {
                    return realmObject;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already copied in this operation returns its earlier copy, so a source reached
        // twice still yields one object.
        RealmObjectProxy cachedRealmObject = cache.get(realmObject);
        if (cachedRealmObject != null) {
            return (Cities) cachedRealmObject;
        } else {
            return copy(realm, realmObject, update, cache);
        }
    }

    /**
     * Copies all six fields into the object returned by realm.a, reading through newObject's own
     * getters, so the source can be a plain Cities or a proxy bound elsewhere.
     */
    public static Cities copy(Realm realm, Cities newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Cities) cachedRealmObject;
        } else {
            Cities realmObject = realm.a(Cities.class, false, Collections.<String>emptyList());
            // The result is cached before any field is copied, so any later lookup for the same
            // source returns this object instead of creating a second one.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            Cities realmObjectSource = newObject;
            Cities realmObjectCopy = realmObject;

            realmObjectCopy.realmSet$city_id(realmObjectSource.realmGet$city_id());
            realmObjectCopy.realmSet$city_name(realmObjectSource.realmGet$city_name());
            realmObjectCopy.realmSet$charges_id(realmObjectSource.realmGet$charges_id());
            realmObjectCopy.realmSet$charges(realmObjectSource.realmGet$charges());
            realmObjectCopy.realmSet$charges_tax_amt(realmObjectSource.realmGet$charges_tax_amt());
            realmObjectCopy.realmSet$charges_with_tax(realmObjectSource.realmGet$charges_with_tax());
            return realmObject;
        }
    }

    /**
     * Returns null when the source is null or currentDepth exceeds maxDepth: with maxDepth 2,
     * depth 2 is still copied and depth 3 yields null. The cache maps each source to its copy and
     * the smallest depth at which it was copied.
     */
    public static Cities createDetachedCopy(Cities realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Cities standaloneObject;
        // On the first visit a new Cities is cached together with the depth at which it was
        // reached.
        if (cachedObject == null) {
            standaloneObject = new Cities();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // A source copied before at the same or a smaller depth is returned as it is. For
            // example, cached at minDepth 1 and reached again at depth 2, it returns the cached
            // object untouched; reached at depth 0, it refills that same object and lowers
            // minDepth to 0.
            if (currentDepth >= cachedObject.minDepth) {
                return (Cities) cachedObject.object;
            }
            standaloneObject = (Cities) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Cities realmObjectSource = realmObject;
        Cities standaloneObjectCopy = standaloneObject;

        // Values come through the source's getters, so a managed source supplies its stored column
        // values.
        standaloneObjectCopy.realmSet$city_id(realmObjectSource.realmGet$city_id());
        standaloneObjectCopy.realmSet$city_name(realmObjectSource.realmGet$city_name());
        standaloneObjectCopy.realmSet$charges_id(realmObjectSource.realmGet$charges_id());
        standaloneObjectCopy.realmSet$charges(realmObjectSource.realmGet$charges());
        standaloneObjectCopy.realmSet$charges_tax_amt(realmObjectSource.realmGet$charges_tax_amt());
        standaloneObjectCopy.realmSet$charges_with_tax(realmObjectSource.realmGet$charges_with_tax());

        return standaloneObject;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    public static String getSimpleClassName() {
        return "Cities";
    }

    private static OsObjectSchemaInfo createSchemaInfo() {
        // The 6 equals the number of builder.a calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Cities", 6, 0);
        // Across these six calls the last flag is true for the INTEGER and DOUBLE columns, which
        // the proxy maps to primitive long and double, and false for the two STRING columns, the
        // only ones whose setters accept null.
        builder.a("city_id", RealmFieldType.INTEGER, false, false, true);
        builder.a("city_name", RealmFieldType.STRING, false, false, false);
        builder.a("charges_id", RealmFieldType.INTEGER, false, false, true);
        builder.a("charges", RealmFieldType.STRING, false, false, false);
        builder.a("charges_tax_amt", RealmFieldType.DOUBLE, false, false, true);
        builder.a("charges_with_tax", RealmFieldType.DOUBLE, false, false, true);
        // The no-argument builder.a() returns the schema object kept in schemaInfo.
        return builder.a();
    }

    /**
     * Each call builds a new CitiesColumnInfo from the schema passed in, so the indexes come from
     * that schema and not from schemaInfo.
     */
    public static CitiesColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CitiesColumnInfo(schemaInfo);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // The exact class test means a plain Cities or any subclass of this proxy is never equal
        // to it, even with the same field values.
        if (CitiesRealmProxy.class != o.getClass()) return false;

        CitiesRealmProxy aCities = (CitiesRealmProxy)o;

        // Two proxies are equal when the path string, the tableName string and the long from
        // d().a() all match. Field values are never compared, and a null string matches only null.
        String path = proxyState.c().l();
        String otherPath = aCities.proxyState.c().l();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.d().d().e();
        String otherTableName = aCities.proxyState.d().d().e();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.d().a() != aCities.proxyState.d().a()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same three values as equals, so equal proxies get the same hash; a null string
        // contributes 0.
        String realmName = proxyState.c().l();
        String tableName = proxyState.d().d().e();
        long rowIndex = proxyState.d().a();

        // With both strings null and rowIndex 5 the steps give 17*31 = 527, 527*31 = 16337, then
        // 16337*31+5 = 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR of its halves: 2^32+3 becomes (2^32+3)^1 =
        // 2^32+2, which the int cast cuts to 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @SuppressWarnings("ArrayToString")
    @Override
    public String toString() {
        // An object that fails RealmObject.isValid prints "Invalid object" without calling any
        // getter. Otherwise the output reads like Cities = proxy[{city_id:1},{city_name:A},...],
        // with each field in braces and the fields separated by commas.
        if (!RealmObject.isValid(this)) return "Invalid object";
        StringBuilder stringBuilder = new StringBuilder("Cities = proxy[");
        stringBuilder.append("{city_id:");
        stringBuilder.append(realmGet$city_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city_name:");
        stringBuilder.append(realmGet$city_name() != null ? realmGet$city_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{charges_id:");
        stringBuilder.append(realmGet$charges_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{charges:");
        stringBuilder.append(realmGet$charges() != null ? realmGet$charges() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{charges_tax_amt:");
        stringBuilder.append(realmGet$charges_tax_amt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{charges_with_tax:");
        stringBuilder.append(realmGet$charges_with_tax());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public String realmGet$charges() {
        // Like every getter, this calls c() on proxyState.c() first and then reads proxyState.d()
        // at this field's index from columnInfo. The return type decides which of n, b or k is
        // used.
        proxyState.c().c();
        return proxyState.d().n(columnInfo.chargesIndex);
    }

    @Override
    public long realmGet$charges_id() {
        proxyState.c().c();
        return proxyState.d().b(columnInfo.chargesIdIndex);
    }

    @Override
    public double realmGet$charges_tax_amt() {
        proxyState.c().c();
        return proxyState.d().k(columnInfo.chargesTaxAmtIndex);
    }

    @Override
    public double realmGet$charges_with_tax() {
        proxyState.c().c();
        return proxyState.d().k(columnInfo.chargesWithTaxIndex);
    }

    @Override
    public long realmGet$city_id() {
        proxyState.c().c();
        return proxyState.d().b(columnInfo.cityIdIndex);
    }

    @Override
    public String realmGet$city_name() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.cityNameIndex);
    }

    @Override
    public void realmSet$charges(String value) {
        // Each setter has two paths chosen by proxyState.f(). When f() is true, a false
        // proxyState.a() drops the write silently; otherwise the write goes through row.d() with
        // row.a() and a trailing true. When f() is false, the setter calls c().c() and writes
        // through proxyState.d().
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.d();
            // A null string takes a separate call with no value argument in both paths.
            if (value == null) {
                row.d().a(columnInfo.chargesIndex, row.a(), true);
                return;
            }
            row.d().a(columnInfo.chargesIndex, row.a(), value, true);
            return;
        }
        proxyState.c().c();
        if (value == null) {
            proxyState.d().i(columnInfo.chargesIndex);
            return;
        }
        proxyState.d().a(columnInfo.chargesIndex, value);
    }

    @Override
    public void realmSet$charges_id(long value) {
        // A long cannot be null, so this setter has the same two paths as realmSet$charges with no
        // null branch, and it uses b for the long column.
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.d();
            row.d().b(columnInfo.chargesIdIndex, row.a(), value, true);
            return;
        }
        proxyState.c().c();
        proxyState.d().b(columnInfo.chargesIdIndex, value);
    }

    @Override
    public void realmSet$charges_tax_amt(double value) {
        // The double columns use the a overloads that take a double value, in both paths.
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.d();
            row.d().a(columnInfo.chargesTaxAmtIndex, row.a(), value, true);
            return;
        }
        proxyState.c().c();
        proxyState.d().a(columnInfo.chargesTaxAmtIndex, value);
    }

    @Override
    public void realmSet$charges_with_tax(double value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.d();
            row.d().a(columnInfo.chargesWithTaxIndex, row.a(), value, true);
            return;
        }
        proxyState.c().c();
        proxyState.d().a(columnInfo.chargesWithTaxIndex, value);
    }

    @Override
    public void realmSet$city_id(long value) {
        // Same path choice as the other setters; city_id and charges_id share the long pattern,
        // with different indexes.
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.d();
            row.d().b(columnInfo.cityIdIndex, row.a(), value, true);
            return;
        }
        proxyState.c().c();
        proxyState.d().b(columnInfo.cityIdIndex, value);
    }

    @Override
    public void realmSet$city_name(String value) {
        // Follows realmSet$charges, with its own null branch, on cityNameIndex.
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.cityNameIndex, row.a(), true);
                return;
            }
            row.d().a(columnInfo.cityNameIndex, row.a(), value, true);
            return;
        }
        proxyState.c().c();
        if (value == null) {
            proxyState.d().i(columnInfo.cityNameIndex);
            return;
        }
        proxyState.d().a(columnInfo.cityNameIndex, value);
    }
}
