/*
 * Stand-in for Realm's io.realm.RealmSchema (realm-java 5.x): the table and column indexes of each
 * model class of one Realm file of the in-memory Realm stand-in. c(Class) is the obfuscated name of
 * getColumnInfo(Class) that the generated proxies call.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {
    private final Map<Class<? extends RealmModel>, Table> tables;
    private final Map<Class<? extends RealmModel>, ColumnInfo> columnInfos = new HashMap<>();

    RealmSchema(RealmProxyMediator mediator, OsSchemaInfo osSchemaInfo, Map<Class<? extends RealmModel>, Table> tables) {
        this.tables = tables;
        for (Class<? extends RealmModel> clazz : tables.keySet()) {
            columnInfos.put(clazz, mediator.createColumnInfo(clazz, osSchemaInfo));
        }
    }

    private static Class<? extends RealmModel> modelClass(Class<? extends RealmModel> clazz) {
        if (io.realm.internal.RealmObjectProxy.class.isAssignableFrom(clazz)) {
            @SuppressWarnings("unchecked")
            Class<? extends RealmModel> superclass = (Class<? extends RealmModel>) clazz.getSuperclass();
            return superclass;
        }
        return clazz;
    }

    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        ColumnInfo info = columnInfos.get(modelClass(clazz));
        if (info == null) {
            throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm");
        }
        return info;
    }

    /** Obfuscated name of {@link #getColumnInfo(Class)}. */
    public ColumnInfo c(Class<? extends RealmModel> clazz) {
        return getColumnInfo(clazz);
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        Table table = tables.get(modelClass(clazz));
        if (table == null) {
            throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm");
        }
        return table;
    }
}
