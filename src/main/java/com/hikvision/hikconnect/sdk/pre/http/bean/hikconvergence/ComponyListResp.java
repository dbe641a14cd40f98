package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

/**
 * Installer companies that the user trusts.
 */
public class ComponyListResp extends BaseRespV3 {
}
