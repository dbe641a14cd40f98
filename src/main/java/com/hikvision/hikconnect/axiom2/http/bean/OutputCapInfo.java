/*
 * Capabilities for relay outputs, given as a range or an option list per field. Each switching
 * scenario except the schedule has its own OutputScenarioConfigCap, and the schedule has a cap
 * with only contactStatus options.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import java.io.Serializable;

/** What the hub lets the app set on a relay output and its scenarios. */
public class OutputCapInfo implements Serializable {
    public RangeResp id;
    public RangeResp name;
    public OptionNumberListResp subSystemNo;
    public RangeResp subSystem;
    public OptionListResp originalStatus;
    public OptionListResp scenarioType;
    public OutputScenarioConfigCap alarmCfg;
    public OutputScenarioConfigCap armCfg;
    public OutputScenarioConfigCap disarmCfg;
    public OutputScenarioConfigCap clearAlarmCfg;
    public OutputScenarioConfigCap faultCfg;
    public OutputScenarioConfigCap manualCfg;
    public OutputScheduleConfigCap scheduleCfg;

    /**
     * One class serves all six non-schedule scenarios; fields a reply leaves out stay null, so
     * each field must be null-checked before use.
     */
    public static class OutputScenarioConfigCap implements Serializable {
        public OptionListResp relayMode;
        public RangeResp pulseDuration;
        public OptionListResp contactStatus;
        public OptionListResp alarmType;
        public OptionListResp armType;
        public OptionListResp faultType;
    }

    public static class OutputScheduleConfigCap implements Serializable {
        public OptionListResp contactStatus;
    }
}
