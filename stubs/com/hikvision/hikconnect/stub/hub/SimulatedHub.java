/*
 * STAND-IN for an alarm hub (a 2nd-generation security control panel) that the app reaches with
 * ISAPI requests, through the cloud's pass-through (see SimulatedHubs.attachTo) or directly. It is
 * not the device: it keeps the state that the requests set (areas armed, disarmed, in alarm; zones
 * and their settings; users and their permissions; peripherals: sirens, keypads, card readers, key
 * fobs, repeaters, output modules; relay outputs; notification targets; enrolment and tests) and
 * answers from it, in the ISAPI JSON (or, for the permission and camera resources, XML) forms that
 * the app reads. Tests and runs fill it through its methods.
 */
package com.hikvision.hikconnect.stub.hub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SimulatedHub {

    /** ISAPI status codes and the hub's error codes, as the app's ErrorHandler knows them. */
    public static final int INVALID_OPERATION = 4;
    public static final int INVALID_CONTENT = 6;
    public static final int NOT_SUPPORT = 0x40000001;
    public static final int NAME_EXIST = 0x60008001;
    public static final int DEVICE_NOT_FOUND = 0x40008016;
    public static final int PASSWORD_ERROR = 407;
    public static final int URI_NOT_FOUND = 404;

    /** The peripheral kinds, by the path segment of their resources. */
    public static final String SIRENS = "sirens";
    public static final String KEYPADS = "keypads";
    public static final String CARD_READERS = "cardReaders";
    public static final String REMOTE_CTRLS = "remoteCtrls";
    public static final String REPEATERS = "repeaters";
    public static final String OUTPUT_MODULES = "outputModules";

    /** A user of the hub (a cloud account user, an installer or an operator). */
    public static final class User {
        public int id;
        public String userName;
        /** the password the user signs in to the cloud with, before the app salts it */
        public String password;
        /** Administrator, installer or Operator (the spellings the app reads) */
        public String userLevel;
        public String nickName;
        public String phoneNum;
        public String emailAddress;
        public String keypadPassword;
        public final String salt = UUID.randomUUID().toString().replace("-", "");
        public final String salt2 = UUID.randomUUID().toString().replace("-", "");
        /** the user's permissions (UserPermission XML), each element as the app last wrote it */
        public String permissionXml;
    }

    private final Gson gson = new Gson();
    public final String serial;
    /** the newer firmware's status protocol, which its capabilities announce; null: an older firmware */
    public volatile String protocolVersion = "2.0";
    private volatile boolean online = true;
    private final String nonce = UUID.randomUUID().toString().replace("-", "");

    private final Map<Integer, User> users = new TreeMap<>();
    private final Map<Integer, JsonObject> areas = new TreeMap<>();
    private final Map<Integer, JsonObject> zones = new TreeMap<>();
    private final Map<Integer, JsonObject> zoneStates = new TreeMap<>();
    private final Map<String, JsonObject> detectorSettings = new LinkedHashMap<>();
    private final Map<String, Map<Integer, JsonObject>> devices = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> outputs = new TreeMap<>();
    private final Map<String, JsonElement> documents = new LinkedHashMap<>();
    private final Map<String, String> xmlDocuments = new LinkedHashMap<>();
    private final Map<String, Enrolment> enrolments = new LinkedHashMap<>();
    private final Map<Integer, Integer> walkTests = new TreeMap<>();
    private final Map<Integer, String> cameras = new TreeMap<>();
    private final List<String> requestLog = new ArrayList<>();
    private int rebootCount;
    private int repeaterMatchPolls = -1;

    private static final class Enrolment {
        String sequence;
        String deviceType;
        int polls;
        Integer addedId;
    }

    public SimulatedHub(String serial) {
        this.serial = serial;
        for (String kind : new String[]{SIRENS, KEYPADS, CARD_READERS, REMOTE_CTRLS, REPEATERS, OUTPUT_MODULES}) {
            devices.put(kind, new TreeMap<>());
        }
        for (int id = 1; id <= 4; id++) {
            JsonObject area = new JsonObject();
            area.addProperty("id", id);
            area.addProperty("enabled", id <= 2);
            area.addProperty("name", "Area " + id);
            area.add("linkageZones", new JsonArray());
            area.addProperty("arming", "disarm");
            area.addProperty("alarm", false);
            areas.put(id, area);
        }
        documents.put("sendCloud", object("Cloud", messageSend(true)));
        JsonArray arcs = new JsonArray();
        for (int id = 1; id <= 2; id++) {
            JsonObject arc = messageSend(false);
            arc.addProperty("id", id);
            arcs.add(object("SendARC", arc));
        }
        documents.put("sendARC", object("SendARCList", arcs));
        JsonObject filter = new JsonObject();
        filter.addProperty("zoneAlarmEventTimeIntervalFilterCfg", 0);
        documents.put("zoneAlarmTimeFilter", object("timeCfgCap", filter));
        JsonObject host = new JsonObject();
        host.addProperty("batteryValue", 100);
        host.addProperty("ACPowerSupply", true);
        host.addProperty("tamperEvident", false);
        host.addProperty("ethernetStatus", "connected");
        host.addProperty("wifiStatus", "disconnected");
        host.addProperty("mobileNetStatus", "disconnected");
        host.addProperty("SIMStatus", "notInserted");
        documents.put("hostStatus", object("HostStatus", host));
    }

    // ---- filling the hub

    public synchronized User addUser(String userName, String password, String userLevel) {
        User user = new User();
        user.id = users.isEmpty() ? 1 : ((TreeMap<Integer, User>) users).lastKey() + 1;
        user.userName = userName;
        user.password = password;
        user.userLevel = userLevel;
        user.nickName = userName;
        users.put(user.id, user);
        return user;
    }

    /** Adds a wireless detector as a zone of the first area. */
    public synchronized JsonObject addZone(int id, String name, String detectorType, String model) {
        JsonObject zone = new JsonObject();
        zone.addProperty("id", id);
        zone.addProperty("zoneName", name);
        zone.addProperty("zoneType", "Instant");
        zone.addProperty("detectorType", detectorType);
        zone.addProperty("detectorSeq", "Q" + (100000 + id));
        zone.addProperty("relateDetector", true);
        zone.add("linkageSubSystem", array(1));
        zone.addProperty("enterDelay", 30);
        zone.addProperty("exitDelay", 30);
        zone.addProperty("stayAwayEnabled", false);
        zone.addProperty("chimeEnabled", false);
        zone.addProperty("silentEnabled", false);
        zones.put(id, zone);
        JsonObject state = new JsonObject();
        state.addProperty("model", model);
        state.addProperty("status", "normal");
        state.addProperty("signal", 80);
        state.addProperty("charge", "normal");
        state.addProperty("chargeValue", 3);
        state.addProperty("tamperEvident", false);
        state.addProperty("bypassed", false);
        state.addProperty("alarm", false);
        state.addProperty("temperature", 22);
        zoneStates.put(id, state);
        areas.get(1).getAsJsonArray("linkageZones").add(id);
        return zone;
    }

    /** Adds a peripheral of the given kind (SIRENS, KEYPADS, ...) that is linked to the first area. */
    public synchronized JsonObject addDevice(String kind, int id, String name, String model) {
        JsonObject device = new JsonObject();
        device.addProperty("id", id);
        device.addProperty("name", name);
        device.addProperty("seq", "Q" + (200000 + devices.get(kind).size() * 10 + id));
        device.addProperty("model", model);
        device.addProperty("related", true);
        device.addProperty("status", "online");
        device.add("subSystem", array(1));
        device.addProperty("heartBeatInterval", 60);
        device.addProperty("signal", 70);
        device.addProperty("chargeValue", 3);
        device.addProperty("charge", "normal");
        device.addProperty("tamperEvident", false);
        device.addProperty("temperature", 21);
        if (SIRENS.equals(kind)) {
            device.addProperty("volume", 5);
            device.addProperty("sounderAlarmDuration", 180);
            device.addProperty("alarmStrobeFlashEnabled", true);
            JsonObject indicator = new JsonObject();
            indicator.addProperty("LEDEnabled", true);
            indicator.addProperty("buzzerEnabled", false);
            device.add("ArmAndDisarmIndicatorCfg", indicator);
            device.add("DisarmIndicatorCfg", indicator.deepCopy());
        } else if (REMOTE_CTRLS.equals(kind)) {
            device.addProperty("enabled", true);
            device.add("SelKeyList", new JsonArray());
            device.add("CombKeyList", new JsonArray());
        } else if (OUTPUT_MODULES.equals(kind)) {
            device.addProperty("moduleType", "single");
            addOutput(id, name);
        }
        devices.get(kind).put(id, device);
        return device;
    }

    /** Adds a relay output, switched off. */
    public synchronized JsonObject addOutput(int id, String name) {
        JsonObject output = new JsonObject();
        output.addProperty("id", id);
        output.addProperty("name", name);
        output.addProperty("related", true);
        output.add("subSystem", array(1));
        output.addProperty("originalStatus", "off");
        output.add("scenarioType", new JsonArray());
        output.addProperty("status", "off");
        outputs.put(id, output);
        return output;
    }

    /**
     * Links a camera as input channel id; its main stream is StreamingProxy channel id * 100 + 1,
     * which records 5 s before and 10 s after an event, not yet switched on.
     */
    public synchronized void addCamera(int id, String name) {
        cameras.put(id, name);
        int stream = id * 100 + 1;
        xmlDocuments.put("streaming/" + stream, "<StreamingChannel><id>" + stream + "</id><channelName>" + name
                + "</channelName><enabled>true</enabled><Video><enabled>true</enabled><videoCodecType>H.264</videoCodecType>"
                + "<maxFrameRate>2500</maxFrameRate></Video></StreamingChannel>");
        JsonObject record = new JsonObject();
        record.addProperty("id", stream);
        record.addProperty("enabled", false);
        record.addProperty("preRecordTime", 5);
        record.addProperty("postRecordTime", 10);
        documents.put("eventRecord/" + stream, object("EventRecord", record));
    }

    /** The event recording of a camera stream as last set. */
    public synchronized JsonObject eventRecord(int streamId) {
        JsonElement record = documents.get("eventRecord/" + streamId);
        return record == null ? null : record.getAsJsonObject().getAsJsonObject("EventRecord");
    }

    /** The settings (XML) of a camera stream as last set. */
    public synchronized String streamingChannel(int streamId) {
        return xmlDocuments.get("streaming/" + streamId);
    }

    /** A zone's detector is triggered: the zone alarms, and so do its areas when they are armed. */
    public synchronized void trigger(int zoneId) {
        JsonObject state = zoneStates.get(zoneId);
        state.addProperty("status", "trigger");
        for (JsonObject area : areas.values()) {
            if (contains(zones.get(zoneId).getAsJsonArray("linkageSubSystem"), area.get("id").getAsInt())
                    && !"disarm".equals(area.get("arming").getAsString())
                    && !state.get("bypassed").getAsBoolean()) {
                area.addProperty("alarm", true);
                state.addProperty("alarm", true);
            }
        }
        if (walkTests.containsKey(zoneId)) {
            walkTests.put(zoneId, -1);
        }
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isOnline() {
        return online;
    }

    // ---- reading the hub's state

    public synchronized String areaArming(int areaId) {
        return areas.get(areaId).get("arming").getAsString();
    }

    public synchronized boolean areaAlarm(int areaId) {
        return areas.get(areaId).get("alarm").getAsBoolean();
    }

    public synchronized JsonObject area(int areaId) {
        return areas.get(areaId).deepCopy();
    }

    public synchronized JsonObject zone(int zoneId) {
        JsonObject zone = zones.get(zoneId);
        return zone == null ? null : zone.deepCopy();
    }

    public synchronized JsonObject detectorSettings(int zoneId, String kind) {
        JsonObject settings = detectorSettings.get(zoneId + "/" + kind);
        return settings == null ? null : settings.deepCopy();
    }

    public synchronized JsonObject device(String kind, int id) {
        JsonObject device = devices.get(kind).get(id);
        return device == null ? null : device.deepCopy();
    }

    public synchronized JsonObject output(int id) {
        JsonObject output = outputs.get(id);
        return output == null ? null : output.deepCopy();
    }

    public synchronized User user(String userName) {
        for (User user : users.values()) {
            if (user.userName.equals(userName)) {
                return user;
            }
        }
        return null;
    }

    public synchronized JsonElement document(String name) {
        JsonElement document = documents.get(name);
        return document == null ? null : document.deepCopy();
    }

    public synchronized int rebootCount() {
        return rebootCount;
    }

    /** The request lines the hub received, oldest first. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requestLog);
    }

    // ---- answering requests

    /**
     * Answers one request: the request line ("PUT /ISAPI/...?format=json"), CRLF, and the body.
     */
    public synchronized String handle(String request) {
        int eol = request.indexOf("\r\n");
        String line = eol < 0 ? request.trim() : request.substring(0, eol).trim();
        String body = eol < 0 ? "" : request.substring(eol + 2).trim();
        requestLog.add(line);
        int space = line.indexOf(' ');
        String method = line.substring(0, space);
        String uri = line.substring(space + 1);
        int q = uri.indexOf('?');
        String path = q < 0 ? uri : uri.substring(0, q);
        Map<String, String> query = new LinkedHashMap<>();
        if (q >= 0) {
            for (String pair : uri.substring(q + 1).split("&")) {
                int eq = pair.indexOf('=');
                query.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
            }
        }
        try {
            Object reply = route(method, path, query, body);
            return reply instanceof String ? (String) reply : gson.toJson((JsonElement) reply);
        } catch (Refusal r) {
            return gson.toJson(r.status);
        } catch (RuntimeException e) {
            return gson.toJson(status(INVALID_CONTENT, "badJsonContent", 0x60000001, e.toString()));
        }
    }

    private static final class Refusal extends RuntimeException {
        final JsonObject status;

        Refusal(JsonObject status) {
            super(status.toString(), null, false, false);
            this.status = status;
        }
    }

    private static Refusal refuse(int statusCode, String subStatusCode, int errorCode) {
        return new Refusal(status(statusCode, subStatusCode, errorCode, subStatusCode));
    }

    private static JsonObject status(int statusCode, String subStatusCode, int errorCode, String errorMsg) {
        JsonObject status = new JsonObject();
        status.addProperty("statusCode", statusCode);
        status.addProperty("statusString", statusCode == 1 ? "OK" : "Invalid Operation");
        status.addProperty("subStatusCode", subStatusCode);
        if (statusCode != 1) {
            status.addProperty("errorCode", errorCode);
            status.addProperty("errorMsg", errorMsg);
        }
        return status;
    }

    private static JsonObject ok() {
        return status(1, "ok", 0, null);
    }

    private static final String CP = "/ISAPI/SecurityCP";

    private Object route(String method, String path, Map<String, String> query, String body) {
        String request = method + " " + path;
        Matcher m;
        // hub and areas
        if (request.equals("GET " + CP + "/capabilities")) {
            return alarmHostCap();
        }
        if (request.equals("GET " + CP + "/Configuration/capabilities")) {
            JsonObject cap = new JsonObject();
            cap.addProperty("isSptEventRecord", true);
            cap.addProperty("isSptzoneAlarmTimeFilter", true);
            return object("HostConfigCap", cap);
        }
        if (request.equals("GET " + CP + "/Configuration/subSys")) {
            JsonArray list = new JsonArray();
            for (JsonObject area : areas.values()) {
                list.add(object("SubSys", pick(area, "id", "enabled", "name", "linkageZones")));
            }
            return object("List", list);
        }
        if (request.equals("GET " + CP + "/status/subSystems")) {
            JsonArray list = new JsonArray();
            for (JsonObject area : areas.values()) {
                list.add(object("SubSys", pick(area, "id", "enabled", "name", "arming", "alarm")));
            }
            return object("SubSysList", list);
        }
        if ((m = match(request, "PUT " + CP + "/Configuration/subSys/(\\d+)")) != null) {
            JsonObject area = existing(areas, m.group(1));
            JsonObject change = parse(body).getAsJsonObject("SubSys");
            if (change.has("name")) {
                for (JsonObject other : areas.values()) {
                    if (other != area && other.get("name").getAsString().equals(change.get("name").getAsString())) {
                        throw refuse(INVALID_OPERATION, "nameExist", NAME_EXIST);
                    }
                }
            }
            merge(area, change);
            return ok();
        }
        if (request.equals("PUT " + CP + "/control/arm")) {
            String way = query.containsKey("ways") ? query.get("ways") : "away";
            for (JsonObject area : listedAreas(body)) {
                area.addProperty("arming", way);
            }
            return ok();
        }
        if (request.equals("PUT " + CP + "/control/disarm")) {
            for (JsonObject area : listedAreas(body)) {
                area.addProperty("arming", "disarm");
            }
            return ok();
        }
        if (request.equals("PUT " + CP + "/control/clearAlarm")) {
            for (JsonObject area : listedAreas(body)) {
                area.addProperty("alarm", false);
                for (JsonElement zoneId : area.getAsJsonArray("linkageZones")) {
                    JsonObject state = zoneStates.get(zoneId.getAsInt());
                    if (state != null) {
                        state.addProperty("alarm", false);
                        state.addProperty("status", "normal");
                    }
                }
            }
            return ok();
        }
        if (request.equals("GET " + CP + "/status/host")) {
            return documents.get("hostStatus");
        }
        if (request.equals("PUT " + CP + "/control/oneKeyAlarm")) {
            for (JsonObject area : areas.values()) {
                if (area.get("enabled").getAsBoolean()) {
                    area.addProperty("alarm", true);
                }
            }
            return ok();
        }
        // Nothing restarts here. The hub stays online and answers at once, only counting the
        // reboot and putting each relay back to its originalStatus, whereas a real hub drops its
        // connection until it has started again.
        if (request.equals("PUT /ISAPI/System/reboot")) {
            rebootCount++;
            for (JsonObject output : outputs.values()) {
                output.addProperty("status", output.get("originalStatus").getAsString());
            }
            return ok();
        }
        if (request.equals("POST " + CP + "/status/exDevStatus")) {
            return statusQuery(parse(body));
        }
        if ((m = match(request, "PUT " + CP + "/control/outputs/(\\d+)")) != null) {
            JsonObject output = existing(outputs, m.group(1));
            String sch = parse(body).getAsJsonObject("OutputsCtrl").get("sch").getAsString();
            output.addProperty("status", "open".equals(sch) ? "on" : "off");
            return ok();
        }
        if (request.equals("POST " + CP + "/userCheck")) {
            return userCheck(parse(body).getAsJsonObject("UserCheck"));
        }
        // zones
        if (request.equals("GET " + CP + "/Configuration/zones/capabilities")) {
            return object("ZonesCap", zoneCap());
        }
        if ((m = match(request, "GET " + CP + "/Configuration/zones/(\\d+)")) != null) {
            return object("Zone", existing(zones, m.group(1)));
        }
        if ((m = match(request, "PUT " + CP + "/Configuration/zones/(\\d+)")) != null) {
            int id = Integer.parseInt(m.group(1));
            JsonObject zone = existing(zones, m.group(1));
            JsonObject change = parse(body).getAsJsonObject("Zone");
            if (change.has("relateDetector") && !change.get("relateDetector").getAsBoolean()) {
                removeZone(id);
                return ok();
            }
            merge(zone, change);
            return ok();
        }
        if ((m = match(request, "GET " + CP + "/status/zones/(\\d+)")) != null) {
            int id = Integer.parseInt(m.group(1));
            JsonObject info = zoneStatus(id);
            JsonObject zone = existing(zones, m.group(1));
            for (String key : new String[]{"zoneName", "zoneType", "enterDelay", "exitDelay"}) {
                if (zone.has(key)) {
                    info.add(key, zone.get(key));
                }
            }
            return object("ZoneInfo", info);
        }
        if ((m = match(request, "PUT " + CP + "/control/(bypass|bypassRecover)/(\\d+)")) != null) {
            JsonObject state = existing(zoneStates, m.group(2));
            state.addProperty("bypassed", "bypass".equals(m.group(1)));
            return ok();
        }
        if (request.equals("GET " + CP + "/Configuration/zoneAlarmTimeFilter/capabilities")) {
            JsonObject cap = new JsonObject();
            cap.add("zoneAlarmEventTimeIntervalFilterCfg", opt(0, 30, 60, 120));
            return object("timeCfgCap", cap);
        }
        if (request.equals("GET " + CP + "/Configuration/zoneAlarmTimeFilter")) {
            return documents.get("zoneAlarmTimeFilter");
        }
        if ((m = match(request, "GET " + CP + "/detection/zones/(\\d+)/capabilities")) != null) {
            existing(zones, m.group(1));
            JsonObject cap = new JsonObject();
            cap.add("operation", opt("start", "stop"));
            return object("DetectionCap", cap);
        }
        if ((m = match(request, "PUT " + CP + "/detection/zones/(\\d+)")) != null) {
            int id = Integer.parseInt(m.group(1));
            existing(zones, m.group(1));
            String operation = parse(body).getAsJsonObject("Detection").get("operation").getAsString();
            if ("start".equals(operation)) {
                walkTests.put(id, 0);
                JsonObject result = new JsonObject();
                result.addProperty("detectionTime", 60);
                return object("DetectionResult", result);
            }
            walkTests.remove(id);
            return ok();
        }
        if ((m = match(request, "GET " + CP + "/detection/zones/(\\d+)/progress")) != null) {
            Integer state = walkTests.get(Integer.parseInt(m.group(1)));
            JsonObject progress = new JsonObject();
            progress.addProperty("status", state == null ? "stop" : state < 0 ? "success" : "testing");
            return object("DetectionProgress", progress);
        }
        if (request.equals("PUT " + CP + "/detection/findMe")) {
            JsonObject detection = parse(body).getAsJsonObject("Detection");
            JsonObject result = new JsonObject();
            result.addProperty("operRes", "success");
            result.addProperty("detectionTime", "start".equals(detection.get("operation").getAsString()) ? 30 : 0);
            return object("Result", result);
        }
        if (request.equals("PUT " + CP + "/ExDevice/repeaters/match")) {
            String operation = parse(body).getAsJsonObject("RepeatersMatch").get("operation").getAsString();
            repeaterMatchPolls = "start".equals(operation) ? 0 : -1;
            JsonObject result = new JsonObject();
            result.addProperty("operRes", "success");
            result.addProperty("time", 60);
            return object("RepeatersMatchResult", result);
        }
        if (request.equals("GET " + CP + "/ExDevice/repeaters/match/progress")) {
            JsonObject progress = new JsonObject();
            // Matching is reported as succeeded for every listed repeater from the second progress
            // poll after "start", with no radio exchange, whereas a real hub's result depends on
            // the repeaters actually answering.
            boolean done = repeaterMatchPolls >= 1;
            if (repeaterMatchPolls >= 0) {
                repeaterMatchPolls++;
            }
            progress.addProperty("status", repeaterMatchPolls < 0 ? "idle" : done ? "success" : "matching");
            progress.addProperty("remainingTime", done ? 0 : 60);
            JsonArray matches = new JsonArray();
            for (JsonObject repeater : devices.get(REPEATERS).values()) {
                JsonObject match = new JsonObject();
                match.addProperty("id", repeater.get("id").getAsInt());
                match.addProperty("status", done ? "success" : "matching");
                match.add("List", new JsonArray());
                matches.add(match);
            }
            progress.add("MatchList", matches);
            return object("RepeatersMatchProgress", progress);
        }
        if (request.equals("PUT " + CP + "/control/pictureDevice/push")) {
            return ok();
        }
        // detector settings
        if ((m = match(request, "GET " + CP + "/Configuration/zones/([a-zA-Z]+)/capabilities")) != null) {
            return detectorCap(m.group(1));
        }
        if ((m = match(request, "(GET|PUT) " + CP + "/Configuration/zones/(\\d+)/([a-zA-Z]+)")) != null) {
            String key = m.group(2) + "/" + m.group(3);
            existing(zones, m.group(2));
            String json = detectorKey(m.group(3));
            if ("GET".equals(m.group(1))) {
                JsonObject settings = detectorSettings.get(key);
                return object(json, settings == null ? defaultDetector(m.group(3)) : settings);
            }
            JsonObject change = parse(body).getAsJsonObject(json);
            JsonObject settings = detectorSettings.get(key);
            if (settings == null) {
                settings = defaultDetector(m.group(3));
                detectorSettings.put(key, settings);
            }
            merge(settings, change);
            return ok();
        }
        // enrolment
        if ((m = match(request, "GET " + CP + "/ExDevice/([a-zA-Z]+)/asyncAdd/capabilities")) != null) {
            JsonObject cap = new JsonObject();
            cap.add("deviceType", opt(enrolModels(m.group(1))));
            return object(enrolCapKey(m.group(1)), cap);
        }
        if ((m = match(request, "PUT " + CP + "/ExDevice/([a-zA-Z]+)/asyncAdd/mode")) != null) {
            JsonObject mode = parse(body).getAsJsonObject(enrolModeKey(m.group(1)));
            if ("enter".equals(mode.get("mode").getAsString())) {
                Enrolment enrolment = new Enrolment();
                enrolment.sequence = mode.has("sequence") ? mode.get("sequence").getAsString() : null;
                enrolment.deviceType = mode.has("deviceType") ? mode.get("deviceType").getAsString() : null;
                enrolments.put(m.group(1), enrolment);
            } else {
                enrolments.remove(m.group(1));
            }
            return ok();
        }
        if ((m = match(request, "GET " + CP + "/ExDevice/([a-zA-Z]+)/asyncAdd/status")) != null) {
            return enrolmentStatus(m.group(1));
        }
        // peripherals
        if ((m = match(request, "GET " + CP + "/ExDevice/(cardReaders|keypads|remoteCtrls|repeaters|sirens|outputModules)")) != null) {
            JsonArray list = new JsonArray();
            for (JsonObject device : devices.get(m.group(1)).values()) {
                list.add(object(deviceKey(m.group(1)), device));
            }
            return object("List", list);
        }
        if ((m = match(request, "GET " + CP + "/ExDevice/(cardReaders|keypads|remoteCtrls|repeaters|sirens|outputModules)/capabilities")) != null) {
            return deviceCap(m.group(1));
        }
        if ((m = match(request, "GET " + CP + "/ExDevice/(remoteCtrls|sirens)/(\\d+)")) != null) {
            return object(deviceKey(m.group(1)), existing(devices.get(m.group(1)), m.group(2)));
        }
        if ((m = match(request, "PUT " + CP + "/ExDevice/(cardReaders|keypads|remoteCtrls|repeaters|sirens|outputModules)/(\\d+)")) != null) {
            JsonObject device = existing(devices.get(m.group(1)), m.group(2));
            JsonObject change = parse(body).getAsJsonObject(deviceKey(m.group(1)));
            if (change.has("related") && !change.get("related").getAsBoolean()) {
                removeDevice(m.group(1), device.get("id").getAsInt());
                return ok();
            }
            merge(device, change);
            return ok();
        }
        if ((m = match(request, "DELETE " + CP + "/ExDevice/(remoteCtrls)/(\\d+)")) != null) {
            existing(devices.get(m.group(1)), m.group(2));
            removeDevice(m.group(1), Integer.parseInt(m.group(2)));
            return ok();
        }
        if (request.equals("GET " + CP + "/ExDevice/moduleLock")) {
            JsonObject lock = documents.containsKey("moduleLock") ? documents.get("moduleLock").getAsJsonObject() : null;
            if (lock == null) {
                lock = new JsonObject();
                lock.addProperty("id", 1);
                lock.addProperty("lockedTime", 90);
                lock.addProperty("maxTryTimes", 3);
                lock.addProperty("status", "unlock");
                documents.put("moduleLock", lock);
            }
            return object("ModuleLock", lock);
        }
        if (request.equals("PUT " + CP + "/ExDevice/moduleLock")) {
            route("GET", CP + "/ExDevice/moduleLock", query, null); // the default lock, if none is set yet
            merge(documents.get("moduleLock").getAsJsonObject(), parse(body).getAsJsonObject("ModuleLock"));
            return ok();
        }
        if (request.equals("PUT " + CP + "/ExDevice/moduleLock/unlock")) {
            if (documents.containsKey("moduleLock")) {
                documents.get("moduleLock").getAsJsonObject().addProperty("status", "unlock");
            }
            return ok();
        }
        if (request.equals("GET " + CP + "/Configuration/outputs/capabilities")) {
            return object("OutputCap", outputCap());
        }
        if (request.equals("POST " + CP + "/Configuration/outputSearch")) {
            JsonObject cond = parse(body).getAsJsonObject("OutputCond");
            JsonArray list = new JsonArray();
            for (JsonObject output : outputs.values()) {
                if (!cond.has("outputModuleNo") || cond.get("outputModuleNo").getAsInt() == output.get("id").getAsInt()) {
                    list.add(object("Output", output));
                }
            }
            JsonObject search = new JsonObject();
            search.addProperty("searchID", cond.has("searchID") ? cond.get("searchID").getAsString() : "");
            search.addProperty("responseStatusStrg", "OK");
            search.addProperty("numOfMatches", list.size());
            search.addProperty("totalMatches", list.size());
            search.add("List", list);
            return object("OutputSearch", search);
        }
        if ((m = match(request, "PUT " + CP + "/Configuration/outputs/(\\d+)")) != null) {
            JsonObject output = existing(outputs, m.group(1));
            merge(output, parse(body).getAsJsonObject("Output"));
            return ok();
        }
        // users
        if (request.equals("GET " + CP + "/userManage/cloudUserManage/capabilities")) {
            return object("CloudUserManage", userCap());
        }
        if (request.equals("GET " + CP + "/userManage/cloudUserManage")) {
            return userList(users.values());
        }
        if (request.equals("POST " + CP + "/userManage/cloudUserManage/getUserInfoByType")) {
            JsonObject byType = parse(body).getAsJsonObject("GetUserInfoByType");
            List<User> found = new ArrayList<>();
            for (User user : users.values()) {
                if (matches(user, byType)) {
                    found.add(user);
                }
            }
            return userList(found);
        }
        if (request.equals("POST " + CP + "/userManage/cloudUserManage/search")) {
            // the users the condition's mode names (all of them when it names none)
            JsonObject cond = parse(body).getAsJsonObject("CloudUserManageCond");
            List<User> found = new ArrayList<>();
            for (User user : users.values()) {
                if (cond == null || !cond.has("mode") || matches(user, cond)) {
                    found.add(user);
                }
            }
            JsonObject list = userList(found);
            JsonObject result = new JsonObject();
            result.addProperty("responseStatusStrg", "OK");
            result.addProperty("totalMatches", found.size());
            result.addProperty("numOfMatches", found.size());
            result.add("List", list.get("List"));
            return object("CloudUserManageList", result);
        }
        if (request.equals("POST " + CP + "/userManage/cloudUserManage")) {
            JsonObject manage = parse(body).getAsJsonObject("CloudUserManage");
            String userName = manage.get("userName").getAsString();
            if (user(userName) != null) {
                throw refuse(INVALID_OPERATION, "nameExist", NAME_EXIST);
            }
            User user = addUser(userName, text(manage, "password"), manage.has("userLevel") ? manage.get("userLevel").getAsString() : "Operator");
            applyUser(user, manage);
            JsonObject reply = ok();
            reply.addProperty("id", user.id);
            return reply;
        }
        if ((m = match(request, "PUT " + CP + "/userManage/cloudUserManage/(\\d+)")) != null) {
            User user = users.get(Integer.parseInt(m.group(1)));
            if (user == null) {
                throw refuse(INVALID_OPERATION, "deviceNotExist", DEVICE_NOT_FOUND);
            }
            applyUser(user, parse(body).getAsJsonObject("CloudUserManage"));
            return ok();
        }
        if (request.equals("PUT " + CP + "/userManage/cloudUserDelete")) {
            return deleteUsers(parse(body).getAsJsonObject("patchDelete"));
        }
        if (request.equals("GET /ISAPI/Security/UserPermission")) {
            StringBuilder xml = new StringBuilder("<UserPermissionList>");
            for (User user : users.values()) {
                xml.append(permissionXml(user));
            }
            return xml.append("</UserPermissionList>").toString();
        }
        if ((m = match(request, "PUT /ISAPI/Security/UserPermission/(\\d+)")) != null) {
            User user = users.get(Integer.parseInt(m.group(1)));
            if (user == null) {
                return xmlStatus(INVALID_OPERATION, "deviceNotExist");
            }
            user.permissionXml = mergePermission(permissionXml(user), body);
            return xmlStatus(1, "ok");
        }
        if ((m = match(request, "GET /ISAPI/Security/UserPermission/(adminCap|operatorCap)")) != null) {
            return permissionCapXml("operatorCap".equals(m.group(1)));
        }
        if (request.equals("GET " + CP + "/userManage/cards")) {
            return object("List", new JsonArray());
        }
        // notification targets
        if (request.equals("GET " + CP + "/Configuration/sendCloud/capabilities")) {
            return object("CloudCap", messageSendCap());
        }
        if (request.equals("GET " + CP + "/Configuration/sendCloud")) {
            return documents.get("sendCloud");
        }
        if (request.equals("PUT " + CP + "/Configuration/sendCloud")) {
            merge(documents.get("sendCloud").getAsJsonObject().getAsJsonObject("Cloud"), parse(body).getAsJsonObject("Cloud"));
            return ok();
        }
        if (request.equals("GET " + CP + "/Configuration/sendARC/capabilities")) {
            return object("SendARCCap", messageSendCap());
        }
        if (request.equals("GET " + CP + "/Configuration/sendARC")) {
            return documents.get("sendARC");
        }
        if ((m = match(request, "PUT " + CP + "/Configuration/sendARC/(\\d+)")) != null) {
            for (JsonElement item : documents.get("sendARC").getAsJsonObject().getAsJsonArray("SendARCList")) {
                JsonObject arc = item.getAsJsonObject().getAsJsonObject("SendARC");
                if (arc.get("id").getAsInt() == Integer.parseInt(m.group(1))) {
                    merge(arc, parse(body).getAsJsonObject("SendARC"));
                    return ok();
                }
            }
            throw refuse(INVALID_OPERATION, "deviceNotExist", DEVICE_NOT_FOUND);
        }
        if (request.equals("GET " + CP + "/Configuration/messageSend/phoneAdvanced/capabilities")) {
            JsonObject cap = new JsonObject();
            JsonObject numbers = new JsonObject();
            numbers.addProperty("@min", 0);
            numbers.addProperty("@max", 32);
            cap.add("numbers", numbers);
            return object("PhoneAnvancedCap", cap);
        }
        if (request.equals("GET " + CP + "/Configuration/messageSend/phoneAdvanced")) {
            return object("List", new JsonArray());
        }
        // cameras
        if (request.equals("GET /ISAPI/ContentMgmt/InputProxy/channels")) {
            StringBuilder xml = new StringBuilder("<InputProxyChannelList>");
            for (Map.Entry<Integer, String> camera : cameras.entrySet()) {
                xml.append("<InputProxyChannel><id>").append(camera.getKey()).append("</id><name>").append(camera.getValue())
                        .append("</name></InputProxyChannel>");
            }
            return xml.append("</InputProxyChannelList>").toString();
        }
        if (request.equals("GET /ISAPI/ContentMgmt/InputProxy/channels/status")) {
            StringBuilder xml = new StringBuilder("<InputProxyChannelStatusList>");
            for (Integer id : cameras.keySet()) {
                xml.append("<InputProxyChannelStatus><id>").append(id).append("</id><online>true</online>")
                        .append("<streamingProxyChannelIdList><streamingProxyChannelId>").append(id * 100 + 1)
                        .append("</streamingProxyChannelId></streamingProxyChannelIdList></InputProxyChannelStatus>");
            }
            return xml.append("</InputProxyChannelStatusList>").toString();
        }
        if ((m = match(request, "GET /ISAPI/ContentMgmt/StreamingProxy/channels/(\\d+)/capabilities")) != null) {
            return "<StreamingChannel><Video><maxFrameRate opt=\"2500,1500,1000\"/></Video></StreamingChannel>";
        }
        if ((m = match(request, "GET " + CP + "/Configuration/eventRecord/channels/(\\d+)/capabilities")) != null) {
            JsonObject cap = new JsonObject();
            cap.add("enabled", opt(true, false));
            return object("EventRecordCap", cap);
        }
        if ((m = match(request, "(GET|PUT) " + CP + "/Configuration/eventRecord/channels/(\\d+)")) != null) {
            String key = "eventRecord/" + m.group(2);
            if ("PUT".equals(m.group(1))) {
                documents.put(key, parse(body));
                return ok();
            }
            return documents.containsKey(key) ? documents.get(key) : notSupported();
        }
        if ((m = match(request, "(GET|PUT) /ISAPI/ContentMgmt/StreamingProxy/channels/(\\d+)")) != null) {
            String key = "streaming/" + m.group(2);
            if ("PUT".equals(m.group(1))) {
                xmlDocuments.put(key, body);
                return xmlStatus(1, "ok");
            }
            return xmlDocuments.containsKey(key) ? xmlDocuments.get(key) : xmlStatus(INVALID_OPERATION, "notSupport");
        }
        // Any method and path not matched above is refused as notSupport, including resources that
        // a real hub serves.
        throw refuse(INVALID_OPERATION, "notSupport", NOT_SUPPORT);
    }

    private static JsonObject notSupported() {
        throw refuse(INVALID_OPERATION, "notSupport", NOT_SUPPORT);
    }

    // ---- the pieces of the answers

    private JsonObject alarmHostCap() {
        JsonObject cap = new JsonObject();
        cap.add("detectorModel", opt("DS-PDMC-EG2-WE", "DS-PDP15P-EG2-WE", "DS-PDWL-E-WE"));
        cap.add("sirenModel", opt("DS-PS1-E-WE"));
        cap.add("keypadModel", opt("DS-PK1-E-WE"));
        cap.add("outputModuleModel", opt("DS-PM1-O1H-WE"));
        cap.add("repeaterModel", opt("DS-PR1-WE"));
        cap.add("remoteCtrlModel", opt("DS-PKF1-WE"));
        cap.add("cardReaderModel", opt("DS-PT1-WE"));
        cap.addProperty("wirelessZoneNum", 64);
        cap.addProperty("partitionNum", areas.size());
        cap.addProperty("userNum", 32);
        cap.addProperty("sirenNum", 4);
        cap.addProperty("keypadNum", 4);
        cap.addProperty("remoteCtrlNum", 32);
        cap.addProperty("protocolOptimizationVersion", protocolVersion);
        cap.addProperty("isSptStatus", true);
        cap.addProperty("isSptControl", true);
        cap.addProperty("isSptLocalUser", true);
        cap.addProperty("isSptOneKeyAlarm", true);
        return object("SecurityCPCap", cap);
    }

    private JsonObject zoneCap() {
        JsonObject cap = new JsonObject();
        JsonObject name = new JsonObject();
        name.addProperty("@min", 1);
        name.addProperty("@max", 32);
        cap.add("zoneName", name);
        JsonArray ids = new JsonArray();
        for (JsonObject area : areas.values()) {
            ids.add(area.get("id").getAsInt());
        }
        JsonObject linkage = new JsonObject();
        linkage.add("@opt", ids);
        cap.add("linkageSubSystem", linkage);
        JsonArray types = new JsonArray();
        String[][] typeProperties = {
                {"Instant", "chime", "silent", "awayBypass", "crossZoneCfg"},
                {"Delay", "delayTime", "chime", "silent", "awayBypass"},
                {"Follow", "delayTime", "chime"},
                {"Perimeter", "chime", "silent"},
                {"24hNoSound"}, {"Emergency", "silent"}, {"Fire"}, {"Gas"}, {"Medical"},
                {"Timeout", "timeout"}, {"Non-Alarm"}, {"Key", "newKeyZoneTriggerTypeCfg"}};
        for (String[] type : typeProperties) {
            JsonObject item = new JsonObject();
            item.addProperty("type", type[0]);
            JsonArray properties = new JsonArray();
            for (int i = 1; i < type.length; i++) {
                properties.add(type[i]);
            }
            item.add("supportProperty", properties);
            types.add(item);
        }
        cap.add("ZoneTypeList", types);
        for (String range : new String[]{"enterDelay", "exitDelay", "stayArmDelayTime"}) {
            JsonObject value = new JsonObject();
            value.addProperty("@min", 0);
            value.addProperty("@max", 255);
            cap.add(range, value);
        }
        JsonObject timeout = new JsonObject();
        timeout.addProperty("@min", 1);
        timeout.addProperty("@max", 599);
        cap.add("timeout", timeout);
        cap.add("sirenDelayTime", opt(0, 10, 20, 30, 60));
        JsonObject chime = new JsonObject();
        chime.addProperty("@opt", "continuously,doorbell");
        cap.add("chimeWarningType", chime);
        return cap;
    }

    private static final String[][] DETECTORS = {
            // path segment, JSON key of settings and of capability
            {"curtainInfraredDetector", "CurtainInfraredDetector", "CurtainInfraredDetectorCap"},
            {"glassBreakDetector", "GlassBreakDetector", "GlassBreakDetectorCap"},
            {"indoorDualTechnologyDetector", "IndoorDualTechnologyDetector", "IndoorDualTechnologyDetectorCap"},
            {"magnetShockDetector", "MagnetShockDetector", "MagnetShockDetectorCap"},
            {"magneticContact", "MagneticContact", "MagneticContactCap"},
            {"panicButton", "PanicButton", "PanicButtonCap"},
            {"passiveInfraredDetector", "PassiveInfraredDetector", "PassiveInfraredDetectorCap"},
            {"pircam", "Pircam", "PircamCap"},
            {"slimMagneticContact", "SlimMagneticContact", "SlimMagneticContactCap"},
            {"waterLeakDetector", "WaterLeakDetector", "WaterLeakDetectorCap"},
            {"wirelessGlassBreakDetector", "WirelessGlassBreakDetector", "wirelessGlassBreakDetectorCap"},
            {"wirelessSmokeDetector", "WirelessSmokeDetector", "WirelessSmokeDetectorCap"},
    };

    private static String[] detector(String kind) {
        for (String[] detector : DETECTORS) {
            if (detector[0].equals(kind)) {
                return detector;
            }
        }
        throw refuse(INVALID_OPERATION, "notSupport", NOT_SUPPORT);
    }

    private static String detectorKey(String kind) {
        return detector(kind)[1];
    }

    private JsonObject detectorCap(String kind) {
        JsonObject cap = new JsonObject();
        cap.add("LEDEnabled", opt(true, false));
        cap.add("heartBeatInterval", opt(30, 60, 120));
        cap.add("sensitivityLevel", opt("low", "normal", "high"));
        cap.addProperty("isSupportSignalTest", true);
        cap.addProperty("isSupportZoneTest", true);
        cap.addProperty("isSupportFindMe", true);
        return object(detector(kind)[2], cap);
    }

    private static JsonObject defaultDetector(String kind) {
        JsonObject settings = new JsonObject();
        settings.addProperty("LEDEnabled", true);
        settings.addProperty("heartBeatInterval", 60);
        settings.addProperty("sensitivityLevel", "normal");
        if ("magneticContact".equals(kind) || "magnetShockDetector".equals(kind)) {
            settings.addProperty("magneticEnabled", true);
        }
        return settings;
    }

    private static String[] enrolModels(String kind) {
        switch (kind) {
            case "zones": return new String[]{"DS-PDMC-EG2-WE", "DS-PDP15P-EG2-WE", "DS-PDWL-E-WE"};
            case SIRENS: return new String[]{"DS-PS1-E-WE"};
            case KEYPADS: return new String[]{"DS-PK1-E-WE"};
            case CARD_READERS: return new String[]{"DS-PT1-WE"};
            case REMOTE_CTRLS: return new String[]{"DS-PKF1-WE"};
            case REPEATERS: return new String[]{"DS-PR1-WE"};
            case OUTPUT_MODULES: return new String[]{"DS-PM1-O1H-WE"};
            default: throw refuse(INVALID_OPERATION, "notSupport", NOT_SUPPORT);
        }
    }

    private static String enrolCapKey(String kind) {
        switch (kind) {
            case "zones": return "zoneModeCap";
            case SIRENS: return "sirenModeCap";
            case KEYPADS: return "keypadCap";
            case CARD_READERS: return "cardReaderMode";
            case REMOTE_CTRLS: return "remoteCtrlModeCap";
            case REPEATERS: return "repeatersModeCap";
            default: return "outputModulesModeCap";
        }
    }

    private static String enrolModeKey(String kind) {
        switch (kind) {
            case "zones": return "zoneMode";
            case CARD_READERS: return "cardReaderMode";
            case SIRENS: return "sirenMode";
            case KEYPADS: return "keypadMode";
            case REMOTE_CTRLS: return "remoteCtrlMode";
            case REPEATERS: return "repeatersMode";
            case OUTPUT_MODULES: return "outputModulesMode";
            default: throw refuse(INVALID_OPERATION, "notSupport", NOT_SUPPORT);
        }
    }

    private static String deviceKey(String kind) {
        switch (kind) {
            case SIRENS: return "Siren";
            case KEYPADS: return "Keypad";
            case CARD_READERS: return "CardReader";
            case REMOTE_CTRLS: return "RemoteCtrl";
            case REPEATERS: return "Repeater";
            default: return "OutputModule";
        }
    }

    /** The detector type of a detector model that the hub enrols. */
    private static String detectorType(String model) {
        switch (model) {
            case "DS-PDMC-EG2-WE": return "magneticContact";
            case "DS-PDP15P-EG2-WE": return "passiveInfraredDetector";
            case "DS-PDWL-E-WE": return "waterLeakDetector";
            default: throw refuse(INVALID_OPERATION, "notSupport", NOT_SUPPORT);
        }
    }

    /**
     * While a kind is in enrolment mode, the first status query finds the device still
     * "processing"; the next one finds it enrolled ("success") under the next free id, with the
     * serial and model the mode named (a detector as a zone of the first area).
     */
    private JsonObject enrolmentStatus(String kind) {
        Enrolment enrolment = enrolments.get(kind);
        boolean zone = "zones".equals(kind);
        String key = zone ? "Zone" : deviceKey(kind);
        String statusKey = KEYPADS.equals(kind) ? "asynStatus" : "status";
        if (enrolment == null) {
            JsonObject device = new JsonObject();
            device.addProperty(statusKey, "failed");
            return object(key, device);
        }
        // Enrolment succeeds on the second status poll with no wireless device present, taking its
        // serial and model from the mode request or the kind's first model, whereas a real hub
        // reports success only after a physical device has actually signalled it during enrolment
        // mode.
        enrolment.polls++;
        if (enrolment.polls < 2) {
            JsonObject device = new JsonObject();
            device.addProperty(statusKey, "processing");
            return object(key, device);
        }
        if (enrolment.addedId == null) {
            int id = 1;
            while (zone ? zones.containsKey(id) : devices.get(kind).containsKey(id)) {
                id++;
            }
            String model = enrolment.deviceType != null && !enrolment.deviceType.isEmpty() ? enrolment.deviceType : enrolModels(kind)[0];
            JsonObject device = zone ? addZone(id, "Zone " + id, detectorType(model), model)
                    : addDevice(kind, id, deviceKey(kind) + " " + id, model);
            if (enrolment.sequence != null) {
                device.addProperty(zone ? "detectorSeq" : "seq", enrolment.sequence);
            }
            enrolment.addedId = id;
        }
        JsonObject device = zone ? zoneStatus(enrolment.addedId) : devices.get(kind).get(enrolment.addedId).deepCopy();
        device.addProperty(statusKey, "success");
        return object(key, device);
    }

    private JsonObject deviceCap(String kind) {
        JsonObject cap = new JsonObject();
        JsonObject name = new JsonObject();
        name.addProperty("@min", 1);
        name.addProperty("@max", 32);
        cap.add("name", name);
        cap.add("heartBeatInterval", opt(30, 60, 120));
        switch (kind) {
            case CARD_READERS: return object("CardReaderCap", cap);
            case KEYPADS:
                cap.addProperty("armByKeyEnabled", true);
                return object("KeypadCap", cap);
            case REMOTE_CTRLS:
                cap.add("selKey", opt("3", "4"));
                cap.add("combKey", opt("13", "24", "34", "12"));
                return object("RemoteCtrlCap", cap);
            case REPEATERS: return cap;
            case SIRENS: return object("SirenCap", cap);
            default:
                JsonObject typeCap = new JsonObject();
                typeCap.addProperty("moduleType", "single");
                typeCap.add("voltProtectEnable", opt(true, false));
                typeCap.add("currentProtectEnable", opt(true, false));
                typeCap.addProperty("isSupportFindMe", true);
                JsonArray types = new JsonArray();
                types.add(typeCap);
                cap.add("moduleTypeList", types);
                return object("OutputModuleCap", cap);
        }
    }

    private JsonObject outputCap() {
        JsonObject cap = new JsonObject();
        JsonObject name = new JsonObject();
        name.addProperty("@min", 1);
        name.addProperty("@max", 32);
        cap.add("name", name);
        JsonArray ids = new JsonArray();
        for (JsonObject area : areas.values()) {
            ids.add(area.get("id").getAsInt());
        }
        JsonObject subSystemNo = new JsonObject();
        subSystemNo.add("@opt", ids);
        cap.add("subSystemNo", subSystemNo);
        cap.add("originalStatus", opt("on", "off"));
        cap.add("scenarioType", opt("alarm", "arm", "disarm", "clearAlarm", "fault", "manual", "schedule"));
        JsonObject scenario = new JsonObject();
        scenario.add("relayMode", opt("latch", "pulse"));
        JsonObject pulse = new JsonObject();
        pulse.addProperty("@min", 1);
        pulse.addProperty("@max", 599);
        scenario.add("pulseDuration", pulse);
        scenario.add("contactStatus", opt("open", "close"));
        for (String type : new String[]{"alarmCfg", "armCfg", "disarmCfg", "clearAlarmCfg", "faultCfg", "manualCfg"}) {
            cap.add(type, scenario.deepCopy());
        }
        return cap;
    }

    private JsonObject userCap() {
        JsonObject cap = new JsonObject();
        for (String field : new String[]{"userName", "userNickName", "password", "loginPassword"}) {
            JsonObject range = new JsonObject();
            range.addProperty("@min", 1);
            range.addProperty("@max", 32);
            cap.add(field, range);
        }
        for (String field : new String[]{"keypadPassword", "duressPassword"}) {
            JsonObject range = new JsonObject();
            range.addProperty("@min", 4);
            range.addProperty("@max", 6);
            cap.add(field, range);
        }
        cap.add("userLevel", opt("Administrator", "installer", "Operator"));
        return cap;
    }

    private static JsonObject messageSend(boolean enabled) {
        JsonObject send = new JsonObject();
        for (String field : new String[]{"intelligentAlarmEnable", "detectorStatusEventEnabled", "exDevStatusEventEnabled",
                "hostStatusEventEnabled", "fireEventEnabled", "gasEventEnabled", "medicalEventEnabled",
                "emergencyEventEnabled", "hostTamperEventEnabled", "exDevTamperEventEnabled", "operateEventEnabled",
                "systemStatusEnabled", "lifeSecurityEnabled", "zoneAlarmTamperEnabled", "alarmTamperEnabled"}) {
            send.addProperty(field, enabled);
        }
        return send;
    }

    /** Which events can be sent: each flag true. */
    private static JsonObject messageSendCap() {
        return messageSend(true);
    }

    /**
     * Areas named by a SubSysList request; the enabled ones. An area that is not in use refuses
     * the request.
     */
    private List<JsonObject> listedAreas(String body) {
        List<JsonObject> listed = new ArrayList<>();
        for (JsonElement item : parse(body).getAsJsonArray("SubSysList")) {
            JsonObject area = existing(areas, item.getAsJsonObject().getAsJsonObject("SubSys").get("id").getAsString());
            if (!area.get("enabled").getAsBoolean()) {
                throw refuse(INVALID_OPERATION, "subSystemNotEnabled", NOT_SUPPORT);
            }
            listed.add(area);
        }
        return listed;
    }

    private JsonObject zoneStatus(int id) {
        JsonObject zone = zones.get(id);
        JsonObject status = zoneStates.get(id).deepCopy();
        status.addProperty("id", id);
        status.addProperty("name", zone.get("zoneName").getAsString());
        status.addProperty("detectorType", zone.get("detectorType").getAsString());
        status.add("linkageSubSystem", zone.get("linkageSubSystem"));
        boolean armed = false;
        for (JsonObject area : areas.values()) {
            if (contains(zone.getAsJsonArray("linkageSubSystem"), area.get("id").getAsInt())
                    && !"disarm".equals(area.get("arming").getAsString())) {
                armed = true;
            }
        }
        status.addProperty("armed", armed);
        return status;
    }

    /** A status query: the zones and peripherals the condition asks for (all of a kind when it names none). */
    private JsonObject statusQuery(JsonObject request) {
        JsonObject cond = request.has("alarmHostStatusCond") ? request.getAsJsonObject("alarmHostStatusCond") : new JsonObject();
        JsonObject status = new JsonObject();
        if (flag(cond, "zoneStatus")) {
            JsonArray list = new JsonArray();
            for (int id : zones.keySet()) {
                if (wanted(cond, "zoneNo", id)) {
                    list.add(object("Zone", zoneStatus(id)));
                }
            }
            status.add("zoneList", list);
        }
        JsonObject exDev = new JsonObject();
        String[][] kinds = {{"remote", REMOTE_CTRLS, "remoteList"}, {"outputMod", OUTPUT_MODULES, "outputModList"},
                {"siren", SIRENS, "sirenList"}, {"repeater", REPEATERS, "repeaterList"},
                {"cardReader", CARD_READERS, "cardReaderList"}, {"keypad", KEYPADS, "keypadList"}};
        for (String[] kind : kinds) {
            if (!flag(cond, kind[0])) {
                continue;
            }
            JsonArray list = new JsonArray();
            for (JsonObject device : devices.get(kind[1]).values()) {
                int id = device.get("id").getAsInt();
                if (wanted(cond, kind[0] + "No", id)) {
                    JsonObject info = device.deepCopy();
                    if (OUTPUT_MODULES.equals(kind[1])) {
                        JsonArray relays = new JsonArray();
                        JsonObject output = outputs.get(id);
                        if (output != null) {
                            relays.add(pick(output, "id", "name", "status"));
                        }
                        info.add("relayList", relays);
                    }
                    list.add(object(kind[0], info));
                }
            }
            exDev.add(kind[2], list);
        }
        status.add("exDevStatus", exDev);
        return object("alarmHostStatus", status);
    }

    private JsonObject userCheck(JsonObject check) {
        User user = user(text(check, "userName"));
        String password = text(check, "password");
        if (user == null || password == null
                || !(password.equals(user.password) || password.equals(saltedPassword(user)))) {
            throw refuse(INVALID_OPERATION, "userNameOrPasswordError", PASSWORD_ERROR);
        }
        JsonObject reply = ok();
        reply.addProperty("userLevel", user.userLevel);
        reply.add("RemotePermission", remotePermission(user));
        return reply;
    }

    /** What the user's level grants: an operator operates the hub, the other levels also configure it. */
    private JsonObject remotePermission(User user) {
        JsonObject permission = new JsonObject();
        for (String right : new String[]{"subSysOrZoneArm", "subSysOrZoneDisarm", "zoneBypassRecover", "zonePass",
                "alarmOutOrUpload", "logOrStateCheck", "operateOutput"}) {
            permission.addProperty(right, true);
        }
        boolean admin = !"Operator".equals(user.userLevel);
        for (String right : new String[]{"parameterConfig", "restartOrShutdown", "upgrade"}) {
            permission.addProperty(right, admin);
        }
        JsonArray all = new JsonArray();
        for (JsonObject area : areas.values()) {
            all.add(area.get("id").getAsInt());
        }
        permission.add("subSystemList", all);
        return permission;
    }

    /** SHA-256 over user name, salt and password, then over that and salt2: what the app sends. */
    public static String saltedPassword(User user) {
        return sha256(sha256(user.userName + user.salt + user.password) + user.salt2);
    }

    private static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject userList(Iterable<User> list) {
        JsonArray items = new JsonArray();
        for (User user : list) {
            JsonObject manage = new JsonObject();
            manage.addProperty("id", user.id);
            manage.addProperty("enabled", true);
            manage.addProperty("userName", user.userName);
            manage.addProperty("userNickName", user.nickName);
            manage.addProperty("userLevel", user.userLevel);
            manage.addProperty("phoneNum", user.phoneNum);
            manage.addProperty("emailAddress", user.emailAddress);
            manage.addProperty("salt", user.salt);
            manage.addProperty("salt2", user.salt2);
            manage.add("RemotePermission", remotePermission(user));
            items.add(object("CloudUserManage", manage));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("nonce", nonce);
        reply.addProperty("realm", serial);
        reply.add("List", items);
        return reply;
    }

    private static boolean matches(User user, JsonObject byType) {
        String mode = text(byType, "mode");
        if ("phoneNo".equals(mode)) {
            return byType.has("PhoneNoMode") && text(byType.getAsJsonObject("PhoneNoMode"), "phoneNo") != null
                    && text(byType.getAsJsonObject("PhoneNoMode"), "phoneNo").equals(user.phoneNum);
        }
        if ("email".equals(mode)) {
            return byType.has("EmailMode") && text(byType.getAsJsonObject("EmailMode"), "emailAddress") != null
                    && text(byType.getAsJsonObject("EmailMode"), "emailAddress").equals(user.emailAddress);
        }
        return byType.has("UserNameMode") && user.userName.equals(text(byType.getAsJsonObject("UserNameMode"), "userName"));
    }

    private static void applyUser(User user, JsonObject manage) {
        if (manage.has("userNickName")) {
            user.nickName = text(manage, "userNickName");
        }
        if (manage.has("phoneNum")) {
            user.phoneNum = text(manage, "phoneNum");
        }
        if (manage.has("emailAddress")) {
            user.emailAddress = text(manage, "emailAddress");
        }
        if (manage.has("keypadPassword")) {
            user.keypadPassword = text(manage, "keypadPassword");
        }
        if (manage.has("userLevel")) {
            user.userLevel = text(manage, "userLevel");
        }
    }

    /**
     * Deletes users by name, type, phone or email. One unknown user is refused ("userInexistence").
     * With more than one to delete, a batch answers statusCode 8 ("allSuccess" when each was found)
     * and lists each entry's status; unknown users are listed as "userInexistence".
     */
    private JsonObject deleteUsers(JsonObject patch) {
        String mode = text(patch, "mode");
        List<String> wanted = new ArrayList<>();
        String listKey;
        String field;
        if ("userType".equals(mode)) {
            listKey = "userTypeList";
            field = "userType";
        } else if ("phoneNo".equals(mode)) {
            listKey = "PhoneNoList";
            field = "phoneNo";
        } else if ("email".equals(mode)) {
            listKey = "EmailNoList";
            field = "email";
        } else {
            listKey = "userNameList";
            field = "userName";
        }
        if (patch.has(listKey)) {
            for (JsonElement item : patch.getAsJsonArray(listKey)) {
                wanted.add(text(item.getAsJsonObject(), field));
            }
        }
        JsonArray statusList = new JsonArray();
        int index = 0;
        int deleted = 0;
        for (String value : wanted) {
            boolean found = false;
            for (User user : new ArrayList<>(users.values())) {
                String key = "userType".equals(field) ? user.userLevel : "phoneNo".equals(field) ? user.phoneNum
                        : "email".equals(field) ? user.emailAddress : user.userName;
                if (value != null && value.equals(key)) {
                    users.remove(user.id);
                    found = true;
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", ++index);
            item.add("Status", status(1, found ? "ok" : "userInexistence", 0, null));
            statusList.add(item);
            deleted += found ? 1 : 0;
        }
        if (wanted.size() <= 1) {
            if (deleted == 0) {
                throw refuse(INVALID_OPERATION, "userInexistence", DEVICE_NOT_FOUND);
            }
            return ok();
        }
        JsonObject reply = status(8, deleted == wanted.size() ? "allSuccess" : "partSuccess", 0, null);
        reply.add("AdditionalErr", object("StatusList", statusList));
        return reply;
    }

    private String permissionXml(User user) {
        if (user.permissionXml != null && !user.permissionXml.isEmpty()) {
            return user.permissionXml.replaceFirst("^<\\?xml[^>]*>", "");
        }
        boolean admin = !"Operator".equals(user.userLevel);
        StringBuilder xml = new StringBuilder("<UserPermission><id>").append(user.id).append("</id><userID>")
                .append(user.id).append("</userID><userType>").append(user.userLevel).append("</userType><remotePermission>");
        for (String right : new String[]{"subSysOrZoneArm", "subSysOrZoneDisarm", "subSysOrZoneClearArm", "zoneBypass",
                "zoneBypassRecover", "operateOutput", "logOrStateCheck", "alarmOutOrUpload"}) {
            xml.append('<').append(right).append(">true</").append(right).append('>');
        }
        for (String right : new String[]{"parameterConfig", "restartOrShutdown", "upgrade"}) {
            xml.append('<').append(right).append('>').append(admin).append("</").append(right).append('>');
        }
        xml.append("<subSystemList>");
        for (JsonObject area : areas.values()) {
            xml.append("<subSystem>").append(area.get("id").getAsInt()).append("</subSystem>");
        }
        return xml.append("</subSystemList></remotePermission></UserPermission>").toString();
    }

    /** The user's permissions with each element that the request names under a permission set replaced or added. */
    private static String mergePermission(String kept, String request) {
        for (String set : new String[]{"remotePermission", "localPermission"}) {
            Pattern part = Pattern.compile("<" + set + ">(.*?)</" + set + ">", Pattern.DOTALL);
            Matcher changed = part.matcher(request);
            if (!changed.find()) {
                continue;
            }
            Matcher old = part.matcher(kept);
            String merged = old.find() ? old.group(1) : "";
            Matcher item = Pattern.compile("<(\\w+)>.*?</\\1>", Pattern.DOTALL).matcher(changed.group(1));
            while (item.find()) {
                Matcher same = Pattern.compile("<" + item.group(1) + ">.*?</" + item.group(1) + ">", Pattern.DOTALL).matcher(merged);
                merged = same.find() ? merged.substring(0, same.start()) + item.group() + merged.substring(same.end())
                        : merged + item.group();
            }
            String section = "<" + set + ">" + merged + "</" + set + ">";
            kept = old.find(0) ? kept.substring(0, old.start()) + section + kept.substring(old.end())
                    : kept.replace("</UserPermission>", section + "</UserPermission>");
        }
        return kept;
    }

    private String permissionCapXml(boolean operator) {
        StringBuilder rights = new StringBuilder();
        for (String right : new String[]{"subSysOrZoneArm", "subSysOrZoneDisarm", "subSysOrZoneClearArm", "zoneBypass",
                "zoneBypassRecover", "operateOutput"}) {
            rights.append('<').append(right).append(">true</").append(right).append('>');
        }
        if (!operator) {
            for (String right : new String[]{"parameterConfig", "restartOrShutdown", "upgrade", "logOrStateCheck"}) {
                rights.append('<').append(right).append(">true</").append(right).append('>');
            }
        }
        rights.append("<subSystemNo min=\"1\" max=\"").append(areas.size()).append("\"/>");
        String element = operator ? "remotePermissionCap" : "remotePermission";
        return "<UserPermissionCap><" + element + ">" + rights + "</" + element + "><localPermissionCap>" + rights
                + "</localPermissionCap><userType opt=\"" + (operator ? "Operator" : "Administrator,installer")
                + "\"/></UserPermissionCap>";
    }

    private static String xmlStatus(int statusCode, String subStatusCode) {
        return "<ResponseStatus><statusCode>" + statusCode + "</statusCode><statusString>"
                + (statusCode == 1 ? "OK" : "Invalid Operation") + "</statusString><subStatusCode>" + subStatusCode
                + "</subStatusCode></ResponseStatus>";
    }

    private void removeZone(int id) {
        zones.remove(id);
        zoneStates.remove(id);
        detectorSettings.keySet().removeIf(key -> key.startsWith(id + "/"));
        for (JsonObject area : areas.values()) {
            JsonArray kept = new JsonArray();
            for (JsonElement zone : area.getAsJsonArray("linkageZones")) {
                if (zone.getAsInt() != id) {
                    kept.add(zone);
                }
            }
            area.add("linkageZones", kept);
        }
    }

    private void removeDevice(String kind, int id) {
        devices.get(kind).remove(id);
        if (OUTPUT_MODULES.equals(kind)) {
            outputs.remove(id);
        }
    }

    // ---- JSON helpers

    private static Matcher match(String request, String pattern) {
        Matcher m = Pattern.compile(pattern).matcher(request);
        return m.matches() ? m : null;
    }

    private JsonObject parse(String body) {
        return body == null || body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
    }

    private static JsonObject existing(Map<Integer, JsonObject> map, String id) {
        JsonObject item = map.get(Integer.parseInt(id));
        if (item == null) {
            throw refuse(INVALID_OPERATION, "deviceNotExist", DEVICE_NOT_FOUND);
        }
        return item;
    }

    /** Copies the request's fields into the stored object; nested objects are merged too. */
    private static void merge(JsonObject into, JsonObject change) {
        if (change == null) {
            return;
        }
        for (Map.Entry<String, JsonElement> field : change.entrySet()) {
            JsonElement old = into.get(field.getKey());
            if (old != null && old.isJsonObject() && field.getValue().isJsonObject()) {
                merge(old.getAsJsonObject(), field.getValue().getAsJsonObject());
            } else if (!field.getValue().isJsonNull()) {
                into.add(field.getKey(), field.getValue().deepCopy());
            }
        }
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject picked = new JsonObject();
        for (String key : keys) {
            if (from.has(key)) {
                picked.add(key, from.get(key).deepCopy());
            }
        }
        return picked;
    }

    private static JsonObject object(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value.deepCopy());
        return object;
    }

    private static JsonArray array(int... values) {
        JsonArray array = new JsonArray();
        for (int value : values) {
            array.add(value);
        }
        return array;
    }

    private static JsonObject opt(Object... values) {
        JsonArray array = new JsonArray();
        for (Object value : values) {
            if (value instanceof Number) {
                array.add((Number) value);
            } else if (value instanceof Boolean) {
                array.add((Boolean) value);
            } else {
                array.add(String.valueOf(value));
            }
        }
        JsonObject opt = new JsonObject();
        opt.add("@opt", array);
        return opt;
    }

    private static boolean contains(JsonArray array, int value) {
        for (JsonElement element : array) {
            if (element.getAsInt() == value) {
                return true;
            }
        }
        return false;
    }

    private static boolean flag(JsonObject cond, String name) {
        return cond.has(name) && !cond.get(name).isJsonNull() && cond.get(name).getAsBoolean();
    }

    private static boolean wanted(JsonObject cond, String listName, int id) {
        if (!cond.has(listName) || cond.get(listName).isJsonNull() || cond.getAsJsonArray(listName).size() == 0) {
            return true;
        }
        return contains(cond.getAsJsonArray(listName), id);
    }

    private static String text(JsonObject object, String name) {
        return object != null && object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }
}
