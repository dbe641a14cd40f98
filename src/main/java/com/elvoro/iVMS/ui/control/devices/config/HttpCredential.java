/*
 * Sends one HTTP request built from a RequestInfo through Apache HttpClient. Each call makes a
 * fresh client with 10-second connect and read timeouts and returns the response with its body
 * already read into memory. A timeout gives null; any other I/O failure reaches the caller.
 */
package com.elvoro.iVMS.ui.control.devices.config;

import android.text.TextUtils;

import com.elvoro.iVMS.ui.control.devices.config.entity.RequestInfo;

import org.apache.http.HttpResponse;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.RequestBuilder;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Sends the web configuration page's requests to the device, logged in with the user and
 * password of the request (the device's basic or digest authentication).
 */
public final class HttpCredential {
    /**
     * Used for both the connect timeout and the socket timeout, in milliseconds.
     */
    private static final int TIMEOUT_MS = 10000;

    private HttpCredential() {
    }

    /** The device's answer, or null when it gave none in time. */
    public static HttpResponse request(RequestInfo info) throws IOException {
        CredentialsProvider credentials = new BasicCredentialsProvider();
        // With no user name no credentials are set, so a device that asks for authentication gets
        // none; AuthScope.ANY offers them to whatever host and realm asks.
        if (!TextUtils.isEmpty(info.getUserName())) {
            credentials.setCredentials(AuthScope.ANY,
                    new UsernamePasswordCredentials(info.getUserName(), info.getPassword()));
        }
        RequestConfig config = RequestConfig.custom().setConnectTimeout(TIMEOUT_MS)
                .setSocketTimeout(TIMEOUT_MS).build();
        // A null or empty method becomes GET.
        RequestBuilder builder = RequestBuilder.create(TextUtils.isEmpty(info.getMethod()) ? "GET" : info.getMethod())
                .setUri(info.getUrl()).setConfig(config);
        // Only a null body is left out; an empty string is still sent as an empty UTF-8 entity.
        if (info.getData() != null) {
            builder.setEntity(new StringEntity(info.getData(), StandardCharsets.UTF_8));
        }
        // The client is closed when this block ends, so the response body is buffered first to
        // stay readable by the caller.
        try (CloseableHttpClient client = HttpClients.custom().setDefaultCredentialsProvider(credentials).build()) {
            HttpResponse response = client.execute(builder.build());
            if (response.getEntity() != null) {
                response.setEntity(new BufferedHttpEntity(response.getEntity()));
            }
            return response;
        } catch (java.net.SocketTimeoutException | org.apache.http.conn.ConnectTimeoutException e) {
            // Both connect and read timeouts map to null; other IOExceptions propagate.
            return null;
        }
    }
}
