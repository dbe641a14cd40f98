/*
 * Holds a relay output's configuration as read from and written to the hub. copy builds a
 * duplicate down through the scenario configs and the schedule segments, so edits made on the
 * result leave the loaded object unchanged, with one shared list noted below. copyOf is the shared
 * helper that gives each copied list its own ArrayList.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A relay output's configuration: its areas, its state at power-up, and the scenarios (alarm,
 * arm, disarm, clear alarm, fault, manual, schedule) that switch it.
 */
public class OutputInfo implements Serializable {
    public int id;
    public String name;
    public Boolean related;
    public List<Integer> subSystem;
    /** OutputModuleStatusEnum: the relay's state at power-up */
    public String originalStatus;
    /** ScenarioTypeEnum types */
    public List<String> scenarioType;
    public OutputScenarioConfig alarmCfg;
    public OutputScenarioConfig armCfg;
    public OutputScenarioConfig disarmCfg;
    public OutputScenarioConfig clearAlarmCfg;
    public OutputScenarioConfig faultCfg;
    public OutputScenarioConfig manualCfg;
    /**
     * Unlike the scenario configs, the schedule is a list, and each entry wraps one TimeSegment.
     */
    public List<OutputScheduleConfig> scheduleCfg;

    public static class OutputScenarioConfig implements Serializable {
        /** "latch" keeps the relay switched; "pulse" switches it for pulseDuration seconds */
        public String relayMode;
        public Integer pulseDuration;
        public String contactStatus;
        public List<String> alarmType;
        public List<String> armType;
        public List<String> faultType;
        /** "and" or "or" over the linked zones */
        public String alarmLogic;
        public List<Integer> associateZoneCfg;
        public List<Integer> supportAssociatedZone;

        /**
         * alarmType, armType, faultType and associateZoneCfg get new lists, but
         * supportAssociatedZone stays the same list object as the original's, so changing it on
         * either object changes both.
         */
        public OutputScenarioConfig copy() {
            OutputScenarioConfig c = new OutputScenarioConfig();
            c.relayMode = relayMode;
            c.pulseDuration = pulseDuration;
            c.contactStatus = contactStatus;
            c.alarmType = copyOf(alarmType);
            c.armType = copyOf(armType);
            c.faultType = copyOf(faultType);
            c.alarmLogic = alarmLogic;
            c.associateZoneCfg = copyOf(associateZoneCfg);
            c.supportAssociatedZone = supportAssociatedZone;
            return c;
        }
    }

    public static class OutputScheduleConfig implements Serializable {
        public TimeSegment timeSegment;
    }

    /** One daily period during which the relay is switched; times are "HH:mm". */
    public static class TimeSegment implements Serializable {
        public Boolean enabled;
        public String beginTime;
        public String endTime;
        public String contactStatus;

        /**
         * All fields are immutable Boolean or String values, so copying the fields gives a fully
         * separate segment.
         */
        public TimeSegment copy() {
            TimeSegment t = new TimeSegment();
            t.enabled = enabled;
            t.beginTime = beginTime;
            t.endTime = endTime;
            t.contactStatus = contactStatus;
            return t;
        }
    }

    public OutputInfo copy() {
        OutputInfo o = new OutputInfo();
        o.id = id;
        o.name = name;
        o.related = related;
        // copyOf makes a new list of the same elements; Integer and String elements are immutable,
        // so the copy is independent.
        o.subSystem = copyOf(subSystem);
        o.originalStatus = originalStatus;
        o.scenarioType = copyOf(scenarioType);
        // Each scenario gets its own copy through OutputScenarioConfig.copy, and a null scenario
        // stays null.
        o.alarmCfg = alarmCfg == null ? null : alarmCfg.copy();
        o.armCfg = armCfg == null ? null : armCfg.copy();
        o.disarmCfg = disarmCfg == null ? null : disarmCfg.copy();
        o.clearAlarmCfg = clearAlarmCfg == null ? null : clearAlarmCfg.copy();
        o.faultCfg = faultCfg == null ? null : faultCfg.copy();
        o.manualCfg = manualCfg == null ? null : manualCfg.copy();
        // A null schedule stays null rather than becoming empty. Otherwise each entry is rebuilt:
        // two segments give two new OutputScheduleConfig objects, each with its own TimeSegment
        // copy.
        if (scheduleCfg != null) {
            o.scheduleCfg = new ArrayList<>();
            for (OutputScheduleConfig s : scheduleCfg) {
                OutputScheduleConfig c = new OutputScheduleConfig();
                // A null segment stays null inside a new wrapper.
                c.timeSegment = s.timeSegment == null ? null : s.timeSegment.copy();
                o.scheduleCfg.add(c);
            }
        }
        return o;
    }

    /**
     * Returns null for null and otherwise a new ArrayList with the same elements; for example [1,
     * 2] gives a separate [1, 2]. The elements themselves are not copied.
     */
    private static <T> List<T> copyOf(List<T> list) {
        return list == null ? null : new ArrayList<>(list);
    }
}
