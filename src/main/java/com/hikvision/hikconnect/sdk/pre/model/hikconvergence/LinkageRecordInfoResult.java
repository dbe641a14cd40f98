package com.hikvision.hikconnect.sdk.pre.model.hikconvergence;

import com.hikvision.hikconnect.sdk.data.PageList;

/**
 * A page of linkage records, with the repeat count that the request for the next page sends
 * back (records sharing the last execute time that were already handed out).
 */
public class LinkageRecordInfoResult {
    private int repeatCount;
    private PageList<LinkageRecordInfo> linkageRecords;

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public PageList<LinkageRecordInfo> getLinkageRecords() {
        return linkageRecords;
    }

    public void setLinkageRecords(PageList<LinkageRecordInfo> linkageRecords) {
        this.linkageRecords = linkageRecords;
    }
}
