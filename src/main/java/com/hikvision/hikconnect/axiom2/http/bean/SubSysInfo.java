package com.hikvision.hikconnect.axiom2.http.bean;

/** One area of an arm, disarm or clear-alarm request. */
public class SubSysInfo {
    public int id;
    public Boolean preventFaultArm;
}
