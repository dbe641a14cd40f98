/*
 * Stand-in for Realm's io.realm.internal.Table (realm-java 5.x), including the static "native" calls
 * that the generated proxies make: the in-memory Realm stand-in keeps each table's objects in a list,
 * one value array per object, and hands out a long "native pointer" that maps back to the table.
 * A link cell holds the target object; a list cell holds a java.util.List of targets or values.
 */
package io.realm.internal;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class Table {
    /** The row index that a search answers when nothing matches. */
    public static final long NO_MATCH = -1;

    private static final Map<Long, Table> TABLES = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_PTR = new AtomicLong(1);

    /** One stored object: its cell values, in column order. */
    static final class Data {
        final Table table;
        Object[] values;

        Data(Table table, int columns) {
            this.table = table;
            this.values = new Object[columns];
        }
    }

    private final String name;
    private final OsObjectSchemaInfo schema;
    private final Map<String, Table> tablesOfRealm;
    private final long nativePtr;
    final CopyOnWriteArrayList<Data> rows = new CopyOnWriteArrayList<>();

    /**
     * @param tablesOfRealm the tables of the same Realm file by class name, to resolve link columns
     */
    public Table(String name, OsObjectSchemaInfo schema, Map<String, Table> tablesOfRealm) {
        this.name = name;
        this.schema = schema;
        this.tablesOfRealm = tablesOfRealm;
        // The pointer is a counter that starts at 1 and is registered in a static map that nothing
        // here ever empties, unlike Realm, where it is the address of a native table.
        this.nativePtr = NEXT_PTR.getAndIncrement();
        TABLES.put(nativePtr, this);
    }

    static Table of(long nativePtr) {
        Table table = TABLES.get(nativePtr);
        if (table == null) {
            throw new IllegalStateException("No table at " + nativePtr);
        }
        return table;
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public String getName() {
        return name;
    }

    /** Obfuscated name of {@link #getName()}. */
    public String b() {
        return name;
    }

    public String getClassName() {
        // Gives the same string as getName. In Realm, getName answers the internal table name with
        // its class_ prefix, and getClassName strips that prefix.
        return name;
    }

    public long size() {
        return rows.size();
    }

    public OsObjectSchemaInfo getSchema() {
        return schema;
    }

    Table linkTarget(long columnIndex) {
        String target = schema.property((int) columnIndex).linkedClassName;
        Table table = tablesOfRealm.get(target);
        if (table == null) {
            throw new IllegalStateException("No table " + target + " for link " + schema.property((int) columnIndex).name);
        }
        return table;
    }

    int indexOf(Data data) {
        return rows.indexOf(data);
    }

    Data data(long rowIndex) {
        return rows.get((int) rowIndex);
    }

    long addRow() {
        Data data = new Data(this, schema.size());
        for (int i = 0; i < schema.size(); i++) {
            if (schema.property(i).type.isList()) {
                data.values[i] = new CopyOnWriteArrayList<Object>();
            }
        }
        rows.add(data);
        return rows.size() - 1;
    }

    void set(Data data, long columnIndex, Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            value = ((Number) value).longValue();
        }
        data.values[(int) columnIndex] = value;
    }

    /** Removes the object at rowIndex, and every link and list entry that pointed at it. */
    public void moveLastOver(long rowIndex) {
        Data removed = rows.remove((int) rowIndex);
        for (Table table : tablesOfRealm.values()) {
            for (Data data : table.rows) {
                for (int i = 0; i < data.values.length; i++) {
                    Object value = data.values[i];
                    if (value == removed) {
                        data.values[i] = null;
                    } else if (value instanceof List) {
                        ((List<?>) value).remove(removed);
                    }
                }
            }
        }
    }

    public void clear() {
        while (!rows.isEmpty()) {
            moveLastOver(rows.size() - 1);
        }
    }

    public UncheckedRow getUncheckedRow(long rowIndex) {
        return new UncheckedRow(this, data(rowIndex));
    }

    /** Obfuscated name of {@link #getUncheckedRow(long)}. */
    public UncheckedRow d(long rowIndex) {
        return getUncheckedRow(rowIndex);
    }

    public long findFirstString(long columnIndex, String value) {
        return nativeFindFirstString(nativePtr, columnIndex, value);
    }

    /** Obfuscated name of {@link #findFirstString(long, String)}. */
    public long a(long columnIndex, String value) {
        return findFirstString(columnIndex, value);
    }

    public long findFirstLong(long columnIndex, long value) {
        return nativeFindFirstInt(nativePtr, columnIndex, value);
    }

    /** Obfuscated name of {@link #findFirstLong(long, long)}. */
    public long b(long columnIndex, long value) {
        return findFirstLong(columnIndex, value);
    }

    public long findFirstNull(long columnIndex) {
        return nativeFindFirstNull(nativePtr, columnIndex);
    }

    /** Obfuscated name of {@link #findFirstNull(long)}. */
    public long g(long columnIndex) {
        return findFirstNull(columnIndex);
    }

    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        set(data(rowIndex), columnIndex, value);
    }

    public void setString(long columnIndex, long rowIndex, String value) {
        setString(columnIndex, rowIndex, value, false);
    }

    public void setNull(long columnIndex, long rowIndex) {
        setNull(columnIndex, rowIndex, false);
    }

    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) {
        set(data(rowIndex), columnIndex, value);
    }

    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
        set(data(rowIndex), columnIndex, null);
    }

    public void setLink(long columnIndex, long rowIndex, long value, boolean isDefault) {
        set(data(rowIndex), columnIndex, value < 0 ? null : linkTarget(columnIndex).data(value));
    }

    /** Obfuscated setNull(columnIndex, rowIndex, true). */
    public void a(long columnIndex, long rowIndex) {
        setNull(columnIndex, rowIndex, true);
    }

    /** Obfuscated setString(columnIndex, rowIndex, value, true). */
    public void a(long columnIndex, long rowIndex, String value) {
        setString(columnIndex, rowIndex, value, true);
    }

    /** Obfuscated setLong(columnIndex, rowIndex, value, true). */
    public void a(long columnIndex, long rowIndex, long value) {
        setLong(columnIndex, rowIndex, value, true);
    }

    /** Obfuscated setBoolean(columnIndex, rowIndex, value, true). */
    public void a(long columnIndex, long rowIndex, boolean value) {
        set(data(rowIndex), columnIndex, value);
    }

    /** Obfuscated setFloat(columnIndex, rowIndex, value, true). */
    public void a(long columnIndex, long rowIndex, float value) {
        set(data(rowIndex), columnIndex, value);
    }

    /** Obfuscated setDouble(columnIndex, rowIndex, value, true). */
    public void a(long columnIndex, long rowIndex, double value) {
        set(data(rowIndex), columnIndex, value);
    }

    /** Obfuscated setLink(columnIndex, rowIndex, value, isDefault). */
    public void a(long columnIndex, long rowIndex, long value, boolean isDefault) {
        setLink(columnIndex, rowIndex, value, isDefault);
    }

    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new RealmPrimaryKeyConstraintException("Value already exists: " + value);
    }

    /** Obfuscated name of {@link #throwDuplicatePrimaryKeyException(Object)}. */
    public static void a(Object value) {
        throwDuplicatePrimaryKeyException(value);
    }

    public static long nativeFindFirstString(long nativeTablePtr, long columnIndex, String value) {
        Table table = of(nativeTablePtr);
        List<Data> rows = new ArrayList<>(table.rows);
        for (int i = 0; i < rows.size(); i++) {
            if (value != null && value.equals(rows.get(i).values[(int) columnIndex])) {
                return table.indexOf(rows.get(i));
            }
        }
        return -1L;
    }

    public static long nativeFindFirstInt(long nativeTablePtr, long columnIndex, long value) {
        Table table = of(nativeTablePtr);
        for (Data data : table.rows) {
            Object cell = data.values[(int) columnIndex];
            if (cell instanceof Number && ((Number) cell).longValue() == value) {
                return table.indexOf(data);
            }
        }
        return -1L;
    }

    public static long nativeFindFirstNull(long nativeTablePtr, long columnIndex) {
        Table table = of(nativeTablePtr);
        for (Data data : table.rows) {
            if (data.values[(int) columnIndex] == null) {
                return table.indexOf(data);
            }
        }
        return -1L;
    }

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) {
        of(nativeTablePtr).setString(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        of(nativeTablePtr).setLong(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetBoolean(long nativeTablePtr, long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        Table table = of(nativeTablePtr);
        table.set(table.data(rowIndex), columnIndex, value);
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault) {
        of(nativeTablePtr).setNull(columnIndex, rowIndex, isDefault);
    }

    public static void nativeSetLink(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        of(nativeTablePtr).setLink(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeNullifyLink(long nativeTablePtr, long columnIndex, long rowIndex) {
        of(nativeTablePtr).setNull(columnIndex, rowIndex, false);
    }

    /** A copy of every row's cells, restored by {@link #restore(List)} when a write is cancelled. */
    List<Object[]> snapshot() {
        List<Object[]> copy = new ArrayList<>();
        for (Data data : rows) {
            Object[] values = data.values.clone();
            for (int i = 0; i < values.length; i++) {
                if (values[i] instanceof List) {
                    values[i] = new ArrayList<Object>((List<?>) values[i]);
                }
            }
            copy.add(new Object[] {data, values});
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    void restore(List<Object[]> snapshot) {
        List<Data> restored = new ArrayList<>();
        for (Object[] entry : snapshot) {
            Data data = (Data) entry[0];
            Object[] values = ((Object[]) entry[1]).clone();
            for (int i = 0; i < values.length; i++) {
                if (values[i] instanceof List) {
                    values[i] = new CopyOnWriteArrayList<Object>((List<Object>) values[i]);
                }
            }
            data.values = values;
            restored.add(data);
        }
        rows.clear();
        rows.addAll(restored);
    }
}
