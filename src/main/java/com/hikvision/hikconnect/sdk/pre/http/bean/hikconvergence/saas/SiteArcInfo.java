package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas;

import java.io.Serializable;

/**
 * The alarm receiving centre (ARC) of a site, as its screens show it.
 */
public class SiteArcInfo implements Serializable {

    public String companyLogo;

    @Override
    public String toString() {
        return "SiteArcInfo{companyLogo='" + companyLogo + "'}";
    }
}
