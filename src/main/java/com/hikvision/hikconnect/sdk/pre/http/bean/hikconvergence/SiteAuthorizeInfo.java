package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence;

import java.util.List;

/**
 * The sites a trust answer is about, with the kind of message answered (PushStatus value).
 */
public class SiteAuthorizeInfo {

    public String type;

    public List<Site> sites;

    public static class Site {
        public String siteId;
    }
}
