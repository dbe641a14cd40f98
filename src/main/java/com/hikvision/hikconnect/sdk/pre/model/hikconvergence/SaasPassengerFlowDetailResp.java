package com.hikvision.hikconnect.sdk.pre.model.hikconvergence;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseSaasResponse;

/**
 * Reply of one passenger-flow alarm, for its push notification.
 */
public class SaasPassengerFlowDetailResp extends BaseSaasResponse<SaasPassengerFlowListResp.AlarmList> {
}
