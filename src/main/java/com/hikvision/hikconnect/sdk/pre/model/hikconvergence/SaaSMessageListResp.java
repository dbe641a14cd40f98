package com.hikvision.hikconnect.sdk.pre.model.hikconvergence;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseSaasResponse;

/**
 * Reply of the SaaS service message list: one page of messages.
 */
public class SaaSMessageListResp extends BaseSaasResponse<SaaSMessagePageResp> {
}
