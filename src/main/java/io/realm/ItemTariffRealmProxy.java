/*
 * Maps the ItemTariff model onto four nullable string columns: threshold1, threshold2,
 * additional_charges1 and additional_charges2. The nested column-info type looks up each column
 * index once by name, and every accessor then reads or writes through those indexes via
 * proxyState. realm$injectObjectContext must fill columnInfo and proxyState before any accessor
 * runs. The static copy helpers move the four values both ways: copyOrUpdate and copy fill an
 * object obtained from realm.a, and createDetachedCopy fills a plain new ItemTariff. equals and
 * hashCode both work from the same three values the code calls realmName, tableName and rowIndex.
 */
package io.realm;

import com.belnono.app.models.ItemTariff;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ItemTariffRealmProxy extends ItemTariff
    implements RealmObjectProxy, ItemTariffRealmProxyInterface {

  /**
   * Holds one column index per stored field, resolved by name from the "ItemTariff" entry of the
   * schema. The count passed to super equals the number of addColumnDetails calls below, so a new
   * field needs both.
   */
  static final class ItemTariffColumnInfo extends ColumnInfo {
    long threshold1Index;
    long threshold2Index;
    long additionalCharges1Index;
    long additionalCharges2Index;

    ItemTariffColumnInfo(OsSchemaInfo schemaInfo) {
      super(4);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ItemTariff");
      this.threshold1Index = addColumnDetails("threshold1", objectSchemaInfo);
      this.threshold2Index = addColumnDetails("threshold2", objectSchemaInfo);
      // Stored names use underscores (additional_charges1) even though the index fields are
      // camelCase; the lookup string, not the field name, must match the schema.
      this.additionalCharges1Index = addColumnDetails("additional_charges1", objectSchemaInfo);
      this.additionalCharges2Index = addColumnDetails("additional_charges2", objectSchemaInfo);
    }

    @Override
    protected final void copy(ColumnInfo src, ColumnInfo dst) {
      final ItemTariffColumnInfo src2 = (ItemTariffColumnInfo) src;
      final ItemTariffColumnInfo dst2 = (ItemTariffColumnInfo) dst;
      dst2.threshold1Index = src2.threshold1Index;
      dst2.threshold2Index = src2.threshold2Index;
      dst2.additionalCharges1Index = src2.additionalCharges1Index;
      dst2.additionalCharges2Index = src2.additionalCharges2Index;
    }
  }

  /**
   * Built once at class load and handed out unchanged by getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  static {
    List<String> fieldNames = new ArrayList<>(4);
    fieldNames.add("threshold1");
    fieldNames.add("threshold2");
    fieldNames.add("additional_charges1");
    fieldNames.add("additional_charges2");
    Collections.unmodifiableList(fieldNames);
  }

  private ItemTariffColumnInfo columnInfo;
  /**
   * columnInfo and proxyState stay null until realm$injectObjectContext runs, and every accessor
   * dereferences them without a null check.
   */
  private ProxyState<ItemTariff> proxyState;

  ItemTariffRealmProxy() {
    // proxyState has no initializer, so realm$injectObjectContext must already have run before
    // this body or this line throws NullPointerException.
    proxyState.i();
  }

  /**
   * Returns object itself when it is a proxy whose proxyState.c() is non-null, whose c field
   * matches realm.c, and whose l() string equals realm.l(). A c mismatch throws instead. Any other
   * object is looked up in cache, and copy runs only on a miss.
   */
  public static ItemTariff copyOrUpdate(Realm realm, ItemTariff object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().c() != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().c();
      if (otherRealm.c != realm.c) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
            " threads cannot be copied into this Realm instance.");
      }
      if (otherRealm.l().equals(realm.l())) {
        return object;
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache lets an object met twice in one copy operation map to a single result.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ItemTariff) cachedRealmObject;
    }

    return copy(realm, object, update, cache);
  }

  /**
   * Repeats the cache check so it can be called directly, then fills each of the four fields from
   * newObject's getter through the new object's proxy setters.
   */
  public static ItemTariff copy(Realm realm, ItemTariff newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (ItemTariff) cachedRealmObject;
    }

    ItemTariff realmObject = realm.a(ItemTariff.class, false, Collections.<String>emptyList());
    // The cache entry is stored before the fields are set, so any later lookup of newObject in the
    // same operation returns this object.
    cache.put(newObject, (RealmObjectProxy) realmObject);

    realmObject.realmSet$threshold1(newObject.realmGet$threshold1());
    realmObject.realmSet$threshold2(newObject.realmGet$threshold2());
    realmObject.realmSet$additional_charges1(newObject.realmGet$additional_charges1());
    realmObject.realmSet$additional_charges2(newObject.realmGet$additional_charges2());
    return realmObject;
  }

  /**
   * Returns null when currentDepth exceeds maxDepth or the input is null; with maxDepth 0, depth 0
   * yields a copy and depth 1 yields null. The cache maps each source object to its copy and the
   * shallowest depth it was reached at.
   */
  public static ItemTariff createDetachedCopy(ItemTariff realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ItemTariff unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ItemTariff();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (ItemTariff)cachedObject.object;
      }
      // Reaching here means currentDepth is below the cached minDepth: the same instance is kept
      // so earlier references to it stay valid, the shallower depth is recorded, and the fields
      // are filled again below.
      unmanagedObject = (ItemTariff) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    // All four fields are plain strings, so they are copied at every depth with no further
    // recursion.
    unmanagedObject.realmSet$threshold1(realmObject.realmGet$threshold1());
    unmanagedObject.realmSet$threshold2(realmObject.realmGet$threshold2());
    unmanagedObject.realmSet$additional_charges1(realmObject.realmGet$additional_charges1());
    unmanagedObject.realmSet$additional_charges2(realmObject.realmGet$additional_charges2());

    return unmanagedObject;
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$threshold1() {
    // Every getter first calls proxyState.c().c(), then reads its column from proxyState.d() with
    // n and casts to String.
    proxyState.c().c();
    return (java.lang.String) proxyState.d().n(columnInfo.threshold1Index);
  }

  @Override
  public void realmSet$threshold1(String value) {
    // Two write paths. When proxyState.f() is true, nothing is written unless proxyState.a() is
    // true, and the write goes through row.d() with row.a() and a trailing true. Otherwise the
    // code calls proxyState.c().c() and then writes directly on proxyState.d(). In both paths null
    // takes a separate call instead of being passed as the value.
    if (proxyState.f()) {
      if (!proxyState.a()) {
        return;
      }
      final Row row = proxyState.d();
      if (value == null) {
        row.d().a(columnInfo.threshold1Index, row.a(), true);
      } else {
        row.d().a(columnInfo.threshold1Index, row.a(), value, true);
      }
      return;
    }
    proxyState.c().c();
    if (value == null) {
      proxyState.d().i(columnInfo.threshold1Index);
      return;
    }
    proxyState.d().a(columnInfo.threshold1Index, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$threshold2() {
    proxyState.c().c();
    return (java.lang.String) proxyState.d().n(columnInfo.threshold2Index);
  }

  @Override
  public void realmSet$threshold2(String value) {
    // Same two-path write as realmSet$threshold1, on threshold2Index.
    if (proxyState.f()) {
      if (!proxyState.a()) {
        return;
      }
      final Row row = proxyState.d();
      if (value == null) {
        row.d().a(columnInfo.threshold2Index, row.a(), true);
      } else {
        row.d().a(columnInfo.threshold2Index, row.a(), value, true);
      }
      return;
    }
    proxyState.c().c();
    if (value == null) {
      proxyState.d().i(columnInfo.threshold2Index);
      return;
    }
    proxyState.d().a(columnInfo.threshold2Index, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$additional_charges1() {
    proxyState.c().c();
    return (java.lang.String) proxyState.d().n(columnInfo.additionalCharges1Index);
  }

  @Override
  public void realmSet$additional_charges1(String value) {
    // Same two-path write as realmSet$threshold1, on additionalCharges1Index.
    if (proxyState.f()) {
      if (!proxyState.a()) {
        return;
      }
      final Row row = proxyState.d();
      if (value == null) {
        row.d().a(columnInfo.additionalCharges1Index, row.a(), true);
      } else {
        row.d().a(columnInfo.additionalCharges1Index, row.a(), value, true);
      }
      return;
    }
    proxyState.c().c();
    if (value == null) {
      proxyState.d().i(columnInfo.additionalCharges1Index);
      return;
    }
    proxyState.d().a(columnInfo.additionalCharges1Index, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$additional_charges2() {
    proxyState.c().c();
    return (java.lang.String) proxyState.d().n(columnInfo.additionalCharges2Index);
  }

  @Override
  public void realmSet$additional_charges2(String value) {
    // Same two-path write as realmSet$threshold1, on additionalCharges2Index.
    if (proxyState.f()) {
      if (!proxyState.a()) {
        return;
      }
      final Row row = proxyState.d();
      if (value == null) {
        row.d().a(columnInfo.additionalCharges2Index, row.a(), true);
      } else {
        row.d().a(columnInfo.additionalCharges2Index, row.a(), value, true);
      }
      return;
    }
    proxyState.c().c();
    if (value == null) {
      proxyState.d().i(columnInfo.additionalCharges2Index);
      return;
    }
    proxyState.d().a(columnInfo.additionalCharges2Index, value);
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // The validity check comes before any column read, so an invalid object prints "Invalid
    // object" instead of reaching the getters.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // With threshold1 "10" and the rest null the result is ItemTariff =
    // proxy[{threshold1:10},{threshold2:null},{additional_charges1:null},{additional_charges2:null}];
    // each non-null getter is called twice.
    StringBuilder stringBuilder = new StringBuilder("ItemTariff = proxy[");
    stringBuilder.append("{threshold1:");
    stringBuilder.append(realmGet$threshold1() != null ? realmGet$threshold1() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{threshold2:");
    stringBuilder.append(realmGet$threshold2() != null ? realmGet$threshold2() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{additional_charges1:");
    stringBuilder.append(realmGet$additional_charges1() != null ? realmGet$additional_charges1() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{additional_charges2:");
    stringBuilder.append(realmGet$additional_charges2() != null ? realmGet$additional_charges2() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public int hashCode() {
    String realmName = proxyState.c().l();
    String tableName = proxyState.d().d().e();
    long rowIndex = proxyState.d().a();

    // Combines the three keys with the usual 17/31 scheme. The long row index is folded by XORing
    // its high and low halves: 5 stays 5, while 2^32 becomes 2^32 ^ 1 and casts to 1.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    // Requires the exact proxy class, so a subclass or a plain ItemTariff is never equal. Field
    // values are not compared: two rows with identical contents but different row indexes differ.
    if (ItemTariffRealmProxy.class != o.getClass()) return false;

    ItemTariffRealmProxy aItemTariff = (ItemTariffRealmProxy)o;

    String path = proxyState.c().l();
    String otherPath = aItemTariff.proxyState.c().l();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.d().d().e();
    String otherTableName = aItemTariff.proxyState.d().d().e();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.d().a() != aItemTariff.proxyState.d().a()) return false;

    return true;
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Declares the four string properties in the same order and with the same names the column
    // info looks up; the 4 matches the property count.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ItemTariff", 4, 0);
    builder.a("threshold1", RealmFieldType.STRING, false, false, false);
    builder.a("threshold2", RealmFieldType.STRING, false, false, false);
    builder.a("additional_charges1", RealmFieldType.STRING, false, false, false);
    builder.a("additional_charges2", RealmFieldType.STRING, false, false, false);
    return builder.a();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static ItemTariffColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new ItemTariffColumnInfo(schemaInfo);
  }

  public static String getSimpleClassName() {
    return "ItemTariff";
  }

  @Override
  @SuppressWarnings("cast")
  public void realm$injectObjectContext() {
    // The null check makes repeat calls do nothing, so an already injected context is never
    // replaced.
    if (proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // The cast requires the context from BaseRealm.objectContext.get() to carry
    // ItemTariffColumnInfo, otherwise it throws ClassCastException.
    columnInfo = (ItemTariffColumnInfo) context.c();
    proxyState = new ProxyState<ItemTariff>(this);
    proxyState.a(context.e());
    proxyState.b(context.f());
    proxyState.a(context.b());
    proxyState.a(context.d());
  }
}
