package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas;

/**
 * A page of the account's SaaS messages (also the filter of their count).
 */
public class SaaSMessageListRequest {

    public int pageNo;
    public int pageSize;
    public String phone;
    public String email;
    public String userName;

    public SaaSMessageListRequest(int pageNo, int pageSize, String phone, String email, String userName) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.phone = phone;
        this.email = email;
        this.userName = userName;
    }
}
