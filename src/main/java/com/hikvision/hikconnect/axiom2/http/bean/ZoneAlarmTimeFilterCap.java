package com.hikvision.hikconnect.axiom2.http.bean;

/** The intervals the hub offers for filtering repeated zone alarms out of the notifications. */
public class ZoneAlarmTimeFilterCap extends BaseResponseStatusResp {
    public TimeCfgCap timeCfgCap;

    public static class TimeCfgCap {
        public OptionNumberListResp zoneAlarmEventTimeIntervalFilterCfg;
    }
}
