/*
 * Stand-in for Realm's io.realm.RealmResults (realm-java 5.x), for the in-memory Realm stand-in in
 * stubs/io/realm: the managed objects a query found, taken when it ran.
 */
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final List<E> objects;

    RealmResults(List<E> objects) {
        this.objects = objects;
    }

    @Override
    public E get(int location) {
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }
}
