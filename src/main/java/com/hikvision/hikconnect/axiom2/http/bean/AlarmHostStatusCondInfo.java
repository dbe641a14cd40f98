package com.hikvision.hikconnect.axiom2.http.bean;

import java.util.List;

/**
 * What a status query asks for: each kind of device by a flag, optionally narrowed to the given
 * numbers (no numbers: all of that kind).
 */
public class AlarmHostStatusCondInfo {
    public AlarmHostStatusCond alarmHostStatusCond;

    /** A query for every zone and every peripheral. */
    public static AlarmHostStatusCondInfo all() {
        AlarmHostStatusCondInfo info = new AlarmHostStatusCondInfo();
        info.alarmHostStatusCond = new AlarmHostStatusCond();
        AlarmHostStatusCond cond = info.alarmHostStatusCond;
        cond.zoneStatus = cond.remote = cond.outputMod = cond.siren = cond.repeater = cond.cardReader = cond.keypad = true;
        return info;
    }

    public static class AlarmHostStatusCond {
        public Boolean zoneStatus;
        public List<Integer> zoneNo;
        public Boolean remote;
        public List<Integer> remoteNo;
        public Boolean outputMod;
        public List<Integer> outputModNo;
        public Boolean siren;
        public List<Integer> sirenNo;
        public Boolean repeater;
        public List<Integer> repeaterNo;
        public Boolean cardReader;
        public List<Integer> cardReaderNo;
        public Boolean keypad;
        public List<Integer> keypadNo;
    }
}
