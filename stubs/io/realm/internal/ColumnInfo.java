/*
 * Stand-in for Realm's io.realm.internal.ColumnInfo (realm-java 5.x): the base of each proxy's column
 * index holder, for the in-memory Realm stand-in. Offers each member under its Realm name and under
 * the obfuscated name that most generated proxies call.
 */
package io.realm.internal;

public abstract class ColumnInfo {
    protected ColumnInfo(int columnCount) {
    }

    protected ColumnInfo(int columnCount, boolean mutable) {
    }

    /** The column index of the field in the class's schema. */
    protected final long addColumnDetails(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        long index = objectSchemaInfo.columnIndexOf(internalName);
        if (index < 0) {
            throw new IllegalStateException("No column '" + internalName + "' in " + objectSchemaInfo.getClassName());
        }
        return index;
    }

    /** Obfuscated name of {@link #addColumnDetails(String, String, OsObjectSchemaInfo)}. */
    protected final long a(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        return addColumnDetails(javaName, internalName, objectSchemaInfo);
    }

    /** Copies the column indexes of src into dst; each proxy's column info implements it. */
    protected void copy(ColumnInfo src, ColumnInfo dst) {
        a(src, dst);
    }

    /** Obfuscated name of {@link #copy(ColumnInfo, ColumnInfo)}. */
    protected void a(ColumnInfo src, ColumnInfo dst) {
        copy(src, dst);
    }
}
