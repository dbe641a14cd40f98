/*
 * Holds a zone's cross-zone settings as read from and written to the hub, and copy gives a
 * duplicate to edit.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import java.io.Serializable;
import java.util.List;

/** Cross-zone linkage of a zone: the zone it is paired with and the time window. */
public class CrossZoneInfo implements Serializable {
    public Boolean isAssociated;
    public List<Integer> associateZoneCfg;
    public Integer associateTime;
    public List<Integer> alreadyAssociatedZone;
    public List<Integer> supportAssociatedZone;

    public CrossZoneInfo copy() {
        CrossZoneInfo info = new CrossZoneInfo();
        info.isAssociated = isAssociated;
        // Only associateZoneCfg gets a new list, so changing the copy's pairing leaves the
        // original alone; the other two lists are the same objects in both, so changing them on
        // either changes both.
        info.associateZoneCfg = associateZoneCfg == null ? null : new java.util.ArrayList<>(associateZoneCfg);
        info.associateTime = associateTime;
        info.alreadyAssociatedZone = alreadyAssociatedZone;
        info.supportAssociatedZone = supportAssociatedZone;
        return info;
    }
}
