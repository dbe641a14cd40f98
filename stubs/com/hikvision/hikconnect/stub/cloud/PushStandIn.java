/*
 * STAND-IN, part of the cloud stand-in (CloudStandInServer), for the two push servers the app
 * registers with, which can't be had here; they answer at the cloud stand-in's address.
 * - The app's push server: a phone's push channel registers its token for the signed-in user
 *   (GET inter.do?action=register&username=..&type=..&sim=..&token=..&sessionid=..). Each
 *   phone's (sim's) last registration is kept; the answer is 1 when the user, token and session are
 *   all given, else 0. The app finds it, and the long link's server, through the cloud's server
 *   info (GET v3/configs/servers), which names this address for the caller's area.
 * - The Pyronix panels' push server: a phone registers its push token (POST updatepush.php, status
 *   "registered" or "loggedout"); a panel's event (raise) becomes a message, numbered in order, for
 *   each phone registered then; a phone fetches its messages after a message id, newest first
 *   (POST getpush.php), and deletes them up to one (POST deletepush.php). The app finds it through
 *   its pyronix.server setting.
 */
package com.hikvision.hikconnect.stub.cloud;

import com.google.gson.JsonObject;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer.Request;

import java.net.URI;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PushStandIn {

    /** The app's push server: each phone's last registration, by its sim. */
    private final Map<String, Map<String, String>> registrations = new ConcurrentHashMap<>();
    /** The Pyronix push server: the state of each phone's token, and its messages, newest first. */
    private final Map<String, String> pyronixPhones = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> pyronixMessages = new ConcurrentHashMap<>();
    private long lastMessageId;

    PushStandIn(CloudStandInServer server) {
        server.route("GET inter.do", this::register);
        server.route("GET v3/configs/servers", r -> {
            if (r.account == null) {
                return CloudStandInServer.v3(CloudStandInServer.SESSION_INVALID);
            }
            int port = URI.create(server.getAddress()).getPort();
            JsonObject info = new JsonObject();
            info.addProperty("area", String.valueOf(r.account.areaId));
            info.addProperty("pushAddr", "127.0.0.1");
            info.addProperty("pushHttpsPort", port);
            info.addProperty("pushDasDomain", "127.0.0.1");
            info.addProperty("pushDasPort", port);
            return CloudStandInServer.v3(CloudStandInServer.OK).with("serverInfo", info);
        });
        server.route("POST updatepush.php", r -> {
            pyronixPhones.put(token(r), String.valueOf(r.param("status")));
            return 1;
        });
        server.route("POST getpush.php", r -> Collections.singletonMap("detail", pyronixMessagesOf(r, true)));
        server.route("POST deletepush.php", r -> {
            synchronized (this) {
                pyronixMessagesOf(r, false).clear();
            }
            return 1;
        });
    }

    /** The phones' registrations with the app's push server, by sim. */
    public Map<String, Map<String, String>> registrations() {
        return Collections.unmodifiableMap(registrations);
    }

    /** A Pyronix panel's event: a message for each registered phone; returns its id. */
    public synchronized long raise(String panelId, String event, String ipc) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("id", ++lastMessageId);
        message.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        message.put("panelId", panelId);
        message.put("event", event);
        message.put("ipc", ipc);
        pyronixPhones.forEach((token, state) -> {
            if ("registered".equals(state)) {
                pyronixMessages.computeIfAbsent(token, t -> new ArrayList<>()).add(0, message);
            }
        });
        return lastMessageId;
    }

    private Object register(Request r) {
        if (!"register".equals(r.param("action")) || r.param("username") == null || r.param("token") == null
                || r.param("sessionid") == null) {
            return 0;
        }
        registrations.put(String.valueOf(r.param("sim")), new LinkedHashMap<>(r.params));
        return 1;
    }

    private static String token(Request r) {
        return String.valueOf(r.param("apns"));
    }

    /** The phone's messages after lastid (newer, a copy), or up to it (older, a view of the kept list). */
    private synchronized List<Map<String, Object>> pyronixMessagesOf(Request r, boolean after) {
        List<Map<String, Object>> messages = pyronixMessages.computeIfAbsent(token(r), t -> new ArrayList<>());
        long lastId = r.param("lastid") == null ? 0 : Long.parseLong(r.param("lastid"));
        int newer = 0;
        while (newer < messages.size() && (Long) messages.get(newer).get("id") > lastId) {
            newer++;
        }
        return after ? new ArrayList<>(messages.subList(0, newer)) : messages.subList(newer, messages.size());
    }
}
