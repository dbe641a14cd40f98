/*
 * Stand-in for Realm's io.realm.internal.RealmProxyMediator (realm-java 5.x): the generated mediator of
 * one Realm module, through which the in-memory Realm stand-in learns the module's model classes,
 * their schema and their proxies. The generated mediators override each member either under its
 * Realm name or under its obfuscated name, so each pair here forwards to its other half.
 */
package io.realm.internal;

import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.exceptions.RealmException;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class RealmProxyMediator {

    /**
     * In Realm these mediator members are abstract. Here each one forwards to its other-named
     * partner, so a generated mediator has to override at least one name of each pair, or the call
     * bounces between the two until the stack overflows.
     */
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        return a();
    }

    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> a() {
        return getExpectedObjectSchemaInfoMap();
    }

    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo osSchemaInfo) {
        return a(clazz, osSchemaInfo);
    }

    public ColumnInfo a(Class<? extends RealmModel> clazz, OsSchemaInfo osSchemaInfo) {
        return createColumnInfo(clazz, osSchemaInfo);
    }

    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        return a(clazz);
    }

    public String a(Class<? extends RealmModel> clazz) {
        return getSimpleClassNameImpl(clazz);
    }

    /** The table name of the model class. */
    public String getSimpleClassName(Class<? extends RealmModel> clazz) {
        return getSimpleClassNameImpl(clazz);
    }

    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo,
            boolean acceptDefaultValue, List<String> excludeFields) {
        return a(clazz, baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
    }

    public <E extends RealmModel> E a(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo,
            boolean acceptDefaultValue, List<String> excludeFields) {
        return newInstance(clazz, baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
    }

    public Set<Class<? extends RealmModel>> getModelClasses() {
        return b();
    }

    public Set<Class<? extends RealmModel>> b() {
        return getModelClasses();
    }

    public <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        return a(realm, object, update, cache, flags);
    }

    public <E extends RealmModel> E a(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        return copyOrUpdate(realm, object, update, cache, flags);
    }

    public void insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        a(realm, object, cache);
    }

    public void a(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        insertOrUpdate(realm, object, cache);
    }

    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        a(realm, objects);
    }

    public void a(Realm realm, Collection<? extends RealmModel> objects) {
        insertOrUpdate(realm, objects);
    }

    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        return a(realmObject, maxDepth, cache);
    }

    public <E extends RealmModel> E a(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        return createDetachedCopy(realmObject, maxDepth, cache);
    }

    public boolean transformerApplied() {
        return c();
    }

    public boolean c() {
        return transformerApplied();
    }

    protected static void checkClass(Class<? extends RealmModel> clazz) {
        if (clazz == null) {
            throw new NullPointerException("A class extending RealmObject must be provided");
        }
    }

    /** Obfuscated name of {@link #checkClass(Class)}. */
    protected static void c(Class<? extends RealmModel> clazz) {
        checkClass(clazz);
    }

    protected static RealmException getMissingProxyClassException(Class<? extends RealmModel> clazz) {
        return new RealmException(clazz + " is not part of the schema for this Realm.");
    }

    /** Obfuscated name of {@link #getMissingProxyClassException(Class)}. */
    protected static RealmException d(Class<? extends RealmModel> clazz) {
        return getMissingProxyClassException(clazz);
    }
}
