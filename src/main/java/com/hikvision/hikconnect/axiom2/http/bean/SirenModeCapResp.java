/*
 * Carries the sirens' mode capability as an AsyncAddModeCap, plus status fields.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

public class SirenModeCapResp extends BaseResponseStatusResp {
    public AsyncAddModeCap sirenModeCap;
}
