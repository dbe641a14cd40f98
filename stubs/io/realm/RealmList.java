/*
 * Stand-in for Realm's io.realm.RealmList (realm-java 5.x), for the in-memory Realm stand-in in
 * stubs/io/realm. Unmanaged, it is a plain list. Managed, it reads and writes the list cell of its
 * object: entries are the managed objects of the element class; an unmanaged element added to it is
 * copied into the Realm first. b() is the obfuscated name of isManaged().
 */
package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.RealmObjectProxy;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RealmList<E> extends AbstractList<E> {
    private final List<E> unmanagedList;
    private final Class<E> clazz;
    private final OsList osList;
    private final BaseRealm realm;

    public RealmList() {
        this.unmanagedList = new ArrayList<>();
        this.clazz = null;
        this.osList = null;
        this.realm = null;
    }

    @SafeVarargs
    public RealmList(E... objects) {
        this();
        unmanagedList.addAll(Arrays.asList(objects));
    }

    public RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        this.unmanagedList = null;
        this.clazz = clazz;
        this.osList = osList;
        this.realm = realm;
    }

    public boolean isManaged() {
        return realm != null;
    }

    /** Obfuscated name of {@link #isManaged()}. */
    public boolean b() {
        return isManaged();
    }

    public boolean isValid() {
        return true;
    }

    @SuppressWarnings("unchecked")
    private E element(long pos) {
        if (RealmModel.class.isAssignableFrom(clazz)) {
            return (E) realm.get((Class<? extends RealmModel>) clazz, osList.getUncheckedRow(pos));
        }
        return (E) osList.getValue(pos);
    }

    /** The row index of the element, copied into the Realm first when it is unmanaged. */
    private long rowIndexOf(E element) {
        if (element == null) {
            throw new IllegalArgumentException("RealmList does not accept null values.");
        }
        Object managed = element;
        if (!(element instanceof RealmObjectProxy) || ((RealmObjectProxy) element).realmGet$proxyState().e != realm) {
            managed = ((Realm) realm).copyToRealm((RealmModel) element);
        }
        return ((RealmObjectProxy) managed).realmGet$proxyState().c.getIndex();
    }

    @Override
    public E get(int location) {
        if (!isManaged()) {
            return unmanagedList.get(location);
        }
        return element(location);
    }

    @Override
    public int size() {
        return isManaged() ? (int) osList.size() : unmanagedList.size();
    }

    @Override
    public void add(int location, E element) {
        if (!isManaged()) {
            unmanagedList.add(location, element);
        } else if (RealmModel.class.isAssignableFrom(clazz)) {
            osList.insertRow(location, rowIndexOf(element));
        } else {
            osList.addValue(element);
        }
        modCount++;
    }

    @Override
    public E set(int location, E element) {
        if (!isManaged()) {
            return unmanagedList.set(location, element);
        }
        E old = get(location);
        osList.setRow(location, rowIndexOf(element));
        return old;
    }

    @Override
    public E remove(int location) {
        if (!isManaged()) {
            modCount++;
            return unmanagedList.remove(location);
        }
        E old = get(location);
        osList.remove(location);
        modCount++;
        return old;
    }

    @Override
    public void clear() {
        if (!isManaged()) {
            unmanagedList.clear();
        } else {
            osList.removeAll();
        }
        modCount++;
    }

}
