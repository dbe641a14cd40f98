package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence;

import java.util.List;

/**
 * The permissions the user grants a site on each device: the policies, as DevicesEntity joins
 * them.
 */
public class PermissionAuthorizeInfo {

    public String siteId;

    public List<Permission> permissions;

    public static class Permission {
        public String deviceSerial;
        public String policy;
    }
}
