/*
 * Registration reply that adds no fields of its own to BaseResp.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.user;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseResp;

public class RegisterResp extends BaseResp {
}
