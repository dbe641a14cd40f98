package com.hikvision.hikconnect.sdk.pre.http.bean.user;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

/**
 * Whether the account may be deleted now.
 */
public class CancellationCheckRespV3 extends BaseRespV3 {
}
