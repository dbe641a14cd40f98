package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas;

/**
 * The app's account, as the SaaS interfaces know it: by phone, mail and user name.
 */
public class SaaSAccountInfoRequest {

    public String phone;
    public String email;
    public String userName;

    public SaaSAccountInfoRequest(String phone, String email, String userName) {
        this.phone = phone;
        this.email = email;
        this.userName = userName;
    }
}
