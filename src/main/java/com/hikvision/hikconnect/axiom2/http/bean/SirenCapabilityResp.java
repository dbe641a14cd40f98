/*
 * Siren capability response: the SirenCap object plus the status fields.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

public class SirenCapabilityResp extends BaseResponseStatusResp {
    public SirenCapResp SirenCap;
}
