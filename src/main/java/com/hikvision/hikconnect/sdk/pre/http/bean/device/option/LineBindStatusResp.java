package com.hikvision.hikconnect.sdk.pre.http.bean.device.option;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

/**
 * Whether the account is bound to a messaging line for alarms.
 */
public class LineBindStatusResp extends BaseRespV3 {

    public LineBindInfo lineBindInfo;

    public LineBindInfo getLineBindInfo() {
        return lineBindInfo;
    }

    public static class LineBindInfo {

        /** 1 bound */
        public int status;

        public int getStatus() {
            return status;
        }
    }
}
