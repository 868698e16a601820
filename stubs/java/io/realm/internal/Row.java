// Stand-in for Realm Java's io.realm.internal.Row (UncheckedRow): reads and writes one table row's cells live (in-memory Realm stand-in).
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.List;

/**
 * Reads and writes cells of one table row by passing its fixed row index and the expected field
 * type to the table. Integer and double reads give 0 when the cell holds null, and link-list cells
 * come back wrapped in an OsList.
 */
public class Row {
    private final Table table;
    private final long index;

    Row(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    /** getIndex() */
    public long a() {
        return index;
    }

    /** getTable() */
    public Table d() {
        return table;
    }

    public boolean isAttached() {
        return table.isAttached();
    }

    /** getLong(columnIndex) */
    public long b(long columnIndex) {
        Long value = (Long) table.get(index, columnIndex, RealmFieldType.INTEGER);
        return value == null ? 0 : value;
    }

    /** setLong(columnIndex, value) */
    public void b(long columnIndex, long value) {
        table.set(index, columnIndex, RealmFieldType.INTEGER, value);
    }

    /** getModelList(columnIndex) */
    @SuppressWarnings("unchecked")
    public OsList c(long columnIndex) {
        return new OsList((List<Long>) table.get(index, columnIndex, RealmFieldType.LIST));
    }

    /** isNull(columnIndex) */
    public boolean e(long columnIndex) {
        return table.cell(index, columnIndex) == null;
    }

    /** nullifyLink(columnIndex) */
    public void g(long columnIndex) {
        table.set(index, columnIndex, RealmFieldType.OBJECT, null);
    }

    /** isNullLink(columnIndex) */
    public boolean h(long columnIndex) {
        return table.get(index, columnIndex, RealmFieldType.OBJECT) == null;
    }

    /** setNull(columnIndex) */
    public void i(long columnIndex) {
        table.a(columnIndex, index, false);
    }

    /** getDouble(columnIndex) */
    public double k(long columnIndex) {
        Double value = (Double) table.get(index, columnIndex, RealmFieldType.DOUBLE);
        return value == null ? 0 : value;
    }

    /** getLink(columnIndex): the target row index */
    public long l(long columnIndex) {
        return (Long) table.get(index, columnIndex, RealmFieldType.OBJECT);
    }

    /** getString(columnIndex) */
    public String n(long columnIndex) {
        return (String) table.get(index, columnIndex, RealmFieldType.STRING);
    }

    /** setString(columnIndex, value) */
    public void a(long columnIndex, String value) {
        table.set(index, columnIndex, RealmFieldType.STRING, value);
    }

    /** setDouble(columnIndex, value) */
    public void a(long columnIndex, double value) {
        table.set(index, columnIndex, RealmFieldType.DOUBLE, value);
    }

    /** setLink(columnIndex, targetRowIndex) */
    public void a(long columnIndex, long targetRowIndex) {
        table.set(index, columnIndex, RealmFieldType.OBJECT, targetRowIndex);
    }
}
