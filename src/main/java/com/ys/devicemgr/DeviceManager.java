package com.ys.devicemgr;

import android.content.Context;

import com.hikvision.hikconnect.sdk.pre.model.camera.CameraInfoExt;
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt;
import com.ys.devicemgr.data.datasource.CameraRepository;
import com.ys.devicemgr.data.datasource.DeviceRepository;
import com.ys.devicemgr.data.datasource.StatusInfoRepository;
import com.ys.devicemgr.data.datasource.SwitchStatusInfoRepository;
import com.ys.devicemgr.loader.DeviceListLoader;
import com.ys.devicemgr.model.DeviceInfo;
import com.ys.devicemgr.model.camera.CameraInfo;
import com.ys.devicemgr.model.filter.SwitchStatusInfo;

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

    /**
     * A read of one device or camera: {@link #local()} answers it from the device database,
     * {@link #remote()} fetches its device from the cloud and stores it first.
     */
    public abstract static class ModelRequest {
        /** The stored record, or null. */
        public abstract <T> T local();

        /** The record as the cloud has it now, or null when the cloud lists no such one. */
        public abstract <T> T remote() throws Exception;
    }

    private static final DeviceListLoader<DeviceInfoExt, CameraInfoExt> LIST_LOADER = new DeviceListLoader<>();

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

    /** The loader of the user's device list, one for the app. */
    public static DeviceListLoader<DeviceInfoExt, CameraInfoExt> getListLoader() {
        return LIST_LOADER;
    }

    private static DeviceInfoExt ext(DeviceInfo deviceInfo) {
        String serial = deviceInfo.getDeviceSerial();
        DeviceInfoExt ext = new DeviceInfoExt(deviceInfo);
        ext.setStatusInfo(StatusInfoRepository.getStatusInfo(serial).local());
        ext.setStatusExtInfo(StatusInfoRepository.getStatusExtInfo(serial));
        ext.setConnectionInfo(DeviceRepository.getConnectionInfo(serial).local());
        List<SwitchStatusInfo> switches = SwitchStatusInfoRepository.getSwitchStatus(serial).local();
        List<SwitchStatusInfo> deviceSwitches = new ArrayList<>();
        for (SwitchStatusInfo info : switches) {
            if (info.getChannelNo() == 0) {
                deviceSwitches.add(info);
            }
        }
        ext.setSwitchStatusInfos(deviceSwitches);
        List<CameraInfoExt> cameras = new ArrayList<>();
        List<CameraInfo> storedCameras = CameraRepository.getCameraInfo(serial).local();
        for (CameraInfo cameraInfo : storedCameras == null ? new ArrayList<CameraInfo>() : storedCameras) {
            CameraInfoExt camera = new CameraInfoExt(cameraInfo);
            camera.setDeviceInfoExt(ext);
            List<SwitchStatusInfo> cameraSwitches = new ArrayList<>();
            for (SwitchStatusInfo info : switches) {
                if (info.getChannelNo() == cameraInfo.getChannelNo()) {
                    cameraSwitches.add(info);
                }
            }
            camera.setSwitchStatusInfos(cameraSwitches);
            cameras.add(camera);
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

            @Override
            public <T> T remote() throws Exception {
                DeviceRepository.getRemoteDeviceInfos(deviceSerial).remote();
                return local();
            }
        };
    }

    /** The stored camera of the device on the channel; local() answers null when none is stored. */
    public static ModelRequest getCamera(final String deviceSerial, final int channelNo) {
        return new ModelRequest() {
            @SuppressWarnings("unchecked")
            @Override
            public <T> T local() {
                DeviceInfo deviceInfo = DeviceRepository.getDeviceInfo(deviceSerial).local();
                return deviceInfo == null ? null : (T) ext(deviceInfo).getCameraInfoExt(channelNo);
            }

            @Override
            public <T> T remote() throws Exception {
                DeviceRepository.getRemoteDeviceInfos(deviceSerial).remote();
                return local();
            }
        };
    }

    /** The stored cameras of the device, whatever their signal, in their app form. */
    public static List<CameraInfoExt> getCameraInfoIgnoreSignal(String deviceSerial) {
        DeviceInfoExt device = getDevice(deviceSerial).local();
        return device == null ? new ArrayList<CameraInfoExt>() : device.getCameraInfoExts();
    }

    /** Deletes every stored device and camera and forgets their app forms, as at a change of user; stops the list loader. */
    public static void clear() {
        LIST_LOADER.stop();
        DeviceInfoExt.clearDeviceInfoExes();
        CameraInfoExt.clearCameraInfoExes();
        List<String> serials = new ArrayList<>();
        for (DeviceInfo deviceInfo : DeviceRepository.getDeviceInfos().local()) {
            serials.add(deviceInfo.getDeviceSerial());
        }
        DeviceRepository.deleteDevices(serials.toArray(new String[0])).local();
    }
}
