/*
 * STAND-IN, part of the cloud stand-in (CloudStandInServer): the cloud's message interfaces. It
 * keeps each account's alarm messages and door-station call logs in memory (addAlarm and addCall
 * give an account one, as a device would raise it) and the records of its automations
 * (addLinkageRecord), and answers the message lists, the unread
 * counts, and reading and deleting them.
 */
package com.hikvision.hikconnect.stub.cloud;

import static com.hikvision.hikconnect.stub.cloud.CloudStandInServer.OK;
import static com.hikvision.hikconnect.stub.cloud.CloudStandInServer.SESSION_INVALID;
import static com.hikvision.hikconnect.stub.cloud.CloudStandInServer.v3;

import com.hikvision.hikconnect.stub.cloud.CloudStandInServer.Account;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer.Request;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class MessageStandIn {

    /** Alarm and call times: "yyyy-MM-dd HH:mm:ss", which sort as text. */
    private final Map<String, List<Map<String, Object>>> alarms = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> calls = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> linkageRecords = new ConcurrentHashMap<>();

    MessageStandIn(CloudStandInServer server) {
        server.route("GET v3/messages/unread/count", this::unreadCount);
        server.route("GET v3/alarms/v2/list", r -> alarmPage(r, null, null, r.param("lastTime")));
        server.route("GET v3/alarms/v2/filter", r -> alarmPage(r, r.param("deviceSerial"), r.param("startTime"), r.param("endTime")));
        server.route("POST v3/alarms/v2/delete", r -> changeAlarms(r, true));
        server.route("POST v3/alarms/v2/read", r -> changeAlarms(r, false));
        server.route("GET v3/calling/list", this::callPage);
        server.route("POST v3/calling/handle", this::handleCalls);
        server.route("POST v3/calling/handle/all", this::handleCalls);
        server.route("GET v3/smarthome/automation/v1/HC/record", this::linkageRecordPage);
    }

    /** Gives the account an unread alarm message (message type 1) of the device's channel 1. */
    public Map<String, Object> addAlarm(Account account, String deviceSerial, int alarmType, String alarmTime) {
        Map<String, Object> alarm = new LinkedHashMap<>();
        String id = UUID.randomUUID().toString().replace("-", "");
        alarm.put("alarmId", id);
        alarm.put("alarmLogId", id);
        alarm.put("messageType", 1);
        alarm.put("alarmType", alarmType);
        alarm.put("alarmTime", alarmTime);
        alarm.put("alarmStartTime", alarmTime);
        alarm.put("alarmOccurTime", alarmTime);
        alarm.put("deviceSerial", deviceSerial);
        alarm.put("channelNo", 1);
        alarm.put("readState", 0);
        alarm.put("checkState", 0);
        add(alarms, account, alarm, "alarmTime");
        return alarm;
    }

    /** Gives the account an unread, answered call of the door station's channel 1. */
    public Map<String, Object> addCall(Account account, String deviceSerial, String callingTime) {
        Map<String, Object> call = new LinkedHashMap<>();
        call.put("callingId", UUID.randomUUID().toString().replace("-", ""));
        call.put("callingTime", callingTime);
        call.put("callingStatus", 2);
        call.put("msgStatus", 0);
        call.put("deviceSerial", deviceSerial);
        call.put("channelNo", 1);
        add(calls, account, call, "callingTime");
        return call;
    }

    /** Records that the account's automation ran at executeTime (ms), triggered by the event (a trigger event code). */
    public Map<String, Object> addLinkageRecord(Account account, String linkageName, int triggerEvent, long executeTime) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("linkageName", linkageName);
        record.put("triggerEvent", triggerEvent);
        record.put("executeTime", executeTime);
        List<Map<String, Object>> list = linkageRecords.computeIfAbsent(account.userId, id -> new ArrayList<>());
        synchronized (list) {
            int at = 0;
            while (at < list.size() && (Long) list.get(at).get("executeTime") >= executeTime) {
                at++;
            }
            list.add(at, record);
        }
        return record;
    }

    /** The account's alarm messages, newest first, as the server holds them. */
    public List<Map<String, Object>> alarmsOf(Account account) {
        return snapshot(alarms, account);
    }

    public List<Map<String, Object>> callsOf(Account account) {
        return snapshot(calls, account);
    }

    private static void add(Map<String, List<Map<String, Object>>> store, Account account, Map<String, Object> item, String timeKey) {
        List<Map<String, Object>> list = store.computeIfAbsent(account.userId, id -> new ArrayList<>());
        synchronized (list) {
            int at = 0;
            while (at < list.size() && ((String) list.get(at).get(timeKey)).compareTo((String) item.get(timeKey)) >= 0) {
                at++;
            }
            list.add(at, item);
        }
    }

    private static List<Map<String, Object>> snapshot(Map<String, List<Map<String, Object>>> store, Account account) {
        List<Map<String, Object>> list = store.computeIfAbsent(account.userId, id -> new ArrayList<>());
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    private static int pageSize(Request r) {
        return r.param("pageSize") == null ? 15 : Integer.parseInt(r.param("pageSize"));
    }

    private static Set<String> ids(String csv) {
        return csv == null ? null : new HashSet<>(Arrays.asList(csv.split(",")));
    }

    // ---- the interfaces

    private Object unreadCount(Request r) {
        if (r.account == null) {
            return v3(SESSION_INVALID);
        }
        long alarmCount = alarmsOf(r.account).stream().filter(a -> Integer.valueOf(0).equals(a.get("readState"))).count();
        long callCount = callsOf(r.account).stream().filter(c -> Integer.valueOf(0).equals(c.get("msgStatus"))).count();
        return v3(OK).with("alarmCount", alarmCount).with("callCount", callCount);
    }

    /** Alarms of the device (any when null), from startTime on, older than endTime (no bound when null). */
    private Object alarmPage(Request r, String deviceSerial, String startTime, String endTime) {
        if (r.account == null) {
            return v3(SESSION_INVALID);
        }
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> alarm : alarmsOf(r.account)) {
            String time = (String) alarm.get("alarmTime");
            if ((deviceSerial == null || deviceSerial.equals(alarm.get("deviceSerial")))
                    && (startTime == null || time.compareTo(startTime) >= 0)
                    && (endTime == null || time.compareTo(endTime) < 0)
                    && page.size() < pageSize(r)) {
                page.add(alarm);
            }
        }
        return v3(OK).with("alarms", page);
    }

    private Object changeAlarms(Request r, boolean delete) {
        if (r.account == null) {
            return v3(SESSION_INVALID);
        }
        Set<String> ids = ids(r.param("alarmLogIds"));
        List<Map<String, Object>> list = alarms.computeIfAbsent(r.account.userId, id -> new ArrayList<>());
        synchronized (list) {
            if (delete) {
                list.removeIf(a -> ids == null || ids.contains(a.get("alarmLogId")));
            } else {
                list.stream().filter(a -> ids == null || ids.contains(a.get("alarmLogId")))
                        .forEach(a -> a.put("readState", 1));
            }
        }
        return v3(OK);
    }

    private Object callPage(Request r) {
        if (r.account == null) {
            return v3(SESSION_INVALID);
        }
        String endTime = r.param("endTime");
        String deviceSerial = r.param("deviceSerial");
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> call : callsOf(r.account)) {
            if ((deviceSerial == null || deviceSerial.equals(call.get("deviceSerial")))
                    && (endTime == null || ((String) call.get("callingTime")).compareTo(endTime) < 0)
                    && page.size() < pageSize(r)) {
                page.add(call);
            }
        }
        return v3(OK).with("data", page);
    }

    /**
     * A page of the records, newest first: after the first page, those from lastRecordTime back,
     * less the repeatCount records of exactly lastRecordTime that the page before handed out.
     */
    private Object linkageRecordPage(Request r) {
        if (r.account == null) {
            return v3(SESSION_INVALID);
        }
        long lastTime = r.param("lastRecordTime") == null ? 0 : Long.parseLong(r.param("lastRecordTime"));
        int skip = r.param("repeatCount") == null ? 0 : Integer.parseInt(r.param("repeatCount"));
        List<Map<String, Object>> all = snapshot(linkageRecords, r.account);
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> record : all) {
            long time = (Long) record.get("executeTime");
            if (lastTime > 0 && (time > lastTime || (time == lastTime && skip-- > 0))) {
                continue;
            }
            if (page.size() < pageSize(r)) {
                page.add(record);
            }
        }
        int repeat = 0;
        if (!page.isEmpty()) {
            long pageLast = (Long) page.get(page.size() - 1).get("executeTime");
            for (Map<String, Object> record : page) {
                repeat += (Long) record.get("executeTime") == pageLast ? 1 : 0;
            }
            if (pageLast == lastTime) {
                repeat += r.param("repeatCount") == null ? 0 : Integer.parseInt(r.param("repeatCount"));
            }
        }
        return v3(OK).with("records", page).with("total", all.size()).with("repeatCount", repeat);
    }

    /** type 1 marks the calls (callingIds; all when absent) read, type 2 deletes them. */
    private Object handleCalls(Request r) {
        if (r.account == null) {
            return v3(SESSION_INVALID);
        }
        boolean delete = "2".equals(r.param("type"));
        Set<String> ids = ids(r.param("callingIds"));
        List<Map<String, Object>> list = calls.computeIfAbsent(r.account.userId, id -> new ArrayList<>());
        synchronized (list) {
            if (delete) {
                list.removeIf(c -> ids == null || ids.contains(c.get("callingId")));
            } else {
                list.stream().filter(c -> ids == null || ids.contains(c.get("callingId")))
                        .forEach(c -> c.put("msgStatus", 1));
            }
        }
        return v3(OK);
    }
}
