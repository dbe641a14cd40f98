package com.hikvision.hikconnect.sdk.pre.model.share;

/**
 * A shared channel of a device, with the permission bits it is shared with.
 */
public class ShareCameraInfo {
    private int channelNo;
    private int permission;

    public int getChannelNo() {
        return channelNo;
    }

    public int getPermission() {
        return permission;
    }
}
