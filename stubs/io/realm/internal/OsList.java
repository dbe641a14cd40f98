/*
 * Stand-in for Realm's io.realm.internal.OsList (realm-java 5.x): the list cell of one object in the
 * in-memory Realm stand-in. A list of objects holds the target objects themselves, so entries stay
 * right when other rows are deleted; a list of values holds the values.
 */
package io.realm.internal;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class OsList {
    private static final Map<Long, WeakReference<OsList>> LISTS = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_PTR = new AtomicLong(1);

    /** The list's "native pointer", as {@link #nativeSize(long)} and {@link #nativeRemoveAll(long)} take it. */
    public final long a;
    private final Table table;
    private final long columnIndex;
    private final List<Object> cell;

    @SuppressWarnings("unchecked")
    public OsList(Row row, long columnIndex) {
        UncheckedRow uncheckedRow = (UncheckedRow) row;
        this.table = uncheckedRow.table;
        this.columnIndex = columnIndex;
        this.cell = (List<Object>) uncheckedRow.data.values[(int) columnIndex];
        this.a = NEXT_PTR.getAndIncrement();
        LISTS.put(a, new WeakReference<>(this));
        if (LISTS.size() > 256) {
            LISTS.values().removeIf(ref -> ref.get() == null);
        }
    }

    public long getNativePtr() {
        return a;
    }

    private Table target() {
        return table.linkTarget(columnIndex);
    }

    public long size() {
        return cell.size();
    }

    public boolean isEmpty() {
        return cell.isEmpty();
    }

    /** The row index of the object at position i, in the target table. */
    public long getRow(long i) {
        Table.Data data = (Table.Data) cell.get((int) i);
        return data.table.indexOf(data);
    }

    public UncheckedRow getUncheckedRow(long i) {
        Table.Data data = (Table.Data) cell.get((int) i);
        return new UncheckedRow(data.table, data);
    }

    public Object getValue(long i) {
        return cell.get((int) i);
    }

    public void addRow(long targetRowIndex) {
        cell.add(target().data(targetRowIndex));
    }

    /** Obfuscated name of {@link #addRow(long)}. */
    public void a(long targetRowIndex) {
        addRow(targetRowIndex);
    }

    public void insertRow(long pos, long targetRowIndex) {
        cell.add((int) pos, target().data(targetRowIndex));
    }

    public void setRow(long pos, long targetRowIndex) {
        cell.set((int) pos, target().data(targetRowIndex));
    }

    /** Obfuscated name of {@link #setRow(long, long)}. */
    public void a(long pos, long targetRowIndex) {
        setRow(pos, targetRowIndex);
    }

    public void addValue(Object value) {
        cell.add(value);
    }

    public void remove(long pos) {
        cell.remove((int) pos);
    }

    public void removeAll() {
        cell.clear();
    }

    public static long nativeSize(long nativePtr) {
        return LISTS.get(nativePtr).get().size();
    }

    public static void nativeRemoveAll(long nativePtr) {
        LISTS.get(nativePtr).get().removeAll();
    }
}
