/*
 * Carries the key fobs' AsyncAddModeReq under remoteCtrlMode; it has no status fields.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

public class RemoteCtrlModReq {
    public AsyncAddModeReq remoteCtrlMode;
}
