package com.hikvision.hikconnect.sdk.pre.model.hikconvergence;

/**
 * One run of an automation (linkage) that the cloud recorded; the list pages by its execute time.
 */
public class LinkageRecordInfo {
    private long executeTime;
    /** The automation's name. */
    private String linkageName;
    /** The event that triggered it, as a TriggerEventType code. */
    private int triggerEvent;

    public String getLinkageName() {
        return linkageName;
    }

    public void setLinkageName(String linkageName) {
        this.linkageName = linkageName;
    }

    public int getTriggerEvent() {
        return triggerEvent;
    }

    public void setTriggerEvent(int triggerEvent) {
        this.triggerEvent = triggerEvent;
    }

    public long getExecuteTime() {
        return executeTime;
    }

    public void setExecuteTime(long executeTime) {
        this.executeTime = executeTime;
    }
}
