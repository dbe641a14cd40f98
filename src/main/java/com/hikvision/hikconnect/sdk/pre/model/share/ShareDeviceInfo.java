package com.hikvision.hikconnect.sdk.pre.model.share;

import java.util.List;

/**
 * The device of a share change: its serial, its permission and the channels shared.
 */
public class ShareDeviceInfo {
    private String subSerial;
    private int permission;
    private List<ModifyShareCameraInfo> shareCameras;

    public void setSubSerial(String subSerial) {
        this.subSerial = subSerial;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public void setShareCameras(List<ModifyShareCameraInfo> shareCameras) {
        this.shareCameras = shareCameras;
    }
}
