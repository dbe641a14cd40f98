/*
 * Holds trusted installer companies; companyInfos is null rather than empty when the reply omits
 * it.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.CompanyInfo;

import java.util.List;

/**
 * Installer companies that the user trusts.
 */
public class ComponyListResp extends BaseRespV3 {
    public List<CompanyInfo> companyInfos;
}
