/*
 * STAND-IN, part of the cloud stand-in (CloudStandInServer): the cloud's device shares. It keeps,
 * per account, the devices others shared to it (addShare) and the other users' requests for its
 * own devices (addShareRequest), and answers their lists and counts, giving a share back or
 * deleting it, granting, refusing or clearing a request (kept in granted and refused), and sharing
 * the account's devices to the user of a share QR code.
 */
package com.hikvision.hikconnect.stub.cloud;

import static com.hikvision.hikconnect.stub.cloud.CloudStandInServer.OK;
import static com.hikvision.hikconnect.stub.cloud.CloudStandInServer.SESSION_INVALID;
import static com.hikvision.hikconnect.stub.cloud.CloudStandInServer.v3;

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
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class ShareStandIn {

    /** The cloud's answer for a share that is not (or no longer) the account's. */
    public static final int SHARE_NOT_FOUND = 110001;

    private final CloudStandInServer server;
    private final AtomicInteger ids = new AtomicInteger(1000);
    private final Map<String, List<Map<String, Object>>> received = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> requests = new ConcurrentHashMap<>();

    ShareStandIn(CloudStandInServer server) {
        this.server = server;
        server.route("GET v3/share/count", this::count);
        server.route("GET v3/share/receive", r -> page(r, received, "shareInfos"));
        server.route("GET v3/share/request/receive", r -> page(r, requests, "shareToInfos"));
        server.route("DELETE v3/share/receive/device", this::deleteBySerial);
        server.route("PUT v3/share/request", this::grant);
        server.route("POST v3/share/qrcode", this::shareToTempUser);
    }

    /** The account's own devices (serials joined by commas) to the user of a share QR code's temporary id. */
    private Object shareToTempUser(Request r) {
        if (r.account == null) {
            return v3(SESSION_INVALID);
        }
        Account receiver = server.accountOfTempId(r.param("tempId"));
        String serials = r.param("deviceSerials");
        if (receiver == null || serials == null) {
            return v3(CloudStandInServer.BAD_PARAMETER);
        }
        List<String> held = new ArrayList<>();
        server.devicesOf(r.account).forEach(d -> held.add((String) d.info.get("deviceSerial")));
        for (String serial : serials.split(",")) {
            if (!held.contains(serial)) {
                return v3(CloudStandInServer.DEVICE_NOT_FOUND);
            }
        }
        for (String serial : serials.split(",")) {
            addShare(receiver, serial);
        }
        return v3(OK);
    }

    /** The requests the account granted, as sent (shareId, remark, shareDeviceInfo). */
    public final List<Map<String, Object>> granted = Collections.synchronizedList(new ArrayList<>());
    /** The ids of the requests the account refused. */
    public final List<Integer> refused = Collections.synchronizedList(new ArrayList<>());

    /** Shares a device of another user to the account; returns the share's id. */
    public String addShare(Account receiver, String deviceSerial) {
        String shareId = String.valueOf(ids.incrementAndGet());
        Map<String, Object> share = new LinkedHashMap<>();
        share.put("shareId", shareId);
        share.put("subSerial", deviceSerial);
        listOf(received, receiver).add(share);
        server.route("DELETE v3/share/receive/" + shareId, r -> giveBack(r, shareId));
        return shareId;
    }

    /** Another user asks the account for one of its devices, with the channels and permission. */
    public int addShareRequest(Account owner, String deviceSerial, int permission, String remark, int... channels) {
        int shareId = ids.incrementAndGet();
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("shareId", shareId);
        request.put("subSerial", deviceSerial);
        request.put("permission", permission);
        request.put("shareTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        request.put("shareUserRemark", remark);
        request.put("supportChannelNum", channels.length);
        List<Map<String, Object>> cameras = new ArrayList<>();
        for (int channel : channels) {
            Map<String, Object> camera = new LinkedHashMap<>();
            camera.put("channelNo", channel);
            camera.put("permission", permission);
            cameras.add(camera);
        }
        request.put("shareCameras", cameras);
        listOf(requests, owner).add(request);
        server.route("DELETE v3/share/request/" + shareId, r -> answerRequest(r, shareId, false));
        server.route("PUT v3/share/request/" + shareId + "/reject", r -> answerRequest(r, shareId, true));
        return shareId;
    }

    /** The shares the account still holds. */
    public List<Map<String, Object>> receivedOf(Account account) {
        return listOf(received, account);
    }

    private List<Map<String, Object>> listOf(Map<String, List<Map<String, Object>>> lists, Account account) {
        return lists.computeIfAbsent(account.userId, id -> Collections.synchronizedList(new ArrayList<>()));
    }

    private Object count(Request r) {
        if (r.account == null) {
            return v3(SESSION_INVALID);
        }
        return v3(OK).with("count", listOf(received, r.account).size())
                .with("requestCount", listOf(requests, r.account).size());
    }

    /** pageStart counts pages of pageSize. */
    private Object page(Request r, Map<String, List<Map<String, Object>>> lists, String field) {
        if (r.account == null) {
            return v3(SESSION_INVALID);
        }
        int pageStart = r.param("pageStart") == null ? 0 : Integer.parseInt(r.param("pageStart"));
        int pageSize = r.param("pageSize") == null ? 20 : Integer.parseInt(r.param("pageSize"));
        List<Map<String, Object>> all;
        List<Map<String, Object>> list = listOf(lists, r.account);
        synchronized (list) {
            all = new ArrayList<>(list);
        }
        int from = Math.min(pageStart * pageSize, all.size());
        return v3(OK).with(field, all.subList(from, Math.min(from + pageSize, all.size())));
    }

    /** The answer is the share's id, as a JSON string. */
    private Object giveBack(Request r, String shareId) {
        if (r.account == null) {
            return v3(SESSION_INVALID);
        }
        boolean removed = listOf(received, r.account).removeIf(s -> shareId.equals(s.get("shareId")));
        return removed ? shareId : v3(SHARE_NOT_FOUND);
    }

    private Object deleteBySerial(Request r) {
        if (r.account == null) {
            return v3(SESSION_INVALID);
        }
        String serial = r.param("deviceSerial");
        boolean removed = listOf(received, r.account).removeIf(s -> s.get("subSerial").equals(serial));
        return v3(removed ? OK : SHARE_NOT_FOUND);
    }

    /** Grants a request still on the account's list. */
    private Object grant(Request r) {
        if (r.account == null) {
            return v3(SESSION_INVALID);
        }
        String shareId = r.json == null || !r.json.has("shareId") ? null : r.json.get("shareId").getAsString();
        for (Map<String, Object> request : listOf(requests, r.account)) {
            if (String.valueOf(request.get("shareId")).equals(shareId)) {
                granted.add(new com.google.gson.Gson().fromJson(r.json, Map.class));
                return v3(OK);
            }
        }
        return v3(SHARE_NOT_FOUND);
    }

    /** Takes the request off the account's list; refused, when the account said no. */
    private Object answerRequest(Request r, int shareId, boolean refuse) {
        if (r.account == null) {
            return v3(SESSION_INVALID);
        }
        boolean removed = listOf(requests, r.account).removeIf(q -> Integer.valueOf(shareId).equals(q.get("shareId")));
        if (removed && refuse) {
            refused.add(shareId);
        }
        return v3(removed ? OK : SHARE_NOT_FOUND);
    }
}
