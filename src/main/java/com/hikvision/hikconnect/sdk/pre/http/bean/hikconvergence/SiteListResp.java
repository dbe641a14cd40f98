package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SiteInfo;

import java.util.List;

/**
 * A page of the sites (trust groups) that the user's devices are trusted to.
 */
public class SiteListResp extends BaseRespV3 {

    public List<SiteInfo> resultList;

    /** The number of sites in all pages. */
    public int total;
}
