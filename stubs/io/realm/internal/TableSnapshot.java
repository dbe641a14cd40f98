/*
 * Part of the in-memory Realm stand-in in stubs/io/realm (no Realm class): the cells of a set of
 * tables at the start of a write transaction, put back when the transaction is cancelled.
 */
package io.realm.internal;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TableSnapshot {
    private final Map<Table, List<Object[]>> rows = new LinkedHashMap<>();

    public TableSnapshot(Collection<Table> tables) {
        for (Table table : tables) {
            rows.put(table, table.snapshot());
        }
    }

    public void restore() {
        for (Map.Entry<Table, List<Object[]>> entry : rows.entrySet()) {
            entry.getKey().restore(entry.getValue());
        }
    }
}
