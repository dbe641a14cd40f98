package com.hikvision.hikconnect.sdk.pre.http.api;

import com.hikvision.hikconnect.sdk.pre.http.bean.message.UnreadCountResp;

import retrofit2.http.GET;
import unnamed.HttpCall;

/**
 * Alarm messages and call logs of the user.
 */
public interface MessageApi {

    /** The unread alarm messages and call logs. */
    @GET("/v3/messages/unread/count")
    HttpCall<UnreadCountResp> getUnreadCount();
}
