package com.ys.devicemgr.loader;

import com.hikvision.hikconnect.sdk.pre.model.camera.CameraInfoExt;
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt;

import java.util.List;

/**
 * Told on the UI thread how a load of the {@link DeviceListLoader} goes.
 */
public interface DeviceListListener {

    void onLoadDeviceStart();

    /** The devices are loaded and stored; the list holds every stored device. */
    void onLoadDevice(List<DeviceInfoExt> infoExts);

    void onLoadDeviceError(Exception e);

    void onLoadCameraStart(String deviceSerial);

    void onLoadCamera(String deviceSerial, List<CameraInfoExt> cameraInfoExts);

    void onLoadCameraError(String deviceSerial, Exception e);

    /** The load ended with the devices (after onLoadDevice); a failed load ends with onLoadDeviceError. */
    void onFinish();
}
