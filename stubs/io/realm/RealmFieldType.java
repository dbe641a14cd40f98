/*
 * Stand-in for Realm's io.realm.RealmFieldType (realm-java 5.x): the column types of the in-memory
 * Realm stand-in in stubs/io/realm.
 */
package io.realm;

public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING, BINARY, DATE, FLOAT, DOUBLE, OBJECT, LIST,
    INTEGER_LIST, BOOLEAN_LIST, STRING_LIST, BINARY_LIST, DATE_LIST, FLOAT_LIST, DOUBLE_LIST;

    /** True for the column types whose cell holds a list. */
    public boolean isList() {
        return ordinal() >= LIST.ordinal();
    }
}
