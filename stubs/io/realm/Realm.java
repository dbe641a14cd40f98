/*
 * Stand-in for Realm's io.realm.Realm (realm-java 5.x), the in-memory Realm stand-in in stubs/io/realm:
 * Realm's native core does not load on the JVM, and the project's generated proxies call Realm by
 * obfuscated names that no served version has. Objects are stored, read, updated and deleted through
 * the project's own generated proxies and mediators, as with Realm. Obfuscated names the proxies
 * call: b(Class)/getTable, a(Class, Object, List)/createObjectInternal, a(E, ImportFlag...)/copyToRealm.
 */
package io.realm;

import android.content.Context;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class Realm extends BaseRealm {

    private Realm(RealmConfiguration configuration) {
        super(configuration, RealmStore.of(configuration));
    }

    /** Nothing to load: the stand-in has no native library. */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(configuration);
    }

    public Table getTable(Class<? extends RealmModel> clazz) {
        return schema.getTable(clazz);
    }

    /** Obfuscated name of {@link #getTable(Class)}. */
    public Table b(Class<? extends RealmModel> clazz) {
        return getTable(clazz);
    }

    /** A new managed object with the primary key value, for the generated JSON importers. */
    public <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue,
            List<String> excludeFields) {
        Table table = getTable(clazz);
        long pkColumn = -1;
        for (int i = 0; i < table.getSchema().size(); i++) {
            if (table.getSchema().property(i).isPrimaryKey) {
                pkColumn = i;
            }
        }
        long rowIndex = pkColumn < 0 ? io.realm.internal.OsObject.createRow(table)
                : io.realm.internal.OsObject.createRowWithPrimaryKey(table, pkColumn, primaryKeyValue);
        return mediator().newInstance(clazz, this, table.getUncheckedRow(rowIndex), schema.getColumnInfo(clazz),
                acceptDefaultValue, excludeFields);
    }

    public <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, List<String> excludeFields) {
        return createObjectInternal(clazz, primaryKeyValue, true, excludeFields);
    }

    /** A new managed object of a class without primary key, for the generated JSON importers. */
    public <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        Table table = getTable(clazz);
        long rowIndex = io.realm.internal.OsObject.createRow(table);
        return mediator().newInstance(clazz, this, table.getUncheckedRow(rowIndex), schema.getColumnInfo(clazz),
                acceptDefaultValue, excludeFields);
    }

    /** Obfuscated createObjectInternal(clazz, true, excludeFields). */
    public <E extends RealmModel> E a(Class<E> clazz, List<String> excludeFields) {
        return createObjectInternal(clazz, true, excludeFields);
    }

    /** Obfuscated createObjectInternal(clazz, primaryKeyValue, true, excludeFields). */
    public <E extends RealmModel> E a(Class<E> clazz, Object primaryKeyValue, List<String> excludeFields) {
        return createObjectInternal(clazz, primaryKeyValue, true, excludeFields);
    }

    private static Set<ImportFlag> flagSet(ImportFlag... flags) {
        Set<ImportFlag> set = EnumSet.noneOf(ImportFlag.class);
        if (flags != null) {
            set.addAll(Arrays.asList(flags));
        }
        return set;
    }

    private void checkNotNullObject(RealmModel object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
    }

    /** A managed copy of the unmanaged object (and of the objects it links to). */
    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        checkNotNullObject(object);
        return mediator().copyOrUpdate(this, object, false, new HashMap<RealmModel, RealmObjectProxy>(), flagSet(flags));
    }

    /** Obfuscated name of {@link #copyToRealm(RealmModel, ImportFlag...)}. */
    public <E extends RealmModel> E a(E object, ImportFlag... flags) {
        return copyToRealm(object, flags);
    }

    /** As copyToRealm, but an object whose primary key is stored overwrites it. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        checkNotNullObject(object);
        return mediator().copyOrUpdate(this, object, true, new HashMap<RealmModel, RealmObjectProxy>(), flagSet(flags));
    }

    /** An unmanaged copy of the managed object and of what it links to. */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        if (!(realmObject instanceof RealmObjectProxy)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return mediator().createDetachedCopy(realmObject, Integer.MAX_VALUE, new HashMap<RealmModel, RealmObjectProxy.a<RealmModel>>());
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /** Deletes every object of the class. */
    public void delete(Class<? extends RealmModel> clazz) {
        getTable(clazz).clear();
    }

    <E extends RealmModel> List<E> all(Class<E> clazz) {
        Table table = getTable(clazz);
        List<E> objects = new java.util.ArrayList<>();
        for (long i = 0; i < table.size(); i++) {
            objects.add(get(clazz, i, Collections.<String>emptyList()));
        }
        return objects;
    }
}
