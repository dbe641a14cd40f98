/*
 * Reply carrying the relay output capabilities under the key "OutputCap".
 */
package com.hikvision.hikconnect.axiom2.http.bean;

public class OutputCapResp extends BaseResponseStatusResp {
    public OutputCapInfo OutputCap;
}
