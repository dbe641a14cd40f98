/*
 * Glass-break detector capabilities beyond the base set: option lists for the two sensitivity
 * switches, distance, alarm logic and trigger interval, and a range for triggerNumLimited.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

public class GlassBreakDetectorCap extends BaseDetectorCap {
    public OptionBooleanListResp sensitivityEnabled;
    public OptionBooleanListResp glassBreakSensitivityEnabled;
    public OptionNumberListResp distance;
    public OptionListResp alarmLogic;
    public OptionNumberListResp sameTriggeredTimeInterval;
    public RangeResp triggerNumLimited;
}
