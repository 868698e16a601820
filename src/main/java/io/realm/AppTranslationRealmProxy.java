/*
 * Binds the AppTranslation model to a Realm table with three link columns: a list of
 * LabelTranslations, and two single links, source and target, that both point at SourceLanguage. A
 * nested column-info class looks up each column index by name. Accessors read and write through
 * those indices after realm$injectObjectContext has filled columnInfo and proxyState from the
 * current thread's object context. copyOrUpdate and copy move an unmanaged object graph into a
 * Realm, recursing into the linked proxies with one shared identity cache, while
 * createDetachedCopy walks the other way down to a depth limit.
 */
package io.realm;

import com.belnono.app.models.AppTranslation;
import com.belnono.app.models.LabelTranslations;
import com.belnono.app.models.SourceLanguage;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Row;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AppTranslationRealmProxy extends AppTranslation
    implements RealmObjectProxy, AppTranslationRealmProxyInterface {

    /**
     * Holds one column index per field, each found by its column name in the AppTranslation
     * schema; the base constructor gets the field count, 3.
     */
    static final class AppTranslationColumnInfo extends ColumnInfo {
        long labelTranslationsIndex;
        long sourceLanguageIndex;
        long targetLanguageIndex;

        AppTranslationColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("AppTranslation");
            this.labelTranslationsIndex = addColumnDetails("labelTranslations", objectSchemaInfo);
            this.sourceLanguageIndex = addColumnDetails("sourceLanguage", objectSchemaInfo);
            this.targetLanguageIndex = addColumnDetails("targetLanguage", objectSchemaInfo);
        }

        /**
         * Moves all three indices across; both casts throw ClassCastException if either argument
         * is another ColumnInfo subclass.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AppTranslationColumnInfo src = (AppTranslationColumnInfo) rawSrc;
            final AppTranslationColumnInfo dst = (AppTranslationColumnInfo) rawDst;
            dst.labelTranslationsIndex = src.labelTranslationsIndex;
            dst.sourceLanguageIndex = src.sourceLanguageIndex;
            dst.targetLanguageIndex = src.targetLanguageIndex;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo returns this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private AppTranslationColumnInfo columnInfo;
    private ProxyState<AppTranslation> proxyState;
    /**
     * Filled on first read of the list column and kept, so repeated realmGet$labelTranslations
     * calls return the same RealmList.
     */
    private RealmList<LabelTranslations> labelTranslationsList;

    AppTranslationRealmProxy() {
        proxyState.i();
    }

    /**
     * The null check on proxyState makes every call after the first a no-op. Every accessor
     * dereferences proxyState and columnInfo, so this must run while the thread's object context
     * is set and before any field is read or written.
     */
    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (AppTranslationColumnInfo) context.c();
        proxyState = new ProxyState<>(this);
        proxyState.a(context.e());
        proxyState.b(context.f());
        proxyState.a(context.b());
        proxyState.a(context.d());
    }

    /**
     * Throws IllegalArgumentException when the c fields of the object's Realm and the target Realm
     * differ. Returns the object unchanged when it is already a proxy whose Realm matches the
     * target by l(). Otherwise a copy already in the cache is returned, so a graph that reaches
     * one model twice is copied once; anything else goes to copy.
     */
    public static AppTranslation copyOrUpdate(Realm realm, AppTranslation object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            BaseRealm realm1 = realmObjectProxy.realmGet$proxyState().c();
            if (realm1 != null) {
                if (realm1.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                if (realm1.l().equals(realm.l())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AppTranslation) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Both single links name SourceLanguage, so source and target language share one target table;
     * the 3 passed to the builder matches the three properties added.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AppTranslation", 3, 0);
        builder.a("labelTranslations", RealmFieldType.LIST, "LabelTranslations");
        builder.a("sourceLanguage", RealmFieldType.OBJECT, "SourceLanguage");
        builder.a("targetLanguage", RealmFieldType.OBJECT, "SourceLanguage");
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static AppTranslationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AppTranslationColumnInfo(schemaInfo);
    }

    /**
     * The new managed row goes into the cache before any link is followed, so a cycle that leads
     * back to newObject resolves to this row instead of recursing without end.
     */
    public static AppTranslation copy(Realm realm, AppTranslation newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AppTranslation) cachedRealmObject;
        }
        AppTranslation realmObject = realm.a(AppTranslation.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        // A null source list leaves the managed list as it is. A non-null one is cleared and then
        // refilled in order, e.g. two source items give exactly two links, each either a cached
        // copy or a fresh copyOrUpdate result.
        RealmList<LabelTranslations> labelTranslationsList = newObject.realmGet$labelTranslations();
        if (labelTranslationsList != null) {
            RealmList<LabelTranslations> labelTranslationsRealmList = realmObject.realmGet$labelTranslations();
            labelTranslationsRealmList.clear();
            for (int i = 0; i < labelTranslationsList.size(); i++) {
                LabelTranslations labelTranslationsItem = labelTranslationsList.get(i);
                LabelTranslations cachelabelTranslations = (LabelTranslations) cache.get(labelTranslationsItem);
                if (cachelabelTranslations != null) {
                    labelTranslationsRealmList.add(cachelabelTranslations);
                } else {
                    labelTranslationsRealmList.add(LabelTranslationsRealmProxy.copyOrUpdate(realm, labelTranslationsItem, update, cache));
                }
            }
        }

        // A null link is stored as null; otherwise the cached copy is reused, or the linked object
        // is copied by its own proxy with the same cache.
        SourceLanguage sourceLanguageObj = newObject.realmGet$sourceLanguage();
        if (sourceLanguageObj == null) {
            realmObject.realmSet$sourceLanguage(null);
        } else {
            SourceLanguage cachesourceLanguage = (SourceLanguage) cache.get(sourceLanguageObj);
            if (cachesourceLanguage != null) {
                realmObject.realmSet$sourceLanguage(cachesourceLanguage);
            } else {
                realmObject.realmSet$sourceLanguage(SourceLanguageRealmProxy.copyOrUpdate(realm, sourceLanguageObj, update, cache));
            }
        }

        // Same rule as sourceLanguage; if both fields hold one object, the cache makes both links
        // point at one row.
        SourceLanguage targetLanguageObj = newObject.realmGet$targetLanguage();
        if (targetLanguageObj == null) {
            realmObject.realmSet$targetLanguage(null);
        } else {
            SourceLanguage cachetargetLanguage = (SourceLanguage) cache.get(targetLanguageObj);
            if (cachetargetLanguage != null) {
                realmObject.realmSet$targetLanguage(cachetargetLanguage);
            } else {
                realmObject.realmSet$targetLanguage(SourceLanguageRealmProxy.copyOrUpdate(realm, targetLanguageObj, update, cache));
            }
        }

        return realmObject;
    }

    /**
     * Returns null past maxDepth or for null input. The cache maps each managed object to its
     * unmanaged copy and the smallest depth at which it was reached.
     */
    public static AppTranslation createDetachedCopy(AppTranslation realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AppTranslation unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AppTranslation();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An object already copied at this depth or a shallower one is returned as is. If it
            // is now reached at a shallower depth, it is refilled: with maxDepth 2, an object
            // first copied at depth 2 and met again at depth 1 gets its links copied at depth 2
            // instead of cut off.
            if (currentDepth >= cachedObject.minDepth) {
                return (AppTranslation) cachedObject.object;
            }
            unmanagedObject = (AppTranslation) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // At the depth limit the list is set to null rather than copied, because its items would
        // sit one level past maxDepth.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$labelTranslations(null);
        } else {
            RealmList<LabelTranslations> managedlabelTranslationsList = realmObject.realmGet$labelTranslations();
            RealmList<LabelTranslations> unmanagedlabelTranslationsList = new RealmList<LabelTranslations>();
            unmanagedObject.realmSet$labelTranslations(unmanagedlabelTranslationsList);
            int nextDepth = currentDepth + 1;
            int size = managedlabelTranslationsList.size();
            for (int i = 0; i < size; i++) {
                LabelTranslations item = LabelTranslationsRealmProxy.createDetachedCopy(managedlabelTranslationsList.get(i), nextDepth, maxDepth, cache);
                unmanagedlabelTranslationsList.add(item);
            }
        }

        // The single links need no depth check here because createDetachedCopy returns null past
        // the limit: currentDepth 2 with maxDepth 2 gives nextDepth 3, and both languages become
        // null.
        int nextDepth = currentDepth + 1;

        // sourceLanguage
        unmanagedObject.realmSet$sourceLanguage(SourceLanguageRealmProxy.createDetachedCopy(realmObject.realmGet$sourceLanguage(), nextDepth, maxDepth, cache));

        // targetLanguage
        unmanagedObject.realmSet$targetLanguage(SourceLanguageRealmProxy.createDetachedCopy(realmObject.realmGet$targetLanguage(), nextDepth, maxDepth, cache));

        return unmanagedObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Equal only for the exact same proxy class matching on path, tableName and the row long, so
     * an unmanaged AppTranslation never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (AppTranslationRealmProxy.class != o.getClass()) return false;
        AppTranslationRealmProxy a_app_translation = (AppTranslationRealmProxy)o;

        String path = proxyState.c().l();
        String otherPath = a_app_translation.proxyState.c().l();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;;

        String tableName = proxyState.d().d().e();
        String otherTableName = a_app_translation.proxyState.d().d().e();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.d().a() != a_app_translation.proxyState.d().a()) return false;

        return true;
    }

    /**
     * Hashes the same three values that equals compares, so equal proxies hash alike; the row long
     * is folded to an int by xoring its high 32 bits into the low ones.
     */
    @Override
    public int hashCode() {
        String path = proxyState.c().l();
        String tableName = proxyState.d().d().e();
        long rowIndex = proxyState.d().a();

        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Builds the RealmList on first use from the OsList of the list column and stores it in the
     * field; later calls return that stored instance.
     */
    @SuppressWarnings("cast")
    public RealmList<LabelTranslations> realmGet$labelTranslations() {
        proxyState.c().c();
        if (labelTranslationsList != null) {
            return labelTranslationsList;
        } else {
            OsList osList = proxyState.d().c(columnInfo.labelTranslationsIndex);
            labelTranslationsList = new RealmList<LabelTranslations>(LabelTranslations.class, osList, proxyState.c());
            return labelTranslationsList;
        }
    }

    /**
     * When proxyState.f() is true, the call returns without writing if a() is false or the set
     * from b() holds the field name. Otherwise a non-null list whose a() is false is rebuilt: null
     * and managed items are kept as they are, and each unmanaged item is passed through realm.b.
     */
    public void realmSet$labelTranslations(RealmList<LabelTranslations> value) {
        if (proxyState.f()) {
            if (!proxyState.a() || proxyState.b().contains("labelTranslations")) {
                return;
            }
            if (value != null && !value.a()) {
                Realm realm = (Realm) proxyState.c();
                RealmList<LabelTranslations> original = value;
                value = new RealmList<LabelTranslations>();
                for (LabelTranslations item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.b(item));
                    }
                }
            }
        }

        proxyState.c().c();
        OsList links = proxyState.d().c(columnInfo.labelTranslationsIndex);
        // Each item first goes through proxyState.a and is cast to RealmObjectProxy, so every
        // non-null item must be a proxy.
        if (value != null && value.size() == links.d()) {
            // Same length: overwrite each link in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                LabelTranslations linkedObject = value.get(i);
                proxyState.a(linkedObject);
                links.d(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().d().a());
            }
        } else {
            // Reached for a null value or a size mismatch, e.g. three stored links and a two-item
            // value: all three are removed and two are appended, while null leaves the list empty.
            links.c();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                LabelTranslations linkedObject = value.get(i);
                proxyState.a(linkedObject);
                links.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().d().a());
            }
        }
    }

    /**
     * Returns null when h is true for the link column; otherwise a SourceLanguage is obtained
     * through the Realm from the value l reads. Unlike the list, nothing is kept in a field.
     */
    @SuppressWarnings("cast")
    public SourceLanguage realmGet$sourceLanguage() {
        proxyState.c().c();
        if (proxyState.d().h(columnInfo.sourceLanguageIndex)) {
            return null;
        }
        return proxyState.c().a(SourceLanguage.class, proxyState.d().l(columnInfo.sourceLanguageIndex), false, Collections.<String>emptyList());
    }

    /**
     * In the first path the write is skipped when a() is false or the field is listed in b(), and
     * an unmanaged value is first passed through the Realm's b. The second path sets or clears the
     * row link directly. Both paths run proxyState.a on a non-null value before reading its row.
     */
    public void realmSet$sourceLanguage(SourceLanguage value) {
        if (proxyState.f()) {
            if (!proxyState.a() || proxyState.b().contains("sourceLanguage")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.c()).b(value);
            }

            final Row row = proxyState.d();
            if (value == null) {
                row.g(columnInfo.sourceLanguageIndex);
            } else {
                proxyState.a(value);
                row.d().a(
                        columnInfo.sourceLanguageIndex,
                        row.a(),
                        ((RealmObjectProxy) value).realmGet$proxyState().d().a(),
                        true
                );
            }
            return;
        }

        proxyState.c().c();
        if (value == null) {
            proxyState.d().g(columnInfo.sourceLanguageIndex);
            return;
        }
        proxyState.a(value);
        proxyState.d().a(columnInfo.sourceLanguageIndex, ((RealmObjectProxy) value).realmGet$proxyState().d().a());
    }

    @SuppressWarnings("cast")
    public SourceLanguage realmGet$targetLanguage() {
        proxyState.c().c();
        if (proxyState.d().h(columnInfo.targetLanguageIndex)) {
            return null;
        }
        return proxyState.c().a(SourceLanguage.class, proxyState.d().l(columnInfo.targetLanguageIndex), false, Collections.<String>emptyList());
    }

    /**
     * Works like realmSet$sourceLanguage, but on the targetLanguage column.
     */
    public void realmSet$targetLanguage(SourceLanguage value) {
        if (proxyState.f()) {
            if (!proxyState.a() || proxyState.b().contains("targetLanguage")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.c()).b(value);
            }

            final Row row = proxyState.d();
            if (value == null) {
                row.g(columnInfo.targetLanguageIndex);
            } else {
                proxyState.a(value);
                row.d().a(
                        columnInfo.targetLanguageIndex,
                        row.a(),
                        ((RealmObjectProxy) value).realmGet$proxyState().d().a(),
                        true
                );
            }
            return;
        }

        proxyState.c().c();
        if (value == null) {
            proxyState.d().g(columnInfo.targetLanguageIndex);
            return;
        }
        proxyState.a(value);
        proxyState.d().a(columnInfo.targetLanguageIndex, ((RealmObjectProxy) value).realmGet$proxyState().d().a());
    }

    /**
     * Same name the column info and the schema builder use to look up the table.
     */
    public static String getSimpleClassName() {
        return "AppTranslation";
    }

    static {
        // Lists the three managed field names in declaration order.
        List<String> field_names = new ArrayList<String>(3);
        field_names.add("labelTranslations");
        field_names.add("sourceLanguage");
        field_names.add("targetLanguage");
        Collections.unmodifiableList(field_names);
    }
}
