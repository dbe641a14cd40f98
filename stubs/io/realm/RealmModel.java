/*
 * Stand-in for Realm's io.realm.RealmModel (realm-java 5.x), the marker interface of model classes.
 * Part of the in-memory Realm stand-in in stubs/io/realm: Realm's native core does not load on the JVM.
 */
package io.realm;

public interface RealmModel {
}
