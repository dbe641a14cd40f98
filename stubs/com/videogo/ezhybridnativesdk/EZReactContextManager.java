package com.videogo.ezhybridnativesdk;

import android.content.Context;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the hybrid SDK's holder of the running React Native context. It keeps the packages
 * the app registers and, on first use, builds the context and the packages' native modules the way
 * the host does before it runs a page. No JavaScript runs in this build, so there is no page to
 * receive an event and it is dropped.
 */
public class EZReactContextManager {

    private static final List<ReactPackage> packages = new ArrayList<>();
    private static final Map<String, NativeModule> modules = new LinkedHashMap<>();
    private static ReactApplicationContext reactContext;

    public static synchronized void addPackage(ReactPackage reactPackage) {
        if (!packages.contains(reactPackage)) {
            packages.add(reactPackage);
            if (reactContext != null) {
                addModules(reactPackage);
            }
        }
    }

    public static synchronized ReactApplicationContext getReactContext(Context context) {
        if (reactContext == null) {
            reactContext = new ReactApplicationContext(context.getApplicationContext());
            for (ReactPackage reactPackage : packages) {
                addModules(reactPackage);
            }
        }
        return reactContext;
    }

    /** The module a page's script reaches under this name, or null when no package gives it. */
    public static synchronized NativeModule getNativeModule(String name) {
        return modules.get(name);
    }

    /** The names of the modules the packages give, in the order they were added. */
    public static synchronized List<String> getNativeModuleNames() {
        return new ArrayList<>(modules.keySet());
    }

    private static void addModules(ReactPackage reactPackage) {
        for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
            modules.put(module.getName(), module);
        }
    }

    public static boolean sendEvent(String eventName, WritableMap params) {
        return false;
    }
}
