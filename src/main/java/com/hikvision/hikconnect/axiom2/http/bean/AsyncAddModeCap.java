package com.hikvision.hikconnect.axiom2.http.bean;

/** The peripheral types that can be enrolled by entering their serial. */
public class AsyncAddModeCap {
    public OptionListResp deviceType;
}
