package com.hikvision.hikconnect.sdk.pre.model.camera;

import com.hikvision.hikconnect.sdk.camera.CameraInfoEx;
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt;
import com.ys.devicemgr.DeviceManager;
import com.ys.devicemgr.model.camera.CameraInfo;
import com.ys.devicemgr.model.camera.ShareInfo;
import com.ys.devicemgr.model.camera.SharePermission;
import com.ys.devicemgr.model.filter.DeviceSwitchType;
import com.ys.devicemgr.model.filter.SwitchStatusInfo;
import com.ys.devicemgr.model.filter.timeplan.TimePlanInfo;
import com.ys.devicemgr.model.filter.timeplan.TimePlanType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A camera as the app shows it: its stored {@link CameraInfo}, its device and the switches and
 * plans of its channel.
 */
public class CameraInfoExt {
    private CameraInfo cameraInfo;
    private DeviceInfoExt deviceInfoExt;
    private CameraInfoEx cameraInfoEx;

    /** The app's form of each camera, one a device and channel, so what the screens keep on it outlives a read. */
    private static final Map<String, CameraInfoEx> CAMERA_INFO_EXES = new HashMap<>();
    private List<SwitchStatusInfo> switchStatusInfos = new ArrayList<>();
    private List<TimePlanInfo> timePlanInfos = new ArrayList<>();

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
        this.deviceInfoExt = cameraInfoExt.deviceInfoExt;
        this.switchStatusInfos = new ArrayList<>(cameraInfoExt.switchStatusInfos);
        this.timePlanInfos = new ArrayList<>(cameraInfoExt.timePlanInfos);
    }

    /** The camera as the app's screens use it, brought up to this record. */
    public CameraInfoEx getCameraInfoEx() {
        if (cameraInfoEx == null) {
            String key = getDeviceSerial() + "/" + getChannelNo();
            synchronized (CAMERA_INFO_EXES) {
                CameraInfoEx ex = CAMERA_INFO_EXES.get(key);
                if (ex == null) {
                    ex = new CameraInfoEx(this);
                    CAMERA_INFO_EXES.put(key, ex);
                } else if (ex.getCameraInfoExt() != this) {
                    ex.setCameraInfoExt(this);
                }
                cameraInfoEx = ex;
            }
        }
        return cameraInfoEx;
    }

    /** Forgets the app's forms of the cameras, as at a change of user. */
    public static void clearCameraInfoExes() {
        synchronized (CAMERA_INFO_EXES) {
            CAMERA_INFO_EXES.clear();
        }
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

    public String getCameraName() {
        return cameraInfo.getCameraName();
    }

    public String getCameraId() {
        return cameraInfo.getCameraId();
    }

    /** The camera's device; read from the device database when the camera was read alone. */
    public DeviceInfoExt getDeviceInfoExt() {
        if (deviceInfoExt == null && getDeviceSerial() != null) {
            deviceInfoExt = DeviceManager.getDevice(getDeviceSerial()).local();
        }
        return deviceInfoExt;
    }

    public void setDeviceInfoExt(DeviceInfoExt deviceInfoExt) {
        this.deviceInfoExt = deviceInfoExt;
    }

    /** What the user may do with the camera; everything unless another user shared it to him. */
    public SharePermission getSharePermission() {
        ShareInfo shareInfo = cameraInfo.getCameraShareInfo();
        if (shareInfo == null || shareInfo.getIsShared() != DeviceInfoExt.SHARE_SHARED) {
            return SharePermission.ALL;
        }
        return new SharePermission(shareInfo.getPermission());
    }

    public List<SwitchStatusInfo> getSwitchStatusInfos() {
        return switchStatusInfos;
    }

    public void setSwitchStatusInfos(List<SwitchStatusInfo> switchStatusInfos) {
        this.switchStatusInfos = switchStatusInfos == null ? new ArrayList<SwitchStatusInfo>() : switchStatusInfos;
    }

    /** The channel's switch of the type, or null when the device reported none. */
    public Boolean getSwitchStatus(DeviceSwitchType type) {
        for (SwitchStatusInfo info : switchStatusInfos) {
            if (info.getType() == type.getId() && info.getChannelNo() == getChannelNo()) {
                return info.isEnable();
            }
        }
        return null;
    }

    public void setSwitchStatus(DeviceSwitchType type, boolean enable) {
        for (SwitchStatusInfo info : switchStatusInfos) {
            if (info.getType() == type.getId() && info.getChannelNo() == getChannelNo()) {
                info.setEnable(enable);
                return;
            }
        }
        SwitchStatusInfo info = new SwitchStatusInfo();
        info.setDeviceSerial(getDeviceSerial());
        info.setChannelNo(getChannelNo());
        info.setType(type.getId());
        info.setEnable(enable);
        switchStatusInfos.add(info);
    }

    public List<TimePlanInfo> getTimePlanInfos() {
        return timePlanInfos;
    }

    public void setTimePlanInfos(List<TimePlanInfo> timePlanInfos) {
        this.timePlanInfos = timePlanInfos == null ? new ArrayList<TimePlanInfo>() : timePlanInfos;
    }

    public TimePlanInfo getTimePlanInfo(TimePlanType type) {
        return DeviceInfoExt.findTimePlan(timePlanInfos, getChannelNo(), type);
    }

    public void setTimePlanInfo(TimePlanType type, TimePlanInfo timePlanInfo) {
        DeviceInfoExt.putTimePlan(timePlanInfos, getDeviceSerial(), getChannelNo(), type, timePlanInfo);
    }
}
