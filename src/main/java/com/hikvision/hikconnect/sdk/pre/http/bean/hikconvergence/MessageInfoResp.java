package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

/**
 * A trust message.
 */
public class MessageInfoResp extends BaseRespV3 {
}
