package com.hikvision.hikconnect.sdk.pre.model.camera;

import com.ys.devicemgr.model.camera.CameraInfo;

/**
 * A camera as the app shows it: its stored {@link CameraInfo}.
 */
public class CameraInfoExt {
    private CameraInfo cameraInfo;

    public CameraInfoExt() {
        this(new CameraInfo());
    }

    public CameraInfoExt(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    /** A camera known only by its channel. */
    public CameraInfoExt(int channelNo) {
        this(new CameraInfo());
        cameraInfo.setChannelNo(channelNo);
    }

    public CameraInfoExt(CameraInfoExt cameraInfoExt) {
        this(cameraInfoExt.cameraInfo);
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public void setCameraInfo(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    public String getDeviceSerial() {
        return cameraInfo.getDeviceSerial();
    }

    public int getChannelNo() {
        return cameraInfo.getChannelNo();
    }
}
