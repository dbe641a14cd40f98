package com.hik.mobileutility;

/** Stand-in for the mobile utility library's header of a device QR code. */
public class QrHeaderInfo {
    public int version;
    public int deviceCount;
}
