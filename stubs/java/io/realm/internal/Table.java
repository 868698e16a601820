// Stand-in for Realm Java's io.realm.internal.Table: one model's rows, each an array of cells (INTEGER Long, DOUBLE Double,
// STRING String, OBJECT target row index or null, LIST a list of target row indexes); rows are never deleted.
package io.realm.internal;

import io.realm.BaseRealm;
import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

public class Table {
    private final BaseRealm realm;
    private final OsObjectSchemaInfo schema;
    private final List<Object[]> rows;

    public Table(BaseRealm realm, OsObjectSchemaInfo schema, List<Object[]> rows) {
        this.realm = realm;
        this.schema = schema;
        this.rows = rows;
    }

    /** getName() */
    public String e() {
        return schema.getClassName();
    }

    /** getUncheckedRow(rowIndex) */
    public Row f(long rowIndex) {
        if (rowIndex < 0 || rowIndex >= rows.size()) {
            throw new IndexOutOfBoundsException("No row " + rowIndex + " in " + e());
        }
        return new Row(this, rowIndex);
    }

    public long addRow() {
        // A required STRING cell is left null here, while Realm starts a non-nullable string
        // column at an empty string.
        Object[] cells = new Object[schema.properties.size()];
        for (int i = 0; i < cells.length; i++) {
            OsObjectSchemaInfo.Property property = schema.properties.get(i);
            if (property.type == RealmFieldType.LIST) {
                cells[i] = new ArrayList<Long>();
            } else if (property.required && property.type == RealmFieldType.INTEGER) {
                cells[i] = 0L;
            } else if (property.required && property.type == RealmFieldType.DOUBLE) {
                cells[i] = 0.0;
            }
        }
        rows.add(cells);
        return rows.size() - 1;
    }

    public long addRowWithPrimaryKey(Object primaryKeyValue) {
        for (int i = 0; i < schema.properties.size(); i++) {
            if (schema.properties.get(i).primaryKey) {
                // Only a Long primary key works in this stub; a String key throws
                // ClassCastException here, although Realm also supports String primary keys.
                long value = (Long) primaryKeyValue;
                if (a(i, value) != -1) {
                    throw new IllegalArgumentException("Primary key value already exists: " + value + " (" + e() + ")");
                }
                long row = addRow();
                set(row, i, RealmFieldType.INTEGER, value);
                return row;
            }
        }
        throw new IllegalStateException(e() + " has no primary key");
    }

    /** findFirstLong(columnIndex, value): the first row holding value, or -1 */
    public long a(long columnIndex, long value) {
        for (int i = 0; i < rows.size(); i++) {
            if (Long.valueOf(value).equals(get(i, columnIndex, RealmFieldType.INTEGER))) {
                return i;
            }
        }
        return -1;
    }

    /** setNull(columnIndex, rowIndex, isDefault) */
    public void a(long columnIndex, long rowIndex, boolean isDefault) {
        set(rowIndex, columnIndex, schema.properties.get((int) columnIndex).type, null);
    }

    /** setString(columnIndex, rowIndex, value, isDefault) */
    public void a(long columnIndex, long rowIndex, String value, boolean isDefault) {
        set(rowIndex, columnIndex, RealmFieldType.STRING, value);
    }

    /** setDouble(columnIndex, rowIndex, value, isDefault) */
    public void a(long columnIndex, long rowIndex, double value, boolean isDefault) {
        set(rowIndex, columnIndex, RealmFieldType.DOUBLE, value);
    }

    /** setLink(columnIndex, rowIndex, targetRowIndex, isDefault) */
    public void a(long columnIndex, long rowIndex, long targetRowIndex, boolean isDefault) {
        set(rowIndex, columnIndex, RealmFieldType.OBJECT, targetRowIndex);
    }

    /** setLong(columnIndex, rowIndex, value, isDefault) */
    public void b(long columnIndex, long rowIndex, long value, boolean isDefault) {
        set(rowIndex, columnIndex, RealmFieldType.INTEGER, value);
    }

    boolean isAttached() {
        return !realm.isClosed();
    }

    Object get(long rowIndex, long columnIndex, RealmFieldType type) {
        return cell(rowIndex, column(columnIndex, type));
    }

    Object cell(long rowIndex, long columnIndex) {
        return rows.get((int) rowIndex)[(int) columnIndex];
    }

    void set(long rowIndex, long columnIndex, RealmFieldType type, Object value) {
        int column = column(columnIndex, type);
        OsObjectSchemaInfo.Property property = schema.properties.get(column);
        if (value == null && (property.required || property.type == RealmFieldType.LIST)) {
            throw new IllegalArgumentException("Field '" + property.name + "' of " + e() + " is not nullable.");
        }
        rows.get((int) rowIndex)[column] = value;
    }

    private int column(long columnIndex, RealmFieldType type) {
        OsObjectSchemaInfo.Property property = schema.properties.get((int) columnIndex);
        if (property.type != type) {
            throw new IllegalArgumentException("Field '" + property.name + "' of " + e() + " is " + property.type + ", not " + type);
        }
        return (int) columnIndex;
    }
}
