package com.hikvision.hikconnect.axiom2.http.bean;

/** A search of the outputs of one output module. */
public class OutputCondReq {
    public ZoneCondReq.ZoneCond OutputCond;
}
