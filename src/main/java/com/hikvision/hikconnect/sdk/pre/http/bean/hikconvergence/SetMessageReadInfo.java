package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence;

/**
 * The trust messages to mark read.
 */
public class SetMessageReadInfo {
}
