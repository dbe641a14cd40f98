package com.ys.ezdatasource.db;

import java.util.List;

/**
 * Reads and writes the objects of one model class in a database session. Objects read are
 * detached copies: changing them changes nothing stored until they are written back.
 *
 * @param <T> model class
 * @param <K> key type
 */
public interface Dao<T, K> {

    List<T> select();

    List<T> select(Query query);

    /** The first object the query finds, or null. */
    T selectOne(Query query);

    long count();

    long count(Query query);

    /** Stores the object, replacing a stored one with the same key. */
    void insertOrUpdate(T model);

    void insertOrUpdate(List<T> models);

    /** Deletes the stored object with the object's key. */
    void delete(T model);

    void delete(List<T> models);

    void delete(Query query);
}
