package com.hikvision.netsdk;

/** Stand-in for the device SDK's activation parameters: the admin password to set (bytes, zero-padded). */
public class NET_DVR_ACTIVATECFG {
    public byte[] sPassword = new byte[16];
}
