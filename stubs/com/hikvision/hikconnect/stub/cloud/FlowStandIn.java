/*
 * STAND-IN, part of the cloud stand-in (CloudStandInServer): the people-counting (passenger flow)
 * interfaces behind the SaaS proxy (customer/proxy/...: the account's groups, a group's settings,
 * the device logins stored for the groups' devices, the groups' over-limit alarms) and the names of
 * sites and devices (v3/open/trust/v1/groupDevice/name). It keeps the groups, logins and alarms of
 * each account in memory; addGroup gives an account a group, raiseAlarm records an alarm of it. A
 * channel's people counting is a paid service: it answers expired until a test's call pays it.
 */
package com.hikvision.hikconnect.stub.cloud;

import static com.hikvision.hikconnect.stub.cloud.SaasReply.reply;
import static com.hikvision.hikconnect.stub.cloud.SaasReply.withAccount;
import static com.hikvision.hikconnect.stub.cloud.CloudStandInServer.OK;
import static com.hikvision.hikconnect.stub.cloud.CloudStandInServer.SESSION_INVALID;
import static com.hikvision.hikconnect.stub.cloud.CloudStandInServer.v3;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer.Account;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class FlowStandIn {

    /** The proxy's answers: success, no session, a bad request, a group the account lacks. */
    public static final String SUCCESS = SaasReply.SUCCESS;
    public static final String NO_SESSION = SaasReply.NO_SESSION;
    public static final String BAD_REQUEST = SaasReply.BAD_REQUEST;
    public static final String NO_GROUP = "400404";

    private static final String GROUPS = "customer/proxy/vca/v1/peoplecounting/groups";
    private static final String GROUP_INFO = "customer/proxy/vca/v1/peoplecounting/groupinfo/";

    /** A people-counting group: its devices' counting channels, limit and alarm push. */
    public static class Group {
        public final Map<String, Object> info = new LinkedHashMap<>();
        public final List<Map<String, Object>> devices = new ArrayList<>();
        final Map<String, String> deviceNames = new LinkedHashMap<>();
        String siteName;

        /** Adds a device to the group, counting on the given channels, whose service is expired (unpaid). */
        public Group addDevice(String serial, String name, boolean configPermission, int... channels) {
            Map<String, Object> device = new LinkedHashMap<>();
            device.put("deviceSerial", serial);
            device.put("configPermission", configPermission);
            List<Map<String, Object>> channelList = new ArrayList<>();
            for (int channel : channels) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("channelNo", channel);
                item.put("online", true);
                item.put("inIsIn", true);
                item.put("expired", 2);
                channelList.add(item);
            }
            device.put("channelList", channelList);
            devices.add(device);
            deviceNames.put(serial, name);
            return this;
        }

        /** Pays the service of the device's channels: they answer not expired. */
        @SuppressWarnings("unchecked")
        public Group pay(String serial, int... channels) {
            for (Map<String, Object> device : devices) {
                for (Map<String, Object> channel : (List<Map<String, Object>>) device.get("channelList")) {
                    for (int paid : channels) {
                        if (serial.equals(device.get("deviceSerial")) && Integer.valueOf(paid).equals(channel.get("channelNo"))) {
                            channel.put("expired", 0);
                        }
                    }
                }
            }
            return this;
        }
    }

    private final CloudStandInServer server;
    /** By user id: the account's groups by id. */
    private final Map<String, Map<String, Group>> groups = new ConcurrentHashMap<>();
    /** By user id: the logins stored per device serial. */
    private final Map<String, Map<String, Map<String, Object>>> logins = new ConcurrentHashMap<>();
    /** By user id: the alarms, newest first. */
    private final Map<String, List<Map<String, Object>>> alarms = new ConcurrentHashMap<>();
    private final AtomicInteger alarmIds = new AtomicInteger();

    FlowStandIn(CloudStandInServer server) {
        this.server = server;
        server.route("POST " + GROUPS, r -> withAccount(r, this::groupList));
        server.route("POST customer/proxy/customer/device/v1/account/search", r -> withAccount(r, this::searchLogins));
        server.route("POST customer/proxy/customer/device/v1/account/set", r -> withAccount(r, this::setLogins));
        server.route("POST customer/proxy/vca/v1/peoplecounting/alarm/query", r -> withAccount(r, this::alarmPage));
        server.route("POST v3/open/trust/v1/groupDevice/name", this::names);
    }

    /** Gives the account a group of the site; its devices are added on the group. */
    public Group addGroup(Account account, String groupId, String groupName, String siteId, String siteName, int threshold) {
        Group group = new Group();
        group.info.put("groupId", groupId);
        group.info.put("groupName", groupName);
        group.info.put("siteId", siteId);
        group.info.put("threshold", threshold);
        group.info.put("currentNum", 0);
        group.info.put("offset", 0);
        group.info.put("pushAlarm", true);
        group.info.put("enabled", true);
        group.siteName = siteName;
        groups.computeIfAbsent(account.userId, id -> Collections.synchronizedMap(new LinkedHashMap<>())).put(groupId, group);
        server.route("POST " + GROUP_INFO + groupId, r -> withAccount(r, req -> setGroupInfo(req, groupId)));
        return group;
    }

    /** Removes the account's group, as deleting it on the SaaS platform does. */
    public void removeGroup(Account account, String groupId) {
        Map<String, Group> held = groups.get(account.userId);
        if (held != null) {
            held.remove(groupId);
        }
    }

    /** Records an alarm of the group: its count passed the limit now. */
    public Map<String, Object> raiseAlarm(Account account, String groupId, int currentNum) {
        Group group = groups.getOrDefault(account.userId, Collections.emptyMap()).get(groupId);
        if (group == null) {
            throw new IllegalArgumentException("no group " + groupId);
        }
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        Map<String, Object> alarm = new LinkedHashMap<>();
        alarm.put("alarmId", "A" + alarmIds.incrementAndGet());
        alarm.put("currentNum", String.valueOf(currentNum));
        alarm.put("threshold", String.valueOf(group.info.get("threshold")));
        alarm.put("groupName", group.info.get("groupName"));
        alarm.put("groupId", groupId);
        alarm.put("siteId", group.info.get("siteId"));
        alarm.put("siteName", "");
        alarm.put("occurTime", utc.format(new Date()));
        alarms.computeIfAbsent(account.userId, id -> Collections.synchronizedList(new ArrayList<>())).add(0, alarm);
        return alarm;
    }

    /** Stores a device's login, as the app does once the user typed it in. */
    public void storeLogin(Account account, String deviceSerial, String user, String password) {
        Map<String, Object> login = new LinkedHashMap<>();
        login.put("deviceSerial", deviceSerial);
        login.put("account", user);
        login.put("password", password);
        logins.computeIfAbsent(account.userId, id -> new ConcurrentHashMap<>()).put(deviceSerial, login);
    }

    /** The login stored for the device, or null. */
    public Map<String, Object> login(Account account, String deviceSerial) {
        return logins.getOrDefault(account.userId, Collections.emptyMap()).get(deviceSerial);
    }

    /** The group's settings as last set. */
    public Map<String, Object> groupInfo(Account account, String groupId) {
        Group group = groups.getOrDefault(account.userId, Collections.emptyMap()).get(groupId);
        return group == null ? null : group.info;
    }

    // ---- the interfaces

    private Object groupList(Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Group group : groups.getOrDefault(r.account.userId, Collections.emptyMap()).values()) {
            Map<String, Object> item = new LinkedHashMap<>(group.info);
            item.put("deviceList", group.devices);
            list.add(item);
        }
        return reply(SUCCESS, Collections.singletonMap("groupList", list));
    }

    private Object setGroupInfo(Request r, String groupId) {
        Group group = groups.getOrDefault(r.account.userId, Collections.emptyMap()).get(groupId);
        if (group == null) {
            return reply(NO_GROUP, null);
        }
        JsonObject info = r.json.getAsJsonObject("groupInfo");
        if (info == null || !info.has("threshold") || info.get("threshold").getAsInt() <= 0) {
            return reply(BAD_REQUEST, null);
        }
        group.info.put("threshold", info.get("threshold").getAsInt());
        if (info.has("offset")) {
            group.info.put("offset", info.get("offset").getAsInt());
        }
        if (info.has("pushAlarm")) {
            group.info.put("pushAlarm", info.get("pushAlarm").getAsBoolean());
        }
        return reply(SUCCESS, null);
    }

    private Object searchLogins(Request r) {
        Map<String, Map<String, Object>> held = logins.getOrDefault(r.account.userId, Collections.emptyMap());
        List<Map<String, Object>> list = new ArrayList<>();
        JsonArray serials = r.json.getAsJsonArray("deviceSerials");
        if (serials != null) {
            for (JsonElement serial : serials) {
                if (!serial.isJsonNull() && held.containsKey(serial.getAsString())) {
                    list.add(held.get(serial.getAsString()));
                }
            }
        }
        return reply(SUCCESS, Collections.singletonMap("list", list));
    }

    private Object setLogins(Request r) {
        // the people counting sends the logins as "list", the temperature screening as "deviceAccounts"
        JsonArray list = r.json.has("list") ? r.json.getAsJsonArray("list") : r.json.getAsJsonArray("deviceAccounts");
        if (list == null) {
            return reply(BAD_REQUEST, null);
        }
        Map<String, Map<String, Object>> held = logins.computeIfAbsent(r.account.userId, id -> new ConcurrentHashMap<>());
        for (JsonElement element : list) {
            JsonObject info = element.getAsJsonObject();
            if (!info.has("deviceSerial")) {
                return reply(BAD_REQUEST, null);
            }
            Map<String, Object> login = new LinkedHashMap<>();
            login.put("deviceSerial", info.get("deviceSerial").getAsString());
            login.put("account", info.has("account") ? info.get("account").getAsString() : "");
            login.put("password", info.has("password") ? info.get("password").getAsString() : "");
            held.put(info.get("deviceSerial").getAsString(), login);
        }
        return reply(SUCCESS, null);
    }

    private static String text(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** A page of alarms after the one named by offset, within the time range and of the group if given. */
    private Object alarmPage(Request r) {
        String offset = text(r.json, "offset");
        String begin = text(r.json, "beginTime");
        String end = text(r.json, "endTime");
        String groupId = text(r.json, "groupId");
        int pageSize = r.json.has("pageSize") ? r.json.get("pageSize").getAsInt() : 10;
        List<Map<String, Object>> page = new ArrayList<>();
        boolean started = offset.isEmpty();
        for (Map<String, Object> alarm : new ArrayList<>(alarms.getOrDefault(r.account.userId, Collections.emptyList()))) {
            if (!started) {
                started = offset.equals(alarm.get("alarmId"));
                continue;
            }
            String time = (String) alarm.get("occurTime");
            if ((!begin.isEmpty() && time.compareTo(begin) < 0) || (!end.isEmpty() && time.compareTo(end) > 0)
                    || (!groupId.isEmpty() && !groupId.equals(alarm.get("groupId")))) {
                continue;
            }
            if (page.size() == pageSize) {
                break;
            }
            page.add(alarm);
        }
        return reply(SUCCESS, Collections.singletonMap("alarmList", page));
    }

    /** The names of the sites (groups) and devices asked for, from the groups the account holds. */
    private Object names(Request r) {
        if (r.account == null) {
            return v3(SESSION_INVALID);
        }
        List<String> siteIds = split(r.param("groupIds"));
        List<String> serials = split(r.param("serials"));
        Map<String, String> groupNames = new LinkedHashMap<>();
        Map<String, String> deviceNames = new LinkedHashMap<>();
        for (Group group : groups.getOrDefault(r.account.userId, Collections.emptyMap()).values()) {
            if (siteIds.contains(String.valueOf(group.info.get("siteId")))) {
                groupNames.put(String.valueOf(group.info.get("siteId")), group.siteName);
            }
            for (Map.Entry<String, String> device : group.deviceNames.entrySet()) {
                if (serials.contains(device.getKey())) {
                    deviceNames.put(device.getKey(), device.getValue());
                }
            }
        }
        return v3(OK).with("groupNames", groupNames).with("deviceNames", deviceNames);
    }

    private static List<String> split(String text) {
        List<String> items = new ArrayList<>();
        if (text != null) {
            for (String item : text.split(",")) {
                if (!item.trim().isEmpty()) {
                    items.add(item.trim());
                }
            }
        }
        return items;
    }
}
