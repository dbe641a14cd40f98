/*
 * Reply whose HostConfigCap key carries the hub's flags for optional settings.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

public class HostConfigCapResp extends BaseResponseStatusResp {
    public ConfigCapResp HostConfigCap;
}
