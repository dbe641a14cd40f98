/*
 * Carries the sirens' AsyncAddModeReq under sirenMode; it has no status fields.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

public class SirenModReq {
    public AsyncAddModeReq sirenMode;
}
