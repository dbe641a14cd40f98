/*
 * Carries the repeaters' AsyncAddModeReq under repeatersMode; it has no status fields.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

public class RepeaterModReq {
    public AsyncAddModeReq repeatersMode;
}
