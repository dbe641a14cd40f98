package com.hikvision.hikconnect.axiom2.http.bean;

/** Switches a relay output: sch is OutputCtrl's value ("open" or "close"). */
public class OutputCtrlReq {
    public String sch;
}
