package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas;

import java.util.List;

/**
 * The policies the user grants a site on the user's own devices (a C2B trust).
 */
public class SaaSPermissionAuthorizeInfo {

    public String siteId;

    public List<Permission> permissions;

    public static class Permission {
        public String deviceSerial;
        public String policy;
    }
}
