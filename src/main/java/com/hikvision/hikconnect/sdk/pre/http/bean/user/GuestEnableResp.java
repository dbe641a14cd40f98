/*
 * Reply on top of BaseRespV3 with one flag, false unless set.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.user;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

public class GuestEnableResp extends BaseRespV3 {

    public boolean enable;
}
