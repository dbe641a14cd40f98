package com.hikvision.hikconnect.sdk.pre.model.hikconvergence;

import java.util.List;

/**
 * One page of the SaaS service messages: its rows, its number and the number of pages.
 */
public class SaaSMessagePageResp {
    private List<SaasMessageInfo> rows;
    private int page;
    private int totalPage;

    public List<SaasMessageInfo> getRows() {
        return rows;
    }

    public void setRows(List<SaasMessageInfo> rows) {
        this.rows = rows;
    }

    public int getPage() {
        return page;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
