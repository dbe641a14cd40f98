package com.ys.ezdatasource.db;

import java.util.List;

/**
 * Told of the objects of one model class that a committed database session stored or deleted.
 *
 * @param <T> model class
 */
public interface DbListener<T> {

    void onChanged(List<T> list);

    void onDeleted(List<T> list);
}
