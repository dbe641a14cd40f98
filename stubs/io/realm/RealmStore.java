/*
 * Part of the in-memory Realm stand-in in stubs/io/realm (no Realm class): the tables of one Realm
 * "file", built from the module's generated mediator, its encryption key and its write lock. A write
 * transaction takes a snapshot of every table; cancelling it puts the snapshot back.
 */
package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;
import io.realm.internal.TableSnapshot;
import io.realm.exceptions.RealmException;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    private static final Map<String, RealmStore> STORES = new ConcurrentHashMap<>();

    final RealmProxyMediator mediator;
    final RealmSchema schema;
    private final byte[] key;
    private final Map<String, Table> tables = new ConcurrentHashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private TableSnapshot snapshot;

    private RealmStore(RealmProxyMediator mediator, byte[] key) {
        this.mediator = mediator;
        this.key = key;
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infos = mediator.getExpectedObjectSchemaInfoMap();
        OsSchemaInfo osSchemaInfo = new OsSchemaInfo(infos.values());
        Map<Class<? extends RealmModel>, Table> tablesByClass = new LinkedHashMap<>();
        for (Map.Entry<Class<? extends RealmModel>, OsObjectSchemaInfo> entry : infos.entrySet()) {
            String name = entry.getValue().getClassName();
            Table table = new Table(name, entry.getValue(), tables);
            tables.put(name, table);
            tablesByClass.put(entry.getKey(), table);
        }
        this.schema = new RealmSchema(mediator, osSchemaInfo, tablesByClass);
    }

    /** The file's tables; a file made with a key opens only with that key, one made without only without. */
    static RealmStore of(RealmConfiguration configuration) {
        byte[] key = configuration.getEncryptionKey();
        RealmStore store = STORES.computeIfAbsent(configuration.getPath(), path -> new RealmStore(configuration.getMediator(), key));
        if (!Arrays.equals(store.key, key)) {
            throw new RealmException("Could not open " + configuration.getPath()
                    + (store.key == null ? ": it is not encrypted" : ": wrong key used to decrypt it"));
        }
        return store;
    }

    void begin() {
        writeLock.lock();
        if (writeLock.getHoldCount() > 1) {
            writeLock.unlock();
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        snapshot = new TableSnapshot(tables.values());
    }

    void commit() {
        checkInTransaction();
        snapshot = null;
        writeLock.unlock();
    }

    void cancel() {
        checkInTransaction();
        snapshot.restore();
        snapshot = null;
        writeLock.unlock();
    }

    boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    private void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}
