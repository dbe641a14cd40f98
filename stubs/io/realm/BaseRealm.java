/*
 * Stand-in for Realm's io.realm.BaseRealm (realm-java 5.x), the base of the in-memory Realm stand-in in
 * stubs/io/realm. A Realm "file" is a set of in-memory tables, one per model class of its module,
 * kept for the life of the process; instances opened on the same name share them. Members carry
 * Realm's names and, where the generated proxies and mediators call them so, obfuscated names:
 * f/objectContext, c/threadId, g/schema, e()/checkIfValid(), g()/getPath(), k()/getSchema(),
 * a(Class, long, List)/get(Class, long, List).
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.Closeable;
import java.util.Collections;
import java.util.List;

public abstract class BaseRealm implements Closeable {

    /** The context that a proxy reads while it is constructed. */
    public static final class RealmObjectContext {
        public BaseRealm a;
        public Row b;
        public ColumnInfo c;
        public boolean d;
        public List<String> e;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.a = realm;
            this.b = row;
            this.c = columnInfo;
            this.d = acceptDefaultValue;
            this.e = excludeFields;
        }

        /** Obfuscated name of {@link #set}. */
        public void a(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            set(realm, row, columnInfo, acceptDefaultValue, excludeFields);
        }

        public void clear() {
            set(null, null, null, false, null);
        }

        /** Obfuscated name of {@link #clear()}. */
        public void a() {
            clear();
        }

        public BaseRealm getRealm() {
            return a;
        }

        public Row getRow() {
            return b;
        }

        public ColumnInfo getColumnInfo() {
            return c;
        }

        public boolean getAcceptDefaultValue() {
            return d;
        }

        public List<String> getExcludeFields() {
            return e;
        }
    }

    public static final ThreadLocal<RealmObjectContext> objectContext = new ThreadLocal<RealmObjectContext>() {
        @Override
        protected RealmObjectContext initialValue() {
            return new RealmObjectContext();
        }
    };
    /** Obfuscated name of {@link #objectContext}. */
    public static final ThreadLocal<RealmObjectContext> f = objectContext;

    final RealmConfiguration configuration;
    final RealmStore store;
    public final long threadId;
    /** Obfuscated name of {@link #threadId}. */
    public final long c;
    public final RealmSchema schema;
    /** Obfuscated name of {@link #schema}. */
    public final RealmSchema g;
    private boolean closed;

    BaseRealm(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.store = store;
        this.threadId = Thread.currentThread().getId();
        this.c = threadId;
        this.schema = store.schema;
        this.g = schema;
    }

    RealmProxyMediator mediator() {
        return store.mediator;
    }

    /**
     * Reads stay possible after close: the tables live in memory for the life of the process, and
     * callers read detached copies that still share a managed list.
     */
    public void checkIfValid() {
    }

    /** Obfuscated name of {@link #checkIfValid()}. */
    public void e() {
        checkIfValid();
    }

    public String getPath() {
        return configuration.getPath();
    }

    /** Obfuscated name of {@link #getPath()}. */
    public String g() {
        return getPath();
    }

    public RealmSchema getSchema() {
        return schema;
    }

    /** Obfuscated name of {@link #getSchema()}. */
    public RealmSchema k() {
        return getSchema();
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    /** The managed object of the class at rowIndex. */
    public <E extends RealmModel> E get(Class<E> clazz, long rowIndex, List<String> excludeFields) {
        Table table = schema.getTable(clazz);
        return mediator().newInstance(clazz, this, table.getUncheckedRow(rowIndex), schema.getColumnInfo(clazz), false, excludeFields);
    }

    public <E extends RealmModel> E get(Class<E> clazz, long rowIndex, boolean acceptDefaultValue, List<String> excludeFields) {
        Table table = schema.getTable(clazz);
        return mediator().newInstance(clazz, this, table.getUncheckedRow(rowIndex), schema.getColumnInfo(clazz), acceptDefaultValue,
                excludeFields);
    }

    /** Obfuscated name of {@link #get(Class, long, List)}. */
    public <E extends RealmModel> E a(Class<E> clazz, long rowIndex, List<String> excludeFields) {
        return get(clazz, rowIndex, excludeFields);
    }

    <E extends RealmModel> E get(Class<E> clazz, Row row) {
        return mediator().newInstance(clazz, this, row, schema.getColumnInfo(clazz), false, Collections.<String>emptyList());
    }

    public void beginTransaction() {
        store.begin();
    }

    public void commitTransaction() {
        store.commit();
    }

    public void cancelTransaction() {
        store.cancel();
    }

    public boolean isInTransaction() {
        return store.isInTransaction();
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        if (isInTransaction()) {
            cancelTransaction();
        }
        closed = true;
    }
}
