// Stand-in for Realm Java's io.realm.internal.OsList: a live view of one row's link-list cell, held as target row indexes (in-memory Realm stand-in).
package io.realm.internal;

import java.util.List;

public class OsList {
    private final List<Long> rows;

    OsList(List<Long> rows) {
        this.rows = rows;
    }

    /** size() */
    public long d() {
        return rows.size();
    }

    /** setRow(position, targetRowIndex) */
    public void d(long position, long targetRowIndex) {
        rows.set((int) position, targetRowIndex);
    }

    /** removeAll() */
    public void c() {
        rows.clear();
    }

    /** addRow(targetRowIndex) */
    public void b(long targetRowIndex) {
        rows.add(targetRowIndex);
    }

    public void insertRow(long position, long targetRowIndex) {
        rows.add((int) position, targetRowIndex);
    }

    public long getRowIndex(long position) {
        return rows.get((int) position);
    }
}
