// Stand-in for Realm Java's io.realm.internal.ColumnInfo: a model's column indexes, looked up by property name (in-memory Realm stand-in).
package io.realm.internal;

public abstract class ColumnInfo {

    /**
     * mapSize is ignored; Realm's ColumnInfo sizes its column map with it.
     */
    protected ColumnInfo(int mapSize) {
    }

    protected final long addColumnDetails(String columnName, OsObjectSchemaInfo objectSchemaInfo) {
        long index = objectSchemaInfo.columnIndex(columnName);
        if (index < 0) {
            throw new IllegalArgumentException("Property '" + columnName + "' not found in " + objectSchemaInfo.getClassName());
        }
        return index;
    }

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}
