/*
 * Maps a Labels model onto a Realm row that holds one string column and one link to a Translations
 * object. LabelsColumnInfo resolves the column indices for the schema. realm$injectObjectContext
 * attaches those indices and a ProxyState to the instance. Every accessor then reads or writes the
 * row at those indices. The static copy, copyOrUpdate and createDetachedCopy methods move whole
 * object graphs into a Realm, or out of it as plain Labels objects. They share an identity map so
 * each source object is converted once per call tree, and cycles end instead of recursing.
 */
package io.realm;

import com.belnono.app.models.Labels;
import com.belnono.app.models.Translations;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class LabelsRealmProxy extends Labels
    implements RealmObjectProxy, LabelsRealmProxyInterface {

    /**
     * Keeps one column index per persisted property. The accessors use nothing else to address the
     * row.
     */
    static final class LabelsColumnInfo extends ColumnInfo {
        long labelIndex;
        long translationIndex;

        /**
         * Looks up each index by property name in the "Labels" entry of the schema, so these names
         * must match the ones added in createExpectedObjectSchemaInfo.
         */
        LabelsColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Labels");
            this.labelIndex = addColumnDetails("label", objectSchemaInfo);
            this.translationIndex = addColumnDetails("translation", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final LabelsColumnInfo srcInfo = (LabelsColumnInfo) src;
            final LabelsColumnInfo dstInfo = (LabelsColumnInfo) dst;
            dstInfo.labelIndex = srcInfo.labelIndex;
            dstInfo.translationIndex = srcInfo.translationIndex;
        }
    }

    private LabelsColumnInfo columnInfo;
    private ProxyState<Labels> proxyState;

    static {
        List<String> fieldNames = new ArrayList<String>(2);
        fieldNames.add("label");
        fieldNames.add("translation");
        Collections.unmodifiableList(fieldNames);
    }

    LabelsRealmProxy() {
        proxyState.i();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes the injection take effect at most once; a second call keeps the
        // first context and column info.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // columnInfo and the four values handed to the new ProxyState all come from the same
        // context object, so the indices match the row this proxy is bound to.
        this.columnInfo = (LabelsColumnInfo) context.c();
        this.proxyState = new ProxyState<Labels>(this);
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
    public String realmGet$label() {
        proxyState.c().c();
        // Reads the string at labelIndex after the same proxyState.c().c() call that every getter
        // and the second setter branch make first.
        return proxyState.d().n(columnInfo.labelIndex);
    }

    @Override
    public void realmSet$label(String value) {
        // Two write paths. The first branch returns without writing when proxyState.a() is false,
        // then writes through the row's d() object, passing the row's a() value and a trailing
        // true. The second branch goes straight to the row. On both paths a null value uses its
        // own call instead of the string overload.
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = this.proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.labelIndex, row.a(), true);
            } else {
                row.d().a(columnInfo.labelIndex, row.a(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().i(columnInfo.labelIndex);
                return;
            }
            proxyState.d().a(columnInfo.labelIndex, value);
        }
    }

    @Override
    public Translations realmGet$translation() {
        proxyState.c().c();
        // A column for which the row's h() is true yields null here instead of an object built
        // from the l() value.
        if (proxyState.d().h(columnInfo.translationIndex)) {
            return null;
        }
        return proxyState.c().a(Translations.class, proxyState.d().l(columnInfo.translationIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$translation(Translations value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            // If "translation" is listed in proxyState.b(), the setter leaves the stored link
            // untouched.
            if (proxyState.b().contains("translation")) {
                return;
            }
            // An unmanaged object is copied into this Realm before it is linked.
            if (value != null && !(RealmObject.isManaged(value))) {
                value = ((Realm) proxyState.c()).b(value);
            }

            // From here on, a non-null value is treated as a RealmObjectProxy. The link stores the
            // a() value of the target's own row, not the object.
            Row row = this.proxyState.d();

            if (value == null) {
                row.g(columnInfo.translationIndex);
            } else {
                // proxyState.a(value) is called with the target before the link is written, on
                // this path and in the else branch.
                this.proxyState.a(value);
                row.d().a(columnInfo.translationIndex, row.a(), ((RealmObjectProxy) value).realmGet$proxyState().d().a(), true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().g(columnInfo.translationIndex);
                return;
            }
            proxyState.a(value);
            proxyState.d().a(columnInfo.translationIndex, ((RealmObjectProxy) value).realmGet$proxyState().d().a());
        }
    }

    @SuppressWarnings("ArrayToString")
    @Override
    public String toString() {
        // An object failing RealmObject.isValid gives fixed text, and no accessor is called on it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Labels = proxy[");
        stringBuilder.append("{label:");
        // Links appear only as their class name. A label "Save" with a translation prints "Labels
        // = proxy[{label:Save},{translation:Translations}]"; a missing label prints
        // "{label:null}".
        stringBuilder.append(realmGet$label() != null ? realmGet$label() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{translation:");
        stringBuilder.append(realmGet$translation() != null ? "Translations" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact proxy class, so a plain Labels never equals a proxy, even with the
        // same data.
        if (o == null || LabelsRealmProxy.class != o.getClass()) return false;

        LabelsRealmProxy aLabels = (LabelsRealmProxy)o;

        String path = proxyState.c().l();
        String otherPath = aLabels.proxyState.c().l();
        // Null-safe comparison: two null values count as equal, one null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.d().d().e();
        String otherTableName = aLabels.proxyState.d().d().e();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.d().a() != aLabels.proxyState.d().a()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.c().l();
        String tableName = proxyState.d().d().e();
        long rowIndex = proxyState.d().a();

        // Combines the same three values that equals compares, in the same order, so objects that
        // are equal always get equal hashes.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long into an int by XOR-ing its high half into its low half. For example,
        // 4294967297 (2^32+1) gives 4294967297 ^ 1 = 4294967296, which truncates to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    public static Labels copy(Realm realm, Labels newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Returns the copy made earlier in this call tree, so an object reached twice is copied
        // once.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Labels) cachedRealmObject;
        }

        Labels realmObject = realm.a(Labels.class, false, Collections.<String>emptyList());
        // The new object is registered before its link is followed, so a path that leads back to
        // newObject gets this copy instead of recursing.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        realmObject.realmSet$label(newObject.realmGet$label());

        Translations translationObj = newObject.realmGet$translation();
        if (translationObj == null) {
            realmObject.realmSet$translation(null);
        } else {
            Translations translationsCache = (Translations) cache.get(translationObj);
            if (translationsCache != null) {
                realmObject.realmSet$translation(translationsCache);
            } else {
                // The same update flag is passed on, so the linked object decides for itself
                // whether to copy or update.
                realmObject.realmSet$translation(TranslationsRealmProxy.copyOrUpdate(realm, translationObj, update, cache));
            }
        }

        return realmObject;
    }

    public static Labels copyOrUpdate(Realm realm, Labels realmObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (realmObject instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) realmObject;
            // Only a proxy whose proxyState.c() is non-null is checked against the target Realm;
            // unmanaged objects go straight to the cache and copy.
            if (proxy.realmGet$proxyState().c() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().c();
                // Mismatching c fields on the two realms end the call with
                // IllegalArgumentException.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // When both realms give equal l() strings, the object is returned as is, with no
                // copy made.
                if (otherRealm.l().equals(realm.l())) {
                    return realmObject;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(realmObject);
        // Labels has no primary-key lookup, so update only takes effect inside copy, for the
        // linked object.
        return (cachedRealmObject != null)
                ? (Labels) cachedRealmObject
                : copy(realm, realmObject, update, cache);
    }

    public static Labels createDetachedCopy(Labels realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth is counted from the root at currentDepth. With maxDepth 0, the Labels is copied
        // but its translation, requested at depth 1, becomes null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Labels unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Labels();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An object already copied at the same or a shallower depth is reused as is. If it is
            // reached again at a shallower depth, its existing instance is refilled, and minDepth
            // is lowered, so links below it are copied further. For example, first reached at
            // depth 2 and now at depth 1, the object gets one more level of links.
            if (currentDepth >= cachedObject.minDepth) {
                return (Labels) cachedObject.object;
            }
            unmanagedObject = (Labels) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.realmSet$label(realmObject.realmGet$label());

        // Deep copy of translation
        unmanagedObject.realmSet$translation(TranslationsRealmProxy.createDetachedCopy(realmObject.realmGet$translation(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    public static LabelsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LabelsColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "Labels";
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
        // Declares the properties in the same order and with the same names that LabelsColumnInfo
        // looks up.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Labels", 2, 0);
        builder.a("label", RealmFieldType.STRING, false, false, false);
        builder.a("translation", RealmFieldType.OBJECT, "Translations");
        return builder.a();
    }

}
