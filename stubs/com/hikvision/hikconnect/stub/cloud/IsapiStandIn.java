/*
 * STAND-IN, part of the cloud stand-in (CloudStandInServer): the cloud's ISAPI pass-through
 * (POST v3/userdevices/v1/isapi and POST api/device/transmission: deviceSerial, apiKey, apiData =
 * the request line, CRLF, the body). It hands each request to the simulated device with that serial
 * (com.hikvision.netsdk.SimulatedDevices), whose ISAPI resources it reads and writes: GET answers
 * what the device holds (or a notSupport status), PUT and POST store the body, DELETE removes it.
 * An access-control device's event log, held under ACS_EVENT, is answered only to its search (POST with AcsEventCond).
 * A device's custom alarm sounds are kept per channel: setting them answers per channel and
 * changes the channels' status. An access-control door's remote control, and a door station's
 * remote unlock of one of its locks through the cloud's call interface, move its contact in the device's working state (AcsWorkStatus). Alarm hubs (stub.hub.SimulatedHubs) answer for their own serials.
 */
package com.hikvision.hikconnect.stub.cloud;

import static com.hikvision.hikconnect.stub.cloud.CloudStandInServer.BAD_PARAMETER;
import static com.hikvision.hikconnect.stub.cloud.CloudStandInServer.DEVICE_NOT_FOUND;
import static com.hikvision.hikconnect.stub.cloud.CloudStandInServer.OK;
import static com.hikvision.hikconnect.stub.cloud.CloudStandInServer.SESSION_INVALID;
import static com.hikvision.hikconnect.stub.cloud.CloudStandInServer.v3;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer.Request;
import com.hikvision.hikconnect.stub.hub.SimulatedHub;
import com.hikvision.hikconnect.stub.hub.SimulatedHubs;
import com.hikvision.netsdk.SimulatedDevice;
import com.hikvision.netsdk.SimulatedDevices;

import java.util.LinkedHashMap;
import java.util.Map;

public class IsapiStandIn {

    /** The cloud's answer for a device that is not online. */
    public static final int DEVICE_OFFLINE = 102003;

    static final String CUSTOM_AUDIO = "/ISAPI/Event/triggers/notifications/AudioAlarm/customAudioInfo";
    static final String CUSTOM_AUDIO_STATUS = CUSTOM_AUDIO + "/status";
    static final String REMOTE_DOOR = "/ISAPI/AccessControl/RemoteControl/door/";
    public static final String ACS_WORK_STATUS = "/ISAPI/AccessControl/AcsWorkStatus";
    static final String ACS_EVENT = "/ISAPI/AccessControl/AcsEvent";

    private final Gson gson = new Gson();

    IsapiStandIn(CloudStandInServer server) {
        server.route("POST v3/userdevices/v1/isapi", r -> {
            Answer answer = pass(r);
            return answer.code != OK ? v3(answer.code) : v3(OK).with("data", answer.data);
        });
        server.route("POST api/device/transmission", r -> {
            Answer answer = pass(r);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("resultCode", answer.code == OK ? 0 : answer.code);
            if (answer.code == OK) {
                reply.put("data", answer.data);
            }
            return reply;
        });
    }

    private static final class Answer {
        final int code;
        final String data;

        Answer(int code, String data) {
            this.code = code;
            this.data = data;
        }
    }

    private Answer pass(Request r) {
        if (r.account == null) {
            return new Answer(SESSION_INVALID, null);
        }
        String serial = r.param("deviceSerial");
        String request = r.param("apiData");
        if (serial == null || request == null) {
            return new Answer(BAD_PARAMETER, null);
        }
        SimulatedDevice device = SimulatedDevices.findBySerial(serial);
        if (device == null) {
            SimulatedHub hub = SimulatedHubs.get(serial);
            if (hub == null) {
                return new Answer(DEVICE_NOT_FOUND, null);
            }
            return hub.isOnline() ? new Answer(OK, hub.handle(request)) : new Answer(DEVICE_OFFLINE, null);
        }
        if (!device.isOnline()) {
            return new Answer(DEVICE_OFFLINE, null);
        }
        int eol = request.indexOf("\r\n");
        String line = (eol < 0 ? request : request.substring(0, eol)).trim();
        String body = eol < 0 ? "" : request.substring(eol + 2);
        int space = line.indexOf(' ');
        if (space < 0) {
            return new Answer(BAD_PARAMETER, null);
        }
        String method = line.substring(0, space);
        String uri = line.substring(space + 1).trim();
        boolean json = uri.contains("format=json");
        String path = uri.contains("?") ? uri.substring(0, uri.indexOf('?')) : uri;
        return new Answer(OK, answer(device, method, path, body, json));
    }

    private String answer(SimulatedDevice device, String method, String path, String body, boolean json) {
        if ("PUT".equals(method) && CUSTOM_AUDIO.equals(path)) {
            return setCustomAudio(device, body);
        }
        if ("PUT".equals(method) && path.startsWith(REMOTE_DOOR)) {
            return remoteDoor(device, path.substring(REMOTE_DOOR.length()), body, json);
        }
        if (ACS_EVENT.equals(path)) {
            return "POST".equals(method) && json ? searchEvents(device, body) : status(json, 4, "Invalid Operation", "notSupport");
        }
        switch (method) {
            case "GET":
                String resource = device.isapi(path);
                return resource != null ? resource : status(json, 4, "Invalid Operation", "notSupport");
            case "PUT":
            case "POST":
                device.putIsapi(path, body);
                return status(json, 1, "OK", "ok");
            case "DELETE":
                device.putIsapi(path, null);
                return status(json, 1, "OK", "ok");
            default:
                return status(json, 4, "Invalid Operation", "notSupport");
        }
    }

    /**
     * The device fetches each sound (an address is all it needs) and uses it on the listed
     * channels it has; each sound is answered with its channels and "1" when all were set.
     */
    private String setCustomAudio(SimulatedDevice device, String body) {
        JsonObject request = gson.fromJson(body, JsonObject.class);
        JsonArray sounds = request == null || !request.has("CustomAudioInfoList") ? new JsonArray()
                : request.getAsJsonArray("CustomAudioInfoList");
        Map<String, String> states = channelStates(device);
        JsonArray results = new JsonArray();
        for (JsonElement element : sounds) {
            JsonObject sound = element.getAsJsonObject();
            boolean fetched = sound.has("customAudioURL") && !sound.get("customAudioURL").getAsString().isEmpty();
            JsonArray channels = sound.has("channels") ? sound.getAsJsonArray("channels") : new JsonArray();
            boolean all = fetched && channels.size() > 0;
            JsonArray answered = new JsonArray();
            for (JsonElement channel : channels) {
                String id = channel.getAsString();
                answered.add(id);
                boolean set = fetched && device.hasChannel(Integer.parseInt(id));
                all &= set;
                if (set) {
                    states.put(id, "0");
                }
            }
            JsonObject result = new JsonObject();
            result.add("channels", answered);
            result.addProperty("channelStatus", all ? "1" : "0");
            results.add(result);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> state : states.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("channelID", state.getKey());
            item.addProperty("audioStatus", state.getValue());
            list.add(item);
        }
        JsonObject status = new JsonObject();
        status.add("CustomAudioInfoList", list);
        device.putIsapi(CUSTOM_AUDIO_STATUS, gson.toJson(status));
        JsonObject reply = new JsonObject();
        reply.add("CustomAudioResult", results);
        return gson.toJson(reply);
    }

    /**
     * An access-control device's door remote control (cmd open, close, alwaysOpen, alwaysClose, in JSON
     * or XML): the door's contact follows (1 open, 0 closed) in the device's working state, which GET
     * ACS_WORK_STATUS answers.
     */
    private String remoteDoor(SimulatedDevice device, String doorNo, String body, boolean json) {
        java.util.regex.Matcher cmd = java.util.regex.Pattern.compile("\"cmd\"\\s*:\\s*\"(\\w+)\"|<cmd>(\\w+)</cmd>").matcher(body);
        int door;
        try {
            door = Integer.parseInt(doorNo.trim());
        } catch (NumberFormatException e) {
            door = 0;
        }
        String command = cmd.find() ? (cmd.group(1) != null ? cmd.group(1) : cmd.group(2)) : "";
        boolean open = "open".equals(command) || "alwaysOpen".equals(command);
        boolean close = "close".equals(command) || "alwaysClose".equals(command);
        if (door < 1 || !(open || close)) {
            return status(json, 4, "Invalid Content", "badParameters");
        }
        String stored = device.isapi(ACS_WORK_STATUS);
        JsonObject state = stored == null ? null : gson.fromJson(stored, JsonObject.class);
        JsonObject work = state != null && state.has("AcsWorkStatus") ? state.getAsJsonObject("AcsWorkStatus") : new JsonObject();
        JsonArray contacts = work.has("magneticStatus") ? work.getAsJsonArray("magneticStatus") : new JsonArray();
        JsonArray updated = new JsonArray();
        for (int i = 0; i < Math.max(door, contacts.size()); i++) {
            updated.add(i == door - 1 ? (open ? 1 : 0) : i < contacts.size() ? contacts.get(i).getAsInt() : 0);
        }
        work.add("magneticStatus", updated);
        JsonObject reply = new JsonObject();
        reply.add("AcsWorkStatus", work);
        device.putIsapi(ACS_WORK_STATUS, gson.toJson(reply));
        return status(json, 1, "OK", "ok");
    }

    /**
     * An access-control device's event search (AcsEventCond: searchID, searchResultPosition, maxResults) in the log
     * the device holds (AcsEvent with its InfoList): at most maxResults entries from the position. A device that
     * holds no log answers notSupport, a search without its condition badParameters.
     */
    private String searchEvents(SimulatedDevice device, String body) {
        String stored = device.isapi(ACS_EVENT);
        if (stored == null) {
            return status(true, 4, "Invalid Operation", "notSupport");
        }
        JsonObject request = body.trim().isEmpty() ? null : gson.fromJson(body, JsonObject.class);
        if (request == null || !request.has("AcsEventCond")) {
            return status(true, 4, "Invalid Content", "badParameters");
        }
        JsonObject cond = request.getAsJsonObject("AcsEventCond");
        JsonObject log = gson.fromJson(stored, JsonObject.class).getAsJsonObject("AcsEvent");
        JsonArray all = log != null && log.has("InfoList") ? log.getAsJsonArray("InfoList") : new JsonArray();
        int from = cond.has("searchResultPosition") ? cond.get("searchResultPosition").getAsInt() : 0;
        int max = cond.has("maxResults") ? cond.get("maxResults").getAsInt() : 0;
        JsonArray found = new JsonArray();
        for (int i = from; i < all.size() && found.size() < max; i++) {
            found.add(all.get(i));
        }
        JsonObject event = new JsonObject();
        event.addProperty("searchID", cond.has("searchID") ? cond.get("searchID").getAsString() : "");
        event.addProperty("responseStatusStrg", found.size() == 0 ? "NO MATCH" : from + found.size() < all.size() ? "MORE" : "OK");
        event.addProperty("numOfMatches", found.size());
        event.addProperty("totalMatches", all.size());
        if (found.size() > 0) {
            event.add("InfoList", found);
        }
        JsonObject reply = new JsonObject();
        reply.add("AcsEvent", event);
        return gson.toJson(reply);
    }

    /** A door station's remote unlock through the cloud: its lock (lockId, from 0) opens as the door's remote control opens it. */
    Object unlock(String serial, String lockId) {
        SimulatedDevice device = SimulatedDevices.findBySerial(serial);
        if (device == null) {
            return v3(DEVICE_NOT_FOUND);
        }
        if (!device.isOnline()) {
            return v3(DEVICE_OFFLINE);
        }
        int lock;
        try {
            lock = Integer.parseInt(String.valueOf(lockId));
        } catch (NumberFormatException e) {
            return v3(BAD_PARAMETER);
        }
        if (lock >= device.locks) {
            return v3(BAD_PARAMETER);
        }
        String status = remoteDoor(device, String.valueOf(lock + 1), "{\"cmd\":\"open\"}", true);
        return status.contains("\"statusCode\":1,") ? v3(OK) : v3(BAD_PARAMETER);
    }

    /** Each channel's custom sound status as the device keeps it ("1": none yet, "0": a sound is set). */
    private Map<String, String> channelStates(SimulatedDevice device) {
        Map<String, String> states = new LinkedHashMap<>();
        for (int channel = device.startChannel; channel < device.startChannel + device.analogChannels; channel++) {
            states.put(String.valueOf(channel), "1");
        }
        String stored = device.isapi(CUSTOM_AUDIO_STATUS);
        JsonObject status = stored == null ? null : gson.fromJson(stored, JsonObject.class);
        if (status != null && status.has("CustomAudioInfoList")) {
            for (JsonElement element : status.getAsJsonArray("CustomAudioInfoList")) {
                JsonObject item = element.getAsJsonObject();
                states.put(item.get("channelID").getAsString(), item.get("audioStatus").getAsString());
            }
        }
        return states;
    }

    private static String status(boolean json, int code, String text, String subCode) {
        if (json) {
            return "{\"statusCode\":" + code + ",\"statusString\":\"" + text + "\",\"subStatusCode\":\"" + subCode + "\"}";
        }
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ResponseStatus><statusCode>" + code
                + "</statusCode><statusString>" + text + "</statusString><subStatusCode>" + subCode
                + "</subStatusCode></ResponseStatus>";
    }
}
