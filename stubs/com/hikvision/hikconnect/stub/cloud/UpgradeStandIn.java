/*
 * STAND-IN, part of the cloud stand-in (CloudStandInServer): firmware upgrades of devices through
 * the cloud. offer() makes the cloud offer a device a newer version (GET
 * v3/upgrades/devices/{serial}/version, and upgradeAvailable in the device list's statusExtInfos); the
 * order (PUT v3/upgrades/devices/{serial}) starts the
 * device's upgrade, which the device reports in its status (upgradeStatus 0 with upgradeProcess)
 * until it runs the new version (upgradeStatus 2, its record's version changed). The cameras'
 * results of a wireless NVR's upgrade (GET v3/upgrades/devices/{serial}/channels) are kept in
 * channelResults. Packages for the devices of the local network (GET v3/upgrade/package, by the
 * firmware code and model they report) are offered with offerPackage. A device for which
 * askPassword was called is upgraded only once the app has logged in to it (its simulated device)
 * with its password; until then the order is answered PASSWORD_NEEDED.
 */
package com.hikvision.hikconnect.stub.cloud;

import static com.hikvision.hikconnect.stub.cloud.CloudStandInServer.OK;
import static com.hikvision.hikconnect.stub.cloud.CloudStandInServer.SESSION_INVALID;
import static com.hikvision.hikconnect.stub.cloud.CloudStandInServer.v3;

import com.hikvision.hikconnect.stub.cloud.CloudStandInServer.Device;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer.Request;
import com.hikvision.netsdk.SimulatedDevice;
import com.hikvision.netsdk.SimulatedDevices;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UpgradeStandIn {

    /** How much of the upgrade a device does between two of its status reports. */
    private static final int STEP = 25;
    private static final long STEP_MILLIS = 100;
    /** The order's answer while the app has not shown that it has the device's password. */
    public static final int PASSWORD_NEEDED = 400021;

    private final CloudStandInServer server;

    /** The cameras' results of each device's last upgrade: channel, code (0 done), subSerial. */
    public final Map<String, List<Map<String, Object>>> channelResults = Collections.synchronizedMap(new LinkedHashMap<>());

    /** The packages for devices of the local network, by firmware code and model ("code/model"). */
    private final Map<String, Map<String, Object>> packages = Collections.synchronizedMap(new LinkedHashMap<>());

    /** The version offered to each device (by serial). */
    private final Map<String, String> offered = new java.util.concurrent.ConcurrentHashMap<>();

    /** The devices whose upgrade waits for a login with their password: the logins they had taken when asked. */
    private final Map<String, Integer> passwordAsked = Collections.synchronizedMap(new LinkedHashMap<>());

    UpgradeStandIn(CloudStandInServer server) {
        this.server = server;
        server.route("GET v3/upgrade/package", r -> {
            Map<String, Object> found = packages.get(r.param("fwCode") + "/" + r.param("models"));
            return found == null ? v3(OK) : v3(OK).with("packageInfo", found);
        });
    }

    /**
     * The cloud offers a package (its content, fetched from this server) to the devices of the local
     * network that report the firmware code and models (their short serial; GET v3/upgrade/package).
     */
    public void offerPackage(String firmwareCode, String model, byte[] content) throws java.security.NoSuchAlgorithmException {
        String path = "files/package-" + firmwareCode;
        server.route("GET " + path, r -> content);
        StringBuilder md5 = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(content)) {
            md5.append(String.format("%02x", b & 0xff));
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("packageUrl", server.getAddress() + path);
        info.put("packageSize", content.length);
        info.put("md5", md5.toString());
        info.put("localFileName", firmwareCode + ".dav");
        info.put("firmwareCode", firmwareCode);
        packages.put(firmwareCode + "/" + model, info);
    }

    /** The device's upgrade waits until the app logs in to the device with its password. */
    public void askPassword(Device device) {
        String serial = (String) device.info.get("deviceSerial");
        SimulatedDevice simulated = SimulatedDevices.findBySerial(serial);
        passwordAsked.put(serial, simulated == null ? 0 : simulated.logins);
    }

    /** The cloud offers the device (its record as addDevice gave it) the version, with its notes. */
    public void offer(Device device, String version, String desc) {
        String serial = (String) device.info.get("deviceSerial");
        offered.put(serial, version);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("version", version);
        item.put("desc", desc);
        String path = "v3/upgrades/devices/" + serial;
        server.route("GET " + path + "/version", r -> r.account == null ? v3(SESSION_INVALID)
                : v3(OK).with("versionItems", Collections.singletonList(item)));
        server.route("PUT " + path, r -> upgrade(r, device, version));
        server.route("GET " + path + "/channels", r -> r.account == null ? v3(SESSION_INVALID)
                : v3(OK).with("channels", new ArrayList<>(channelResults.getOrDefault(serial, Collections.emptyList()))));
    }

    /** The device's upgrade state as the device list sends it: upgradeAvailable 1 while it is offered a version it does not run. */
    Map<String, Object> statusExt(Device device) {
        String version = offered.get((String) device.info.get("deviceSerial"));
        Map<String, Object> statusExt = new LinkedHashMap<>();
        statusExt.put("upgradeAvailable", version != null && !version.equals(device.info.get("version")) ? 1 : 0);
        return statusExt;
    }

    private Object upgrade(Request r, Device device, String version) {
        if (r.account == null) {
            return v3(SESSION_INVALID);
        }
        String serial = (String) device.info.get("deviceSerial");
        Integer asked = passwordAsked.get(serial);
        if (asked != null) {
            SimulatedDevice simulated = SimulatedDevices.findBySerial(serial);
            if (simulated == null || simulated.logins <= asked) {
                return v3(PASSWORD_NEEDED);
            }
            passwordAsked.remove(serial);
        }
        // the keys are there before the device changes them, so its record keeps its shape while it is read
        device.info.putIfAbsent("version", "");
        device.status.put("upgradeStatus", 0);
        device.status.put("upgradeProcess", 0);
        Thread upgrading = new Thread(() -> {
            try {
                for (int done = STEP; done < 100; done += STEP) {
                    Thread.sleep(STEP_MILLIS);
                    device.status.put("upgradeProcess", done);
                }
                Thread.sleep(STEP_MILLIS);
            } catch (InterruptedException e) {
                return;
            }
            device.info.put("version", version);
            device.status.put("upgradeProcess", 100);
            device.status.put("upgradeStatus", 2);
        }, "upgrade " + device.info.get("deviceSerial"));
        upgrading.setDaemon(true);
        upgrading.start();
        return v3(OK);
    }
}
