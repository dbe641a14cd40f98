/*
 * STAND-IN, part of the cloud stand-in (CloudStandInServer): the play tokens the player sends to
 * the stream servers (POST api/user/token/get, count = how many). A signed-in session gets that
 * many fresh tokens; so does a door's play account of the open API (POST api/user/token, with
 * accessToken and appKey), whose tokens are counted in openTokens. A signed-in session also gets
 * the P2P settings the player connects with (GET v3/configs/p2p): a fresh ticket and secret, valid
 * for a day, kept by user id in p2pTickets.
 */
package com.hikvision.hikconnect.stub.cloud;

import static com.hikvision.hikconnect.stub.cloud.CloudStandInServer.BAD_PARAMETER;
import static com.hikvision.hikconnect.stub.cloud.CloudStandInServer.OK;
import static com.hikvision.hikconnect.stub.cloud.CloudStandInServer.SESSION_INVALID;

import com.hikvision.hikconnect.stub.cloud.CloudStandInServer.Request;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayTokenStandIn {

    /** By access token: how many tokens the open API handed out. */
    public final Map<String, Integer> openTokens = new java.util.concurrent.ConcurrentHashMap<>();

    /** By user id: the P2P tickets handed to the account's sessions, oldest first. */
    public final Map<String, List<String>> p2pTickets = new java.util.concurrent.ConcurrentHashMap<>();

    PlayTokenStandIn(CloudStandInServer server) {
        server.route("POST api/user/token/get", this::tokens);
        server.route("GET v3/configs/p2p", this::p2pConfig);
        server.route("POST api/user/token", r -> openTokens(r, server.attendance));
    }

    private Object openTokens(Request r, AttendanceStandIn attendance) {
        Map<String, Object> reply = new LinkedHashMap<>();
        String accessToken = r.param("accessToken");
        String count = r.param("count");
        if (accessToken == null || !attendance.isPlayAccount(accessToken, r.param("appKey"))) {
            reply.put("code", "10002");
            reply.put("msg", "accessToken invalid");
        } else if (count == null || Integer.parseInt(count) <= 0) {
            reply.put("code", "10001");
            reply.put("msg", "parameter error");
        } else {
            reply.put("code", "200");
            reply.put("msg", "Operation succeeded");
            reply.put("tokenArray", fresh(Integer.parseInt(count)));
            openTokens.merge(accessToken, Integer.parseInt(count), Integer::sum);
        }
        return reply;
    }

    private static List<String> fresh(int count) {
        List<String> tokens = new ArrayList<>();
        for (int i = count; i > 0; i--) {
            tokens.add(UUID.randomUUID().toString().replace("-", ""));
        }
        return tokens;
    }

    private Object tokens(Request r) {
        Map<String, Object> reply = new LinkedHashMap<>();
        String count = r.param("count");
        if (r.account == null) {
            reply.put("resultCode", SESSION_INVALID);
        } else if (count == null || Integer.parseInt(count) <= 0) {
            reply.put("resultCode", BAD_PARAMETER);
        } else {
            reply.put("resultCode", 0);
            reply.put("tokens", fresh(Integer.parseInt(count)));
        }
        return reply;
    }

    private Object p2pConfig(Request r) {
        if (r.account == null) {
            return CloudStandInServer.v3(SESSION_INVALID);
        }
        String ticket = fresh(1).get(0);
        p2pTickets.computeIfAbsent(r.account.userId, id -> new CopyOnWriteArrayList<>()).add(ticket);
        long expireTime = System.currentTimeMillis() + 24 * 3600 * 1000L;
        Map<String, Object> secret = new LinkedHashMap<>();
        secret.put("version", 3);
        secret.put("saltIndex", Math.floorMod(ticket.hashCode(), 16));
        secret.put("expireTime", expireTime);
        secret.put("data", fresh(1).get(0));
        return CloudStandInServer.v3(OK).with("ticket", ticket).with("expireTime", expireTime).with("secret", secret);
    }
}
