package com.hikvision.hikconnect.sdk.devicemgt;

/** Where an addable device type is listed: on the first page (GENERAL) or under a general type (SUBTYPE). */
public enum DEVICE_LEVEL {
    GENERAL,
    SUBTYPE
}
