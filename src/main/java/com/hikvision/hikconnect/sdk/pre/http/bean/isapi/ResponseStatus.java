package com.hikvision.hikconnect.sdk.pre.http.bean.isapi;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * A device's XML answer to an ISAPI request that returns no resource: statusCode 1 is success.
 */
@Root(name = "ResponseStatus", strict = false)
public class ResponseStatus {
    @Element(name = "requestURL", required = false)
    public String requestURL;

    @Element(name = "statusCode", required = false)
    public int statusCode;

    @Element(name = "statusString", required = false)
    public String statusString;

    @Element(name = "subStatusCode", required = false)
    public String subStatusCode;

    @Element(name = "errorCode", required = false)
    public int errorCode;

    @Element(name = "errorMsg", required = false)
    public String errorMsg;
}
