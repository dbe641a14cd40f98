/*
 * Stand-in for Realm's io.realm.RealmQuery (realm-java 5.x), for the in-memory Realm stand-in in
 * stubs/io/realm: the callers filter in Java, so it answers every object of a class.
 */
package io.realm;

public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm.all(clazz));
    }

    public long count() {
        return realm.getTable(clazz).size();
    }
}
