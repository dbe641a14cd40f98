/*
 * Stand-in for Realm's io.realm.ImportFlag (realm-java 5.x), part of the in-memory Realm stand-in.
 */
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
