/*
 * Reply listing, under "EventRecordCap", the values event recording allows: whether it can be
 * switched, and the pre- and post-record times offered.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import com.google.gson.annotations.SerializedName;

public class EventRecordCapResp extends BaseResponseStatusResp {
    @SerializedName("EventRecordCap")
    public EventRecordCap eventRecordCap;

    public static class EventRecordCap {
        public OptionBooleanListResp enabled;
        public OptionNumberListResp preRecordTime;
        public OptionNumberListResp postRecordTime;
    }
}
