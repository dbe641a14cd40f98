package com.hikvision.hikconnect.axiom2.http.bean;

/** The hub's answer to a user check: the signed-in user's level and permissions on the hub. */
public class UserCheckResponse extends BaseResponseStatusResp {
    public String userLevel;
    public UserPermissionResp.RemotePermission RemotePermission;
}
