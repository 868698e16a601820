// Stand-in for Realm Java's io.realm.ProxyState: the Realm, row and construction state behind one proxy (in-memory Realm stand-in).
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.List;

public final class ProxyState<E extends RealmModel> {
    private boolean underConstruction = true;
    private BaseRealm realm;
    private Row row;
    private boolean acceptDefaultValue;
    private List<String> excludeFields;

    /**
     * model is ignored here, whereas Realm's ProxyState keeps it.
     */
    public ProxyState(E model) {
    }

    /** setRealm$realm */
    public void a(BaseRealm realm) {
        this.realm = realm;
    }

    /** setRow$realm */
    public void b(Row row) {
        this.row = row;
    }

    /** setAcceptDefaultValue$realm */
    public void a(boolean acceptDefaultValue) {
        this.acceptDefaultValue = acceptDefaultValue;
    }

    /** setExcludeFields$realm */
    public void a(List<String> excludeFields) {
        this.excludeFields = excludeFields;
    }

    /** getAcceptDefaultValue$realm */
    public boolean a() {
        return acceptDefaultValue;
    }

    /** getExcludeFields$realm */
    public List<String> b() {
        return excludeFields;
    }

    /** getRealm$realm */
    public BaseRealm c() {
        return realm;
    }

    /** getRow$realm */
    public Row d() {
        return row;
    }

    /** isUnderConstruction() */
    public boolean f() {
        return underConstruction;
    }

    /** setConstructionFinished() */
    public void i() {
        underConstruction = false;
        excludeFields = null;
    }

    /** checkValidObject(value): value must be a valid managed object of this Realm instance */
    public void a(RealmModel value) {
        rowOf(realm, value);
    }

    static long rowOf(BaseRealm realm, RealmModel value) {
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        ProxyState<?> state = ((RealmObjectProxy) value).realmGet$proxyState();
        if (state.c() != realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        return state.d().a();
    }
}
