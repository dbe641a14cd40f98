/*
 * STAND-IN: the HTTP (ISAPI) port of a simulated device (SimulatedDevice), opened on this machine. open()
 * listens on the loopback address and points the device's address and HTTP port at it, so that the device
 * detail the cloud stand-in gives for the device leads the app here. It takes the pictures the app uploads
 * (a multipart POST or PUT of a JSON part and the picture, signed in as a user of the device with HTTP basic
 * authentication) and keeps them in the device: the JSON as the ISAPI resource of the path, the picture as
 * the device's picture of the path.
 */
package com.hikvision.netsdk;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

public final class DeviceHttpStandIn {

    private static final List<HttpServer> OPEN = new CopyOnWriteArrayList<>();

    private DeviceHttpStandIn() {
    }

    /** Opens the device's HTTP port on this machine; the device's address and HTTP port now name it. */
    public static SimulatedDevice open(SimulatedDevice device) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        HttpServer server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        server.createContext("/", exchange -> {
            try {
                answer(exchange, handle(device, exchange));
            } finally {
                exchange.close();
            }
        });
        server.start();
        OPEN.add(server);
        device.address = loopback.getHostAddress();
        device.httpPort = server.getAddress().getPort();
        return device;
    }

    /** Closes every port opened here. */
    public static void closeAll() {
        for (HttpServer server : OPEN) {
            server.stop(0);
        }
        OPEN.clear();
    }

    /** The HTTP status of the request, after keeping what it uploads. */
    private static int handle(SimulatedDevice device, HttpExchange exchange) throws IOException {
        if (!device.isOnline()) {
            return 503;
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String[] user = auth == null || !auth.startsWith("Basic ") ? new String[0]
                : new String(Base64.getDecoder().decode(auth.substring(6)), StandardCharsets.UTF_8).split(":", 2);
        if (user.length != 2 || !user[1].equals(device.password(user[0]))) {
            exchange.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"device\"");
            return 401;
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String method = exchange.getRequestMethod();
        if (!("POST".equals(method) || "PUT".equals(method)) || type == null || !type.contains("boundary=")) {
            return 400;
        }
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        // one char a byte, so the picture's bytes come back unchanged
        String body = new String(read(exchange.getRequestBody()), StandardCharsets.ISO_8859_1);
        String json = null;
        byte[] picture = null;
        for (String part : body.split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split).toLowerCase(Locale.ROOT);
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            if (headers.contains("content-type: image/")) {
                picture = content.getBytes(StandardCharsets.ISO_8859_1);
            } else if (headers.contains("content-type: application/json")) {
                json = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            }
        }
        if (picture == null) {
            return 400;
        }
        String path = exchange.getRequestURI().getPath();
        device.putPicture(path, picture);
        if (json != null) {
            device.putIsapi(path, json);
        }
        return 200;
    }

    private static void answer(HttpExchange exchange, int status) throws IOException {
        String text = status == 200 ? "{\"statusCode\":1,\"statusString\":\"OK\",\"subStatusCode\":\"ok\"}"
                : "{\"statusCode\":4,\"statusString\":\"Invalid Operation\",\"errorCode\":" + status + "}";
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
