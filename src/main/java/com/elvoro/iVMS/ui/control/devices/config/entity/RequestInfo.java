package com.elvoro.iVMS.ui.control.devices.config.entity;

/**
 * An HTTP request the device's web configuration page asks the app to send to the device, with
 * the login to send it under.
 */
public class RequestInfo {
    private String requestId;
    private String method;
    private String url;
    private String data;
    private String userName;
    private String password;

    public String getRequestId() {
        return requestId;
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public String getData() {
        return data;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}
