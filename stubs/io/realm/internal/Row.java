/*
 * Stand-in for Realm's io.realm.internal.Row (realm-java 5.x): one object of a table of the in-memory
 * Realm stand-in in stubs/io/realm. Column and row indexes are longs, as in Realm.
 */
package io.realm.internal;

import java.util.Date;

public interface Row {
    long getIndex();

    Table getTable();

    boolean isAttached();

    boolean isNull(long columnIndex);

    String getString(long columnIndex);

    long getLong(long columnIndex);

    boolean getBoolean(long columnIndex);

    float getFloat(long columnIndex);

    double getDouble(long columnIndex);

    Date getDate(long columnIndex);

    byte[] getBinaryByteArray(long columnIndex);

    boolean isNullLink(long columnIndex);

    long getLink(long columnIndex);

    OsList getModelList(long columnIndex);

    OsList getValueList(long columnIndex, io.realm.RealmFieldType fieldType);

    void setString(long columnIndex, String value);

    void setLong(long columnIndex, long value);

    void setBoolean(long columnIndex, boolean value);

    void setFloat(long columnIndex, float value);

    void setDouble(long columnIndex, double value);

    void setDate(long columnIndex, Date date);

    void setBinaryByteArray(long columnIndex, byte[] data);

    void setNull(long columnIndex);

    void setLink(long columnIndex, long value);

    void nullifyLink(long columnIndex);
}
