package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.LinkageRecordInfo;

import java.util.List;

/**
 * Records of automations that ran.
 */
public class LinkageRecordListResp extends BaseRespV3 {
    public List<LinkageRecordInfo> records;
    /** The number of records in all pages. */
    public int total;
    /** Records of the page's last execute time that this page handed out, sent back for the next page. */
    public int repeatCount;
}
