/*
 * A play source whose equality and hash follow only its channel item, so two sources of one
 * channel share a key in PlayFragment's per-source maps.
 */
package com.hikvision.hikconnect.playui.common.source;

import unnamed.DeviceCameraItem;

/**
 * Live view of one device channel. Two sources of the same channel are equal.
 */
public class LivePlaySource extends PlaySource {

    private DeviceCameraItem deviceCamera;

    @Override
    public DeviceCameraItem getDeviceCamera() {
        return deviceCamera;
    }

    @Override
    public void setDeviceCamera(DeviceCameraItem deviceCamera) {
        this.deviceCamera = deviceCamera;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LivePlaySource)) {
            return false;
        }
        DeviceCameraItem other = ((LivePlaySource) o).deviceCamera;
        // Two sources without a channel are equal, and a null channel hashes to 0, in step with
        // equals.
        return deviceCamera == null ? other == null : deviceCamera.equals(other);
    }

    @Override
    public int hashCode() {
        return deviceCamera == null ? 0 : deviceCamera.hashCode();
    }
}
