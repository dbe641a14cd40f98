/*
 * STAND-IN, part of the cloud stand-in (CloudStandInServer): the play tokens the player sends to
 * the stream servers (POST api/user/token/get, count = how many). A signed-in session gets that
 * many fresh tokens.
 */
package com.hikvision.hikconnect.stub.cloud;

import static com.hikvision.hikconnect.stub.cloud.CloudStandInServer.BAD_PARAMETER;
import static com.hikvision.hikconnect.stub.cloud.CloudStandInServer.SESSION_INVALID;

import com.hikvision.hikconnect.stub.cloud.CloudStandInServer.Request;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class PlayTokenStandIn {

    PlayTokenStandIn(CloudStandInServer server) {
        server.route("POST api/user/token/get", this::tokens);
    }

    private Object tokens(Request r) {
        Map<String, Object> reply = new LinkedHashMap<>();
        String count = r.param("count");
        if (r.account == null) {
            reply.put("resultCode", SESSION_INVALID);
        } else if (count == null || Integer.parseInt(count) <= 0) {
            reply.put("resultCode", BAD_PARAMETER);
        } else {
            List<String> tokens = new ArrayList<>();
            for (int i = Integer.parseInt(count); i > 0; i--) {
                tokens.add(UUID.randomUUID().toString().replace("-", ""));
            }
            reply.put("resultCode", 0);
            reply.put("tokens", tokens);
        }
        return reply;
    }
}
