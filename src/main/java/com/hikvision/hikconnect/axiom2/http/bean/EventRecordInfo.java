package com.hikvision.hikconnect.axiom2.http.bean;

import com.google.gson.annotations.SerializedName;

/** Whether a camera records (and for how long around) the hub's events. */
public class EventRecordInfo extends BaseResponseStatusResp {
    @SerializedName("EventRecord")
    public EventRecord eventRecord;

    public static class EventRecord {
        public Integer id;
        public Boolean enabled;
        /** seconds recorded before the event */
        public Integer preRecordTime;
        /** seconds recorded after the event */
        public Integer postRecordTime;
    }
}
