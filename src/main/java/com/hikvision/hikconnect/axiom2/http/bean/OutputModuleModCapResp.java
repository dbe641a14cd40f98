/*
 * Carries the output modules' mode capability as an AsyncAddModeCap, plus status fields.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

public class OutputModuleModCapResp extends BaseResponseStatusResp {
    public AsyncAddModeCap outputModulesModeCap;
}
