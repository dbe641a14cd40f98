package com.ys.devicemgr;

import android.content.Context;

import com.hikvision.hikconnect.sdk.pre.model.camera.CameraInfoExt;
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt;
import com.ys.devicemgr.data.datasource.CameraRepository;
import com.ys.devicemgr.data.datasource.DeviceRepository;
import com.ys.devicemgr.model.DeviceInfo;
import com.ys.devicemgr.model.camera.CameraInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's devices and cameras, read from the device database.
 */
public final class DeviceManager {

    /** What the app hands the device manager at its start. */
    public interface InitParam {
        /** The address to use for a server domain stored with a device. */
        String resolveDomain(String domain);
    }

    /** A read of one device or camera; {@link #local()} answers it from the device database. */
    public abstract static class ModelRequest {
        /** The stored record, or null. */
        public abstract <T> T local();
    }

    public static InitParam initParam = new InitParam() {
        @Override
        public String resolveDomain(String domain) {
            return domain;
        }
    };

    private static Context context;

    private DeviceManager() {
    }

    public static void init(Context context, InitParam param) {
        DeviceManager.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        DeviceManager.initParam = param;
    }

    public static Context getContext() {
        return context;
    }

    private static DeviceInfoExt ext(DeviceInfo deviceInfo) {
        DeviceInfoExt ext = new DeviceInfoExt(deviceInfo);
        List<CameraInfoExt> cameras = new ArrayList<>();
        for (CameraInfo cameraInfo : getCameraInfoIgnoreSignal(deviceInfo.getDeviceSerial())) {
            cameras.add(new CameraInfoExt(cameraInfo));
        }
        ext.setCameraInfoExts(cameras);
        return ext;
    }

    /** Every stored device with its cameras. */
    public static List<DeviceInfoExt> getDevice() {
        List<DeviceInfoExt> devices = new ArrayList<>();
        for (DeviceInfo deviceInfo : DeviceRepository.getDeviceInfos().local()) {
            devices.add(ext(deviceInfo));
        }
        return devices;
    }

    /** The stored device with the serial, with its cameras; local() answers null when none is stored. */
    public static ModelRequest getDevice(final String deviceSerial) {
        return new ModelRequest() {
            @SuppressWarnings("unchecked")
            @Override
            public <T> T local() {
                DeviceInfo deviceInfo = DeviceRepository.getDeviceInfo(deviceSerial).local();
                return deviceInfo == null ? null : (T) ext(deviceInfo);
            }
        };
    }

    /** The stored camera of the device on the channel; local() answers null when none is stored. */
    public static ModelRequest getCamera(final String deviceSerial, final int channelNo) {
        return new ModelRequest() {
            @SuppressWarnings("unchecked")
            @Override
            public <T> T local() {
                for (CameraInfo cameraInfo : getCameraInfoIgnoreSignal(deviceSerial)) {
                    if (cameraInfo.getChannelNo() == channelNo) {
                        return (T) new CameraInfoExt(cameraInfo);
                    }
                }
                return null;
            }
        };
    }

    /** The stored cameras of the device, whatever their signal. */
    public static List<CameraInfo> getCameraInfoIgnoreSignal(String deviceSerial) {
        List<CameraInfo> cameras = CameraRepository.getCameraInfo(deviceSerial).local();
        return cameras == null ? new ArrayList<CameraInfo>() : cameras;
    }

    /** Deletes every stored device and camera, as at a change of user. */
    public static void clear() {
        List<String> serials = new ArrayList<>();
        for (DeviceInfo deviceInfo : DeviceRepository.getDeviceInfos().local()) {
            serials.add(deviceInfo.getDeviceSerial());
        }
        DeviceRepository.deleteDevices(serials.toArray(new String[0])).local();
    }
}
