/*
 * Maps the Translations model onto a Realm table row with four columns: an integer id and three
 * string columns. The schema is described once in a static OsObjectSchemaInfo, and each instance
 * takes its column indices from a TranslationsColumnInfo fetched out of BaseRealm.objectContext
 * when realm$injectObjectContext runs. Accessors then read and write the Row returned by
 * proxyState.d(), each first calling c() on the BaseRealm from proxyState.c(). copyOrUpdate and
 * copy turn a plain object into a managed one through an identity cache supplied by the caller.
 * createDetachedCopy goes the other way, building an unmanaged Translations tracked by depth.
 */
package io.realm;

import com.belnono.app.models.Translations;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class TranslationsRealmProxy extends Translations
    implements io.realm.internal.RealmObjectProxy, TranslationsRealmProxyInterface {

    /**
     * Holds one column index per persisted field, each looked up by column name in the
     * Translations object schema. The 4 given to super equals the number of addColumnDetails calls
     * below, so a new field needs both changed together.
     */
    static final class TranslationsColumnInfo extends ColumnInfo {
        long idIndex;
        long languageNameIndex;
        long languagePositionIndex;
        long translationTextIndex;

        TranslationsColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Translations");
            // These are the stored column names, written in snake_case rather than as the accessor
            // names. They must match the names given to the builder in createSchemaInfo exactly,
            // or the lookup targets a different column.
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.languageNameIndex = addColumnDetails("language_name", objectSchemaInfo);
            this.languagePositionIndex = addColumnDetails("language_position", objectSchemaInfo);
            this.translationTextIndex = addColumnDetails("translation_text", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final TranslationsColumnInfo srcInfo = (TranslationsColumnInfo) src;
            final TranslationsColumnInfo dstInfo = (TranslationsColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.languageNameIndex = srcInfo.languageNameIndex;
            dstInfo.languagePositionIndex = srcInfo.languagePositionIndex;
            dstInfo.translationTextIndex = srcInfo.translationTextIndex;
        }
    }

    /**
     * Built once when the class loads. getExpectedObjectSchemaInfo returns this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext fills them. Every accessor
     * dereferences them without a check, so accessors work only after injection.
     */
    private TranslationsColumnInfo columnInfo;
    private ProxyState<Translations> proxyState;

    static {
        final List<String> FIELD_NAMES;
        List<String> fieldList = new ArrayList<String>(4);
        fieldList.add("id");
        fieldList.add("language_name");
        fieldList.add("language_position");
        fieldList.add("translation_text");
        FIELD_NAMES = Collections.unmodifiableList(fieldList);
    }

    TranslationsRealmProxy() {
        this.proxyState.i();
    }

    /**
     * Returns the object unchanged when it is already a proxy whose realm has the same l() value
     * as the target. It throws IllegalArgumentException when that realm's c field differs from the
     * target's. Anything else, including a proxy whose proxyState.c() is null, is served from the
     * cache or copied.
     */
    public static Translations copyOrUpdate(Realm realm, Translations object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().c() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().c();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.l().equals(realm.l())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the proxy made for it in this pass. An object
        // reached twice therefore yields one managed object, not two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Translations) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    private static OsObjectSchemaInfo createSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Translations", 4, 0);
        // Only id is declared INTEGER with a final true flag; the three string columns pass false.
        // The setters match this, writing null to string columns through a separate call.
        builder.a("id", RealmFieldType.INTEGER, false, false, true);
        builder.a("language_name", RealmFieldType.STRING, false, false, false);
        builder.a("language_position", RealmFieldType.STRING, false, false, false);
        builder.a("translation_text", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    public static String getSimpleClassName() {
        return "Translations";
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // Column info and all proxy state come from the context held in BaseRealm.objectContext at the moment
        // of this call.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context must carry the column info made by createColumnInfo for this class; any
        // other ColumnInfo subtype fails this cast.
        columnInfo = (TranslationsColumnInfo) objectContext.c();
        proxyState = new ProxyState<Translations>(this);
        proxyState.a(objectContext.e());
        proxyState.b(objectContext.f());
        proxyState.a(objectContext.b());
        proxyState.a(objectContext.d());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || TranslationsRealmProxy.class != o.getClass()) return false;

        TranslationsRealmProxy aTranslations = (TranslationsRealmProxy)o;

        String path = proxyState.c().l();
        String otherPath = aTranslations.proxyState.c().l();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.d().d().e();
        String otherTableName = aTranslations.proxyState.d().d().e();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.d().a() != aTranslations.proxyState.d().a()) return false;

        return true;
    }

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
    @SuppressWarnings("cast")
    public int realmGet$id() {
        // Row.b returns a long that is narrowed to int here, so a stored value outside int range
        // wraps around.
        proxyState.c().c();
        return (int) proxyState.d().b(columnInfo.idIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$language_name() {
        proxyState.c().c();
        // The result can be null, since the setters are able to store null; toString checks for
        // that case.
        return (java.lang.String) proxyState.d().n(columnInfo.languageNameIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$language_position() {
        proxyState.c().c();
        return (java.lang.String) proxyState.d().n(columnInfo.languagePositionIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$translation_text() {
        proxyState.c().c();
        return (java.lang.String) proxyState.d().n(columnInfo.translationTextIndex);
    }

    @Override
    public void realmSet$id(int value) {
        if (proxyState.f()) {
            // While under construction, only default values are written, straight to the table.
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.d().b(columnInfo.idIndex, row.a(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().b(columnInfo.idIndex, value);
        }
    }

    @Override
    public void realmSet$language_name(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            // Null gets its own call instead of being passed as a string value. The same split
            // appears on the direct path and in the other string setters.
            if (value == null) {
                row.d().a(columnInfo.languageNameIndex, row.a(), true);
            } else {
                row.d().a(columnInfo.languageNameIndex, row.a(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().i(columnInfo.languageNameIndex);
            } else {
                proxyState.d().a(columnInfo.languageNameIndex, value);
            }
        }
    }

    @Override
    public void realmSet$language_position(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.languagePositionIndex, row.a(), true);
            } else {
                row.d().a(columnInfo.languagePositionIndex, row.a(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().i(columnInfo.languagePositionIndex);
            } else {
                proxyState.d().a(columnInfo.languagePositionIndex, value);
            }
        }
    }

    @Override
    public void realmSet$translation_text(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.translationTextIndex, row.a(), true);
            } else {
                row.d().a(columnInfo.translationTextIndex, row.a(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().i(columnInfo.translationTextIndex);
            } else {
                proxyState.d().a(columnInfo.translationTextIndex, value);
            }
        }
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Translations = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{language_name:");
        stringBuilder.append(realmGet$language_name() != null ? realmGet$language_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{language_position:");
        stringBuilder.append(realmGet$language_position() != null ? realmGet$language_position() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{translation_text:");
        stringBuilder.append(realmGet$translation_text() != null ? realmGet$translation_text() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Looks up the Translations schema in the given OsSchemaInfo. The result is the object that
     * realm$injectObjectContext later casts to TranslationsColumnInfo.
     */
    public static TranslationsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TranslationsColumnInfo(schemaInfo);
    }

    /**
     * Returns the cached proxy when the source has already been handled in this pass. Otherwise it
     * obtains a managed Translations from realm.a and fills all four fields through its setters,
     * so every write goes down the setters' row path.
     */
    public static com.belnono.app.models.Translations copy(Realm realm, com.belnono.app.models.Translations newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.belnono.app.models.Translations) cachedRealmObject;
        }

            Translations realmObject = realm.a(Translations.class, false, Collections.<String>emptyList());
            // The proxy is registered before any field is copied. A later lookup of the same
            // source in this pass therefore finds this proxy instead of starting another copy.
            cache.put(newObject, (RealmObjectProxy) realmObject);

                    realmObject.realmSet$id(((int) newObject.realmGet$id()));
                    realmObject.realmSet$language_name(((java.lang.String) newObject.realmGet$language_name()));
                    realmObject.realmSet$language_position(((java.lang.String) newObject.realmGet$language_position()));
                    realmObject.realmSet$translation_text(((java.lang.String) newObject.realmGet$translation_text()));
            return realmObject;
    }

    /**
     * Returns null past maxDepth or for a null input. The cache records the shallowest depth at
     * which each source was copied. A hit at the same or a deeper level returns the cached copy as
     * is. A hit at a shallower level reuses that instance, lowers minDepth and rewrites its
     * fields. For example, an object cached at depth 2 and reached again at depth 1 is refilled,
     * and its minDepth becomes 1.
     */
    public static com.belnono.app.models.Translations createDetachedCopy(com.belnono.app.models.Translations realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.belnono.app.models.Translations unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.belnono.app.models.Translations();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (com.belnono.app.models.Translations) cachedObject.object;
            } else {
                unmanagedObject = (com.belnono.app.models.Translations) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
                    // Values are read through the source's getters and stored by value in the
                    // unmanaged object.
                    unmanagedObject.realmSet$id(((int) realmObject.realmGet$id()));
                    unmanagedObject.realmSet$language_name(((java.lang.String) realmObject.realmGet$language_name()));
                    unmanagedObject.realmSet$language_position(((java.lang.String) realmObject.realmGet$language_position()));
                    unmanagedObject.realmSet$translation_text(((java.lang.String) realmObject.realmGet$translation_text()));
        return unmanagedObject;
    }


}
