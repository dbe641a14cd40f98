/*
 * Carries the zones' AsyncAddModeReq under zoneMode; it has no status fields.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

public class ZoneModReq {
    public AsyncAddModeReq zoneMode;
}
