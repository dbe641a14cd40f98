/*
 * STAND-IN, part of the cloud stand-in (CloudStandInServer): the attendance (access control) service
 * behind the SaaS proxy (customer/proxy/attendance/v1/user/...): an account's attendance systems,
 * their door devices (list, play account, door contacts, remote door control), the signed-in
 * employee's attendance results and card swipes, and the employee's face (upload address, upload,
 * sync state), and the systems the account is an employee of (attendance-user/employee/v1/get/auth);
 * and the open API's detail of a door device (api/device/detail) that its play account gives access to.
 * It keeps all of it in memory; addSystem gives an account a system to fill.
 */
package com.hikvision.hikconnect.stub.cloud;

import static com.hikvision.hikconnect.stub.cloud.CloudStandInServer.SESSION_INVALID;

import com.google.gson.JsonObject;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer.Account;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer.Request;
import com.hikvision.netsdk.SimulatedDevice;
import com.hikvision.netsdk.SimulatedDevices;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Answers the attendance proxy's routes from systems held in memory, keyed by user id and then by
 * attendance id; each route registered through withSystem needs a signed-in account and an
 * attendanceid parameter naming one of that account's systems, and runs while holding that
 * system's lock. Door routes also need a deviceSerial in the JSON body. A face is sent in three
 * calls: uploadParam gives a key and a PUT address, the PUT stores the picture, and face/upload
 * with that key sets faceStatus to 1.
 */
public class AttendanceStandIn {

    /** The proxy's answers: success, no session, a bad request, no such system or device, not allowed, device offline. */
    public static final String SUCCESS = "0";
    public static final String NO_SESSION = String.valueOf(SESSION_INVALID);
    public static final String BAD_REQUEST = "400001";
    public static final String NOT_FOUND = "400404";
    public static final String NOT_ALLOWED = "400403";
    public static final String OFFLINE = "400503";

    private static final String USER = "customer/proxy/attendance/v1/user/";

    /** A door device of a system: online 2 = online; openDoorRemote / previewRemote 1 = allowed. */
    public static class Door {
        public final Map<String, Object> info = new LinkedHashMap<>();
        public final Map<String, Object> account = new LinkedHashMap<>();
        /** Door contacts per door: 1 open, 0 closed. */
        public final int[] magneticStatus = {0};
    }

    /** An attendance system: its doors, and the signed-in employee's records and face. */
    public static class AttendanceSystem {
        public final Map<String, Door> doors = Collections.synchronizedMap(new LinkedHashMap<>());
        public String name = "";
        /** The system's state: 1 in use, 2 expired, 0 unavailable. */
        public int status = 1;
        final List<Map<String, Object>> days = new ArrayList<>();
        final List<Map<String, Object>> swipes = new ArrayList<>();
        /** The face's state: -1 none, 0 under review, 1 sent to the devices, 2 valid, 3 invalid. */
        public int faceStatus = -1;
        public byte[] face;
        String faceKey;

        public Door addDoor(String serial, String name, boolean online, boolean openDoorRemote, boolean previewRemote) {
            Door door = new Door();
            door.info.put("deviceSerial", serial);
            door.info.put("deviceName", name);
            door.info.put("online", online ? 2 : 1);
            door.info.put("openDoorRemote", openDoorRemote ? 1 : 0);
            door.info.put("previewRemote", previewRemote ? 1 : 0);
            door.account.put("accessToken", "at-" + serial);
            door.account.put("appKey", "ak-" + serial);
            door.account.put("areaDomain", "");
            door.account.put("expireTime", 0L);
            door.account.put("challenge", "");
            door.account.put("iterateNum", 0);
            doors.put(serial, door);
            return door;
        }

        /** A work period of a day (yyyy-MM-dd); result 0 normal, 1 late, 2 early, 3 absent, 4 late and early. */
        public synchronized void addPeriod(String date, String onTime, String offTime, int result, int scheduleMinutes, int realMinutes) {
            Map<String, Object> day = null;
            for (Map<String, Object> held : days) {
                if (date.equals(held.get("date"))) {
                    day = held;
                }
            }
            if (day == null) {
                day = new LinkedHashMap<>();
                day.put("date", date);
                day.put("periodResult", new ArrayList<Map<String, Object>>());
                days.add(day);
            }
            Map<String, Object> period = new LinkedHashMap<>();
            period.put("onTime", onTime);
            period.put("offTime", offTime);
            period.put("result", result);
            period.put("scheduleWorkingDuration", scheduleMinutes);
            period.put("realWorkingDuration", realMinutes);
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> periods = (List<Map<String, Object>>) day.get("periodResult");
            periods.add(period);
        }

        /** A card swipe at a door, at a UTC time (yyyy-MM-dd'T'HH:mm:ss'Z'). */
        public synchronized void addSwipe(String serial, String deviceName, String eventTime) {
            Map<String, Object> swipe = new LinkedHashMap<>();
            swipe.put("deviceSerail", serial);
            swipe.put("deviceName", deviceName);
            swipe.put("eventTime", eventTime);
            swipes.add(swipe);
        }
    }

    private final CloudStandInServer server;
    /** By user id: the account's systems by attendance id. */
    private final Map<String, Map<String, AttendanceSystem>> systems = new ConcurrentHashMap<>();

    AttendanceStandIn(CloudStandInServer server) {
        this.server = server;
        server.route("POST " + USER + "device/list", r -> withSystem(r, (req, s) -> ok(deviceList(s))));
        server.route("POST " + USER + "device/account/bydev", r -> withDoor(r, (req, s, d) -> ok(playAccount(d))));
        server.route("POST api/device/detail", this::openDeviceDetail);
        server.route("POST " + USER + "device/door/status", r -> withDoor(r, (req, s, d) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("magneticStatus", d.magneticStatus.clone());
            return ok(data);
        }));
        server.route("POST " + USER + "device/opendoor", r -> withDoor(r, this::openDoor));
        server.route("POST " + USER + "attendanceresult/search", r -> withSystem(r, this::details));
        server.route("POST " + USER + "swapcard/history", r -> withSystem(r, this::swipes));
        server.route("POST " + USER + "face/sync/status", r -> withSystem(r, (req, s) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("status", s.faceStatus);
            data.put("errorCodes", new ArrayList<String>());
            return ok(data);
        }));
        server.route("POST " + USER + "face/uploadparam", r -> withSystem(r, this::uploadParam));
        server.route("POST " + USER + "face/upload", r -> withSystem(r, this::faceUpload));
        server.route("POST customer/proxy/attendance-user/employee/v1/get/auth", this::employeeAuth);
    }

    /** Gives the account an attendance system, empty until filled. */
    public AttendanceSystem addSystem(Account account, String attendanceId) {
        AttendanceSystem system = new AttendanceSystem();
        systems.computeIfAbsent(account.userId, id -> new ConcurrentHashMap<>()).put(attendanceId, system);
        return system;
    }

    /** The account as an employee (type 1) of each of its systems. */
    private Object employeeAuth(Request r) {
        if (r.account == null) {
            return answer(NO_SESSION, null);
        }
        List<Map<String, Object>> employees = new ArrayList<>();
        for (Map.Entry<String, AttendanceSystem> held : systems.getOrDefault(r.account.userId, Collections.emptyMap()).entrySet()) {
            Map<String, Object> employee = new LinkedHashMap<>();
            employee.put("employeeType", 1);
            employee.put("employeeId", r.account.userId);
            employee.put("systemId", held.getKey());
            employee.put("systemName", held.getValue().name);
            employee.put("systemStatus", held.getValue().status);
            employees.add(employee);
        }
        return ok(employees);
    }

    private interface SystemHandler {
        Object handle(Request r, AttendanceSystem system);
    }

    private interface DoorHandler {
        Object handle(Request r, AttendanceSystem system, Door door);
    }

    private Object withSystem(Request r, SystemHandler handler) {
        if (r.account == null) {
            return answer(NO_SESSION, null);
        }
        AttendanceSystem system = systems.getOrDefault(r.account.userId, Collections.emptyMap()).get(r.param("attendanceid"));
        if (system == null) {
            return answer(NOT_FOUND, null);
        }
        synchronized (system) {
            return handler.handle(r, system);
        }
    }

    private Object withDoor(Request r, DoorHandler handler) {
        return withSystem(r, (req, system) -> {
            String serial = req.json == null || !req.json.has("deviceSerial") ? null : req.json.get("deviceSerial").getAsString();
            Door door = serial == null ? null : system.doors.get(serial);
            return door == null ? answer(NOT_FOUND, null) : handler.handle(req, system, door);
        });
    }

    /** The door's play account; its area domain is the open API that this server also serves (api/device/detail). */
    private Map<String, Object> playAccount(Door door) {
        Map<String, Object> account = new LinkedHashMap<>(door.account);
        if ("".equals(account.get("areaDomain"))) {
            account.put("areaDomain", server.getAddress());
        }
        return account;
    }

    /** Whether the access token and app key are a door's play account (the open API's credentials). */
    boolean isPlayAccount(String accessToken, String appKey) {
        for (Map<String, AttendanceSystem> held : systems.values()) {
            for (AttendanceSystem system : held.values()) {
                synchronized (system.doors) {
                    for (Door door : system.doors.values()) {
                        if (door.account.get("accessToken").equals(accessToken) && door.account.get("appKey").equals(appKey)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /** The open API's device detail: the door device and its camera, for the door's play account (appKey, accessToken). */
    private Object openDeviceDetail(Request r) {
        String serial = r.param("deviceSerial");
        for (Map<String, AttendanceSystem> held : systems.values()) {
            for (AttendanceSystem system : held.values()) {
                Door door = serial == null ? null : system.doors.get(serial);
                if (door != null && door.account.get("accessToken").equals(r.param("accessToken"))
                        && door.account.get("appKey").equals(r.param("appKey"))) {
                    boolean online = Integer.valueOf(2).equals(door.info.get("online"));
                    Map<String, Object> device = new LinkedHashMap<>();
                    device.put("deviceSerial", serial);
                    device.put("deviceName", door.info.get("deviceName"));
                    device.put("deviceStatus", online ? 1 : 0);
                    // the stream server: this server's own address
                    java.net.URI address = java.net.URI.create(server.getAddress());
                    device.put("casIp", address.getHost());
                    device.put("casPort", address.getPort());
                    // the device's addresses, ports and stream key as the device itself has them
                    SimulatedDevice simulated = SimulatedDevices.findBySerial(serial);
                    String verifyCode = simulated == null ? "" : simulated.verifyCode;
                    device.put("encryptPwd", md5Hex(md5Hex(verifyCode)));
                    device.put("isEncrypt", simulated != null && simulated.streamEncrypted ? 1 : 0);
                    device.put("releaseVersion", simulated == null ? "" : simulated.firmwareCode);
                    device.put("deviceIP", simulated == null ? "" : simulated.address);
                    device.put("localIp", simulated == null ? "" : simulated.address);
                    for (String port : new String[] {"devicePort", "localDevicePort", "cmdPort", "localCmdPort"}) {
                        device.put(port, simulated == null ? 0 : simulated.port);
                    }
                    device.put("httpPort", simulated == null ? 0 : simulated.httpPort);
                    device.put("localHttpPort", simulated == null ? 0 : simulated.httpPort);
                    Map<String, Object> camera = new LinkedHashMap<>();
                    int cameraNo = r.param("cameraNo") == null ? 1 : Integer.parseInt(r.param("cameraNo"));
                    camera.put("cameraId", serial + "-" + cameraNo);
                    camera.put("deviceSerial", serial);
                    camera.put("cameraNo", cameraNo);
                    camera.put("status", online ? 1 : 0);
                    // the camera's two streams: main (high definition, level 2) and sub (level 1); played on the main
                    camera.put("videoLevel", 2);
                    camera.put("capability", "");
                    List<Map<String, Object>> qualities = new ArrayList<>();
                    for (int level = 1; level <= 2; level++) {
                        Map<String, Object> quality = new LinkedHashMap<>();
                        quality.put("videoQualityName", level == 2 ? "HD" : "Basic");
                        quality.put("videoLevel", level);
                        quality.put("streamType", level == 2 ? 1 : 2);
                        qualities.add(quality);
                    }
                    camera.put("videoQualityInfos", qualities);
                    Map<String, Object> detail = new LinkedHashMap<>();
                    detail.put("device", device);
                    detail.put("camera", camera);
                    Map<String, Object> reply = new LinkedHashMap<>();
                    reply.put("code", "200");
                    reply.put("msg", "Operation succeeded");
                    reply.put("response", detail);
                    return reply;
                }
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", "10002");
        reply.put("msg", "accessToken invalid");
        return reply;
    }

    private static Map<String, Object> deviceList(AttendanceSystem system) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Door door : system.doors.values()) {
            list.add(door.info);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("deviceList", list);
        return data;
    }

    /** command: 1 open, 2 close, 3 keep open, 4 keep closed. */
    private Object openDoor(Request r, AttendanceSystem system, Door door) {
        JsonObject body = r.json;
        int doorNo = body.has("doorNo") ? body.get("doorNo").getAsInt() : 1;
        int command = body.has("command") ? body.get("command").getAsInt() : 0;
        if (doorNo < 1 || doorNo > door.magneticStatus.length || command < 1 || command > 4) {
            return answer(BAD_REQUEST, null);
        }
        if (!Integer.valueOf(1).equals(door.info.get("openDoorRemote"))) {
            return answer(NOT_ALLOWED, null);
        }
        if (!Integer.valueOf(2).equals(door.info.get("online"))) {
            return answer(OFFLINE, null);
        }
        door.magneticStatus[doorNo - 1] = command == 1 || command == 3 ? 1 : 0;
        return answer(SUCCESS, null);
    }

    private Object details(Request r, AttendanceSystem system) {
        String begin = text(r.json, "beginDate");
        String end = text(r.json, "endDate");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> day : system.days) {
            String date = (String) day.get("date");
            if (date.compareTo(begin) >= 0 && date.compareTo(end) <= 0) {
                found.add(day);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", found.size());
        data.put("page", 1);
        data.put("pageSize", found.size());
        data.put("attendanceDetail", found);
        return ok(data);
    }

    private Object swipes(Request r, AttendanceSystem system) {
        String begin = text(r.json, "beginTime");
        String end = text(r.json, "endTime");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> swipe : system.swipes) {
            String time = (String) swipe.get("eventTime");
            if (time.compareTo(begin) >= 0 && time.compareTo(end) <= 0) {
                found.add(swipe);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", found.size());
        data.put("page", 1);
        data.put("pageSize", found.size());
        data.put("historyList", found);
        return ok(data);
    }

    /** A new address for the face picture; the picture counts once its key is reported (face/upload). */
    private Object uploadParam(Request r, AttendanceSystem system) {
        String key = UUID.randomUUID().toString();
        system.faceKey = key;
        String path = "customer/facefile/" + key;
        server.route("PUT " + path, put -> {
            synchronized (system) {
                if (key.equals(system.faceKey)) {
                    system.face = put.body;
                }
            }
            return new LinkedHashMap<String, Object>();
        });
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("url", server.getAddress() + path);
        data.put("key", key);
        return ok(data);
    }

    private Object faceUpload(Request r, AttendanceSystem system) {
        String key = text(r.json, "key");
        if (system.faceKey == null || !system.faceKey.equals(key) || system.face == null || system.face.length == 0) {
            return answer(BAD_REQUEST, null);
        }
        system.faceStatus = 1;
        return answer(SUCCESS, null);
    }

    private static String md5Hex(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(JsonObject json, String name) {
        return json == null || !json.has(name) || json.get(name).isJsonNull() ? "" : json.get(name).getAsString();
    }

    private static Map<String, Object> ok(Object data) {
        return answer(SUCCESS, data);
    }

    private static Map<String, Object> answer(String code, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("errorCode", code);
        reply.put("message", SUCCESS.equals(code) ? "success" : "error " + code);
        if (data != null) {
            reply.put("data", data);
        }
        return reply;
    }
}
