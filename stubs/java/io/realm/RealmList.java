// Stand-in for Realm Java's io.realm.RealmList (in-memory Realm stand-in): a plain list when unmanaged; when managed, a view
// of a row's link list whose items are proxies built over the linked rows.
package io.realm;

import io.realm.internal.OsList;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Only get, size, add and clear are overridden, so set and remove(int) fall through to
 * AbstractList and throw UnsupportedOperationException, unlike Realm's RealmList, which supports
 * them.
 */
public class RealmList<E extends RealmModel> extends AbstractList<E> {
    private final List<E> unmanagedList;
    private final Class<E> clazz;
    private final OsList osList;
    private final BaseRealm realm;

    public RealmList() {
        this(null, null, null);
    }

    RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        this.unmanagedList = realm == null ? new ArrayList<>() : null;
        this.clazz = clazz;
        this.osList = osList;
        this.realm = realm;
    }

    /** isManaged() */
    public boolean a() {
        return realm != null;
    }

    @Override
    public E get(int location) {
        if (!a()) {
            return unmanagedList.get(location);
        }
        realm.c();
        return realm.a(clazz, osList.getRowIndex(location), false, Collections.<String>emptyList());
    }

    @Override
    public int size() {
        if (!a()) {
            return unmanagedList.size();
        }
        realm.c();
        return (int) osList.d();
    }

    @Override
    public void add(int location, E element) {
        modCount++;
        if (!a()) {
            unmanagedList.add(location, element);
            return;
        }
        realm.c();
        if (element != null && !RealmObject.isManaged(element)) {
            element = ((Realm) realm).b(element);
        }
        osList.insertRow(location, ProxyState.rowOf(realm, element));
    }

    @Override
    public void clear() {
        modCount++;
        if (!a()) {
            unmanagedList.clear();
            return;
        }
        realm.c();
        osList.c();
    }
}
