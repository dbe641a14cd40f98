package com.hikvision.hikconnect.sdk.pre.http.bean.message;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

/** The user's unread alarm messages and call logs. */
public class UnreadCountResp extends BaseRespV3 {

    public int alarmCount;

    public int callCount;
}
