/*
 * Stand-in for Realm's io.realm.exceptions.RealmPrimaryKeyConstraintException (realm-java 5.x):
 * thrown by the in-memory Realm stand-in when a primary key value is stored twice.
 */
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String message) {
        super(message);
    }
}
