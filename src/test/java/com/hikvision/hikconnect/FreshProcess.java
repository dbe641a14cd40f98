package com.hikvision.hikconnect;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Robolectric creates the app's Application again for every test, in one process; a phone starts
 * it once a process. Before each test this clears the process-wide state that the app's start may
 * set only once, as a new process would have it: the default EventBus, the router (ARouter keeps the
 * first Application it was given, and its routes and providers), and the default handler of uncaught
 * exceptions (the start chains its crash handler to the one it finds).
 */
public class FreshProcess implements TestEnvironmentLifecyclePlugin {
    private static final Thread.UncaughtExceptionHandler PROCESS_HANDLER = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void onSetupApplicationState() {
        Thread.setDefaultUncaughtExceptionHandler(PROCESS_HANDLER);
        try {
            set("org.greenrobot.eventbus.EventBus", "defaultInstance", null);
            set("com.alibaba.android.arouter.launcher.ARouter", "hasInit", false);
            set("com.alibaba.android.arouter.launcher._ARouter", "hasInit", false);
            Method clear = load("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Class<?> load(String name) throws ClassNotFoundException {
        return Class.forName(name, false, Thread.currentThread().getContextClassLoader());
    }

    private static void set(String type, String field, Object value) throws ReflectiveOperationException {
        Field f = load(type).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
}
