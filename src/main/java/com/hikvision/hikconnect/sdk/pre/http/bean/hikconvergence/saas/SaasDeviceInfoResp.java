package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespSaaS;

import java.util.List;

/**
 * The SaaS state of devices: whether they are rented out to a site, enabled, and which policies
 * (services) are open on them.
 */
public class SaasDeviceInfoResp extends BaseRespSaaS {

    public List<DeviceData> data;

    public static class DeviceData {
        public String deviceSerial;
        public boolean isTenant;
        public boolean isEnable = true;
        public boolean isTempEnable = true;
        public boolean isHealthCheckEnable;
        public List<Policy> policys;
    }

    public static class Policy {
        /** 2: ARC, 4 and 5: attendance and temperature services */
        public int type;
        /** 1: open */
        public int status;
    }
}
