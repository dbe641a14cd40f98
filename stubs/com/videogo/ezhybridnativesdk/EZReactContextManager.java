package com.videogo.ezhybridnativesdk;

import com.facebook.react.bridge.WritableMap;

/**
 * Stand-in for the hybrid SDK's holder of the running React Native context. No JavaScript host
 * runs in this build, so there is no page to receive an event and it is dropped.
 */
public class EZReactContextManager {

    public static boolean sendEvent(String eventName, WritableMap params) {
        return false;
    }
}
