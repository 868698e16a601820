/*
 * Backs a Product with one row. ProductColumnInfo resolves the indexes of the id, name and inStock
 * columns by name. realm$injectObjectContext attaches the proxy to its Realm context once. Each
 * realmGet$/realmSet$ then reads or writes the row at those indexes. The static helpers describe
 * the expected schema, copy an unmanaged Product into a Realm through an identity cache, and copy
 * managed ones back out with a depth limit. equals and hashCode identify a proxy by its Realm's
 * l() value, its table name and its row index, never by its field values.
 */
package io.realm;

import com.belnono.app.models.Product;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.Map;

public class ProductRealmProxy extends Product
    implements RealmObjectProxy, ProductRealmProxyInterface {

    /**
     * Holds the three column indexes, looked up by name in the "Product" entry of the schema. The
     * count passed to super must equal the number of columns added.
     */
    static final class ProductColumnInfo extends ColumnInfo {
        long idIndex;
        long nameIndex;
        long inStockIndex;

        ProductColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Product");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", objectSchemaInfo);
            this.inStockIndex = addColumnDetails("inStock", objectSchemaInfo);
        }

        /**
         * Overwrites every index in dst with the one in src, so an existing instance takes new
         * indexes in place. A new column needs a line here as well, or dst keeps its old index.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ProductColumnInfo src = (ProductColumnInfo) rawSrc;
            final ProductColumnInfo dst = (ProductColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.nameIndex = src.nameIndex;
            dst.inStockIndex = src.inStockIndex;
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private ProductColumnInfo columnInfo;
    private ProxyState<Product> proxyState;

    ProductRealmProxy() {
        proxyState.i();
    }

    /**
     * Runs its setup at most once: after proxyState is assigned, every later call returns early.
     * columnInfo is set before proxyState, so once the guard sees a state, the indexes are already
     * in place.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ProductColumnInfo) context.c();
        this.proxyState = new ProxyState<Product>(this);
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
    public long realmGet$id() {
        proxyState.c().c();
        return proxyState.d().b(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(long value) {
        // There are two write paths. When proxyState.f() holds, the value goes through row.d()
        // with the row's a() and a trailing true, and it is silently dropped if proxyState.a() is
        // false. Otherwise the value is written straight to the row after proxyState.c().c().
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

    @Override
    public String realmGet$name() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            // name is the only Product column whose last schema flag is false. In both write paths
            // a null value uses a separate call instead of being passed as a value.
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

    @Override
    public long realmGet$inStock() {
        proxyState.c().c();
        return proxyState.d().b(columnInfo.inStockIndex);
    }

    @Override
    public void realmSet$inStock(long value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.d().b(columnInfo.inStockIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        proxyState.d().b(columnInfo.inStockIndex, value);
    }

    /**
     * The 3 given to the Builder must match the three fields added below. name differs from id and
     * inStock only in its last flag, which matches the null handling in realmSet$name.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Product", 3, 0);
        builder.a("id", RealmFieldType.INTEGER, false, false, true);
        builder.a("name", RealmFieldType.STRING, false, false, false);
        builder.a("inStock", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ProductColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProductColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "Product";
    }

    /**
     * Returns object unchanged when it already belongs to a Realm with the same l() value. Throws
     * when that Realm's c field differs from realm.c. Otherwise it returns a cached copy, or makes
     * one through copy.
     */
    public static Product copyOrUpdate(Realm realm, Product object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (Product) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    public static Product copy(Realm realm, Product newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Product) cachedRealmObject;
        }
        // The managed object is cached before its fields are filled. A later lookup of the same
        // source in this cache therefore gets this object instead of creating a second one.
        Product realmObject = realm.a(Product.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        ProductRealmProxyInterface realmObjectSource = newObject;
        ProductRealmProxyInterface realmObjectCopy = realmObject;
        realmObjectCopy.realmSet$id(realmObjectSource.realmGet$id());
        realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectCopy.realmSet$inStock(realmObjectSource.realmGet$inStock());
        return realmObject;
    }

    /**
     * Returns null past maxDepth or for null input. Each managed object maps to one unmanaged copy
     * and the shallowest depth it was reached at. Example: cached at minDepth 2 and reached again
     * at depth 3, the cached copy is returned as is; reached at depth 1, the same copy is refilled
     * and minDepth becomes 1.
     */
    public static Product createDetachedCopy(Product realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Product unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Product();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (Product) cachedObject.object;
            }
            unmanagedObject = (Product) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ProductRealmProxyInterface unmanagedCopy = unmanagedObject;
        ProductRealmProxyInterface realmSource = realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$inStock(realmSource.realmGet$inStock());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checks validity before any getter runs. A null name prints as the text "null".
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Product = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inStock:");
        stringBuilder.append(realmGet$inStock());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Uses the same three values that equals compares, so equal proxies hash alike. The row index
     * is folded to 32 bits by XORing its two halves; for example, 5 stays 5.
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
        // Compares exact classes, so a plain Product never equals a proxy, even when their fields
        // match.
        if (o == null || getClass() != o.getClass()) return false;
        ProductRealmProxy aProduct = (ProductRealmProxy) o;

        String path = proxyState.c().l();
        String otherPath = aProduct.proxyState.c().l();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.d().d().e();
        String otherTableName = aProduct.proxyState.d().d().e();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.d().a() != aProduct.proxyState.d().a()) return false;

        return true;
    }
}
