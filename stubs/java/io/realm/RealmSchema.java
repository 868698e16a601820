// Stand-in for Realm Java's io.realm.RealmSchema: the column info of each model class (in-memory Realm stand-in).
package io.realm;

import io.realm.internal.ColumnInfo;

public class RealmSchema {
    private final BaseRealm realm;

    RealmSchema(BaseRealm realm) {
        this.realm = realm;
    }

    /** getColumnInfo(clazz) */
    public ColumnInfo a(Class<? extends RealmModel> clazz) {
        return realm.entry(clazz).columnInfo;
    }
}
