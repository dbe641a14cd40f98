package com.hikvision.hikconnect.sdk.pre.http.bean.message;

import com.hikvision.hikconnect.sdk.alarm.AlarmLogInfo;
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

import java.util.List;

/**
 * A page of the alarm messages of the devices and dates filtered for.
 */
public class FilterListResp extends BaseRespV3 {

    public List<AlarmLogInfo> alarms;
}
