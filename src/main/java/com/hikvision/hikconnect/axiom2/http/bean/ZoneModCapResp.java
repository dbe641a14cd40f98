/*
 * Carries the zones' mode capability as an AsyncAddModeCap, plus status fields.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

public class ZoneModCapResp extends BaseResponseStatusResp {
    public AsyncAddModeCap zoneModeCap;
}
