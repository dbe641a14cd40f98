package com.hikvision.hikconnect.axiom2.http.bean;

/** The result of one entry of a batch request, as a failed batch reports it. */
public class StatusListItem {
    public int id;
    public BaseResponseStatusResp Status;
}
