/*
 * Maps the LabelTranslations model onto two nullable string columns, screen and screen_name, and a
 * labels column declared as a list of Labels. The string accessors, equality, hashing and context
 * injection follow the same scheme as the other proxy types. The labels list adds three things.
 * Its getter caches one RealmList wrapper per proxy. Its setter rewrites the link list, first
 * replacing items that are not managed with realm.b results. The copy helpers recurse into
 * LabelsRealmProxy, sharing one cache so each Labels item is copied at most once per operation.
 */
package io.realm;

import com.belnono.app.models.LabelTranslations;
import com.belnono.app.models.Labels;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class LabelTranslationsRealmProxy extends LabelTranslations
    implements RealmObjectProxy, LabelTranslationsRealmProxyInterface {

  /**
   * Holds the three column indexes, resolved by name from the "LabelTranslations" schema entry;
   * super(3) matches the three registrations.
   */
  static final class LabelTranslationsColumnInfo extends ColumnInfo {
    long screenIndex;
    long screenNameIndex;
    long labelsIndex;

    LabelTranslationsColumnInfo(OsSchemaInfo schemaInfo) {
      super(3);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("LabelTranslations");
      this.screenIndex = addColumnDetails("screen", objectSchemaInfo);
      this.screenNameIndex = addColumnDetails("screen_name", objectSchemaInfo);
      this.labelsIndex = addColumnDetails("labels", objectSchemaInfo);
    }

    @Override
    protected final void copy(ColumnInfo src, ColumnInfo dst) {
      // Both arguments must be LabelTranslationsColumnInfo or these casts throw
      // ClassCastException.
      final LabelTranslationsColumnInfo src2 = (LabelTranslationsColumnInfo) src;
      final LabelTranslationsColumnInfo dst2 = (LabelTranslationsColumnInfo) dst;
      dst2.screenIndex = src2.screenIndex;
      dst2.screenNameIndex = src2.screenNameIndex;
      dst2.labelsIndex = src2.labelsIndex;
    }
  }

  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  static {
    List<String> fieldNames = new ArrayList<>(3);
    fieldNames.add("screen");
    fieldNames.add("screen_name");
    fieldNames.add("labels");
    Collections.unmodifiableList(fieldNames);
  }

  private LabelTranslationsColumnInfo columnInfo;
  private ProxyState<LabelTranslations> proxyState;
  /**
   * Built lazily on the first realmGet$labels call and never reset, so every later call returns
   * the same wrapper.
   */
  private RealmList<Labels> labelsRealmList;

  LabelTranslationsRealmProxy() {
    // proxyState must already be set by realm$injectObjectContext, or this line throws
    // NullPointerException.
    proxyState.i();
  }

  public static LabelTranslations copyOrUpdate(Realm realm, LabelTranslations object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    // Same pass-through rules as the ItemTariff version: a c mismatch throws, equal l() strings
    // return object unchanged, and otherwise a cached result or a new copy is returned.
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
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (LabelTranslations) cachedRealmObject;
    }

    return copy(realm, object, update, cache);
  }

  public static LabelTranslations copy(Realm realm, LabelTranslations newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (LabelTranslations) cachedRealmObject;
    }

    LabelTranslations realmObject = realm.a(LabelTranslations.class, false, Collections.<String>emptyList());
    // Caching before the labels are copied means that a recursive copy that reaches newObject
    // again gets this object instead of creating a second one.
    cache.put(newObject, (RealmObjectProxy) realmObject);

    realmObject.realmSet$screen(newObject.realmGet$screen());
    realmObject.realmSet$screen_name(newObject.realmGet$screen_name());

    RealmList<Labels> labelsList = newObject.realmGet$labels();
    // A null source list leaves the target list untouched. Otherwise the target is cleared first,
    // so it ends with exactly the source items in source order.
    if (labelsList != null) {
      RealmList<Labels> labelsRealmList = realmObject.realmGet$labels();
      labelsRealmList.clear();
      for (int i = 0; i < labelsList.size(); i++) {
        Labels labelsItem = labelsList.get(i);
        // A label already copied in this operation is reused from the cache. Others go through
        // LabelsRealmProxy.copyOrUpdate with the same update flag and cache, which may return the
        // item itself.
        Labels cacheLabels = (Labels) cache.get(labelsItem);
        if (cacheLabels != null) {
          labelsRealmList.add(cacheLabels);
        } else {
          labelsRealmList.add(LabelsRealmProxy.copyOrUpdate(realm, labelsItem, update, cache));
        }
      }
    }
    return realmObject;
  }

  public static LabelTranslations createDetachedCopy(LabelTranslations realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    LabelTranslations unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new LabelTranslations();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (LabelTranslations)cachedObject.object;
      }
      unmanagedObject = (LabelTranslations) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    unmanagedObject.realmSet$screen(realmObject.realmGet$screen());
    unmanagedObject.realmSet$screen_name(realmObject.realmGet$screen_name());

    // Deep copy of labels
    if (currentDepth == maxDepth) {
      unmanagedObject.realmSet$labels(null);
    } else {
      RealmList<Labels> managedlabelsList = realmObject.realmGet$labels();
      RealmList<Labels> unmanagedlabelsList = new RealmList<Labels>();
      unmanagedObject.realmSet$labels(unmanagedlabelsList);
      int nextDepth = currentDepth + 1;
      int size = managedlabelsList.size();
      for (int i = 0; i < size; i++) {
        // Null entries stay null, because createDetachedCopy returns null for them. Items shared
        // with other branches come back as the same cached instance.
        Labels item = LabelsRealmProxy.createDetachedCopy(managedlabelsList.get(i), nextDepth, maxDepth, cache);
        unmanagedlabelsList.add(item);
      }
    }

    return unmanagedObject;
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$screen() {
    proxyState.c().c();
    return (java.lang.String) proxyState.d().n(columnInfo.screenIndex);
  }

  @Override
  public void realmSet$screen(String value) {
    if (proxyState.f()) {
      if (!proxyState.a()) {
        return;
      }
      final Row row = proxyState.d();
      if (value == null) {
        row.d().a(columnInfo.screenIndex, row.a(), true);
      } else {
        row.d().a(columnInfo.screenIndex, row.a(), value, true);
      }
      return;
    }
    // Same two-path write as realmSet$screen, on screenIndex.
    proxyState.c().c();
    if (value == null) {
      proxyState.d().i(columnInfo.screenIndex);
      return;
    }
    proxyState.d().a(columnInfo.screenIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$screen_name() {
    proxyState.c().c();
    return (java.lang.String) proxyState.d().n(columnInfo.screenNameIndex);
  }

  @Override
  public void realmSet$screen_name(String value) {
    if (proxyState.f()) {
      if (!proxyState.a()) {
        return;
      }
      final Row row = proxyState.d();
      if (value == null) {
        row.d().a(columnInfo.screenNameIndex, row.a(), true);
      } else {
        row.d().a(columnInfo.screenNameIndex, row.a(), value, true);
      }
      return;
    }
    proxyState.c().c();
    if (value == null) {
      proxyState.d().i(columnInfo.screenNameIndex);
      return;
    }
    proxyState.d().a(columnInfo.screenNameIndex, value);
  }

  @Override
  public RealmList<Labels> realmGet$labels() {
    // The proxyState.c().c() call runs on every call, even when the cached wrapper is returned.
    proxyState.c().c();
    // use the cached value if available
    if (labelsRealmList != null) {
      return labelsRealmList;
    } else {
      OsList osList = proxyState.d().c(columnInfo.labelsIndex);
      labelsRealmList = new RealmList<Labels>(Labels.class, osList, proxyState.c());
      return labelsRealmList;
    }
  }

  @Override
  public void realmSet$labels(RealmList<Labels> value) {
    // When proxyState.f() is true, the setter returns early if proxyState.a() is false or if
    // proxyState.b() contains "labels". If value.a() is false, value is rebuilt: null and managed
    // items are kept as they are, and every other item is replaced by realm.b(item).
    if (proxyState.f()) {
      if (!proxyState.a()) {
        return;
      }
      if (proxyState.b().contains("labels")) {
        return;
      }
      // if the list contains unmanaged RealmObjects, convert them to managed.
      if (value != null && !value.a()) {
        final Realm realm = (Realm) proxyState.c();
        final RealmList<Labels> original = value;
        value = new RealmList<Labels>();
        for (Labels item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.b(item));
          }
        }
      }
    }

    proxyState.c().c();
    OsList links = proxyState.d().c(columnInfo.labelsIndex);
    // With value.size() equal to links.d(), each position i is written in place with d(i, row).
    // Otherwise links.c() runs first: three items give three b calls, and a null value gives only
    // the c() call.
    if (value != null && value.size() == links.d()) {
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Labels linkedObject = value.get(i);
        // Each item is passed to proxyState.a before its row index is read. Each item must by now
        // be a RealmObjectProxy or the cast throws ClassCastException.
        proxyState.a(linkedObject);
        links.d(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().d().a());
      }
    } else {
      links.c();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Labels linkedObject = value.get(i);
        proxyState.a(linkedObject);
        links.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().d().a());
      }
    }
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("LabelTranslations = proxy[");
    stringBuilder.append("{screen:");
    stringBuilder.append(realmGet$screen() != null ? realmGet$screen() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{screen_name:");
    stringBuilder.append(realmGet$screen_name() != null ? realmGet$screen_name() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{labels:");
    // The list is shown only by its size, for example {labels:RealmList<Labels>[2]}; the call may
    // create the cached wrapper.
    stringBuilder.append("RealmList<Labels>[").append(realmGet$labels().size()).append("]");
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

    // Same 17/31 scheme over realm name, table name and folded row index as the other proxies,
    // matching equals below.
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
    // Exact class match plus the same three keys; labels and string values are never compared.
    if (LabelTranslationsRealmProxy.class != o.getClass()) return false;

    LabelTranslationsRealmProxy aLabelTranslations = (LabelTranslationsRealmProxy)o;

    String path = proxyState.c().l();
    String otherPath = aLabelTranslations.proxyState.c().l();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.d().d().e();
    String otherTableName = aLabelTranslations.proxyState.d().d().e();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.d().a() != aLabelTranslations.proxyState.d().a()) return false;

    return true;
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("LabelTranslations", 3, 0);
    builder.a("screen", RealmFieldType.STRING, false, false, false);
    builder.a("screen_name", RealmFieldType.STRING, false, false, false);
    // The list property uses a separate builder overload that names "Labels" as the linked type
    // instead of taking flags.
    builder.a("labels", RealmFieldType.LIST, "Labels");
    return builder.a();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static LabelTranslationsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new LabelTranslationsColumnInfo(schemaInfo);
  }

  public static String getSimpleClassName() {
    return "LabelTranslations";
  }

  @Override
  @SuppressWarnings("cast")
  public void realm$injectObjectContext() {
    // Repeat calls return at once, so the injected column info and the cached labels wrapper stay
    // bound to the first context.
    if (proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    columnInfo = (LabelTranslationsColumnInfo) context.c();
    proxyState = new ProxyState<LabelTranslations>(this);
    proxyState.a(context.e());
    proxyState.b(context.f());
    proxyState.a(context.b());
    proxyState.a(context.d());
  }
}
