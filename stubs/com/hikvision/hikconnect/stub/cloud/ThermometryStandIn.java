/*
 * STAND-IN, part of the cloud stand-in (CloudStandInServer): the temperature-screening interfaces
 * behind the SaaS proxy (customer/proxy/...): the cloud alarm subscriptions of each channel, the
 * pages of temperature records, one record by its id (as a temperature push names it), and mailing
 * temperature or people-counting records as an Excel file (the reply tells the app to wait
 * exportInterval seconds before the next). It keeps each account's subscriptions and records in memory;
 * addRecord records a measurement, exports() lists the mails asked for.
 */
package com.hikvision.hikconnect.stub.cloud;

import static com.hikvision.hikconnect.stub.cloud.SaasReply.reply;
import static com.hikvision.hikconnect.stub.cloud.SaasReply.withAccount;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer.Account;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer.Request;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class ThermometryStandIn {

    public static final String SUCCESS = SaasReply.SUCCESS;
    public static final String NO_SESSION = SaasReply.NO_SESSION;
    public static final String BAD_REQUEST = SaasReply.BAD_REQUEST;

    private static final String EXPORT = "customer/proxy/customer/excel/email/send/v1/";

    /** By user id, then "serial:channel": the alarm types subscribed. */
    private final Map<String, Map<String, Set<String>>> subscriptions = new ConcurrentHashMap<>();
    /** By user id: the records, newest first. */
    private final Map<String, List<Map<String, Object>>> records = new ConcurrentHashMap<>();
    private final List<JsonObject> exports = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger recordIds = new AtomicInteger();
    /** The seconds an account waits between two mails of records, as the reply's retryTime tells the app. */
    public volatile int exportInterval = 60;
    private final CloudStandInServer server;

    ThermometryStandIn(CloudStandInServer server) {
        this.server = server;
        server.route("POST customer/proxy/vca/v1/alarm/subscribe", r -> withAccount(r, this::subscribe));
        server.route("POST customer/proxy/vca/v1/alarm/subscribeStatus", r -> withAccount(r, this::subscribeStatus));
        server.route("POST customer/proxy/vca/v1/thermalcamera/history", r -> withAccount(r, this::history));
        server.route("POST " + EXPORT + "thermometry/logs", r -> withAccount(r, this::export));
        server.route("POST " + EXPORT + "passenger/flow/logs", r -> withAccount(r, this::export));
    }

    /** Records a measurement of a channel: thermalAbnormal 0 normal, 1 abnormal; mask 1 worn, 0 not. */
    public Map<String, Object> addRecord(Account account, String serial, int channel, String temperature,
            int thermalAbnormal, int mask, String occurTime, String faceUrl) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("id", "T" + recordIds.incrementAndGet());
        record.put("deviceSerial", serial);
        record.put("channelNo", channel);
        record.put("temperature", temperature);
        record.put("thermalAbnormal", thermalAbnormal);
        record.put("thermometryUnit", 0);
        record.put("mask", mask);
        record.put("occurTime", occurTime);
        record.put("faceURL", faceUrl);
        records.computeIfAbsent(account.userId, id -> Collections.synchronizedList(new ArrayList<>())).add(0, record);
        server.route("GET customer/proxy/vca/v1/thermalcamera/history/" + record.get("id"), r -> r.account == null
                ? reply(NO_SESSION, null) : reply(SUCCESS, Collections.singletonMap("log", record)));
        return record;
    }

    /** The alarm types the account subscribed for the channel. */
    public Set<String> subscribed(Account account, String serial, int channel) {
        return subscriptions.getOrDefault(account.userId, Collections.emptyMap())
                .getOrDefault(serial + ":" + channel, Collections.emptySet());
    }

    /** The export requests received, oldest first. */
    public List<JsonObject> exports() {
        return new ArrayList<>(exports);
    }

    private static String text(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private Object subscribe(Request r) {
        String serial = text(r.json, "deviceSerial");
        JsonArray list = r.json.getAsJsonArray("subscribeList");
        if (serial.isEmpty() || !r.json.has("channelNo") || list == null) {
            return reply(BAD_REQUEST, null);
        }
        Set<String> types = subscriptions.computeIfAbsent(r.account.userId, id -> new ConcurrentHashMap<>())
                .computeIfAbsent(serial + ":" + r.json.get("channelNo").getAsInt(), k -> Collections.synchronizedSet(new LinkedHashSet<>()));
        for (JsonElement element : list) {
            JsonObject item = element.getAsJsonObject();
            String type = text(item, "alarmType");
            if (type.isEmpty()) {
                return reply(BAD_REQUEST, null);
            }
            if (item.has("isSubscribe") && item.get("isSubscribe").getAsBoolean()) {
                types.add(type);
            } else {
                types.remove(type);
            }
        }
        return reply(SUCCESS, null);
    }

    private Object subscribeStatus(Request r) {
        String serial = text(r.json, "deviceSerial");
        JsonArray channels = r.json.getAsJsonArray("channelNo");
        if (serial.isEmpty() || channels == null) {
            return reply(BAD_REQUEST, null);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement channel : channels) {
            Set<String> types = subscribed(r.account, serial, channel.getAsInt());
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("channelNo", channel.getAsInt());
            item.put("isReceiveDeviceAlarm", !types.isEmpty());
            item.put("subscribedAlarmType", new ArrayList<>(types));
            list.add(item);
        }
        return reply(SUCCESS, Collections.singletonMap("subscribeList", list));
    }

    /** A page of records after the one named by offset, within the time range, devices and attributes. */
    private Object history(Request r) {
        String offset = text(r.json, "offset");
        String begin = text(r.json, "beginTime");
        String end = text(r.json, "endTime");
        int pageSize = r.json.has("pageSize") ? r.json.get("pageSize").getAsInt() : 20;
        Set<String> serials = new LinkedHashSet<>();
        JsonArray devices = r.json.getAsJsonArray("devices");
        if (devices != null) {
            for (JsonElement device : devices) {
                serials.add(text(device.getAsJsonObject(), "serial"));
            }
        }
        Set<Integer> attrs = new LinkedHashSet<>();
        JsonArray attrArray = r.json.getAsJsonArray("attrs");
        if (attrArray != null) {
            for (JsonElement attr : attrArray) {
                attrs.add(attr.getAsInt());
            }
        }
        List<Map<String, Object>> page = new ArrayList<>();
        boolean started = offset.isEmpty();
        for (Map<String, Object> record : new ArrayList<>(records.getOrDefault(r.account.userId, Collections.emptyList()))) {
            if (!started) {
                started = offset.equals(record.get("id"));
                continue;
            }
            Instant time = instant((String) record.get("occurTime"));
            if ((!begin.isEmpty() && time.isBefore(instant(begin))) || (!end.isEmpty() && time.isAfter(instant(end)))
                    || (!serials.isEmpty() && !serials.contains(record.get("deviceSerial")))
                    || (attrs.contains(1) && !Integer.valueOf(1).equals(record.get("thermalAbnormal")))
                    || (attrs.contains(2) && !Integer.valueOf(0).equals(record.get("mask")))) {
                continue;
            }
            if (page.size() == pageSize) {
                break;
            }
            page.add(record);
        }
        return reply(SUCCESS, Collections.singletonMap("logs", page));
    }

    /** A time as the app sends it (UTC, "2026-12-14T00:00:00Z") or as a record holds it (local, "2026-12-14 12:00:00"). */
    private static Instant instant(String time) {
        try {
            return Instant.parse(time);
        } catch (DateTimeParseException e) {
            return LocalDateTime.parse(time.replace(' ', 'T')).atZone(ZoneId.systemDefault()).toInstant();
        }
    }

    private Object export(Request r) {
        if (text(r.json, "sendToEmail").isEmpty()) {
            return reply(BAD_REQUEST, null);
        }
        exports.add(r.json);
        Map<String, Object> reply = reply(SUCCESS, null);
        reply.put("retryTime", exportInterval);
        return reply;
    }
}
