/*
 * Response pairing the output-module capability object with the status fields inherited from
 * BaseResponseStatusResp.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

public class OutputModuleCapabilityResp extends BaseResponseStatusResp {
    public OutputModuleCapResp OutputModuleCap;
}
