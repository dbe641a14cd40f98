package com.hikvision.hikconnect.sdk.pre.model.hikconvergence;

/**
 * A company that the user trusts with his devices: its logo, and its extra settings as JSON
 * (see {@link CompanyExt}).
 */
public class CompanyInfo {
    private String companyLogoUrl;
    private String companyExt;

    public String getCompanyLogoUrl() {
        return companyLogoUrl;
    }

    public String getCompanyExt() {
        return companyExt;
    }
}
