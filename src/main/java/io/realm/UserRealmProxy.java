/*
 * Backs a User model object with a stored row: each realmGet$/realmSet$ accessor reads or writes
 * one of two String columns through proxyState, using column indexes held in UserColumnInfo.
 * realm$injectObjectContext must run before any accessor, because it fills the proxyState and
 * columnInfo fields that they all dereference. copyOrUpdate and copy turn a plain User into a
 * managed one by copying its fields through UserRealmProxyInterface, and createDetachedCopy goes
 * the other way into a new User. Both directions use a caller-owned cache, so each source object
 * yields at most one copy per call chain. equals and hashCode are built from three values read
 * from proxyState, not from the field values.
 */
package io.realm;

import com.belnono.app.models.User;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.Map;

public class UserRealmProxy extends User
    implements RealmObjectProxy, UserRealmProxyInterface {

    /**
     * Holds one column index per field, each looked up by its column name in the User entry of
     * schemaInfo; every accessor passes one of these indexes on each read and write.
     */
    static final class UserColumnInfo extends ColumnInfo {
        long mobileNumberIndex;
        long salesmanNameIndex;

        UserColumnInfo(OsSchemaInfo schemaInfo) {
            // The 2 matches the two addColumnDetails calls below, so a new field needs a higher
            // count, a new index field, a new addColumnDetails call and a new line in copy.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("User");
            this.mobileNumberIndex = addColumnDetails("mobileNumber", objectSchemaInfo);
            this.salesmanNameIndex = addColumnDetails("salesmanName", objectSchemaInfo);
        }

        /**
         * Overwrites dst's indexes with src's; both arguments must be UserColumnInfo, or the casts
         * throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final UserColumnInfo src = (UserColumnInfo) rawSrc;
            final UserColumnInfo dst = (UserColumnInfo) rawDst;
            dst.mobileNumberIndex = src.mobileNumberIndex;
            dst.salesmanNameIndex = src.salesmanNameIndex;
        }
    }

    /**
     * Built once when the class is loaded and shared by every instance;
     * getExpectedObjectSchemaInfo hands out this same object rather than building a new one.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and the accessors, equals and
     * hashCode dereference them without a check.
     */
    private UserColumnInfo columnInfo;
    private ProxyState<User> proxyState;

    UserRealmProxy() {
        proxyState.i();
    }

    /**
     * The early return makes repeat calls do nothing, so the state copied from the thread's object
     * context is taken only once per proxy, from the first call.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // Whatever context.c() holds must be a UserColumnInfo, or this cast throws.
        this.columnInfo = (UserColumnInfo) context.c();
        this.proxyState = new ProxyState<User>(this);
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
     * Each getter calls proxyState.c().c() before reading the row, the same call the direct setter
     * path makes before writing.
     */
    @Override
    public String realmGet$mobileNumber() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.mobileNumberIndex);
    }

    /**
     * There are two write paths. When proxyState.f() holds, the value goes through row.d() with
     * row.a() and a trailing true, and it is dropped without error when proxyState.a() is false.
     * Otherwise it goes straight to the row after proxyState.c().c(). On both paths, null uses a
     * call that takes no value argument.
     */
    @Override
    public void realmSet$mobileNumber(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.mobileNumberIndex, row.a(), true);
                return;
            }
            row.d().a(columnInfo.mobileNumberIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        if (value == null) {
            proxyState.d().i(columnInfo.mobileNumberIndex);
            return;
        }
        proxyState.d().a(columnInfo.mobileNumberIndex, value);
    }

    @Override
    public String realmGet$salesmanName() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.salesmanNameIndex);
    }

    /**
     * Same two-path write as realmSet$mobileNumber, aimed at the salesmanName column.
     */
    @Override
    public void realmSet$salesmanName(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.salesmanNameIndex, row.a(), true);
                return;
            }
            row.d().a(columnInfo.salesmanNameIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        if (value == null) {
            proxyState.d().i(columnInfo.salesmanNameIndex);
            return;
        }
        proxyState.d().a(columnInfo.salesmanNameIndex, value);
    }

    /**
     * The column names here must match the ones UserColumnInfo passes to addColumnDetails, because
     * the indexes are found by name.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("User", 2, 0);
        builder.a("mobileNumber", RealmFieldType.STRING, false, false, false);
        builder.a("salesmanName", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static UserColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "User";
    }

    /**
     * Returns object unchanged when it is a proxy with a non-null proxyState.c() and that realm's
     * l() equals the target's l(). It throws IllegalArgumentException when the two realms' c
     * fields differ. Otherwise it reuses a cached copy or makes a new one through copy, passing
     * update on as given.
     */
    public static User copyOrUpdate(Realm realm, User object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (User) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * The cache is checked again here because copy is public and can be called without going
     * through copyOrUpdate.
     */
    public static User copy(Realm realm, User newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (User) cachedRealmObject;
        }
        User realmObject = realm.a(User.class, false, Collections.<String>emptyList());
        // The new object is registered before its fields are filled, so any later lookup of the
        // same source in this cache returns this copy instead of creating another.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        UserRealmProxyInterface realmObjectSource = newObject;
        UserRealmProxyInterface realmObjectCopy = realmObject;
        // Fields move through the accessor interfaces, so the source can be a plain User or
        // another proxy.
        realmObjectCopy.realmSet$mobileNumber(realmObjectSource.realmGet$mobileNumber());
        realmObjectCopy.realmSet$salesmanName(realmObjectSource.realmGet$salesmanName());
        return realmObject;
    }

    /**
     * A null source, or a currentDepth beyond maxDepth, yields null: with maxDepth 0, a call at
     * depth 0 copies and a call at depth 1 returns null. The cache maps each source to its copy
     * and the smallest depth at which that copy was filled.
     */
    public static User createDetachedCopy(User realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        User unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new User();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A source first reached at depth 2 and later at depth 1 is refilled, and its minDepth
            // drops to 1. Reached again at depth 3, it returns the cached copy as it stands.
            if (currentDepth >= cachedObject.minDepth) {
                return (User) cachedObject.object;
            }
            unmanagedObject = (User) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        UserRealmProxyInterface unmanagedCopy = unmanagedObject;
        UserRealmProxyInterface realmSource = realmObject;
        unmanagedCopy.realmSet$mobileNumber(realmSource.realmGet$mobileNumber());
        unmanagedCopy.realmSet$salesmanName(realmSource.realmGet$salesmanName());

        return unmanagedObject;
    }

    /**
     * RealmObject.isValid is checked first, so an invalid object prints "Invalid object" without
     * touching the row; otherwise the output looks like User =
     * proxy[{mobileNumber:555},{salesmanName:null}], with null fields spelled out.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("User = proxy[");
        stringBuilder.append("{mobileNumber:");
        stringBuilder.append(realmGet$mobileNumber() != null ? realmGet$mobileNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{salesmanName:");
        stringBuilder.append(realmGet$salesmanName() != null ? realmGet$salesmanName() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Mixes realmName, tableName and rowIndex with the usual 17/31 scheme, treating a null name as
     * 0. With both names null and rowIndex 5, the result is 31*(31*17)+5 = 506452.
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

    /**
     * Compares the same three values that hashCode uses, so equal proxies always hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a plain User, or any other subclass, never equals a
        // UserRealmProxy.
        if (o == null || getClass() != o.getClass()) return false;
        UserRealmProxy aUser = (UserRealmProxy) o;

        String path = proxyState.c().l();
        String otherPath = aUser.proxyState.c().l();
        // Null-tolerant comparison: two null values count as equal, and one null against a
        // non-null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.d().d().e();
        String otherTableName = aUser.proxyState.d().d().e();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.d().a() != aUser.proxyState.d().a()) return false;

        return true;
    }
}
