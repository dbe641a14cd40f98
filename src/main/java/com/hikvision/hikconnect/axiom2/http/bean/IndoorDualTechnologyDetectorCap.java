/*
 * Dual-technology detector capabilities beyond the base set: distance, alarm logic and trigger
 * interval options, plus a triggerNumLimited range.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

public class IndoorDualTechnologyDetectorCap extends BaseDetectorCap {
    public OptionNumberListResp distance;
    public OptionListResp alarmLogic;
    public OptionNumberListResp sameTriggeredTimeInterval;
    public RangeResp triggerNumLimited;
}
