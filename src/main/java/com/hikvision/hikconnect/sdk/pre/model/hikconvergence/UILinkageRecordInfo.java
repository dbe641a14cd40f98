package com.hikvision.hikconnect.sdk.pre.model.hikconvergence;

/**
 * A linkage record as the record list shows it, under the date of the time it was triggered.
 */
public class UILinkageRecordInfo extends LinkageRecordInfo {
    private long triggerTime;

    public long getTriggerTime() {
        return triggerTime;
    }

    public void setTriggerTime(long triggerTime) {
        this.triggerTime = triggerTime;
    }
}
