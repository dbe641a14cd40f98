package com.hikvision.hikconnect.sdk.pre.model.hikconvergence;

/**
 * The extra settings of a trusted company; showLogo "1" puts its logo in the device list.
 */
public class CompanyExt {
    private String showLogo;

    public String getShowLogo() {
        return showLogo;
    }
}
