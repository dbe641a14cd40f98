/*
 * Carries the repeaters' mode capability as an AsyncAddModeCap, plus status fields.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

public class RepeaterModCapResp extends BaseResponseStatusResp {
    public AsyncAddModeCap repeatersModeCap;
}
