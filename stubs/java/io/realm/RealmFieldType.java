// Stand-in for Realm Java's io.realm.RealmFieldType: the column types the proxies declare (in-memory Realm stand-in).
package io.realm;

public enum RealmFieldType {
    INTEGER, STRING, DOUBLE, OBJECT, LIST
}
