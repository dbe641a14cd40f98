package com.hikvision.hikconnect.sdk.pre.model.hikconvergence;

/**
 * One run of an automation (linkage) that the cloud recorded; the list pages by its execute time.
 */
public class LinkageRecordInfo {
    private long executeTime;

    public long getExecuteTime() {
        return executeTime;
    }

    public void setExecuteTime(long executeTime) {
        this.executeTime = executeTime;
    }
}
