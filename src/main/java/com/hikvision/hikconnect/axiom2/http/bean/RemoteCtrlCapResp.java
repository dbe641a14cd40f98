/*
 * Key fob capability response: the RemoteCtrlCap object plus the status fields.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

public class RemoteCtrlCapResp extends BaseResponseStatusResp {
    public RemoteCtrlCapInfo RemoteCtrlCap;
}
