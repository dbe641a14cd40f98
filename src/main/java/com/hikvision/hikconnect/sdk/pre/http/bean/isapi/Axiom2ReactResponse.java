package com.hikvision.hikconnect.sdk.pre.http.bean.isapi;

/**
 * The outcome of a hub request made for the React Native pages: resultCode 0 when the hub
 * answered (-1 when it could not be reached), and the hub's status.
 */
public class Axiom2ReactResponse {
    public int resultCode;
    public int statusCode;
    public int errorCode;
    public String errorMsg;
    public String statusString;
    public String subStatusCode;
}
