/*
 * Backs the Invoices model with a row in a Realm table named "Invoices", overriding each
 * realmGet$/realmSet$ accessor so reads and writes go through the proxy state instead of plain
 * fields. InvoicesColumnInfo resolves the nine column indexes by name, and
 * realm$injectObjectContext must run before any accessor, because it fills both columnInfo and
 * proxyState from the current object context. The id and five double fields store null directly in
 * their columns. The three links (createdOn, order, company) store a value taken from the target's
 * row, passing an unmanaged target through the Realm first. Static helpers describe the expected
 * schema, copy plain objects into a Realm, and build detached copies up to a depth limit; equals
 * and hashCode identify a proxy by three values read from its proxy state.
 */
package io.realm;

import com.belnono.app.models.Company;
import com.belnono.app.models.Order;
import com.belnono.app.models.ServerDate;
import com.belnono.app.models.local.Invoices;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class InvoicesRealmProxy extends Invoices
  implements RealmObjectProxy, InvoicesRealmProxyInterface {

  /**
   * Holds one column index per model field, looked up by name when constructed, so accessors index
   * columns without string lookups on each read or write.
   */
  static final class InvoicesColumnInfo extends ColumnInfo {
    long idColumn;
    long amountColumn;
    long amountAfterTaxColumn;
    long taxAmountColumn;
    long invoiceBalanceColumn;
    long createdOnColumn;
    long orderColumn;
    long companyColumn;
    long codColumn;

    InvoicesColumnInfo(OsSchemaInfo schemaInfo) {
      // The 9 passed to super matches the nine addColumnDetails calls below; a field added to the
      // model needs both a new call and a larger count.
      super(9);
      // Every name looked up here must match a property name declared in createExpectedSchemaInfo
      // exactly, e.g. "amount_after_tax" rather than the Java-style amountAfterTax, or the index
      // for that field will not line up with the schema.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Invoices");
      this.idColumn = addColumnDetails("id", objectSchemaInfo);
      this.amountColumn = addColumnDetails("amount", objectSchemaInfo);
      this.amountAfterTaxColumn = addColumnDetails("amount_after_tax", objectSchemaInfo);
      this.taxAmountColumn = addColumnDetails("tax_amount", objectSchemaInfo);
      this.invoiceBalanceColumn = addColumnDetails("invoice_balance", objectSchemaInfo);
      this.createdOnColumn = addColumnDetails("createdOn", objectSchemaInfo);
      this.orderColumn = addColumnDetails("order", objectSchemaInfo);
      this.companyColumn = addColumnDetails("company", objectSchemaInfo);
      this.codColumn = addColumnDetails("cod", objectSchemaInfo);
    }

    @Override
    protected final void copy(ColumnInfo src, ColumnInfo dst) {
      final InvoicesColumnInfo srcInfo = (InvoicesColumnInfo) src;
      final InvoicesColumnInfo dstInfo = (InvoicesColumnInfo) dst;
      dstInfo.idColumn = srcInfo.idColumn;
      dstInfo.amountColumn = srcInfo.amountColumn;
      dstInfo.amountAfterTaxColumn = srcInfo.amountAfterTaxColumn;
      dstInfo.taxAmountColumn = srcInfo.taxAmountColumn;
      dstInfo.invoiceBalanceColumn = srcInfo.invoiceBalanceColumn;
      dstInfo.createdOnColumn = srcInfo.createdOnColumn;
      dstInfo.orderColumn = srcInfo.orderColumn;
      dstInfo.companyColumn = srcInfo.companyColumn;
      dstInfo.codColumn = srcInfo.codColumn;
    }
  }

  /**
   * Built once when the class loads; Java runs static initializers in textual order, so this runs
   * before the static block below.
   */
  private static final OsObjectSchemaInfo expectedSchemaInfo = createExpectedSchemaInfo();

  // Field names of the model; the list is built but not kept.
  static {
    List<String> fieldNames = new ArrayList<String>(9);
    fieldNames.add("id");
    fieldNames.add("amount");
    fieldNames.add("amount_after_tax");
    fieldNames.add("tax_amount");
    fieldNames.add("invoice_balance");
    fieldNames.add("createdOn");
    fieldNames.add("order");
    fieldNames.add("company");
    fieldNames.add("cod");
    Collections.unmodifiableList(fieldNames);
  }

  /**
   * Both fields stay null until realm$injectObjectContext runs, and every accessor, toString,
   * equals and hashCode dereferences them.
   */
  private InvoicesRealmProxy.InvoicesColumnInfo columnInfo;
  private ProxyState<Invoices> proxyState;

  InvoicesRealmProxy() {
    proxyState.i();
  }

  @SuppressWarnings("cast")
  @Override
  public void realm$injectObjectContext() {
    // Makes injection happen at most once; a second call keeps the first column info and proxy
    // state instead of replacing them.
    if (proxyState != null) {
      return;
    }

    // Reads whatever context BaseRealm.objectContext holds at the time of the call, so that
    // context must have been prepared for this object beforehand; the cast on the next line throws
    // if its column info is not an InvoicesColumnInfo.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (InvoicesRealmProxy.InvoicesColumnInfo) context.c();
    this.proxyState = new ProxyState<Invoices>(this);
    // These four calls copy values from the context into the new ProxyState, which then serves
    // every accessor of this object.
    proxyState.a(context.e());
    proxyState.b(context.f());
    proxyState.a(context.b());
    proxyState.a(context.d());
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    // Returns null before realm$injectObjectContext has run; copyOrUpdate and the link setters
    // read the proxy state through this method.
    return proxyState;
  }

  @Override
  @SuppressWarnings("cast")
  public Integer realmGet$id() {
    // Each getter calls c().c() on the proxy state before touching the row, then returns null when
    // the row's e() test is true for the column instead of reading a value.
    proxyState.c().c();
    if (proxyState.d().e(columnInfo.idColumn)) {
      return null;
    }
    // The (int) cast narrows the value read by b(); if that value is a long, 4294967301 (2^32 + 5)
    // comes back as 5.
    return (int) proxyState.d().b(columnInfo.idColumn);
  }

  @Override
  public void realmSet$id(Integer value) {
    // Setters take one of two paths chosen by proxyState.f(). On the first, a false a() drops the
    // write without error; otherwise null and non-null values are written through row.d() with the
    // row's a() value and a trailing true.
    if (proxyState.f()) {
      if (!proxyState.a()) {
        return;
      }
      Row row = proxyState.d();
      if (value == null) {
        row.d().a(columnInfo.idColumn, row.a(), true);
      } else {
        row.d().b(columnInfo.idColumn, row.a(), value, true);
      }
    } else {
      // On the other path the same c().c() call as in the getters comes first; null goes to i()
      // and any other value to b(), both keyed by the id column index.
      proxyState.c().c();
      if (value == null) {
        proxyState.d().i(columnInfo.idColumn);
      } else {
        proxyState.d().b(columnInfo.idColumn, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public Double realmGet$amount() {
    proxyState.c().c();
    if (proxyState.d().e(columnInfo.amountColumn)) {
      return null;
    }
    // The double is boxed into a Double, so a null column reaches callers as null rather than 0.0,
    // and unboxing the result without a check throws NullPointerException.
    return (double) proxyState.d().k(columnInfo.amountColumn);
  }

  @Override
  public void realmSet$amount(Double value) {
    if (proxyState.f()) {
      if (!proxyState.a()) {
        return;
      }
      Row row = proxyState.d();
      if (value == null) {
        row.d().a(columnInfo.amountColumn, row.a(), true);
      } else {
        // Null and non-null values use different overloads: a(column, row, true) for null and
        // a(column, row, value, true) for a value.
        row.d().a(columnInfo.amountColumn, row.a(), value, true);
      }
    } else {
      proxyState.c().c();
      if (value == null) {
        proxyState.d().i(columnInfo.amountColumn);
      } else {
        proxyState.d().a(columnInfo.amountColumn, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public Double realmGet$amount_after_tax() {
    // Same null-then-read pattern as realmGet$amount, keyed by the amount_after_tax column.
    proxyState.c().c();
    if (proxyState.d().e(columnInfo.amountAfterTaxColumn)) {
      return null;
    }
    return (double) proxyState.d().k(columnInfo.amountAfterTaxColumn);
  }

  @Override
  public void realmSet$amount_after_tax(Double value) {
    // Mirrors realmSet$amount, including silently ignoring the write when f() is true and a() is
    // false.
    if (proxyState.f()) {
      if (!proxyState.a()) {
        return;
      }
      Row row = proxyState.d();
      if (value == null) {
        row.d().a(columnInfo.amountAfterTaxColumn, row.a(), true);
      } else {
        row.d().a(columnInfo.amountAfterTaxColumn, row.a(), value, true);
      }
    } else {
      proxyState.c().c();
      if (value == null) {
        proxyState.d().i(columnInfo.amountAfterTaxColumn);
      } else {
        proxyState.d().a(columnInfo.amountAfterTaxColumn, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public Double realmGet$tax_amount() {
    // Reads tax_amount the same way; a null column yields null, not 0.0.
    proxyState.c().c();
    if (proxyState.d().e(columnInfo.taxAmountColumn)) {
      return null;
    }
    return (double) proxyState.d().k(columnInfo.taxAmountColumn);
  }

  @Override
  public void realmSet$tax_amount(Double value) {
    // Same two-path write as the other double setters, keyed by taxAmountColumn.
    if (proxyState.f()) {
      if (!proxyState.a()) {
        return;
      }
      Row row = proxyState.d();
      if (value == null) {
        row.d().a(columnInfo.taxAmountColumn, row.a(), true);
      } else {
        row.d().a(columnInfo.taxAmountColumn, row.a(), value, true);
      }
    } else {
      proxyState.c().c();
      if (value == null) {
        proxyState.d().i(columnInfo.taxAmountColumn);
      } else {
        proxyState.d().a(columnInfo.taxAmountColumn, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public Double realmGet$invoice_balance() {
    // Reads invoice_balance with the same null test through e() and value read through k().
    proxyState.c().c();
    if (proxyState.d().e(columnInfo.invoiceBalanceColumn)) {
      return null;
    }
    return (double) proxyState.d().k(columnInfo.invoiceBalanceColumn);
  }

  @Override
  public void realmSet$invoice_balance(Double value) {
    // Same two-path write as the other double setters, keyed by invoiceBalanceColumn.
    if (proxyState.f()) {
      if (!proxyState.a()) {
        return;
      }
      Row row = proxyState.d();
      if (value == null) {
        row.d().a(columnInfo.invoiceBalanceColumn, row.a(), true);
      } else {
        row.d().a(columnInfo.invoiceBalanceColumn, row.a(), value, true);
      }
    } else {
      proxyState.c().c();
      if (value == null) {
        proxyState.d().i(columnInfo.invoiceBalanceColumn);
      } else {
        proxyState.d().a(columnInfo.invoiceBalanceColumn, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public ServerDate realmGet$createdOn() {
    proxyState.c().c();
    // Link columns are tested with h() rather than the e() used for scalar columns; when the test
    // fails, the ServerDate is built by c().a from the value l() reads in this column, with false
    // and an empty list.
    if (proxyState.d().h(columnInfo.createdOnColumn)) {
      return null;
    }
    return proxyState.c().a(ServerDate.class, proxyState.d().l(columnInfo.createdOnColumn), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$createdOn(ServerDate value) {
    if (proxyState.f()) {
      if (!proxyState.a()) {
        return;
      }
      // Excluded fields are left untouched
      if (proxyState.b().contains("createdOn")) {
        return;
      }
      // An unmanaged ServerDate is passed through b() on the Realm and the result replaces value,
      // so the link is stored from the returned object rather than the caller's one. The cast
      // throws ClassCastException if c() returns a BaseRealm that is not a Realm.
      if (value != null && !RealmObject.isManaged(value)) {
        value = ((Realm) proxyState.c()).b(value);
      }

      Row row = proxyState.d();
      if (value == null) {
        row.g(columnInfo.createdOnColumn);
      } else {
        // The stored link is the a() value of the target's own row, so value must be a
        // RealmObjectProxy here or the cast throws.
        proxyState.a(value);
        row.d().a(columnInfo.createdOnColumn, row.a(), ((RealmObjectProxy) value).realmGet$proxyState().d().a(), true);
      }
    } else {
      proxyState.c().c();
      if (value == null) {
        // Null clears the link through g() and returns early, so the proxy cast below is never
        // reached with null.
        proxyState.d().g(columnInfo.createdOnColumn);
        return;
      }
      // Unlike the first path, an unmanaged value is not passed through the Realm here;
      // proxyState.a(value) runs before its row is read.
      proxyState.a(value);
      proxyState.d().a(columnInfo.createdOnColumn, ((RealmObjectProxy) value).realmGet$proxyState().d().a());
    }
  }

  @Override
  @SuppressWarnings("cast")
  public Order realmGet$order() {
    proxyState.c().c();
    // Same link read as realmGet$createdOn, building an Order from the stored link value.
    if (proxyState.d().h(columnInfo.orderColumn)) {
      return null;
    }
    return proxyState.c().a(Order.class, proxyState.d().l(columnInfo.orderColumn), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$order(Order value) {
    // Same steps as realmSet$createdOn, including the excluded-field check on the name "order" and
    // passing an unmanaged Order through b() first.
    if (proxyState.f()) {
      if (!proxyState.a()) {
        return;
      }
      // Excluded fields are left untouched
      if (proxyState.b().contains("order")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = ((Realm) proxyState.c()).b(value);
      }

      Row row = proxyState.d();
      if (value == null) {
        row.g(columnInfo.orderColumn);
      } else {
        proxyState.a(value);
        row.d().a(columnInfo.orderColumn, row.a(), ((RealmObjectProxy) value).realmGet$proxyState().d().a(), true);
      }
    } else {
      proxyState.c().c();
      if (value == null) {
        // Clearing with g() and returning early keeps the cast below from ever seeing null.
        proxyState.d().g(columnInfo.orderColumn);
        return;
      }
      proxyState.a(value);
      proxyState.d().a(columnInfo.orderColumn, ((RealmObjectProxy) value).realmGet$proxyState().d().a());
    }
  }

  @Override
  @SuppressWarnings("cast")
  public Company realmGet$company() {
    proxyState.c().c();
    // Same link read again, building a Company from the stored link value.
    if (proxyState.d().h(columnInfo.companyColumn)) {
      return null;
    }
    return proxyState.c().a(Company.class, proxyState.d().l(columnInfo.companyColumn), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$company(Company value) {
    // Same steps as the other link setters, checking the excluded name "company" before any write.
    if (proxyState.f()) {
      if (!proxyState.a()) {
        return;
      }
      // Excluded fields are left untouched
      if (proxyState.b().contains("company")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = ((Realm) proxyState.c()).b(value);
      }

      Row row = proxyState.d();
      if (value == null) {
        row.g(columnInfo.companyColumn);
      } else {
        proxyState.a(value);
        row.d().a(columnInfo.companyColumn, row.a(), ((RealmObjectProxy) value).realmGet$proxyState().d().a(), true);
      }
    } else {
      proxyState.c().c();
      if (value == null) {
        proxyState.d().g(columnInfo.companyColumn);
        return;
      }
      proxyState.a(value);
      proxyState.d().a(columnInfo.companyColumn, ((RealmObjectProxy) value).realmGet$proxyState().d().a());
    }
  }

  @Override
  @SuppressWarnings("cast")
  public Double realmGet$cod() {
    proxyState.c().c();
    // cod is read last among the fields and follows the double pattern: null column gives null,
    // otherwise the value from k() is boxed.
    if (proxyState.d().e(columnInfo.codColumn)) {
      return null;
    }
    return (double) proxyState.d().k(columnInfo.codColumn);
  }

  @Override
  public void realmSet$cod(Double value) {
    // Same two-path write as the other double setters, keyed by codColumn.
    if (proxyState.f()) {
      if (!proxyState.a()) {
        return;
      }
      Row row = proxyState.d();
      if (value == null) {
        row.d().a(columnInfo.codColumn, row.a(), true);
      } else {
        row.d().a(columnInfo.codColumn, row.a(), value, true);
      }
    } else {
      proxyState.c().c();
      if (value == null) {
        proxyState.d().i(columnInfo.codColumn);
      } else {
        proxyState.d().a(columnInfo.codColumn, value);
      }
    }
  }

  private static OsObjectSchemaInfo createExpectedSchemaInfo() {
    // "Invoices" and 9 must agree with getSimpleClassName and the nine properties added below.
    // Each scalar property passes three false flags, and each OBJECT property names its target
    // class, which must match the names the ServerDate, Order and Company schemas use.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Invoices", 9, 0);
    builder.a("id", RealmFieldType.INTEGER, false, false, false);
    builder.a("amount", RealmFieldType.DOUBLE, false, false, false);
    builder.a("amount_after_tax", RealmFieldType.DOUBLE, false, false, false);
    builder.a("tax_amount", RealmFieldType.DOUBLE, false, false, false);
    builder.a("invoice_balance", RealmFieldType.DOUBLE, false, false, false);
    builder.a("createdOn", RealmFieldType.OBJECT, "ServerDate");
    builder.a("order", RealmFieldType.OBJECT, "Order");
    builder.a("company", RealmFieldType.OBJECT, "Company");
    builder.a("cod", RealmFieldType.DOUBLE, false, false, false);
    return builder.a();
  }

  @SuppressWarnings("cast")
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    // Returns the single instance built at class load; it is never rebuilt.
    return expectedSchemaInfo;
  }

  public static String getSimpleClassName() {
    // Must equal the name used by InvoicesColumnInfo and createExpectedSchemaInfo, or lookups by
    // class name will not find this table.
    return "Invoices";
  }

  public static InvoicesRealmProxy.InvoicesColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    // Each call builds a new InvoicesColumnInfo, repeating all nine name lookups.
    return new InvoicesRealmProxy.InvoicesColumnInfo(schemaInfo);
  }

  public static Invoices copyOrUpdate(Realm realm, Invoices object, boolean update,
                                      Map<RealmModel, RealmObjectProxy> cache) {
    // An object that already has a proxy state with a non-null c() is checked first: a different c
    // field from realm's raises IllegalArgumentException, and equal l() values return the same
    // object unchanged without copying.
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy) object).realmGet$proxyState().c() != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().c();
      if (otherRealm.c != realm.c) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
            " threads cannot be copied into this Realm instance.");
      }
      if (otherRealm.l().equals(realm.l())) {
        return object;
      }
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // The cache maps source objects to their copies in this run, so an object reached twice maps
    // to one copy; update is not used here except to pass it on to copy.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Invoices) cachedRealmObject;
    }

    return copy(realm, object, update, cache);
  }

  public static Invoices copy(Realm realm, Invoices newObject, boolean update,
                              Map<RealmModel, RealmObjectProxy> cache) {
    // The cache is checked again because copy is also reachable directly, not only through
    // copyOrUpdate.
    RealmObjectProxy realmObject = cache.get(newObject);
    if (realmObject != null) {
      return (Invoices) realmObject;
    }

    Invoices realmObjectCopy = realm.a(Invoices.class, false, Collections.<String>emptyList());
    // The new object is registered before any field or link is copied, so any later lookup of
    // newObject in this same cache during the link copies finds this copy instead of creating a
    // second one.
    cache.put(newObject, (RealmObjectProxy) realmObjectCopy);

    // Scalar values are copied through the new object's setters, so each goes through the same
    // write paths described above, nulls included.
    realmObjectCopy.realmSet$id(newObject.realmGet$id());
    realmObjectCopy.realmSet$amount(newObject.realmGet$amount());
    realmObjectCopy.realmSet$amount_after_tax(newObject.realmGet$amount_after_tax());
    realmObjectCopy.realmSet$tax_amount(newObject.realmGet$tax_amount());
    realmObjectCopy.realmSet$invoice_balance(newObject.realmGet$invoice_balance());

    // Each link follows three cases: null stays null, a target already in the cache is reused, and
    // anything else is handed to that type's copyOrUpdate with the same realm, update flag and
    // cache.
    ServerDate createdOnObj = newObject.realmGet$createdOn();
    if (createdOnObj == null) {
      realmObjectCopy.realmSet$createdOn(null);
    } else {
      ServerDate cache_createdOn = (ServerDate) cache.get(createdOnObj);
      if (cache_createdOn != null) {
        realmObjectCopy.realmSet$createdOn(cache_createdOn);
      } else {
        realmObjectCopy.realmSet$createdOn(ServerDateRealmProxy.copyOrUpdate(realm, createdOnObj, update, cache));
      }
    }

    Order orderObj = newObject.realmGet$order();
    if (orderObj == null) {
      realmObjectCopy.realmSet$order(null);
    } else {
      Order cache_order = (Order) cache.get(orderObj);
      if (cache_order != null) {
        realmObjectCopy.realmSet$order(cache_order);
      } else {
        realmObjectCopy.realmSet$order(OrderRealmProxy.copyOrUpdate(realm, orderObj, update, cache));
      }
    }

    Company companyObj = newObject.realmGet$company();
    if (companyObj == null) {
      realmObjectCopy.realmSet$company(null);
    } else {
      Company cache_company = (Company) cache.get(companyObj);
      if (cache_company != null) {
        realmObjectCopy.realmSet$company(cache_company);
      } else {
        realmObjectCopy.realmSet$company(CompanyRealmProxy.copyOrUpdate(realm, companyObj, update, cache));
      }
    }

    // cod is copied after the links, so a failure while copying a link leaves it unset on the new
    // object.
    realmObjectCopy.realmSet$cod(newObject.realmGet$cod());

    return realmObjectCopy;
  }

  public static Invoices createDetachedCopy(Invoices realmObject, int currentDepth, int maxDepth,
                                            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Null input or a depth past maxDepth yields null, so a call with currentDepth 2 and maxDepth
    // 1 returns null and the link that led here is left null in its parent.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    Invoices standaloneObject;
    if (cachedObject == null) {
      standaloneObject = new Invoices();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
    } else {
      // The cache records the shallowest depth at which each object was filled. Reaching it again
      // at the same or a greater depth reuses it as is; reaching it at a smaller depth reuses the
      // same object but lowers minDepth and refills every field, so links cut off earlier can now
      // go deeper. For example, first reached at depth 3 with maxDepth 3, its links at depth 4 are
      // null; reached again at depth 1, they are refilled starting at depth 2.
      if (currentDepth >= cachedObject.minDepth) {
        return (Invoices) cachedObject.object;
      } else {
        standaloneObject = (Invoices) cachedObject.object;
        cachedObject.minDepth = currentDepth;
      }
    }

    // Deep copy of id
    standaloneObject.realmSet$id(realmObject.realmGet$id());

    // Deep copy of amount
    standaloneObject.realmSet$amount(realmObject.realmGet$amount());

    // Deep copy of amount_after_tax
    standaloneObject.realmSet$amount_after_tax(realmObject.realmGet$amount_after_tax());

    // Deep copy of tax_amount
    standaloneObject.realmSet$tax_amount(realmObject.realmGet$tax_amount());

    // Deep copy of invoice_balance
    standaloneObject.realmSet$invoice_balance(realmObject.realmGet$invoice_balance());

    // Deep copy of createdOn
    standaloneObject.realmSet$createdOn(ServerDateRealmProxy.createDetachedCopy(realmObject.realmGet$createdOn(), currentDepth + 1, maxDepth, cache));

    // Deep copy of order
    standaloneObject.realmSet$order(OrderRealmProxy.createDetachedCopy(realmObject.realmGet$order(), currentDepth + 1, maxDepth, cache));

    // Deep copy of company
    standaloneObject.realmSet$company(CompanyRealmProxy.createDetachedCopy(realmObject.realmGet$company(), currentDepth + 1, maxDepth, cache));

    // Deep copy of cod
    standaloneObject.realmSet$cod(realmObject.realmGet$cod());

    // The same standalone object is returned for every path that reaches this source object, so
    // shared links stay shared in the detached graph.
    return standaloneObject;
  }

  @SuppressWarnings("cast")
  @Override
  public String toString() {
    // An invalid object returns early, before any getter runs, so no row read is attempted on it.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("Invoices = proxy[");
    stringBuilder.append("{id:");
    // Each non-null getter is called twice, once for the test and once for the value; output looks
    // like Invoices = proxy[{id:7},{amount:12.5},...].
    stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{amount:");
    stringBuilder.append(realmGet$amount() != null ? realmGet$amount() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{amount_after_tax:");
    stringBuilder.append(realmGet$amount_after_tax() != null ? realmGet$amount_after_tax() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{tax_amount:");
    stringBuilder.append(realmGet$tax_amount() != null ? realmGet$tax_amount() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{invoice_balance:");
    stringBuilder.append(realmGet$invoice_balance() != null ? realmGet$invoice_balance() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{createdOn:");
    // Links print only their type name, e.g. {order:Order}, never their contents, so printing does
    // not walk linked objects.
    stringBuilder.append(realmGet$createdOn() != null ? "ServerDate" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{order:");
    stringBuilder.append(realmGet$order() != null ? "Order" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{company:");
    stringBuilder.append(realmGet$company() != null ? "Company" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cod:");
    stringBuilder.append(realmGet$cod() != null ? realmGet$cod() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Requires the exact proxy class, so a plain Invoices or any other subclass is never equal,
    // even with the same field values.
    if (o == null || InvoicesRealmProxy.class != o.getClass()) return false;

    InvoicesRealmProxy aInvoices = (InvoicesRealmProxy)o;

    // Null-safe comparison: two null strings count as equal, and one null against a non-null does
    // not.
    String path = proxyState.c().l();
    String otherPath = aInvoices.proxyState.c().l();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    // The table names reached through the rows are compared next with the same null-safe rule.
    String tableName = proxyState.d().d().e();
    String otherTableName = aInvoices.proxyState.d().d().e();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Last, the a() values of both rows must be identical; field values are never compared.
    if (proxyState.d().a() != aInvoices.proxyState.d().a()) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same three values as equals, so proxies that are equal also produce the same hash.
    String path = proxyState.c().l();
    String tableName = proxyState.d().d().e();
    long rowIndex = proxyState.d().a();

    // Standard 17/31 mixing; a null string adds 0, so two null strings contribute the same as each
    // other.
    int result = 17;
    result = 31 * result + ((path != null) ? path.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the high and low 32 bits of the long together before narrowing; for rowIndex 5 the
    // term is 5, and for 2^32 + 5 it is 4.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }
}
