/*
 * Stand-in for Realm's io.realm.internal.OsObject (realm-java 5.x): creates the row of a new object in
 * the in-memory Realm stand-in.
 */
package io.realm.internal;

public class OsObject {
    private OsObject() {
    }

    public static long createRow(Table table) {
        return table.addRow();
    }

    /** Creates the row with its primary key set; a key that is already stored throws. */
    public static long createRowWithPrimaryKey(Table table, long primaryKeyColumnIndex, Object primaryKeyValue) {
        if (primaryKeyValue instanceof String) {
            if (table.findFirstString(primaryKeyColumnIndex, (String) primaryKeyValue) != -1) {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
        } else if (primaryKeyValue instanceof Number) {
            if (table.findFirstLong(primaryKeyColumnIndex, ((Number) primaryKeyValue).longValue()) != -1) {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
        } else if (primaryKeyValue == null && table.findFirstNull(primaryKeyColumnIndex) != -1) {
            Table.throwDuplicatePrimaryKeyException(null);
        }
        long rowIndex = table.addRow();
        table.set(table.data(rowIndex), primaryKeyColumnIndex, primaryKeyValue);
        return rowIndex;
    }
}
