/*
 * Backs a Company stored in Realm: each realmGet$ and realmSet$ call reads or writes a column of
 * the object's row, found through the indices in CompanyColumnInfo. realm$injectObjectContext must
 * run before any accessor, because it sets columnInfo and proxyState, which every accessor uses.
 * The static copy, copyOrUpdate and createDetachedCopy methods move a Company into a Realm or out
 * as a plain object. They walk the co_country link and the charge_cities list through the
 * CoCountry and Cities proxies, sharing one cache so that each object is copied once. equals and
 * hashCode identify a proxy by its Realm, table and row, not by field values.
 */
package io.realm;

import com.belnono.app.models.Cities;
import com.belnono.app.models.CoCountry;
import com.belnono.app.models.Company;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.Map;

/**
 * Subclassing Company lets a stored object go wherever a Company is expected. Company itself is a
 * CompanyRealmProxyInterface, as copy's assignments show, and this class overrides those accessors
 * to work on the row.
 */
public class CompanyRealmProxy extends Company
    implements RealmObjectProxy, CompanyRealmProxyInterface {

    /**
     * Each index is looked up by column name, so the order of the assignments does not matter. The
     * 18 passed to super equals the number of addColumnDetails calls and the column count given in
     * createExpectedObjectSchemaInfo; all three must change together when a field is added.
     */
    static final class CompanyColumnInfo extends ColumnInfo {
        long is_mile_nowIndex;
        long companyLogoIndex;
        long logoUrlIndex;
        long shortNameIndex;
        long fullNameIndex;
        long landLine1Index;
        long faxIndex;
        long emailIndex;
        long trnIdIndex;
        long colorPrimaryIndex;
        long primaryTextColourIndex;
        long secondaryTextColourIndex;
        long buttonsBackgroundColourIndex;
        long isCourierIndex;
        long isMLKitenableIndex;
        long is_chat_enabledIndex;
        long co_countryIndex;
        long charge_citiesIndex;

        CompanyColumnInfo(OsSchemaInfo schemaInfo) {
            super(18);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Company");
            this.is_mile_nowIndex = addColumnDetails("is_mile_now", objectSchemaInfo);
            this.companyLogoIndex = addColumnDetails("companyLogo", objectSchemaInfo);
            this.logoUrlIndex = addColumnDetails("logoUrl", objectSchemaInfo);
            this.shortNameIndex = addColumnDetails("shortName", objectSchemaInfo);
            this.fullNameIndex = addColumnDetails("fullName", objectSchemaInfo);
            this.landLine1Index = addColumnDetails("landLine1", objectSchemaInfo);
            this.faxIndex = addColumnDetails("fax", objectSchemaInfo);
            this.emailIndex = addColumnDetails("email", objectSchemaInfo);
            this.trnIdIndex = addColumnDetails("trnId", objectSchemaInfo);
            this.colorPrimaryIndex = addColumnDetails("colorPrimary", objectSchemaInfo);
            this.primaryTextColourIndex = addColumnDetails("primaryTextColour", objectSchemaInfo);
            this.secondaryTextColourIndex = addColumnDetails("secondaryTextColour", objectSchemaInfo);
            this.buttonsBackgroundColourIndex = addColumnDetails("buttonsBackgroundColour", objectSchemaInfo);
            this.isCourierIndex = addColumnDetails("isCourier", objectSchemaInfo);
            this.isMLKitenableIndex = addColumnDetails("isMLKitenable", objectSchemaInfo);
            this.is_chat_enabledIndex = addColumnDetails("is_chat_enabled", objectSchemaInfo);
            this.co_countryIndex = addColumnDetails("co_country", objectSchemaInfo);
            this.charge_citiesIndex = addColumnDetails("charge_cities", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CompanyColumnInfo src = (CompanyColumnInfo) rawSrc;
            final CompanyColumnInfo dst = (CompanyColumnInfo) rawDst;
            dst.is_mile_nowIndex = src.is_mile_nowIndex;
            dst.companyLogoIndex = src.companyLogoIndex;
            dst.logoUrlIndex = src.logoUrlIndex;
            dst.shortNameIndex = src.shortNameIndex;
            dst.fullNameIndex = src.fullNameIndex;
            dst.landLine1Index = src.landLine1Index;
            dst.faxIndex = src.faxIndex;
            dst.emailIndex = src.emailIndex;
            dst.trnIdIndex = src.trnIdIndex;
            dst.colorPrimaryIndex = src.colorPrimaryIndex;
            dst.primaryTextColourIndex = src.primaryTextColourIndex;
            dst.secondaryTextColourIndex = src.secondaryTextColourIndex;
            dst.buttonsBackgroundColourIndex = src.buttonsBackgroundColourIndex;
            dst.isCourierIndex = src.isCourierIndex;
            dst.isMLKitenableIndex = src.isMLKitenableIndex;
            dst.is_chat_enabledIndex = src.is_chat_enabledIndex;
            dst.co_countryIndex = src.co_countryIndex;
            dst.charge_citiesIndex = src.charge_citiesIndex;
        }
    }

    /**
     * Built once when the class loads. getExpectedObjectSchemaInfo always returns this same
     * instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * columnInfo and proxyState are set only in realm$injectObjectContext. Until then they are
     * null, and any accessor would throw NullPointerException.
     */
    private CompanyColumnInfo columnInfo;
    private ProxyState<Company> proxyState;
    /**
     * Created by the first realmGet$charge_cities call and returned by every later call on this
     * proxy.
     */
    private RealmList<Cities> charge_citiesRealmList;

    CompanyRealmProxy() {
        proxyState.i();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the context's c() to hold a CompanyColumnInfo; any other ColumnInfo
        // throws ClassCastException here.
        this.columnInfo = (CompanyColumnInfo) context.c();
        this.proxyState = new ProxyState<Company>(this);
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
    public int realmGet$is_mile_now() {
        proxyState.c().c();
        return (int) proxyState.d().b(columnInfo.is_mile_nowIndex);
    }

    @Override
    public void realmSet$is_mile_now(int value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.d().b(columnInfo.is_mile_nowIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        proxyState.d().b(columnInfo.is_mile_nowIndex, value);
    }

    @Override
    public String realmGet$companyLogo() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.companyLogoIndex);
    }

    @Override
    public void realmSet$companyLogo(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.companyLogoIndex, row.a(), true);
                return;
            }
            row.d().a(columnInfo.companyLogoIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        if (value == null) {
            proxyState.d().i(columnInfo.companyLogoIndex);
            return;
        }
        proxyState.d().a(columnInfo.companyLogoIndex, value);
    }

    @Override
    public String realmGet$logoUrl() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.logoUrlIndex);
    }

    @Override
    public void realmSet$logoUrl(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.logoUrlIndex, row.a(), true);
                return;
            }
            row.d().a(columnInfo.logoUrlIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        if (value == null) {
            proxyState.d().i(columnInfo.logoUrlIndex);
            return;
        }
        proxyState.d().a(columnInfo.logoUrlIndex, value);
    }

    @Override
    public String realmGet$shortName() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.shortNameIndex);
    }

    @Override
    public void realmSet$shortName(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.shortNameIndex, row.a(), true);
                return;
            }
            row.d().a(columnInfo.shortNameIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        if (value == null) {
            proxyState.d().i(columnInfo.shortNameIndex);
            return;
        }
        proxyState.d().a(columnInfo.shortNameIndex, value);
    }

    @Override
    public String realmGet$fullName() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.fullNameIndex);
    }

    @Override
    public void realmSet$fullName(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.fullNameIndex, row.a(), true);
                return;
            }
            row.d().a(columnInfo.fullNameIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        if (value == null) {
            proxyState.d().i(columnInfo.fullNameIndex);
            return;
        }
        proxyState.d().a(columnInfo.fullNameIndex, value);
    }

    @Override
    public String realmGet$landLine1() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.landLine1Index);
    }

    @Override
    public void realmSet$landLine1(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.landLine1Index, row.a(), true);
                return;
            }
            row.d().a(columnInfo.landLine1Index, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        if (value == null) {
            proxyState.d().i(columnInfo.landLine1Index);
            return;
        }
        proxyState.d().a(columnInfo.landLine1Index, value);
    }

    @Override
    public String realmGet$fax() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.faxIndex);
    }

    @Override
    public void realmSet$fax(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.faxIndex, row.a(), true);
                return;
            }
            row.d().a(columnInfo.faxIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        if (value == null) {
            proxyState.d().i(columnInfo.faxIndex);
            return;
        }
        proxyState.d().a(columnInfo.faxIndex, value);
    }

    @Override
    public String realmGet$email() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.emailIndex);
    }

    @Override
    public void realmSet$email(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.emailIndex, row.a(), true);
                return;
            }
            row.d().a(columnInfo.emailIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        if (value == null) {
            proxyState.d().i(columnInfo.emailIndex);
            return;
        }
        proxyState.d().a(columnInfo.emailIndex, value);
    }

    @Override
    public String realmGet$trnId() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.trnIdIndex);
    }

    @Override
    public void realmSet$trnId(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.trnIdIndex, row.a(), true);
                return;
            }
            row.d().a(columnInfo.trnIdIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        if (value == null) {
            proxyState.d().i(columnInfo.trnIdIndex);
            return;
        }
        proxyState.d().a(columnInfo.trnIdIndex, value);
    }

    @Override
    public String realmGet$colorPrimary() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.colorPrimaryIndex);
    }

    @Override
    public void realmSet$colorPrimary(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.colorPrimaryIndex, row.a(), true);
                return;
            }
            row.d().a(columnInfo.colorPrimaryIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        if (value == null) {
            proxyState.d().i(columnInfo.colorPrimaryIndex);
            return;
        }
        proxyState.d().a(columnInfo.colorPrimaryIndex, value);
    }

    @Override
    public String realmGet$primaryTextColour() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.primaryTextColourIndex);
    }

    @Override
    public void realmSet$primaryTextColour(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.primaryTextColourIndex, row.a(), true);
                return;
            }
            row.d().a(columnInfo.primaryTextColourIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        if (value == null) {
            proxyState.d().i(columnInfo.primaryTextColourIndex);
            return;
        }
        proxyState.d().a(columnInfo.primaryTextColourIndex, value);
    }

    @Override
    public String realmGet$secondaryTextColour() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.secondaryTextColourIndex);
    }

    @Override
    public void realmSet$secondaryTextColour(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.secondaryTextColourIndex, row.a(), true);
                return;
            }
            row.d().a(columnInfo.secondaryTextColourIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        if (value == null) {
            proxyState.d().i(columnInfo.secondaryTextColourIndex);
            return;
        }
        proxyState.d().a(columnInfo.secondaryTextColourIndex, value);
    }

    @Override
    public String realmGet$buttonsBackgroundColour() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.buttonsBackgroundColourIndex);
    }

    @Override
    public void realmSet$buttonsBackgroundColour(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.buttonsBackgroundColourIndex, row.a(), true);
                return;
            }
            row.d().a(columnInfo.buttonsBackgroundColourIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        if (value == null) {
            proxyState.d().i(columnInfo.buttonsBackgroundColourIndex);
            return;
        }
        proxyState.d().a(columnInfo.buttonsBackgroundColourIndex, value);
    }

    @Override
    public int realmGet$isCourier() {
        proxyState.c().c();
        return (int) proxyState.d().b(columnInfo.isCourierIndex);
    }

    @Override
    public void realmSet$isCourier(int value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.d().b(columnInfo.isCourierIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        proxyState.d().b(columnInfo.isCourierIndex, value);
    }

    @Override
    public int realmGet$isMLKitenable() {
        proxyState.c().c();
        return (int) proxyState.d().b(columnInfo.isMLKitenableIndex);
    }

    @Override
    public void realmSet$isMLKitenable(int value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.d().b(columnInfo.isMLKitenableIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        proxyState.d().b(columnInfo.isMLKitenableIndex, value);
    }

    @Override
    public int realmGet$is_chat_enabled() {
        proxyState.c().c();
        return (int) proxyState.d().b(columnInfo.is_chat_enabledIndex);
    }

    @Override
    public void realmSet$is_chat_enabled(int value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.d().b(columnInfo.is_chat_enabledIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        proxyState.d().b(columnInfo.is_chat_enabledIndex, value);
    }

    @Override
    public CoCountry realmGet$co_country() {
        proxyState.c().c();
        if (proxyState.d().h(columnInfo.co_countryIndex)) {
            return null;
        }
        return proxyState.c().a(CoCountry.class, proxyState.d().l(columnInfo.co_countryIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$co_country(CoCountry value) {
        if (proxyState.f()) {
            if (!proxyState.a() || proxyState.b().contains("co_country")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.c()).b(value);
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.g(columnInfo.co_countryIndex);
            } else {
                // proxyState.a(value) is called on the target before its row index is read, on
                // both paths.
                proxyState.a(value);
                row.d().a(columnInfo.co_countryIndex, row.a(), ((RealmObjectProxy) value).realmGet$proxyState().d().a(), true);
            }
            return;
        }

        // On this path value is not converted, so it must already be a proxy object; otherwise the
        // cast to RealmObjectProxy throws ClassCastException.
        proxyState.c().c();
        if (value == null) {
            proxyState.d().g(columnInfo.co_countryIndex);
            return;
        }
        proxyState.a(value);
        proxyState.d().a(columnInfo.co_countryIndex, ((RealmObjectProxy) value).realmGet$proxyState().d().a());
    }

    @Override
    public RealmList<Cities> realmGet$charge_cities() {
        proxyState.c().c();
        if (charge_citiesRealmList == null) {
            OsList osList = proxyState.d().c(columnInfo.charge_citiesIndex);
            charge_citiesRealmList = new RealmList<Cities>(Cities.class, osList, proxyState.c());
        }
        return charge_citiesRealmList;
    }

    @Override
    public void realmSet$charge_cities(RealmList<Cities> value) {
        if (proxyState.f()) {
            if (!proxyState.a() || proxyState.b().contains("charge_cities")) {
                return;
            }
            if (value != null && !value.a()) {
                Realm realm = (Realm) proxyState.c();
                RealmList<Cities> original = value;
                value = new RealmList<Cities>();
                for (Cities item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.b(item));
                    }
                }
            }
        }

        proxyState.c().c();
        OsList links = proxyState.d().c(columnInfo.charge_citiesIndex);
        // When the new list has as many items as the stored one, each position is overwritten in
        // place with links.d(i, …). For example, 3 stored and 3 new gives three in-place writes,
        // while 3 stored and 2 new takes the else branch.
        if (value != null && value.size() == links.d()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Cities linkedObject = value.get(i);
                proxyState.a(linkedObject);
                links.d(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().d().a());
            }
        } else {
            // links.c() runs before the null check, so setting null also goes through this call
            // before returning. Each new item then goes through proxyState.a and is appended with
            // links.b, and it must be a RealmObjectProxy for the cast.
            links.c();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Cities linkedObject = value.get(i);
                proxyState.a(linkedObject);
                links.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().d().a());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The name "Company" and the 18 columns must match CompanyColumnInfo and
        // getSimpleClassName. The last boolean is true for the four INTEGER columns and false for
        // the twelve STRING columns. The two link columns name their target classes, "CoCountry"
        // and "Cities".
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Company", 18, 0);
        builder.a("is_mile_now", RealmFieldType.INTEGER, false, false, true);
        builder.a("companyLogo", RealmFieldType.STRING, false, false, false);
        builder.a("logoUrl", RealmFieldType.STRING, false, false, false);
        builder.a("shortName", RealmFieldType.STRING, false, false, false);
        builder.a("fullName", RealmFieldType.STRING, false, false, false);
        builder.a("landLine1", RealmFieldType.STRING, false, false, false);
        builder.a("fax", RealmFieldType.STRING, false, false, false);
        builder.a("email", RealmFieldType.STRING, false, false, false);
        builder.a("trnId", RealmFieldType.STRING, false, false, false);
        builder.a("colorPrimary", RealmFieldType.STRING, false, false, false);
        builder.a("primaryTextColour", RealmFieldType.STRING, false, false, false);
        builder.a("secondaryTextColour", RealmFieldType.STRING, false, false, false);
        builder.a("buttonsBackgroundColour", RealmFieldType.STRING, false, false, false);
        builder.a("isCourier", RealmFieldType.INTEGER, false, false, true);
        builder.a("isMLKitenable", RealmFieldType.INTEGER, false, false, true);
        builder.a("is_chat_enabled", RealmFieldType.INTEGER, false, false, true);
        builder.a("co_country", RealmFieldType.OBJECT, "CoCountry");
        builder.a("charge_cities", RealmFieldType.LIST, "Cities");
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static CompanyColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CompanyColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // Must stay the same as the name used in createExpectedObjectSchemaInfo and in
        // CompanyColumnInfo's schema lookup.
        return "Company";
    }

    public static Company copyOrUpdate(Realm realm, Company object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // For an object that already belongs to a Realm, a different c field on the two Realms
        // throws, with the message naming other threads. The same l() value, which equals calls
        // the path, returns the object unchanged with no copy. Otherwise the cache is checked, and
        // only then does copy run. update is not used for the Company row itself; it is only
        // passed on to the CoCountry and Cities copies.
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
            return (Company) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    public static Company copy(Realm realm, Company newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // copy checks the cache itself as well, so calling it directly on an already copied object
        // also returns the earlier copy.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Company) cachedRealmObject;
        }
        Company realmObject = realm.a(Company.class, false, Collections.<String>emptyList());
        // The new object enters the cache before any field is filled. That way a nested copy that
        // leads back to this same source Company finds it in the cache instead of copying it again
        // without end.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        CompanyRealmProxyInterface realmObjectSource = newObject;
        CompanyRealmProxyInterface realmObjectCopy = realmObject;
        realmObjectCopy.realmSet$is_mile_now(realmObjectSource.realmGet$is_mile_now());
        realmObjectCopy.realmSet$companyLogo(realmObjectSource.realmGet$companyLogo());
        realmObjectCopy.realmSet$logoUrl(realmObjectSource.realmGet$logoUrl());
        realmObjectCopy.realmSet$shortName(realmObjectSource.realmGet$shortName());
        realmObjectCopy.realmSet$fullName(realmObjectSource.realmGet$fullName());
        realmObjectCopy.realmSet$landLine1(realmObjectSource.realmGet$landLine1());
        realmObjectCopy.realmSet$fax(realmObjectSource.realmGet$fax());
        realmObjectCopy.realmSet$email(realmObjectSource.realmGet$email());
        realmObjectCopy.realmSet$trnId(realmObjectSource.realmGet$trnId());
        realmObjectCopy.realmSet$colorPrimary(realmObjectSource.realmGet$colorPrimary());
        realmObjectCopy.realmSet$primaryTextColour(realmObjectSource.realmGet$primaryTextColour());
        realmObjectCopy.realmSet$secondaryTextColour(realmObjectSource.realmGet$secondaryTextColour());
        realmObjectCopy.realmSet$buttonsBackgroundColour(realmObjectSource.realmGet$buttonsBackgroundColour());
        realmObjectCopy.realmSet$isCourier(realmObjectSource.realmGet$isCourier());
        realmObjectCopy.realmSet$isMLKitenable(realmObjectSource.realmGet$isMLKitenable());
        realmObjectCopy.realmSet$is_chat_enabled(realmObjectSource.realmGet$is_chat_enabled());

        // A null link stays null. A CoCountry already copied during this call is reused from the
        // cache. Any other CoCountry goes through CoCountryRealmProxy.copyOrUpdate, which shares
        // the same cache.
        CoCountry co_countryObj = realmObjectSource.realmGet$co_country();
        if (co_countryObj == null) {
            realmObjectCopy.realmSet$co_country(null);
        } else {
            CoCountry cacheco_country = (CoCountry) cache.get(co_countryObj);
            if (cacheco_country != null) {
                realmObjectCopy.realmSet$co_country(cacheco_country);
            } else {
                realmObjectCopy.realmSet$co_country(CoCountryRealmProxy.copyOrUpdate(realm, co_countryObj, update, cache));
            }
        }

        RealmList<Cities> charge_citiesList = realmObjectSource.realmGet$charge_cities();
        // A null source list leaves the new object's list as it was created. Otherwise the list is
        // cleared and refilled in source order. If the same Cities instance appears twice, the
        // second time it comes from the cache, so the copy links the same row twice.
        if (charge_citiesList != null) {
            RealmList<Cities> charge_citiesRealmList = realmObjectCopy.realmGet$charge_cities();
            charge_citiesRealmList.clear();
            for (int i = 0; i < charge_citiesList.size(); i++) {
                Cities charge_citiesItem = charge_citiesList.get(i);
                Cities cachecharge_cities = (Cities) cache.get(charge_citiesItem);
                if (cachecharge_cities != null) {
                    charge_citiesRealmList.add(cachecharge_cities);
                } else {
                    charge_citiesRealmList.add(CitiesRealmProxy.copyOrUpdate(realm, charge_citiesItem, update, cache));
                }
            }
        }
        return realmObject;
    }

    public static Company createDetachedCopy(Company realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null past maxDepth or for a null object. Each cache entry records the shallowest
        // depth at which its object has been copied.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Company unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Company();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An object already copied at this depth or a shallower one is returned as it is. If
            // it is reached again at a shallower depth, the same instance is filled again and its
            // minDepth lowered, so its links are copied further. For example, a Company first met
            // at depth 2 with maxDepth 2 gets a null list; met later at depth 1, it is refilled
            // and its cities are copied.
            if (currentDepth >= cachedObject.minDepth) {
                return (Company) cachedObject.object;
            }
            unmanagedObject = (Company) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        CompanyRealmProxyInterface unmanagedCopy = unmanagedObject;
        CompanyRealmProxyInterface realmSource = realmObject;
        unmanagedCopy.realmSet$is_mile_now(realmSource.realmGet$is_mile_now());
        unmanagedCopy.realmSet$companyLogo(realmSource.realmGet$companyLogo());
        unmanagedCopy.realmSet$logoUrl(realmSource.realmGet$logoUrl());
        unmanagedCopy.realmSet$shortName(realmSource.realmGet$shortName());
        unmanagedCopy.realmSet$fullName(realmSource.realmGet$fullName());
        unmanagedCopy.realmSet$landLine1(realmSource.realmGet$landLine1());
        unmanagedCopy.realmSet$fax(realmSource.realmGet$fax());
        unmanagedCopy.realmSet$email(realmSource.realmGet$email());
        unmanagedCopy.realmSet$trnId(realmSource.realmGet$trnId());
        unmanagedCopy.realmSet$colorPrimary(realmSource.realmGet$colorPrimary());
        unmanagedCopy.realmSet$primaryTextColour(realmSource.realmGet$primaryTextColour());
        unmanagedCopy.realmSet$secondaryTextColour(realmSource.realmGet$secondaryTextColour());
        unmanagedCopy.realmSet$buttonsBackgroundColour(realmSource.realmGet$buttonsBackgroundColour());
        unmanagedCopy.realmSet$isCourier(realmSource.realmGet$isCourier());
        unmanagedCopy.realmSet$isMLKitenable(realmSource.realmGet$isMLKitenable());
        unmanagedCopy.realmSet$is_chat_enabled(realmSource.realmGet$is_chat_enabled());

        // The link is copied one level deeper. With maxDepth 0, depth 1 is past the limit, so
        // co_country comes out null.
        unmanagedCopy.realmSet$co_country(CoCountryRealmProxy.createDetachedCopy(realmSource.realmGet$co_country(), currentDepth + 1, maxDepth, cache));

        // At the depth limit the list is set to null, not to an empty list; an empty list here
        // means the source list had no items. With maxDepth 1 starting at depth 0, the cities are
        // copied at depth 1, but their own links are not.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$charge_cities(null);
        } else {
            RealmList<Cities> managedcharge_citiesList = realmSource.realmGet$charge_cities();
            RealmList<Cities> unmanagedcharge_citiesList = new RealmList<Cities>();
            unmanagedCopy.realmSet$charge_cities(unmanagedcharge_citiesList);
            int nextDepth = currentDepth + 1;
            int size = managedcharge_citiesList.size();
            for (int i = 0; i < size; i++) {
                Cities item = CitiesRealmProxy.createDetachedCopy(managedcharge_citiesList.get(i), nextDepth, maxDepth, cache);
                unmanagedcharge_citiesList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object prints as "Invalid object" before any accessor runs. The valid output
        // begins like "Company = proxy[{is_mile_now:0},{companyLogo:null},…", with each field in
        // braces.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Company = proxy[");
        stringBuilder.append("{is_mile_now:");
        stringBuilder.append(realmGet$is_mile_now());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyLogo:");
        stringBuilder.append(realmGet$companyLogo() != null ? realmGet$companyLogo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logoUrl:");
        stringBuilder.append(realmGet$logoUrl() != null ? realmGet$logoUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shortName:");
        stringBuilder.append(realmGet$shortName() != null ? realmGet$shortName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fullName:");
        stringBuilder.append(realmGet$fullName() != null ? realmGet$fullName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{landLine1:");
        stringBuilder.append(realmGet$landLine1() != null ? realmGet$landLine1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fax:");
        stringBuilder.append(realmGet$fax() != null ? realmGet$fax() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trnId:");
        stringBuilder.append(realmGet$trnId() != null ? realmGet$trnId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{colorPrimary:");
        stringBuilder.append(realmGet$colorPrimary() != null ? realmGet$colorPrimary() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{primaryTextColour:");
        stringBuilder.append(realmGet$primaryTextColour() != null ? realmGet$primaryTextColour() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{secondaryTextColour:");
        stringBuilder.append(realmGet$secondaryTextColour() != null ? realmGet$secondaryTextColour() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{buttonsBackgroundColour:");
        stringBuilder.append(realmGet$buttonsBackgroundColour() != null ? realmGet$buttonsBackgroundColour() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCourier:");
        stringBuilder.append(realmGet$isCourier());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isMLKitenable:");
        stringBuilder.append(realmGet$isMLKitenable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_chat_enabled:");
        stringBuilder.append(realmGet$is_chat_enabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{co_country:");
        // A linked country is shown only as "CoCountry" or "null", and the list only by its size,
        // for example "RealmList<Cities>[3]".
        stringBuilder.append(realmGet$co_country() != null ? "CoCountry" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{charge_cities:");
        stringBuilder.append("RealmList<Cities>[").append(realmGet$charge_cities().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash comes from the Realm's l() value, the table name and the row index, the same
        // values equals compares, so two proxies on one row hash alike. For example, null names
        // and row 5 give 506452: 17, then 527, then 16337, then 31×16337+5.
        String realmName = proxyState.c().l();
        String tableName = proxyState.d().d().e();
        long rowIndex = proxyState.d().a();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The XOR folds the upper 32 bits into the lower ones. For example, row 4294967297 folds
        // to 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only an object of exactly this class can be equal, so a plain Company never equals a
        // proxy. Null paths and null table names match only each other.
        if (o == null || getClass() != o.getClass()) return false;
        CompanyRealmProxy aCompany = (CompanyRealmProxy) o;

        String path = proxyState.c().l();
        String otherPath = aCompany.proxyState.c().l();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.d().d().e();
        String otherTableName = aCompany.proxyState.d().d().e();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // After the Realm path and table name match, equality comes down to the row index alone;
        // field values are never compared.
        if (proxyState.d().a() != aCompany.proxyState.d().a()) return false;

        return true;
    }
}
