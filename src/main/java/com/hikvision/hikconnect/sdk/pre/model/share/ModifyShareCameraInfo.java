package com.hikvision.hikconnect.sdk.pre.model.share;

/**
 * A channel of a share change, with the permission bits it is to be shared with.
 */
public class ModifyShareCameraInfo {
    private int channelNo;
    private int permission;

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }
}
