/*
 * Gives DAOs a Realm that opens on first use, and batches the models they report so that
 * DbManager.notifyChanged hears of them only after a commit. dao builds each model's DAO by
 * reflection and caches it for the session. write, recordChanged and recordDeleted are
 * package-private hooks for code in this package. Inside beginTransaction, writes join that
 * transaction and their records wait in the changed and deleted maps until commit dispatches them.
 * rollback, a failed standalone write and release of an open transaction drop those records
 * instead.
 */
package com.ys.ezdatasource.db;

import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * A session on the Realm database of a {@link RealmComponent}. The Realm is opened on first use, with the
 * component's key (64 hex digits, the 64 bytes that Realm takes).
 * Writes made outside {@link #beginTransaction()} are committed at once.
 */
public class RealmSession implements DbSession {
    private final RealmComponent component;
    private Realm realm;
    /**
     * One DAO per model class for the life of the session, built on first request by dao.
     */
    private final Map<Class<?>, Dao<?, ?>> daos = new HashMap<>();
    /**
     * Models recorded and not yet announced, with deleted below. LinkedHashMap keeps classes in
     * the order they were first recorded, and that order sets the order of notifications.
     */
    private final Map<Class<?>, List<Object>> changed = new LinkedHashMap<>();
    private final Map<Class<?>, List<Object>> deleted = new LinkedHashMap<>();

    public RealmSession(RealmComponent component) {
        this.component = component;
    }

    /** The session's Realm, opened on first use. */
    public Realm getRealm() {
        // This also reopens after release or an outside close. The configuration is rebuilt from
        // the component each time, so name and key are read anew at every open.
        if (realm == null || realm.isClosed()) {
            RealmConfiguration configuration = new RealmConfiguration.Builder()
                    .name(component.dbName())
                    .encryptionKey(component.encryptionKey().getBytes(StandardCharsets.US_ASCII))
                    .modules(component.realmModule())
                    .build();
            realm = Realm.getInstance(configuration);
        }
        return realm;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> Dao<T, ?> dao(Class<T> modelClass) {
        Dao<?, ?> dao = daos.get(modelClass);
        if (dao == null) {
            // For model com.example.Camera the class looked up is com.example.CameraDao, which
            // needs a public constructor taking a DbSession.
            String daoName = modelClass.getName() + "Dao";
            try {
                Constructor<?> constructor = Class.forName(daoName).getConstructor(DbSession.class);
                dao = (Dao<?, ?>) constructor.newInstance(this);
            } catch (ReflectiveOperationException e) {
                // Any lookup or construction failure becomes an IllegalArgumentException carrying
                // the cause. Nothing is cached then, so the next call tries again.
                throw new IllegalArgumentException("No DAO " + daoName + " for " + modelClass, e);
            }
            daos.put(modelClass, dao);
        }
        return (Dao<T, ?>) dao;
    }

    @Override
    public void beginTransaction() {
        getRealm().beginTransaction();
    }

    @Override
    public void commit() {
        getRealm().commitTransaction();
        // Notifications go out only after commitTransaction returns; if it throws, dispatch is not
        // reached.
        dispatch();
    }

    @Override
    public void rollback() {
        // This opens the Realm if none is open. The pending records are dropped even when no
        // transaction was open.
        Realm realm = getRealm();
        if (realm.isInTransaction()) {
            realm.cancelTransaction();
        }
        changed.clear();
        deleted.clear();
    }

    @Override
    public void release() {
        if (realm != null) {
            if (realm.isInTransaction()) {
                // An open transaction is cancelled, and its records dropped, before the Realm is
                // closed.
                rollback();
            }
            realm.close();
            // Nulled so that the next getRealm builds a new instance.
            realm = null;
        }
    }

    /** Runs a write: inside the open transaction, or in a transaction of its own. */
    void write(Runnable write) {
        Realm realm = getRealm();
        // Inside a caller's transaction the write joins it: nothing is committed or dispatched
        // here, and the records wait for commit or rollback.
        if (realm.isInTransaction()) {
            write.run();
            return;
        }
        realm.beginTransaction();
        try {
            write.run();
            realm.commitTransaction();
        } catch (RuntimeException e) {
            // On failure the transaction is cancelled and pending records are dropped before the
            // exception is rethrown.
            realm.cancelTransaction();
            changed.clear();
            deleted.clear();
            throw e;
        }
        dispatch();
    }

    void recordChanged(Class<?> modelClass, List<?> models) {
        record(changed, modelClass, models);
    }

    void recordDeleted(Class<?> modelClass, List<?> models) {
        record(deleted, modelClass, models);
    }

    private static void record(Map<Class<?>, List<Object>> into, Class<?> modelClass, List<?> models) {
        List<Object> list = into.get(modelClass);
        if (list == null) {
            list = new ArrayList<>();
            into.put(modelClass, list);
        }
        // Appends and keeps duplicates, so a model recorded twice is reported twice.
        list.addAll(models);
    }

    private void dispatch() {
        // Snapshots and clears first, so records made while listeners run go to a new batch and do
        // not disturb this loop.
        Map<Class<?>, List<Object>> changedNow = new LinkedHashMap<>(changed);
        Map<Class<?>, List<Object>> deletedNow = new LinkedHashMap<>(deleted);
        changed.clear();
        deleted.clear();
        // Example: changed {A:[a1]} and deleted {B:[b1], A:[a2]} give classes [A, B]. A is
        // notified with [a1] and [a2], and B with [] and [b1].
        List<Class<?>> classes = new ArrayList<>(changedNow.keySet());
        for (Class<?> modelClass : deletedNow.keySet()) {
            if (!classes.contains(modelClass)) {
                classes.add(modelClass);
            }
        }
        for (Class<?> modelClass : classes) {
            List<Object> changedList = changedNow.containsKey(modelClass) ? changedNow.get(modelClass) : new ArrayList<Object>();
            List<Object> deletedList = deletedNow.containsKey(modelClass) ? deletedNow.get(modelClass) : new ArrayList<Object>();
            DbManager.notifyChanged(modelClass, changedList, deletedList);
        }
    }
}
