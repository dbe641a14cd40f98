package com.hikvision.hikconnect.axiom2.http.bean;

/**
 * The status part of every ISAPI JSON reply. A reply that carries only a status (PUT, POST,
 * DELETE) is this class itself; statusCode 1 with subStatusCode "ok" is success, and a GET reply
 * usually leaves these fields out.
 */
public class BaseResponseStatusResp {
    public String requestURL;
    /** the id of what a POST created, e.g. a new user */
    public int id;
    public int statusCode;
    public String statusString;
    public String subStatusCode;
    public int errorCode;
    public String errorMsg;
}
