package com.hikvision.hikconnect.sdk.restful.bean.req;

/**
 * Names the cloud videos to read or delete.
 */
public class CloudDetailBean {
}
