/*
 * Carries the output modules' AsyncAddModeReq under outputModulesMode; it has no status fields.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

public class OutputModuleModReq {
    public AsyncAddModeReq outputModulesMode;
}
