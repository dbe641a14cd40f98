package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas;

/**
 * The tenant's answer to a site message; for a site handed over it carries the user's contact
 * details, the site and whether the user agrees.
 */
public class TenantSiteConsumeRequest {

    public String phone;
    public String email;
    public String userName;
    public String groupId;
    public Boolean agreement;
}
