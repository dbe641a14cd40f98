/*
 * Answers the Dao operations for one Realm model class inside a RealmSession. Reads load every
 * stored object, detach each into an unmanaged copy, then filter and sort the copies in Java using
 * the ModelHolder's field accessors. Writes run inside the session's write block and record what
 * changed, or the detached copies of what was deleted, for the session to report. Matching by key
 * and by condition both use same, which compares numbers by value.
 */
package com.ys.ezdatasource.db;

import com.ys.ezdatasource.db.model.ModelField;
import com.ys.ezdatasource.db.model.ModelHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmObject;

/**
 * A DAO of one Realm model class. Reads answer detached copies; fields are matched by the names of
 * the subclass's {@link ModelHolder}, and objects by its key field.
 *
 * @param <T> model class
 * @param <K> key type
 */
public abstract class RealmDao<T, K> implements Dao<T, K> {
    private final Class<T> modelClass;
    private final DbSession session;
    private ModelHolder<T, K> holder;

    public RealmDao(Class<T> modelClass, DbSession session) {
        this.modelClass = modelClass;
        this.session = session;
    }

    /** The stored fields of the model class. */
    public abstract ModelHolder<T, K> newModelHolder();

    /**
     * Created on first use and kept for this DAO's life.
     */
    protected ModelHolder<T, K> holder() {
        if (holder == null) {
            holder = newModelHolder();
        }
        return holder;
    }

    private RealmSession realmSession() {
        // The session must be a RealmSession; any other DbSession fails here with
        // ClassCastException.
        return (RealmSession) session;
    }

    private Realm realm() {
        return realmSession().getRealm();
    }

    @SuppressWarnings("unchecked")
    private List<T> managed() {
        List<T> objects = new ArrayList<>();
        // Reads every stored object of the class. No condition is pushed to Realm.
        for (RealmModel object : realm().where((Class<? extends RealmModel>) (Class<?>) modelClass).findAll()) {
            objects.add((T) object);
        }
        return objects;
    }

    @SuppressWarnings("unchecked")
    private T detach(T managed) {
        // copyFromRealm returns an unmanaged copy, so edits to it change nothing stored.
        return (T) realm().copyFromRealm((RealmModel) managed);
    }

    private static boolean same(Object a, Object b) {
        // Numbers compare as doubles, so an Integer 3 matches a Long 3L. A plain equals would
        // treat them as different.
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    private boolean matches(T detached, Query query) {
        for (Query.Condition condition : query.getConditions()) {
            Object value = holder().getField(condition.field).getFieldValue(detached);
            boolean found = false;
            // Any one matching value is enough for the condition. An empty value list never
            // matches.
            for (Object wanted : condition.values) {
                if (same(value, wanted)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    @Override
    public List<T> select() {
        return select(new Query());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public List<T> select(Query query) {
        List<T> result = new ArrayList<>();
        // Every object is detached before it is matched, so cost grows with the whole table, not
        // with the result. An empty Query keeps all of them.
        for (T object : managed()) {
            T detached = detach(object);
            if (matches(detached, query)) {
                result.add(detached);
            }
        }
        if (query.getSortField() != null) {
            final ModelField field = holder().getField(query.getSortField());
            final boolean ascending = query.isAscending();
            Collections.sort(result, new Comparator<T>() {
                @Override
                public int compare(T a, T b) {
                    Comparable x = (Comparable) field.getFieldValue(a);
                    Comparable y = (Comparable) field.getFieldValue(b);
                    // Nulls come first when ascending. For example, values null, 2, 1 sort to
                    // null, 1, 2, and reverse to 2, 1, null when descending.
                    int order = x == null ? (y == null ? 0 : -1) : (y == null ? 1 : x.compareTo(y));
                    return ascending ? order : -order;
                }
            });
        }
        return result;
    }

    @Override
    public T selectOne(Query query) {
        List<T> result = select(query);
        // After sorting, this is the first by the query's order. Without a sort field the order is
        // not set by this class.
        return result.isEmpty() ? null : result.get(0);
    }

    @Override
    public long count() {
        // Counts without detaching, unlike count(Query), which runs a full select.
        return managed().size();
    }

    @Override
    public long count(Query query) {
        return select(query).size();
    }

    @Override
    public void insertOrUpdate(T model) {
        insertOrUpdate(Collections.singletonList(model));
    }

    @Override
    public void insertOrUpdate(final List<T> models) {
        realmSession().write(new Runnable() {
            @Override
            public void run() {
                for (T model : models) {
                    // Replaces any stored object with the same primary key.
                    realm().copyToRealmOrUpdate((RealmModel) model);
                }
                // Records the caller's own objects, not the stored copies.
                realmSession().recordChanged(modelClass, models);
            }
        });
    }

    @Override
    public void delete(T model) {
        delete(Collections.singletonList(model));
    }

    @Override
    public void delete(final List<T> models) {
        // Keys are read from the given objects before the write, so only their key field matters.
        final List<Object> keys = new ArrayList<>();
        for (T model : models) {
            keys.add(holder().getKey(model));
        }
        final List<T> deleted = new ArrayList<>();
        realmSession().write(new Runnable() {
            @Override
            public void run() {
                for (T object : managed()) {
                    // Detached before deletion, so the copy recorded for listeners stays readable
                    // after the stored object is gone.
                    T detached = detach(object);
                    for (Object key : keys) {
                        if (same(holder().getKey(detached), key)) {
                            deleted.add(detached);
                            RealmObject.deleteFromRealm((RealmModel) object);
                            // Stops at the first matching key, so each stored object is deleted
                            // and recorded at most once, even if keys repeat.
                            break;
                        }
                    }
                }
                // Called even when nothing matched, with an empty list.
                realmSession().recordDeleted(modelClass, deleted);
            }
        });
    }

    @Override
    public void delete(Query query) {
        // Selects first and then deletes by key, so the table is read in full twice.
        delete(select(query));
    }
}
