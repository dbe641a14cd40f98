/*
 * One area's configuration, wrapped under "SubSys". Every inner field is boxed or a list, so
 * anything the hub leaves out reads as null rather than a default.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One area's configuration, as read and written: {"SubSys": {...}}. */
public class SubsysConfigItem {
    @SerializedName("SubSys")
    public SubsysConfigInfo subSys;

    public static class SubsysConfigInfo {
        public Integer id;
        public Boolean enabled;
        public String name;
        public List<Integer> linkageZones;
    }
}
