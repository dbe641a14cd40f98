package com.hikvision.hikconnect.sdk.pre.http.api;

/**
 * Alarm messages. The message list reaches the app through the message data requests; this
 * interface is only created by the event list.
 */
public interface MessageApi {
}
