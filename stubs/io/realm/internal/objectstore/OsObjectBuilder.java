/*
 * Stand-in for Realm's io.realm.internal.objectstore.OsObjectBuilder (realm-java 5.x): gathers the
 * cell values of one object, then creates it or overwrites the stored object with the same primary
 * key, in the in-memory Realm stand-in. Offers each member under its Realm name and under the
 * obfuscated name that most generated proxies call.
 */
package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.internal.OsObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps each added value by column index in insertion order, converting smaller integers to long
 * and dates to epoch milliseconds. createNewObject then makes a row, keyed by the primary key
 * value when the schema marks a primary key property, and writes every kept value into it.
 * updateExistingObject instead finds the row holding the same primary key value and rewrites it.
 * Linked objects are kept as proxies and turned into row indices only at write time, and a list
 * column is emptied before its links are added again.
 */
public class OsObjectBuilder {
    private final Table table;
    private final Map<Long, Object> values = new LinkedHashMap<>();

    /**
     * maxColumnIndex and flags are ignored in this stub; Realm's builder sizes its native value
     * store from maxColumnIndex and reads CHECK_SAME_VALUES_BEFORE_SET from flags to skip writing
     * unchanged values.
     */
    public OsObjectBuilder(Table table, long maxColumnIndex, Set<ImportFlag> flags) {
        this.table = table;
    }

    private void put(long columnIndex, Object value) {
        values.put(columnIndex, value);
    }

    public void addString(long columnIndex, String value) {
        put(columnIndex, value);
    }

    public void addInteger(long columnIndex, Byte value) {
        put(columnIndex, value == null ? null : value.longValue());
    }

    public void addInteger(long columnIndex, Short value) {
        put(columnIndex, value == null ? null : value.longValue());
    }

    public void addInteger(long columnIndex, Integer value) {
        put(columnIndex, value == null ? null : value.longValue());
    }

    public void addInteger(long columnIndex, Long value) {
        put(columnIndex, value);
    }

    public void addBoolean(long columnIndex, Boolean value) {
        put(columnIndex, value);
    }

    public void addFloat(long columnIndex, Float value) {
        put(columnIndex, value);
    }

    public void addDouble(long columnIndex, Double value) {
        put(columnIndex, value);
    }

    public void addDate(long columnIndex, Date value) {
        put(columnIndex, value == null ? null : value.getTime());
    }

    public void addByteArray(long columnIndex, byte[] value) {
        put(columnIndex, value);
    }

    public void addNull(long columnIndex) {
        put(columnIndex, null);
    }

    /** A link to a managed object. */
    public void addObject(long columnIndex, RealmModel value) {
        put(columnIndex, value == null ? null : new Link((RealmObjectProxy) value));
    }

    /** A list of managed objects. */
    public <T extends RealmModel> void addObjectList(long columnIndex, RealmList<T> list) {
        List<Link> links = new ArrayList<>();
        if (list != null) {
            for (T item : list) {
                links.add(new Link((RealmObjectProxy) item));
            }
        }
        put(columnIndex, links);
    }

    public void a(long columnIndex, String value) {
        addString(columnIndex, value);
    }

    public void a(long columnIndex, Byte value) {
        addInteger(columnIndex, value);
    }

    public void a(long columnIndex, Short value) {
        addInteger(columnIndex, value);
    }

    public void a(long columnIndex, Integer value) {
        addInteger(columnIndex, value);
    }

    public void a(long columnIndex, Long value) {
        addInteger(columnIndex, value);
    }

    public void a(long columnIndex, Boolean value) {
        addBoolean(columnIndex, value);
    }

    public void a(long columnIndex, Float value) {
        addFloat(columnIndex, value);
    }

    public void a(long columnIndex, Double value) {
        addDouble(columnIndex, value);
    }

    public void a(long columnIndex, Date value) {
        addDate(columnIndex, value);
    }

    public void a(long columnIndex, byte[] value) {
        addByteArray(columnIndex, value);
    }

    public void a(long columnIndex, RealmModel value) {
        addObject(columnIndex, value);
    }

    public <T extends RealmModel> void a(long columnIndex, RealmList<T> list) {
        addObjectList(columnIndex, list);
    }

    /** Obfuscated name of {@link #addNull(long)}. */
    public void a(long columnIndex) {
        addNull(columnIndex);
    }

    private long primaryKeyColumn() {
        for (int i = 0; i < table.getSchema().size(); i++) {
            if (table.getSchema().property(i).isPrimaryKey) {
                return i;
            }
        }
        return -1;
    }

    private long findByPrimaryKey(long pkColumn) {
        Object key = values.get(pkColumn);
        if (key instanceof String) {
            return table.findFirstString(pkColumn, (String) key);
        } else if (key instanceof Number) {
            return table.findFirstLong(pkColumn, ((Number) key).longValue());
        }
        return table.findFirstNull(pkColumn);
    }

    private void write(long rowIndex) {
        UncheckedRow row = table.getUncheckedRow(rowIndex);
        for (Map.Entry<Long, Object> entry : values.entrySet()) {
            long column = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof Link) {
                row.setLink(column, ((Link) value).rowIndex());
            } else if (value instanceof List) {
                io.realm.internal.OsList osList = row.getModelList(column);
                osList.removeAll();
                for (Object link : (List<?>) value) {
                    osList.addRow(((Link) link).rowIndex());
                }
            } else if (value == null) {
                row.setNull(column);
            } else if (value instanceof String) {
                row.setString(column, (String) value);
            } else if (value instanceof Long) {
                row.setLong(column, (Long) value);
            } else if (value instanceof Boolean) {
                row.setBoolean(column, (Boolean) value);
            } else if (value instanceof Float) {
                row.setFloat(column, (Float) value);
            } else if (value instanceof Double) {
                row.setDouble(column, (Double) value);
            } else if (value instanceof byte[]) {
                row.setBinaryByteArray(column, (byte[]) value);
            }
        }
    }

    public UncheckedRow createNewObject() {
        long pkColumn = primaryKeyColumn();
        long rowIndex = pkColumn < 0 ? OsObject.createRow(table)
                : OsObject.createRowWithPrimaryKey(table, pkColumn, values.get(pkColumn));
        write(rowIndex);
        return table.getUncheckedRow(rowIndex);
    }

    /** Obfuscated name of {@link #createNewObject()}. */
    public UncheckedRow b() {
        return createNewObject();
    }

    /** Overwrites the stored object that has the builder's primary key value. */
    public void updateExistingObject() {
        long pkColumn = primaryKeyColumn();
        long rowIndex = pkColumn < 0 ? -1 : findByPrimaryKey(pkColumn);
        if (rowIndex < 0) {
            throw new IllegalStateException("No object to update in " + table.getName());
        }
        write(rowIndex);
    }

    /** Obfuscated name of {@link #updateExistingObject()}. */
    public void a() {
        updateExistingObject();
    }


    /** A managed object, resolved to its row index when written. */
    private static final class Link {
        private final RealmObjectProxy proxy;

        Link(RealmObjectProxy proxy) {
            this.proxy = proxy;
        }

        long rowIndex() {
            return proxy.realmGet$proxyState().c.getIndex();
        }
    }
}
