package com.hikvision.hikconnect.sdk.pre.http.bean.cloud;

/**
 * A camera's cloud storage filter rule (no caller reads its fields).
 */
public class CloudRuleInfo {
}
