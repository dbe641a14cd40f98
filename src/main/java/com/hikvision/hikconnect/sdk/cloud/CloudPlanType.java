package com.hikvision.hikconnect.sdk.cloud;

/**
 * The cloud storage plan of a channel: none, a 7-day or a 30-day loop.
 */
public enum CloudPlanType {
    NULL,
    WEEK,
    MONTH
}
