/*
 * Stand-in for Realm's io.realm.internal.UncheckedRow (realm-java 5.x): a live handle on one object of
 * a table of the in-memory Realm stand-in. It follows its object when other rows are deleted.
 */
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.Date;

public class UncheckedRow implements Row {
    final Table table;
    final Table.Data data;

    UncheckedRow(Table table, Table.Data data) {
        this.table = table;
        this.data = data;
    }

    @Override
    public long getIndex() {
        return table.indexOf(data);
    }

    @Override
    public Table getTable() {
        return table;
    }

    @Override
    public boolean isAttached() {
        return table.indexOf(data) >= 0;
    }

    @Override
    public boolean isNull(long columnIndex) {
        return data.values[(int) columnIndex] == null;
    }

    @Override
    public String getString(long columnIndex) {
        return (String) data.values[(int) columnIndex];
    }

    @Override
    public long getLong(long columnIndex) {
        Object value = data.values[(int) columnIndex];
        return value == null ? 0L : ((Number) value).longValue();
    }

    @Override
    public boolean getBoolean(long columnIndex) {
        Object value = data.values[(int) columnIndex];
        return value != null && (Boolean) value;
    }

    @Override
    public float getFloat(long columnIndex) {
        Object value = data.values[(int) columnIndex];
        return value == null ? 0f : ((Number) value).floatValue();
    }

    @Override
    public double getDouble(long columnIndex) {
        Object value = data.values[(int) columnIndex];
        return value == null ? 0d : ((Number) value).doubleValue();
    }

    @Override
    public Date getDate(long columnIndex) {
        Object value = data.values[(int) columnIndex];
        return value == null ? null : new Date((Long) value);
    }

    @Override
    public byte[] getBinaryByteArray(long columnIndex) {
        return (byte[]) data.values[(int) columnIndex];
    }

    @Override
    public boolean isNullLink(long columnIndex) {
        Table.Data target = (Table.Data) data.values[(int) columnIndex];
        return target == null || target.table.indexOf(target) < 0;
    }

    @Override
    public long getLink(long columnIndex) {
        Table.Data target = (Table.Data) data.values[(int) columnIndex];
        return target == null ? -1L : target.table.indexOf(target);
    }

    @Override
    public OsList getModelList(long columnIndex) {
        return new OsList(this, columnIndex);
    }

    @Override
    public OsList getValueList(long columnIndex, RealmFieldType fieldType) {
        return new OsList(this, columnIndex);
    }

    @Override
    public void setString(long columnIndex, String value) {
        table.set(data, columnIndex, value);
    }

    @Override
    public void setLong(long columnIndex, long value) {
        table.set(data, columnIndex, value);
    }

    @Override
    public void setBoolean(long columnIndex, boolean value) {
        table.set(data, columnIndex, value);
    }

    @Override
    public void setFloat(long columnIndex, float value) {
        table.set(data, columnIndex, value);
    }

    @Override
    public void setDouble(long columnIndex, double value) {
        table.set(data, columnIndex, value);
    }

    /**
     * A null date stores null in this stub, unlike Realm's UncheckedRow, which throws
     * IllegalArgumentException for a null date. Dates are kept as epoch milliseconds, and getDate
     * builds a new Date from them.
     */
    @Override
    public void setDate(long columnIndex, Date date) {
        table.set(data, columnIndex, date == null ? null : date.getTime());
    }

    @Override
    public void setBinaryByteArray(long columnIndex, byte[] value) {
        table.set(data, columnIndex, value);
    }

    @Override
    public void setNull(long columnIndex) {
        table.set(data, columnIndex, null);
    }

    @Override
    public void setLink(long columnIndex, long value) {
        table.setLink(columnIndex, getIndex(), value, false);
    }

    @Override
    public void nullifyLink(long columnIndex) {
        table.set(data, columnIndex, null);
    }
}
