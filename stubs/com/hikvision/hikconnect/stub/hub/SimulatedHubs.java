/*
 * STAND-IN: the alarm hubs reachable through the cloud stand-in's ISAPI pass-through
 * (POST v3/userdevices/v1/isapi: deviceSerial, apiKey, apiData = the request; the reply's data is
 * the device's answer). attachTo registers the pass-through on a CloudStandInServer; the hubs are
 * SimulatedHub instances that tests and runs add here.
 */
package com.hikvision.hikconnect.stub.hub;

import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SimulatedHubs {

    /** The cloud's answer for a device that is not online (the app shows "device offline"). */
    public static final int DEVICE_OFFLINE = 102003;
    /** The cloud's answer for a serial it does not know. */
    public static final int DEVICE_NOT_EXIST = 102000;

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

    /** Makes the server pass ISAPI requests on to the hubs added here. */
    public static void attachTo(CloudStandInServer server) {
        server.route("POST v3/userdevices/v1/isapi", request -> {
            SimulatedHub hub = HUBS.get(String.valueOf(request.param("deviceSerial")));
            if (hub == null) {
                return CloudStandInServer.v3(DEVICE_NOT_EXIST);
            }
            if (!hub.isOnline()) {
                return CloudStandInServer.v3(DEVICE_OFFLINE);
            }
            String apiData = request.param("apiData");
            return CloudStandInServer.v3(CloudStandInServer.OK).with("data", hub.handle(apiData == null ? "" : apiData));
        });
    }
}
