/*
 * Holds one siren's configuration, including two nested indicator configs for arm and disarm
 * signalling, and produces duplicates through copy(). SirenInfo.copy() copies scalars directly,
 * rebuilds subSystem, and hands each non-null indicator config to IndicatorCfg.copy(). As a
 * result, edits to a duplicate's area list or indicators never reach the source.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A siren's configuration. */
public class SirenInfo implements Serializable {
    public int id;
    public String name;
    public String seq;
    public String model;
    public Boolean related;
    public String status;
    public String sirenColor;
    public List<Integer> subSystem;
    /** 0 mutes the siren; 1-10 */
    public Integer volume;
    public Boolean LEDEnabled;
    public IndicatorCfg ArmAndDisarmIndicatorCfg;
    public IndicatorCfg DisarmIndicatorCfg;
    public Boolean alarmStrobeFlashEnabled;
    public Boolean tryAlarmEnabled;
    public Boolean buzzEnabled;
    public Integer heartBeatInterval;
    /** seconds */
    public Integer sounderAlarmDuration;

    /** How the siren signals arming and disarming: LED flashes and buzzer beeps. */
    public static class IndicatorCfg implements Serializable {
        public Boolean LEDEnabled;
        public Boolean buzzerEnabled;

        /**
         * Both fields are immutable Boolean values, so copying the references gives a fully
         * separate config.
         */
        public IndicatorCfg copy() {
            IndicatorCfg cfg = new IndicatorCfg();
            cfg.LEDEnabled = LEDEnabled;
            cfg.buzzerEnabled = buzzerEnabled;
            return cfg;
        }
    }

    /**
     * Every field is listed by hand; a new field left out here comes back null, or 0 for id, in
     * the duplicate.
     */
    public SirenInfo copy() {
        SirenInfo s = new SirenInfo();
        s.id = id;
        s.name = name;
        s.seq = seq;
        s.model = model;
        s.related = related;
        s.status = status;
        s.sirenColor = sirenColor;
        // A fresh list lets the duplicate's areas change without touching the source's; a null
        // list stays null.
        s.subSystem = subSystem == null ? null : new ArrayList<>(subSystem);
        s.volume = volume;
        s.LEDEnabled = LEDEnabled;
        // Null configs stay null rather than turning into empty IndicatorCfg objects.
        s.ArmAndDisarmIndicatorCfg = ArmAndDisarmIndicatorCfg == null ? null : ArmAndDisarmIndicatorCfg.copy();
        s.DisarmIndicatorCfg = DisarmIndicatorCfg == null ? null : DisarmIndicatorCfg.copy();
        s.alarmStrobeFlashEnabled = alarmStrobeFlashEnabled;
        s.tryAlarmEnabled = tryAlarmEnabled;
        s.buzzEnabled = buzzEnabled;
        s.heartBeatInterval = heartBeatInterval;
        s.sounderAlarmDuration = sounderAlarmDuration;
        return s;
    }
}
