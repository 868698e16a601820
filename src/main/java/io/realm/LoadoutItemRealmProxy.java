/*
 * Maps a LoadoutItem model onto a Realm row with an integer primary key "id", two integer columns,
 * a string column and three links to Product, ServerDate and User objects. LoadoutItemColumnInfo
 * resolves the column indices. realm$injectObjectContext binds them and a ProxyState to the
 * instance, and the accessors then address the row by those indices. copyOrUpdate is the entry
 * point for storing an object graph. With update set, it finds an existing row by id and
 * overwrites it through update; otherwise it calls copy, which creates a new row keyed by id.
 * createDetachedCopy goes the other way, producing plain LoadoutItem objects down to a given
 * depth.
 */
package io.realm;

import com.belnono.app.models.LoadoutItem;
import com.belnono.app.models.Product;
import com.belnono.app.models.ServerDate;
import com.belnono.app.models.User;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class LoadoutItemRealmProxy extends LoadoutItem
    implements RealmObjectProxy, LoadoutItemRealmProxyInterface {

    /**
     * Holds one column index per persisted property. Accessors, copyOrUpdate's key lookup and
     * equals all address the row through these values.
     */
    static final class LoadoutItemColumnInfo extends ColumnInfo {
        long idIndex;
        long quantityIndex;
        long productIndex;
        long createdOnIndex;
        long driverIndex;
        long statusIndex;
        long typeIndex;

        /**
         * The seven names looked up here must match those in createExpectedObjectSchemaInfo, or
         * the accessors read the wrong columns.
         */
        LoadoutItemColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("LoadoutItem");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.quantityIndex = addColumnDetails("quantity", objectSchemaInfo);
            this.productIndex = addColumnDetails("product", objectSchemaInfo);
            this.createdOnIndex = addColumnDetails("createdOn", objectSchemaInfo);
            this.driverIndex = addColumnDetails("driver", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final LoadoutItemColumnInfo srcInfo = (LoadoutItemColumnInfo) src;
            final LoadoutItemColumnInfo dstInfo = (LoadoutItemColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.quantityIndex = srcInfo.quantityIndex;
            dstInfo.productIndex = srcInfo.productIndex;
            dstInfo.createdOnIndex = srcInfo.createdOnIndex;
            dstInfo.driverIndex = srcInfo.driverIndex;
            dstInfo.statusIndex = srcInfo.statusIndex;
            dstInfo.typeIndex = srcInfo.typeIndex;
        }
    }

    private LoadoutItemColumnInfo columnInfo;
    private ProxyState<LoadoutItem> proxyState;

    static {
        List<String> fieldNames = new ArrayList<String>(7);
        fieldNames.add("id");
        fieldNames.add("quantity");
        fieldNames.add("product");
        fieldNames.add("createdOn");
        fieldNames.add("driver");
        fieldNames.add("status");
        fieldNames.add("type");
        Collections.unmodifiableList(fieldNames);
    }

    LoadoutItemRealmProxy() {
        proxyState.i();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes the injection happen at most once per instance; later calls keep
        // the first context.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // columnInfo and the four ProxyState values come from the same context object, so the
        // indices fit the row this proxy is bound to.
        this.columnInfo = (LoadoutItemColumnInfo) context.c();
        this.proxyState = new ProxyState<LoadoutItem>(this);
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
        // Reads the id as a long from idIndex after the proxyState.c().c() call that every getter
        // makes first.
        return proxyState.d().b(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(long value) {
        // This setter never writes: the first branch returns quietly, and the other branch throws
        // RealmException. The id therefore reaches the row only when the row is created, which is
        // why copy passes it to realm.a.
        if (proxyState.f()) {
            // The primary key is only set when the object is created.
            return;
        }
        proxyState.c().c();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public long realmGet$quantity() {
        proxyState.c().c();
        return proxyState.d().b(columnInfo.quantityIndex);
    }

    @Override
    public void realmSet$quantity(long value) {
        // The first branch skips the write when proxyState.a() is false, otherwise it writes
        // through the row's d() object with the row's a() value and a trailing true. The second
        // branch calls proxyState.c().c() and writes to the row directly. Primitive values have no
        // null case.
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = this.proxyState.d();
            row.d().b(columnInfo.quantityIndex, row.a(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().b(columnInfo.quantityIndex, value);
        }
    }

    @Override
    public Product realmGet$product() {
        proxyState.c().c();
        // A column for which the row's h() is true yields null, instead of a Product built from
        // the l() value.
        if (proxyState.d().h(columnInfo.productIndex)) {
            return null;
        }
        return proxyState.c().a(Product.class, proxyState.d().l(columnInfo.productIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$product(Product value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            // If "product" is listed in proxyState.b(), the setter leaves the stored link
            // unchanged.
            if (proxyState.b().contains("product")) {
                return;
            }
            // An unmanaged object is copied into this Realm before it is linked.
            if (value != null && !(RealmObject.isManaged(value))) {
                value = ((Realm) proxyState.c()).b(value);
            }

            // From here a non-null value is treated as a RealmObjectProxy. The link stores the a()
            // value of the target's own row.
            Row row = this.proxyState.d();

            if (value == null) {
                row.g(columnInfo.productIndex);
            } else {
                // proxyState.a(value) is called with the target before the link is written, on
                // both branches. The createdOn and driver setters below follow the same steps.
                this.proxyState.a(value);
                row.d().a(columnInfo.productIndex, row.a(), ((RealmObjectProxy) value).realmGet$proxyState().d().a(), true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().g(columnInfo.productIndex);
                return;
            }
            proxyState.a(value);
            proxyState.d().a(columnInfo.productIndex, ((RealmObjectProxy) value).realmGet$proxyState().d().a());
        }
    }

    @Override
    public ServerDate realmGet$createdOn() {
        proxyState.c().c();
        if (proxyState.d().h(columnInfo.createdOnIndex)) {
            return null;
        }
        return proxyState.c().a(ServerDate.class, proxyState.d().l(columnInfo.createdOnIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$createdOn(ServerDate value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            if (proxyState.b().contains("createdOn")) {
                return;
            }
            // An unmanaged object is copied into this Realm before it is linked.
            if (value != null && !(RealmObject.isManaged(value))) {
                value = ((Realm) proxyState.c()).b(value);
            }

            Row row = this.proxyState.d();

            if (value == null) {
                row.g(columnInfo.createdOnIndex);
            } else {
                this.proxyState.a(value);
                row.d().a(columnInfo.createdOnIndex, row.a(), ((RealmObjectProxy) value).realmGet$proxyState().d().a(), true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().g(columnInfo.createdOnIndex);
                return;
            }
            proxyState.a(value);
            proxyState.d().a(columnInfo.createdOnIndex, ((RealmObjectProxy) value).realmGet$proxyState().d().a());
        }
    }

    @Override
    public User realmGet$driver() {
        proxyState.c().c();
        if (proxyState.d().h(columnInfo.driverIndex)) {
            return null;
        }
        return proxyState.c().a(User.class, proxyState.d().l(columnInfo.driverIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$driver(User value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            if (proxyState.b().contains("driver")) {
                return;
            }
            // An unmanaged object is copied into this Realm before it is linked.
            if (value != null && !(RealmObject.isManaged(value))) {
                value = ((Realm) proxyState.c()).b(value);
            }

            Row row = this.proxyState.d();

            if (value == null) {
                row.g(columnInfo.driverIndex);
            } else {
                this.proxyState.a(value);
                row.d().a(columnInfo.driverIndex, row.a(), ((RealmObjectProxy) value).realmGet$proxyState().d().a(), true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().g(columnInfo.driverIndex);
                return;
            }
            proxyState.a(value);
            proxyState.d().a(columnInfo.driverIndex, ((RealmObjectProxy) value).realmGet$proxyState().d().a());
        }
    }

    @Override
    public int realmGet$status() {
        proxyState.c().c();
        // The column is read as a long and narrowed with an int cast. Values written through
        // realmSet$status start as int, so they read back unchanged.
        return (int) proxyState.d().b(columnInfo.statusIndex);
    }

    @Override
    public void realmSet$status(int value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = this.proxyState.d();
            row.d().b(columnInfo.statusIndex, row.a(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().b(columnInfo.statusIndex, value);
        }
    }

    @Override
    public String realmGet$type() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.typeIndex);
    }

    @Override
    public void realmSet$type(String value) {
        // A null type takes a separate call on each branch rather than the string overload, so the
        // column is cleared instead of given a string.
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = this.proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.typeIndex, row.a(), true);
            } else {
                row.d().a(columnInfo.typeIndex, row.a(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().i(columnInfo.typeIndex);
                return;
            }
            proxyState.d().a(columnInfo.typeIndex, value);
        }
    }

    @SuppressWarnings("ArrayToString")
    @Override
    public String toString() {
        // An object failing RealmObject.isValid returns fixed text before any accessor runs.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LoadoutItem = proxy[");
        stringBuilder.append("{id:");
        // Primitive and string fields print their values; link fields print only their class name
        // or "null". For example: "LoadoutItem =
        // proxy[{id:3},{quantity:10},{product:Product},{createdOn:null},{driver:User},{status:1},{type:null}]".
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quantity:");
        stringBuilder.append(realmGet$quantity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product:");
        stringBuilder.append(realmGet$product() != null ? "Product" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdOn:");
        stringBuilder.append(realmGet$createdOn() != null ? "ServerDate" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{driver:");
        stringBuilder.append(realmGet$driver() != null ? "User" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact proxy class, so a plain LoadoutItem is never equal to a proxy, even
        // with the same id.
        if (o == null || LoadoutItemRealmProxy.class != o.getClass()) return false;

        LoadoutItemRealmProxy aLoadoutItem = (LoadoutItemRealmProxy)o;

        String path = proxyState.c().l();
        String otherPath = aLoadoutItem.proxyState.c().l();
        // Null-safe comparison: two nulls are equal, one null is not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.d().d().e();
        String otherTableName = aLoadoutItem.proxyState.d().d().e();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Objects are told apart by the realm's l() value, the table's e() value and the row's a()
        // value, not by id or any other field.
        if (proxyState.d().a() != aLoadoutItem.proxyState.d().a()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.c().l();
        String tableName = proxyState.d().d().e();
        long rowIndex = proxyState.d().a();

        // Uses the same three values as equals, in the same order, so equal objects always hash
        // equally.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR-folds the long into an int. The value 5 gives 5 ^ 0 = 5, and 2^32 gives (2^32 ^ 1)
        // truncated to 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    public static LoadoutItem copy(Realm realm, LoadoutItem newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Returns the copy made earlier in this call tree, so an object reached twice is stored
        // once.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LoadoutItem) cachedRealmObject;
        }

        // The id goes into realm.a together with the class, because realmSet$id on the managed
        // object would throw.
        LoadoutItem realmObject = realm.a(LoadoutItem.class, Long.valueOf(newObject.realmGet$id()), false, Collections.<String>emptyList());
        // Registered before the links are followed, so a link back to newObject resolves to this
        // copy instead of recursing forever.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        realmObject.realmSet$quantity(newObject.realmGet$quantity());

        // Each link uses, in order: null, then a copy already in the cache, then the target
        // class's own copyOrUpdate with the caller's update flag.
        Product productObj = newObject.realmGet$product();
        if (productObj == null) {
            realmObject.realmSet$product(null);
        } else {
            Product productCache = (Product) cache.get(productObj);
            if (productCache != null) {
                realmObject.realmSet$product(productCache);
            } else {
                realmObject.realmSet$product(ProductRealmProxy.copyOrUpdate(realm, productObj, update, cache));
            }
        }

        ServerDate createdOnObj = newObject.realmGet$createdOn();
        if (createdOnObj == null) {
            realmObject.realmSet$createdOn(null);
        } else {
            ServerDate createdOnCache = (ServerDate) cache.get(createdOnObj);
            if (createdOnCache != null) {
                realmObject.realmSet$createdOn(createdOnCache);
            } else {
                realmObject.realmSet$createdOn(ServerDateRealmProxy.copyOrUpdate(realm, createdOnObj, update, cache));
            }
        }

        User driverObj = newObject.realmGet$driver();
        if (driverObj == null) {
            realmObject.realmSet$driver(null);
        } else {
            User driverCache = (User) cache.get(driverObj);
            if (driverCache != null) {
                realmObject.realmSet$driver(driverCache);
            } else {
                realmObject.realmSet$driver(UserRealmProxy.copyOrUpdate(realm, driverObj, update, cache));
            }
        }

        realmObject.realmSet$status(newObject.realmGet$status());

        realmObject.realmSet$type(newObject.realmGet$type());

        return realmObject;
    }

    public static LoadoutItem copyOrUpdate(Realm realm, LoadoutItem realmObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Only a proxy with a non-null proxyState.c() is compared with the target Realm; other
        // objects fall through to the cache and copy.
        if (realmObject instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) realmObject;
            if (proxy.realmGet$proxyState().c() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().c();
                // Realms whose c fields differ end the call with IllegalArgumentException.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // When both realms give equal l() strings, the object is returned unchanged,
                // without a copy or update.
                if (otherRealm.l().equals(realm.l())) {
                    return realmObject;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already handled in this call tree is returned from the cache, so an update is
        // never applied twice.
        RealmObjectProxy cachedRealmObject = cache.get(realmObject);
        if (cachedRealmObject != null) {
            return (LoadoutItem) cachedRealmObject;
        }

        LoadoutItem realmObjectCopy = null;
        boolean canUpdate;
        if (update) {
            // Look up an existing row by primary key so it can be updated in place.
            Table table = realm.b(LoadoutItem.class);
            // Looks the id up in the idIndex column of the LoadoutItem table. The result -1L means
            // no row matched, and the object is then copied as a new row.
            long rowIndex = table.a(((LoadoutItemColumnInfo) realm.o().a(LoadoutItem.class)).idIndex, realmObject.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The proxy is constructed between objectContext.a(...) with the found row and the
                // no-argument objectContext.a(). The finally block makes that second call run even
                // if construction throws.
                try {
                    objectContext.a(realm, table.f(rowIndex), realm.o().a(LoadoutItem.class), false, Collections.<String>emptyList());
                    realmObjectCopy = new LoadoutItemRealmProxy();
                    // Cached before update runs, so links that lead back to this object resolve to
                    // the existing row.
                    cache.put(realmObject, (RealmObjectProxy) realmObjectCopy);
                } finally {
                    objectContext.a();
                }
                // canUpdate is true only here: update was requested and a row with this id exists.
                // Every other case goes to copy.
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }

        if (canUpdate) {
            update(realm, realmObjectCopy, realmObject, cache);
        } else {
            // copy gets the caller's update flag, which it hands on to linked objects even though
            // this object itself is new.
            realmObjectCopy = copy(realm, realmObject, update, cache);
        }
        return realmObjectCopy;
    }

    public static LoadoutItem createDetachedCopy(LoadoutItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth starts at currentDepth for the root. With maxDepth 0, only the item's own values
        // are copied, and its product, createdOn and driver come back null from depth 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LoadoutItem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new LoadoutItem();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An object already copied at the same or a shallower depth is returned as is. If it
            // is reached at a shallower depth, the same instance is refilled and minDepth lowered,
            // so its links are copied deeper. For example, first seen at depth 2 and now at depth
            // 1, it gains one more level.
            if (currentDepth >= cachedObject.minDepth) {
                return (LoadoutItem) cachedObject.object;
            }
            unmanagedObject = (LoadoutItem) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The id is set on the detached object, which is a plain LoadoutItem rather than a proxy.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$quantity(realmObject.realmGet$quantity());

        // Deep copy of product
        unmanagedObject.realmSet$product(ProductRealmProxy.createDetachedCopy(realmObject.realmGet$product(), currentDepth + 1, maxDepth, cache));

        // Deep copy of createdOn
        unmanagedObject.realmSet$createdOn(ServerDateRealmProxy.createDetachedCopy(realmObject.realmGet$createdOn(), currentDepth + 1, maxDepth, cache));

        // Deep copy of driver
        unmanagedObject.realmSet$driver(UserRealmProxy.createDetachedCopy(realmObject.realmGet$driver(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$status(realmObject.realmGet$status());
        unmanagedObject.realmSet$type(realmObject.realmGet$type());
        return unmanagedObject;
    }

    /**
     * Overwrites every field except id, which already matched when the row was found. The fields
     * are written in the same order as in copy.
     */
    static LoadoutItem update(Realm realm, LoadoutItem realmObject, LoadoutItem newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.realmSet$quantity(newObject.realmGet$quantity());

        Product productObj = newObject.realmGet$product();
        if (productObj == null) {
            realmObject.realmSet$product(null);
        } else {
            Product productCache = (Product) cache.get(productObj);
            if (productCache != null) {
                realmObject.realmSet$product(productCache);
            } else {
                // Linked objects always go through copyOrUpdate with true, whatever flag the outer
                // call got, so a linked object with a matching key is updated rather than copied.
                realmObject.realmSet$product(ProductRealmProxy.copyOrUpdate(realm, productObj, true, cache));
            }
        }

        ServerDate createdOnObj = newObject.realmGet$createdOn();
        if (createdOnObj == null) {
            realmObject.realmSet$createdOn(null);
        } else {
            ServerDate createdOnCache = (ServerDate) cache.get(createdOnObj);
            if (createdOnCache != null) {
                realmObject.realmSet$createdOn(createdOnCache);
            } else {
                realmObject.realmSet$createdOn(ServerDateRealmProxy.copyOrUpdate(realm, createdOnObj, true, cache));
            }
        }

        User driverObj = newObject.realmGet$driver();
        if (driverObj == null) {
            realmObject.realmSet$driver(null);
        } else {
            User driverCache = (User) cache.get(driverObj);
            if (driverCache != null) {
                realmObject.realmSet$driver(driverCache);
            } else {
                realmObject.realmSet$driver(UserRealmProxy.copyOrUpdate(realm, driverObj, true, cache));
            }
        }
        realmObject.realmSet$status(newObject.realmGet$status());
        realmObject.realmSet$type(newObject.realmGet$type());
        return realmObject;
    }

    public static LoadoutItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LoadoutItemColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "LoadoutItem";
    }

    /**
     * Built once, when the class is initialized; getExpectedObjectSchemaInfo returns the same
     * instance every time.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the seven properties under the same names that LoadoutItemColumnInfo looks up.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("LoadoutItem", 7, 0);
        // "id" is declared here with flags that differ from every other integer property; it is
        // the field that copyOrUpdate searches by and that realmSet$id refuses to change.
        builder.a("id", RealmFieldType.INTEGER, true, true, true);
        builder.a("quantity", RealmFieldType.INTEGER, false, false, true);
        builder.a("product", RealmFieldType.OBJECT, "Product");
        builder.a("createdOn", RealmFieldType.OBJECT, "ServerDate");
        builder.a("driver", RealmFieldType.OBJECT, "User");
        builder.a("status", RealmFieldType.INTEGER, false, false, true);
        builder.a("type", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

}
