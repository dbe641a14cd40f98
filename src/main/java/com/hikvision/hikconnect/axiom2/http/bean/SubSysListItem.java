/*
 * Wraps one SubSysInfo under SubSys, a single area entry.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

public class SubSysListItem {
    public SubSysInfo SubSys;
}
