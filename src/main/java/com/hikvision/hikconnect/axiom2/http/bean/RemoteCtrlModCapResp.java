/*
 * Carries the key fobs' mode capability as an AsyncAddModeCap, plus status fields.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

public class RemoteCtrlModCapResp extends BaseResponseStatusResp {
    public AsyncAddModeCap remoteCtrlModeCap;
}
