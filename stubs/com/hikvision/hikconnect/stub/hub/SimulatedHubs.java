/*
 * STAND-IN: the alarm hubs on the network, by serial. The cloud stand-in's ISAPI pass-through
 * (stub.cloud.IsapiStandIn) hands the requests for these serials to their SimulatedHub; tests and
 * runs add the hubs here.
 */
package com.hikvision.hikconnect.stub.hub;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SimulatedHubs {

    private static final Map<String, SimulatedHub> HUBS = new ConcurrentHashMap<>();

    private SimulatedHubs() {
    }

    public static SimulatedHub add(SimulatedHub hub) {
        HUBS.put(hub.serial, hub);
        return hub;
    }

    public static SimulatedHub get(String serial) {
        return HUBS.get(serial);
    }

    public static void clear() {
        HUBS.clear();
    }
}
