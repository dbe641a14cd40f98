package com.hikvision.hikconnect.axiom2.http.bean;

/** The interval (seconds) within which repeated zone alarms are not notified again. */
public class ZoneAlarmTimeFilterInfo extends BaseResponseStatusResp {
    public TimeCfg timeCfgCap;

    public static class TimeCfg {
        public Integer zoneAlarmEventTimeIntervalFilterCfg;
    }
}
