package com.hikvision.hikconnect.sdk.pre.model.share;

import java.util.List;

/**
 * A user's request for one of this user's devices: the device, the permission asked for, when and
 * with what remark it was asked, and the channels asked for.
 */
public class RequestShareReceiveInfo {
    private int shareId;
    private String subSerial;
    private int permission;
    private String shareTime;
    private String shareUserRemark;
    private int supportChannelNum;
    private List<ShareCameraInfo> shareCameras;

    public int getShareId() {
        return shareId;
    }

    public String getSubSerial() {
        return subSerial;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public int getPermission() {
        return permission;
    }

    public String getShareTime() {
        return shareTime;
    }

    public String getShareUserRemark() {
        return shareUserRemark;
    }

    public int getSupportChannelNum() {
        return supportChannelNum;
    }

    public List<ShareCameraInfo> getShareCameras() {
        return shareCameras;
    }
}
