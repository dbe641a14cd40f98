package com.ys.ezdatasource.db;

/**
 * A session on one database: its DAOs, a write transaction, and its end.
 */
public interface DbSession {

    /** The DAO of the model class: the class named after it with "Dao" in its package. */
    <T> Dao<T, ?> dao(Class<T> modelClass);

    void beginTransaction();

    /** Ends the transaction; listeners registered with {@link DbManager} learn what changed. */
    void commit();

    /** Ends the transaction, undoing its writes. */
    void rollback();

    /** Ends the session; an open transaction is rolled back. */
    void release();
}
