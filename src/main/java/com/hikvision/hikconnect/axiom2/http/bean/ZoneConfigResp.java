/*
 * Holds one zone's full configuration: type, delays, linked areas, cross-zone settings and linked
 * camera channels. copy() builds a duplicate that is only partly independent. linkageSubSystem and
 * RelatedChanList get new lists, and crossZoneInfo gets its own copy. supportLinkageSubSystemList
 * and the channel entries themselves stay shared.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A zone's configuration (the "Zone" object of the zone config resource). */
public class ZoneConfigResp implements Serializable {
    /**
     * A primitive, so a missing id reads 0, while the boxed fields below read null.
     */
    public int id;
    public String zoneName;
    public String zoneType;
    public String zoneAttrib;
    public String detectorType;
    public String detectorSeq;
    public Boolean relateDetector;
    public Integer subSystemNo;
    public List<Integer> linkageSubSystem;
    public List<Integer> supportLinkageSubSystemList;
    public Integer enterDelay;
    public Integer exitDelay;
    public Integer stayArmDelayTime;
    public Integer timeout;
    public String timeoutType;
    public Integer sirenDelayTime;
    public Boolean stayAwayEnabled;
    public Boolean chimeEnabled;
    public String chimeWarningType;
    public Boolean silentEnabled;
    public Boolean armNoBypassEnabled;
    public Integer checkTime;
    public Boolean doubleKnockEnabled;
    public Integer doubleKnockTime;
    public String newKeyZoneTriggerTypeCfg;
    public String zoneStatusCfg;
    public CrossZoneInfo crossZoneInfo;
    public List<RelatedChanListResp> RelatedChanList;

    /** The double-knock time as the settings list shows it, e.g. "30 s"; empty when unset. */
    public String getDoubleKnockTimeStr() {
        // For example, 30 gives "30 s"; the explicit null check yields "" instead of "null s".
        return doubleKnockTime == null ? "" : doubleKnockTime + " s";
    }

    /**
     * Fields are copied by hand; one added to the class but not here comes back null in the
     * duplicate.
     */
    public ZoneConfigResp copy() {
        ZoneConfigResp c = new ZoneConfigResp();
        c.id = id;
        c.zoneName = zoneName;
        c.zoneType = zoneType;
        c.zoneAttrib = zoneAttrib;
        c.detectorType = detectorType;
        c.detectorSeq = detectorSeq;
        c.relateDetector = relateDetector;
        c.subSystemNo = subSystemNo;
        // A new list, so areas linked on the duplicate do not change the source; null stays null.
        c.linkageSubSystem = linkageSubSystem == null ? null : new ArrayList<>(linkageSubSystem);
        // This reference is copied, not the list, so changing its contents through either object
        // changes both.
        c.supportLinkageSubSystemList = supportLinkageSubSystemList;
        c.enterDelay = enterDelay;
        c.exitDelay = exitDelay;
        c.stayArmDelayTime = stayArmDelayTime;
        c.timeout = timeout;
        c.timeoutType = timeoutType;
        c.sirenDelayTime = sirenDelayTime;
        c.stayAwayEnabled = stayAwayEnabled;
        c.chimeEnabled = chimeEnabled;
        c.chimeWarningType = chimeWarningType;
        c.silentEnabled = silentEnabled;
        c.armNoBypassEnabled = armNoBypassEnabled;
        c.checkTime = checkTime;
        c.doubleKnockEnabled = doubleKnockEnabled;
        c.doubleKnockTime = doubleKnockTime;
        c.newKeyZoneTriggerTypeCfg = newKeyZoneTriggerTypeCfg;
        c.zoneStatusCfg = zoneStatusCfg;
        // A null crossZoneInfo stays null; otherwise CrossZoneInfo.copy() produces the duplicate's
        // own instance.
        c.crossZoneInfo = crossZoneInfo == null ? null : crossZoneInfo.copy();
        // The list is new but its RelatedChanListResp entries are the same objects, so editing an
        // entry shows in both.
        c.RelatedChanList = RelatedChanList == null ? null : new ArrayList<>(RelatedChanList);
        return c;
    }
}
