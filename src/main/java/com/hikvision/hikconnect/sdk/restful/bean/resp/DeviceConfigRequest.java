package com.hikvision.hikconnect.sdk.restful.bean.resp;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * A device's cloud access settings (XML, read and written back through the cloud's ISAPI
 * pass-through): the verification code that also encrypts its streams.
 */
@Root(strict = false)
public class DeviceConfigRequest {

    @Element(name = "verificationCode", required = false)
    public String verificationCode;
}
