package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas;

import java.util.List;

/**
 * The policies the user refuses on the site's devices, per device.
 */
public class SaasSiteRejectAuthorizeInfo {

    public String version;

    public List<SiteDevice> devices;

    public static class SiteDevice {
        public String deviceSerial;
        public int[] policys;
    }
}
