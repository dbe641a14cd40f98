package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas;

/**
 * The account block of a SaaS request: the user's phone, mail and user name.
 */
public class BaseSaasAccountRequest {

    public String phone;
    public String email;
    public String userName;

    public BaseSaasAccountRequest(String phone, String email, String userName) {
        this.phone = phone;
        this.email = email;
        this.userName = userName;
    }
}
