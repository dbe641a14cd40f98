package com.hikvision.netsdk;

/**
 * Stand-in for the device SDK's base of the configuration structures that
 * NET_DVR_GetDVRConfig and NET_DVR_SetDVRConfig read and write.
 */
public class NET_DVR_CONFIG {
}
