/*
 * Keeps a process-wide context and, for each model class, the listeners told what committed
 * sessions stored or deleted. Listeners are registered and removed per exact class. notifyChanged
 * hands each listener its own copies of the changed and deleted lists.
 */
package com.ys.ezdatasource.db;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The database side of the app: started once, and the listeners that learn which objects of a
 * model class committed sessions stored or deleted.
 */
public final class DbManager {
    /**
     * A concurrent map of copy-on-write lists, so notification can iterate while other threads add
     * or remove listeners.
     */
    private static final Map<Class<?>, List<DbListener<?>>> LISTENERS = new ConcurrentHashMap<>();
    private static Context context;

    private DbManager() {
    }

    public static void init(Context context) {
        DbManager.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return context;
    }

    public static <T> void addListener(Class<T> modelClass, DbListener<? super T> listener) {
        List<DbListener<?>> listeners = LISTENERS.get(modelClass);
        if (listeners == null) {
            listeners = new CopyOnWriteArrayList<>();
            // When two threads register the first listener for a class at once, putIfAbsent keeps
            // one list and the other thread adds to it, so neither listener is lost.
            List<DbListener<?>> old = ((ConcurrentHashMap<Class<?>, List<DbListener<?>>>) LISTENERS).putIfAbsent(modelClass, listeners);
            if (old != null) {
                listeners = old;
            }
        }
        listeners.add(listener);
    }

    public static <T> void removeListener(Class<T> modelClass, DbListener<? super T> listener) {
        List<DbListener<?>> listeners = LISTENERS.get(modelClass);
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static void notifyChanged(Class<?> modelClass, List<?> changed, List<?> deleted) {
        // Looked up by the exact class, so a listener registered for a superclass is not told of a
        // subclass.
        List<DbListener<?>> listeners = LISTENERS.get(modelClass);
        if (listeners == null) {
            return;
        }
        // A listener registered twice is in the list twice and is called twice.
        for (DbListener listener : listeners) {
            // Empty lists are not delivered, so a commit that only deleted calls onDeleted alone.
            if (!changed.isEmpty()) {
                listener.onChanged(new ArrayList(changed));
            }
            if (!deleted.isEmpty()) {
                listener.onDeleted(new ArrayList(deleted));
            }
        }
    }
}
