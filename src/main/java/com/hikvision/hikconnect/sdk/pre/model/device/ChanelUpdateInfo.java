package com.hikvision.hikconnect.sdk.pre.model.device;

import org.parceler.Parcel;

/**
 * The upgrade result of one channel (0 the device itself) of a device: its serial and the error
 * code, 0 when it succeeded.
 */
@Parcel
public class ChanelUpdateInfo {
    int channel;
    int code;
    String subSerial;

    public int getChannel() {
        return channel;
    }

    public int getCode() {
        return code;
    }

    public String getSubSerial() {
        return subSerial;
    }
}
