package com.hikvision.hikconnect.playui.common.source;

import unnamed.DeviceCameraItem;

/**
 * What one play window shows. The play layout's adapter hands each window one source.
 */
public abstract class PlaySource {

    /** The device channel played, or null when the window has nothing to play. */
    public abstract DeviceCameraItem getDeviceCamera();

    public abstract void setDeviceCamera(DeviceCameraItem deviceCamera);
}
