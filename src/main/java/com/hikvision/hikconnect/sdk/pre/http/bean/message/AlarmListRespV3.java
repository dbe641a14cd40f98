package com.hikvision.hikconnect.sdk.pre.http.bean.message;

import com.hikvision.hikconnect.sdk.alarm.AlarmLogInfoEx;
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

import java.util.List;

/**
 * A page of the account's alarm messages.
 */
public class AlarmListRespV3 extends BaseRespV3 {

    public List<AlarmLogInfoEx> alarms;
}
