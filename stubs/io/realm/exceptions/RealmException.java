/*
 * Stand-in for Realm's io.realm.exceptions.RealmException (realm-java 5.x), part of the in-memory
 * Realm stand-in in stubs/io/realm.
 */
package io.realm.exceptions;

public class RealmException extends RuntimeException {
    public RealmException(String detailMessage) {
        super(detailMessage);
    }

    public RealmException(String detailMessage, Throwable exception) {
        super(detailMessage, exception);
    }
}
