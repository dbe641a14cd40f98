package com.hikvision.hikconnect.sdk.pre.http.bean;

/**
 * Reply of the SaaS proxy interfaces ("/customer/proxy/..."): {"errorCode": "0", "message": "..."}.
 * "0" is success; the reply reaches the caller whatever its code, and the caller checks it.
 */
public class BaseRespSaaS {

    public static final String CODE_SUCCESS = "0";

    public String errorCode;

    public String message;

    /** The seconds before the request may be made again, where the interface limits it (the Excel mail); else null. */
    public Integer retryTime;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
