package com.elvoro.iVMS.ui.control.devices.config.entity;

/**
 * The device's answer to a {@link RequestInfo}, handed back to the web configuration page.
 */
public class ResponseInfo {
    private String requestId;
    private int statusCode;
    private String statusString;
    private String data;

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusString(String statusString) {
        this.statusString = statusString;
    }

    public void setData(String data) {
        this.data = data;
    }
}
