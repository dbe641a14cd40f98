package com.hikvision.hikconnect.stub.cloud;

import static com.hikvision.hikconnect.stub.cloud.CloudStandInServer.SESSION_INVALID;

import com.hikvision.hikconnect.stub.cloud.CloudStandInServer.Request;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * STAND-IN, part of the cloud stand-in (CloudStandInServer): the reply envelope that the cloud's SaaS services
 * (people counting, temperature screening, value-added services) answer in: errorCode, message, data.
 */
final class SaasReply {
    static final String SUCCESS = "0";
    static final String NO_SESSION = String.valueOf(SESSION_INVALID);
    static final String BAD_REQUEST = "400001";

    interface AccountHandler {
        Object handle(Request r);
    }

    private SaasReply() {
    }

    static Map<String, Object> reply(String code, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("errorCode", code);
        reply.put("message", SUCCESS.equals(code) ? "" : "error " + code);
        if (data != null) {
            reply.put("data", data);
        }
        return reply;
    }

    /** Answers for a signed-in account that sent a JSON body; else the session or request error. */
    static Object withAccount(Request r, AccountHandler handler) {
        if (r.account == null) {
            return reply(NO_SESSION, null);
        }
        if (r.json == null) {
            return reply(BAD_REQUEST, null);
        }
        return handler.handle(r);
    }
}
