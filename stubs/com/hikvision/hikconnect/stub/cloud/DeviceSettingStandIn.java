/*
 * STAND-IN, part of the cloud stand-in (CloudStandInServer): the device settings that the cloud
 * keeps for an account's devices. The messaging line that alarms go to (the account's binding, each
 * device's switch), the no-disturb state of each channel's pushes (which also stands as the
 * device's global alarm status on its own channel), the alarm light's brightness (the status's
 * optional alarmLight), the video encryption (the status's isEncrypt; turning it off takes the
 * simulated device's verification code), the device's domain, the transfer of a device to
 * another account (checked, then moved with the device's verification code), the adding of a
 * simulated device to the account by its serial and verification code, and a door station's
 * remote unlock, which opens the simulated device's lock (IsapiStandIn.unlock).
 */
package com.hikvision.hikconnect.stub.cloud;

import static com.hikvision.hikconnect.stub.cloud.CloudStandInServer.ACCOUNT_NOT_FOUND;
import static com.hikvision.hikconnect.stub.cloud.CloudStandInServer.BAD_PARAMETER;
import static com.hikvision.hikconnect.stub.cloud.CloudStandInServer.DEVICE_NOT_FOUND;
import static com.hikvision.hikconnect.stub.cloud.CloudStandInServer.OK;
import static com.hikvision.hikconnect.stub.cloud.CloudStandInServer.SESSION_INVALID;
import static com.hikvision.hikconnect.stub.cloud.CloudStandInServer.v3;

import com.hikvision.hikconnect.stub.cloud.CloudStandInServer.Account;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer.Device;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer.Request;
import com.hikvision.netsdk.SimulatedDevice;
import com.hikvision.netsdk.SimulatedDevices;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceSettingStandIn {

    /** The device's verification code was not the one given. */
    public static final int WRONG_VERIFY_CODE = 120010;
    /** The device can't go to that account (its own, or the device is shared there). */
    public static final int NOT_TRANSFERABLE = 120031;
    /** The device is the account's already. */
    public static final int DEVICE_ADDED = 120017;

    private final CloudStandInServer server;
    /** The user ids of the accounts bound to a messaging line. */
    public final Set<String> boundLines = ConcurrentHashMap.newKeySet();
    /** By serial: whether the device's alarms go to the line. */
    public final Map<String, Integer> lineSwitches = new ConcurrentHashMap<>();
    /** By serial and channel ("serial/channel"): the no-disturb state of its pushes (1 they come). */
    public final Map<String, Integer> pushes = new ConcurrentHashMap<>();

    DeviceSettingStandIn(CloudStandInServer server) {
        this.server = server;
        server.route("GET v3/line/v1/status", r -> withAccount(r, () -> {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("status", boundLines.contains(r.account.userId) ? 1 : 0);
            return v3(OK).with("lineBindInfo", info);
        }));
        server.route("PUT v3/line/v1/revoke", r -> withAccount(r, () -> {
            boundLines.remove(r.account.userId);
            return v3(OK);
        }));
        server.route("POST v3/userdevices/v2/devices", r -> withAccount(r, () -> addToAccount(r)));
        server.route("POST v3/userdevices/v3/devices", r -> withAccount(r, () -> addToAccount(r)));
        server.route("PUT v3/devices/encryptedInfo/risk", r -> withDevice(r, r.param("deviceSerial"), d -> encrypt(r, d)));
        server.route("PUT v3/userdevices/v1/hiddns", r -> withDevice(r, r.param("deviceSerial"), d -> {
            if (r.param("deviceDomain") == null || r.param("deviceDomain").isEmpty()) {
                return v3(BAD_PARAMETER);
            }
            d.info.put("deviceDomain", r.param("deviceDomain"));
            return v3(OK);
        }));
    }

    /** Gives the account the simulated device of the serial, when the verification code is the device's. */
    private Object addToAccount(Request r) {
        String serial = r.param("deviceSerial");
        SimulatedDevice device = SimulatedDevices.findBySerial(serial);
        if (device == null) {
            return v3(DEVICE_NOT_FOUND);
        }
        if (!verifyCode(serial).equals(r.param("validateCode"))) {
            return v3(WRONG_VERIFY_CODE);
        }
        if (server.held(r.account, serial) != null) {
            return v3(DEVICE_ADDED);
        }
        server.addDevice(r.account, serial, device.model.isEmpty() ? serial : device.model,
                Math.max(1, device.analogChannels + device.ipChannels));
        return v3(OK);
    }

    /** The routes of one device's settings, made when the account is given the device. */
    void addDevice(Device device, int channels) {
        String serial = (String) device.info.get("deviceSerial");
        String line = "v3/line/v1/alarm/" + serial;
        server.route("GET " + line + "/switch", r -> withDevice(r, serial, d -> v3(OK).with("status", lineSwitches.getOrDefault(serial, 0))));
        for (int operation = 0; operation <= 1; operation++) {
            int status = operation;
            server.route("PUT " + line + "/" + operation, r -> withDevice(r, serial, d -> {
                lineSwitches.put(serial, status);
                return v3(OK);
            }));
        }
        for (int channel = 0; channel <= channels; channel++) {
            String key = serial + "/" + channel;
            int channelNo = channel;
            server.route("GET v3/alarms/" + key + "/nodisturb", r -> withDevice(r, serial,
                    d -> v3(OK).with("nodisturbStatus", pushes.getOrDefault(key, 1))));
            server.route("PUT v3/alarms/" + key + "/nodisturb", r -> withDevice(r, serial, d -> {
                if (!"0".equals(r.param("enable")) && !"1".equals(r.param("enable"))) {
                    return v3(BAD_PARAMETER);
                }
                pushes.put(key, Integer.parseInt(r.param("enable")));
                // the device's own channel (0, or 1 of a single camera) is its global alarm status
                if (channelNo == 0 || channels == 1) {
                    d.status.put("globalStatus", Integer.parseInt(r.param("enable")));
                }
                return v3(OK);
            }));
            server.route("POST v3/alarms/device/alarmLight/" + key, r -> withDevice(r, serial, d -> {
                String luminance = r.param("luminance");
                if (luminance == null || Integer.parseInt(luminance) < 0 || Integer.parseInt(luminance) > 100) {
                    return v3(BAD_PARAMETER);
                }
                optionals(d).put("alarmLight", luminance);
                return v3(OK);
            }));
            server.route("PUT v3/devconfig/v1/call/" + key + "/remote/unlock", r -> withDevice(r, serial,
                    d -> server.isapi.unlock(serial, r.param("lockId"))));
        }
        String trans = "v3/userdevices/v1/" + serial + "/trans";
        server.route("GET " + trans, r -> withDevice(r, serial, d -> {
            Account to = r.param("account") == null ? null : server.findAccount(r.param("account"));
            if (to == null) {
                return v3(ACCOUNT_NOT_FOUND);
            }
            return to.userId.equals(r.account.userId) ? v3(NOT_TRANSFERABLE) : v3(OK);
        }));
        server.route("PUT " + trans, r -> withDevice(r, serial, d -> {
            Account to = r.param("account") == null ? null : server.findAccount(r.param("account"));
            if (to == null) {
                return v3(ACCOUNT_NOT_FOUND);
            }
            if (to.userId.equals(r.account.userId)) {
                return v3(NOT_TRANSFERABLE);
            }
            if (!verifyCode(serial).equals(r.param("validateCode"))) {
                return v3(WRONG_VERIFY_CODE);
            }
            server.moveDevice(r.account, to, serial);
            return v3(OK);
        }));
    }

    private Object encrypt(Request r, Device d) {
        String encrypt = r.param("isEncrypt");
        if (!"0".equals(encrypt) && !"1".equals(encrypt)) {
            return v3(BAD_PARAMETER);
        }
        String serial = (String) d.info.get("deviceSerial");
        if ("0".equals(encrypt) && !verifyCode(serial).equals(r.param("validateCode"))) {
            return v3(WRONG_VERIFY_CODE);
        }
        d.status.put("isEncrypt", Integer.parseInt(encrypt));
        return v3(OK);
    }

    /** The device's verification code, as the simulated device holds it (none: no code fits). */
    private static String verifyCode(String serial) {
        SimulatedDevice device = SimulatedDevices.findBySerial(serial);
        return device == null || device.verifyCode.isEmpty() ? "\u0000" : device.verifyCode;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> optionals(Device d) {
        return (Map<String, Object>) d.status.computeIfAbsent("optionals", k -> new LinkedHashMap<String, Object>());
    }

    private Object withAccount(Request r, java.util.function.Supplier<Object> answer) {
        return r.account == null ? v3(SESSION_INVALID) : answer.get();
    }

    private Object withDevice(Request r, String serial, java.util.function.Function<Device, Object> answer) {
        if (r.account == null) {
            return v3(SESSION_INVALID);
        }
        Device device = serial == null ? null : server.held(r.account, serial);
        return device == null ? v3(DEVICE_NOT_FOUND) : answer.apply(device);
    }
}
