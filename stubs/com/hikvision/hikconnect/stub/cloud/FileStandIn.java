/*
 * STAND-IN, part of the cloud stand-in (CloudStandInServer): the cloud's file store. A multipart
 * upload (POST v3/files/upload, the file in the part that has a file name) is kept in memory and
 * answered with the addresses it can be fetched from, over https and over http (both served here).
 */
package com.hikvision.hikconnect.stub.cloud;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

import static com.hikvision.hikconnect.stub.cloud.CloudStandInServer.BAD_PARAMETER;
import static com.hikvision.hikconnect.stub.cloud.CloudStandInServer.OK;
import static com.hikvision.hikconnect.stub.cloud.CloudStandInServer.SESSION_INVALID;
import static com.hikvision.hikconnect.stub.cloud.CloudStandInServer.v3;

public class FileStandIn {

    private final CloudStandInServer server;

    FileStandIn(CloudStandInServer server) {
        this.server = server;
        server.route("POST v3/files/upload", this::upload);
    }

    private Object upload(CloudStandInServer.Request r) {
        if (r.account == null) {
            return v3(SESSION_INVALID);
        }
        byte[] file = filePart(r.body, r.headers.get("content-type"));
        if (file == null) {
            return v3(BAD_PARAMETER);
        }
        String path = "files/" + UUID.randomUUID().toString().replace("-", "");
        server.route("GET " + path, request -> file);
        return v3(OK).with("fileUrl", server.getAddress() + path).with("fileUrlHttp", server.getAddress() + path);
    }

    /** The content of the part that carries a file name, or null. */
    private static byte[] filePart(byte[] body, String contentType) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (body == null || at < 0) {
            return null;
        }
        byte[] boundary = ("--" + contentType.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, boundary, start + boundary.length);
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                // the content ends with the CRLF before the next boundary
                return Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            }
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
