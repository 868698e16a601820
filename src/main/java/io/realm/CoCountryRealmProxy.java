/*
 * Backs the CoCountry model with a proxy subclass whose four fields (one long and three strings)
 * live in stored columns instead of Java fields. CoCountryColumnInfo looks up each column index by
 * field name. realm$injectObjectContext installs that info and a ProxyState, which every accessor
 * uses afterwards, so it must be called before any field access. copyOrUpdate and copy produce an
 * object from realm.a filled from a source, and createDetachedCopy fills a new standalone
 * CoCountry. Both paths use a cache keyed by the source so that one source gives one result.
 */
package io.realm;

import com.belnono.app.models.CoCountry;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CoCountryRealmProxy extends CoCountry
    implements RealmObjectProxy, CoCountryRealmProxyInterface {

    /**
     * One index per persisted field, each resolved by name in the "CoCountry" object schema and
     * passed by the accessors to proxyState.d().
     */
    static final class CoCountryColumnInfo extends ColumnInfo {
        long countryIdIndex;
        long countryNameIndex;
        long countryCodeIndex;
        long isoalpha2Index;

        CoCountryColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 equals the number of addColumnDetails calls; adding a field means changing it
            // together with createSchemaInfo, copy and the accessors.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("CoCountry");
            this.countryIdIndex = addColumnDetails("countryId", objectSchemaInfo);
            this.countryNameIndex = addColumnDetails("countryName", objectSchemaInfo);
            this.countryCodeIndex = addColumnDetails("countryCode", objectSchemaInfo);
            this.isoalpha2Index = addColumnDetails("isoalpha2", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // The casts fail with ClassCastException for ColumnInfo of another model; every one of
            // the four indexes is copied, so dst matches src afterwards.
            final CoCountryColumnInfo src = (CoCountryColumnInfo) rawSrc;
            final CoCountryColumnInfo dst = (CoCountryColumnInfo) rawDst;
            dst.countryIdIndex = src.countryIdIndex;
            dst.countryNameIndex = src.countryNameIndex;
            dst.countryCodeIndex = src.countryCodeIndex;
            dst.isoalpha2Index = src.isoalpha2Index;
        }
    }

    /**
     * Both stay null until realm$injectObjectContext runs; the accessors, equals and hashCode
     * dereference them.
     */
    private CoCountryColumnInfo columnInfo;
    private ProxyState<CoCountry> proxyState;
    /**
     * Created once at class load; every call to getExpectedObjectSchemaInfo returns this instance.
     */
    private static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();

    // Builds the list of persisted field names; the result is not kept.
    static {
        List<String> fieldNames = new ArrayList<>(4);
        fieldNames.add("countryId");
        fieldNames.add("countryName");
        fieldNames.add("countryCode");
        fieldNames.add("isoalpha2");
        Collections.unmodifiableList(fieldNames);
    }

    CoCountryRealmProxy() {
        proxyState.i();
    }

    // Binds this proxy to the column info, realm and row of the current object context.
    @Override
    public void realm$injectObjectContext() {
        // Only the first call binds; later calls return here and keep the first context.
        if (proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (CoCountryColumnInfo) context.c();
        proxyState = new ProxyState<CoCountry>(this);
        proxyState.a(context.e());
        proxyState.b(context.f());
        proxyState.a(context.b());
        proxyState.a(context.d());
    }

    public static CoCountry copyOrUpdate(Realm realm, CoCountry realmObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A non-proxy CoCountry has no proxy state, so it goes straight to the cache and copy
        // steps.
        if (realmObject instanceof RealmObjectProxy) {
            RealmObjectProxy cachedProxy = (RealmObjectProxy) realmObject;
            if (cachedProxy.realmGet$proxyState().c() != null) {
                BaseRealm otherRealm = cachedProxy.realmGet$proxyState().c();
                // Reference comparison of the c fields: if they differ, nothing is copied and
                // IllegalArgumentException is thrown.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // Equal l() strings return the same object with no copy; different ones fall
                // through to a copy.
                if (otherRealm.l().equals(realm.l())) {
                    return realmObject;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit returns the copy made earlier for this source in the same operation.
        RealmObjectProxy cachedRealmObject = cache.get(realmObject);
        if (cachedRealmObject != null) {
            return (CoCountry) cachedRealmObject;
        } else {
            return copy(realm, realmObject, update, cache);
        }
    }

    public static CoCountry copy(Realm realm, CoCountry newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CoCountry) cachedRealmObject;
        } else {
            // The new object comes from realm.a and is cached right away, before its fields are
            // set, so a repeated lookup of the same source finds it.
            CoCountry realmObject = realm.a(CoCountry.class, false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);

            CoCountry realmObjectSource = newObject;
            CoCountry realmObjectCopy = realmObject;

            // Each value is read through the source's getter, so a plain CoCountry or a proxy
            // bound elsewhere works as the source.
            realmObjectCopy.realmSet$countryId(realmObjectSource.realmGet$countryId());
            realmObjectCopy.realmSet$countryName(realmObjectSource.realmGet$countryName());
            realmObjectCopy.realmSet$countryCode(realmObjectSource.realmGet$countryCode());
            realmObjectCopy.realmSet$isoalpha2(realmObjectSource.realmGet$isoalpha2());
            return realmObject;
        }
    }

    public static CoCountry createDetachedCopy(CoCountry realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source or a depth past maxDepth gives null: with maxDepth 0, depth 0 is copied
        // and depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CoCountry standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new CoCountry();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // A cached copy made at this depth or a smaller one is returned unchanged. A copy
            // first made at depth 2 and reached now at depth 1 is refilled in place, and its
            // minDepth becomes 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (CoCountry) cachedObject.object;
            }
            standaloneObject = (CoCountry) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        CoCountry realmObjectSource = realmObject;
        CoCountry standaloneObjectCopy = standaloneObject;

        // The source's getters supply the values, so a managed source yields its stored values.
        standaloneObjectCopy.realmSet$countryId(realmObjectSource.realmGet$countryId());
        standaloneObjectCopy.realmSet$countryName(realmObjectSource.realmGet$countryName());
        standaloneObjectCopy.realmSet$countryCode(realmObjectSource.realmGet$countryCode());
        standaloneObjectCopy.realmSet$isoalpha2(realmObjectSource.realmGet$isoalpha2());

        return standaloneObject;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    public static String getSimpleClassName() {
        return "CoCountry";
    }

    private static OsObjectSchemaInfo createSchemaInfo() {
        // The 4 equals the number of builder.a calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CoCountry", 4, 0);
        // The last flag is true only for the INTEGER column, whose getter returns a primitive
        // long; it is false for the three STRING columns, whose setters accept null.
        builder.a("countryId", RealmFieldType.INTEGER, false, false, true);
        builder.a("countryName", RealmFieldType.STRING, false, false, false);
        builder.a("countryCode", RealmFieldType.STRING, false, false, false);
        builder.a("isoalpha2", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    /**
     * Builds new indexes from the schema given, not from schemaInfo.
     */
    public static CoCountryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CoCountryColumnInfo(schemaInfo);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Exact class match: a plain CoCountry is never equal to a proxy, whatever its values.
        if (CoCountryRealmProxy.class != o.getClass()) return false;

        CoCountryRealmProxy aCoCountry = (CoCountryRealmProxy)o;

        // Equality needs matching path and tableName strings and the same long from d().a(). Field
        // values play no part, and null equals only null.
        String path = proxyState.c().l();
        String otherPath = aCoCountry.proxyState.c().l();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.d().d().e();
        String otherTableName = aCoCountry.proxyState.d().d().e();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.d().a() != aCoCountry.proxyState.d().a()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three values that equals compares, so equal proxies hash alike.
        String realmName = proxyState.c().l();
        String tableName = proxyState.d().d().e();
        long rowIndex = proxyState.d().a();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The index is folded by XOR of its halves: 2^33+1 gives (2^33+1)^2 = 2^33+3, and the int
        // cast keeps 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @SuppressWarnings("ArrayToString")
    @Override
    public String toString() {
        // An object that fails RealmObject.isValid gives "Invalid object" before any getter is
        // called; otherwise the output looks like CoCountry =
        // proxy[{countryId:1},{countryName:A},...].
        if (!RealmObject.isValid(this)) return "Invalid object";
        StringBuilder stringBuilder = new StringBuilder("CoCountry = proxy[");
        stringBuilder.append("{countryId:");
        stringBuilder.append(realmGet$countryId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countryName:");
        stringBuilder.append(realmGet$countryName() != null ? realmGet$countryName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countryCode:");
        stringBuilder.append(realmGet$countryCode() != null ? realmGet$countryCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isoalpha2:");
        stringBuilder.append(realmGet$isoalpha2() != null ? realmGet$isoalpha2() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public String realmGet$countryCode() {
        // Every getter calls c() on proxyState.c() first, then reads proxyState.d() at the column
        // index from columnInfo; strings use n and the long uses b.
        proxyState.c().c();
        return proxyState.d().n(columnInfo.countryCodeIndex);
    }

    @Override
    public long realmGet$countryId() {
        proxyState.c().c();
        return proxyState.d().b(columnInfo.countryIdIndex);
    }

    @Override
    public String realmGet$countryName() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.countryNameIndex);
    }

    @Override
    public String realmGet$isoalpha2() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.isoalpha2Index);
    }

    @Override
    public void realmSet$countryCode(String value) {
        // With f() true, a false a() ends the call without writing; otherwise the value goes
        // through row.d() with row.a() and a trailing true. With f() false, c().c() is called and
        // then proxyState.d() is written.
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.d();
            // Null takes its own call without a value argument, in both paths.
            if (value == null) {
                row.d().a(columnInfo.countryCodeIndex, row.a(), true);
                return;
            }
            row.d().a(columnInfo.countryCodeIndex, row.a(), value, true);
            return;
        }
        proxyState.c().c();
        if (value == null) {
            proxyState.d().i(columnInfo.countryCodeIndex);
            return;
        }
        proxyState.d().a(columnInfo.countryCodeIndex, value);
    }

    @Override
    public void realmSet$countryId(long value) {
        // A primitive long has no null case, so only the two write paths remain, using b with
        // countryIdIndex.
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.d();
            row.d().b(columnInfo.countryIdIndex, row.a(), value, true);
            return;
        }
        proxyState.c().c();
        proxyState.d().b(columnInfo.countryIdIndex, value);
    }

    @Override
    public void realmSet$countryName(String value) {
        // Same pattern as realmSet$countryCode, applied to countryNameIndex.
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.countryNameIndex, row.a(), true);
                return;
            }
            row.d().a(columnInfo.countryNameIndex, row.a(), value, true);
            return;
        }
        proxyState.c().c();
        if (value == null) {
            proxyState.d().i(columnInfo.countryNameIndex);
            return;
        }
        proxyState.d().a(columnInfo.countryNameIndex, value);
    }

    @Override
    public void realmSet$isoalpha2(String value) {
        // The third string setter follows realmSet$countryCode exactly, on isoalpha2Index.
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.isoalpha2Index, row.a(), true);
                return;
            }
            row.d().a(columnInfo.isoalpha2Index, row.a(), value, true);
            return;
        }
        proxyState.c().c();
        if (value == null) {
            proxyState.d().i(columnInfo.isoalpha2Index);
            return;
        }
        proxyState.d().a(columnInfo.isoalpha2Index, value);
    }
}
