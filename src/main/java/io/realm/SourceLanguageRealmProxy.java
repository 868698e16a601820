/*
 * Backs a SourceLanguage with one row holding two nullable String columns, code and name.
 * SourceLanguageColumnInfo resolves both column indexes once. realm$injectObjectContext must run
 * before any accessor so that columnInfo and proxyState exist. Setters choose between two write
 * paths and treat null separately. The static helpers build the schema, copy unmanaged objects in
 * through an identity cache, and make depth-limited unmanaged copies. equals and hashCode compare
 * the Realm's l() value, the table name and the row index.
 */
package io.realm;

import com.belnono.app.models.SourceLanguage;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.Map;

public class SourceLanguageRealmProxy extends SourceLanguage
    implements RealmObjectProxy, SourceLanguageRealmProxyInterface {

    /**
     * Holds the indexes of code and name, looked up by name in the "SourceLanguage" schema entry.
     * super(2) must match the two columns added.
     */
    static final class SourceLanguageColumnInfo extends ColumnInfo {
        long codeIndex;
        long nameIndex;

        SourceLanguageColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("SourceLanguage");
            this.codeIndex = addColumnDetails("code", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", objectSchemaInfo);
        }

        /**
         * Overwrites both indexes in dst with those from src. A column added to the class must
         * also be copied here.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SourceLanguageColumnInfo src = (SourceLanguageColumnInfo) rawSrc;
            final SourceLanguageColumnInfo dst = (SourceLanguageColumnInfo) rawDst;
            dst.codeIndex = src.codeIndex;
            dst.nameIndex = src.nameIndex;
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private SourceLanguageColumnInfo columnInfo;
    private ProxyState<SourceLanguage> proxyState;

    SourceLanguageRealmProxy() {
        proxyState.i();
    }

    /**
     * Keeps only the first context: once proxyState is set, later calls do nothing.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SourceLanguageColumnInfo) context.c();
        this.proxyState = new ProxyState<SourceLanguage>(this);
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
     * Reads the String at codeIndex. It can return null, because the schema flags for code match
     * name's nullable setup.
     */
    @Override
    public String realmGet$code() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.codeIndex);
    }

    /**
     * In the proxyState.f() path, a false proxyState.a() drops the write silently. Otherwise the
     * value goes through row.d() with the row's a(). In the direct path, the value is written
     * after proxyState.c().c(). In both paths null uses its own call instead of being passed as a
     * value.
     */
    @Override
    public void realmSet$code(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.codeIndex, row.a(), true);
                return;
            }
            row.d().a(columnInfo.codeIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        if (value == null) {
            proxyState.d().i(columnInfo.codeIndex);
            return;
        }
        proxyState.d().a(columnInfo.codeIndex, value);
    }

    @Override
    public String realmGet$name() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.nameIndex);
    }

    /**
     * Follows the same two paths and the same null split as realmSet$code, but on nameIndex.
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
     * The 2 given to the Builder matches the two fields. Both fields use the same flags, so both
     * setters need the null branch.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SourceLanguage", 2, 0);
        builder.a("code", RealmFieldType.STRING, false, false, false);
        builder.a("name", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static SourceLanguageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SourceLanguageColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "SourceLanguage";
    }

    /**
     * Rejects an object whose Realm's c field differs from realm.c. Returns the object unchanged
     * when the l() values match. Otherwise it uses the cached copy or calls copy.
     */
    public static SourceLanguage copyOrUpdate(Realm realm, SourceLanguage object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (SourceLanguage) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    public static SourceLanguage copy(Realm realm, SourceLanguage newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SourceLanguage) cachedRealmObject;
        }
        // The cache entry is made before code and name are set, so the same source maps to one
        // managed object.
        SourceLanguage realmObject = realm.a(SourceLanguage.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        SourceLanguageRealmProxyInterface realmObjectSource = newObject;
        SourceLanguageRealmProxyInterface realmObjectCopy = realmObject;
        realmObjectCopy.realmSet$code(realmObjectSource.realmGet$code());
        realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
        return realmObject;
    }

    /**
     * Returns null past maxDepth or for null input. Example: with maxDepth 1, depth 2 gives null.
     * An object cached at minDepth 1 and reached at depth 0 is refilled in place, and its minDepth
     * drops to 0.
     */
    public static SourceLanguage createDetachedCopy(SourceLanguage realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SourceLanguage unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SourceLanguage();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (SourceLanguage) cachedObject.object;
            }
            unmanagedObject = (SourceLanguage) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        SourceLanguageRealmProxyInterface unmanagedCopy = unmanagedObject;
        SourceLanguageRealmProxyInterface realmSource = realmObject;
        unmanagedCopy.realmSet$code(realmSource.realmGet$code());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Returns "Invalid object" before any field is read. A null code or name prints as the
        // text "null".
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SourceLanguage = proxy[");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code() != null ? realmGet$code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the same l() value, table name and row index that equals checks. Combined with 17 and
     * 31, this keeps equal proxies' hashes equal.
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
        // Needs the exact proxy class. A plain SourceLanguage is never equal to a proxy, even when
        // code and name match.
        if (o == null || getClass() != o.getClass()) return false;
        SourceLanguageRealmProxy aSourceLanguage = (SourceLanguageRealmProxy) o;

        String path = proxyState.c().l();
        String otherPath = aSourceLanguage.proxyState.c().l();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.d().d().e();
        String otherTableName = aSourceLanguage.proxyState.d().d().e();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.d().a() != aSourceLanguage.proxyState.d().a()) return false;

        return true;
    }
}
