package com.hikvision.hikconnect.sdk.pre.model.device;

import com.hikvision.hikconnect.sdk.device.DeviceInfoEx;
import com.hikvision.hikconnect.sdk.pre.model.camera.CameraInfoExt;
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel;
import com.ys.devicemgr.model.DeviceInfo;
import com.ys.devicemgr.model.ability.DeviceCapability;
import com.ys.devicemgr.model.ability.DeviceMapSupport;
import com.ys.devicemgr.model.ability.DeviceSupport;
import com.ys.devicemgr.model.camera.ShareInfo;
import com.ys.devicemgr.model.filter.DeviceConnectionInfo;
import com.ys.devicemgr.model.filter.DeviceHiddnsInfo;
import com.ys.devicemgr.model.filter.DeviceStatusExtInfo;
import com.ys.devicemgr.model.filter.DeviceStatusInfo;
import com.ys.devicemgr.model.filter.DeviceSwitchType;
import com.ys.devicemgr.model.filter.DeviceWifiInfo;
import com.ys.devicemgr.model.filter.KmsInfo;
import com.ys.devicemgr.model.filter.SwitchStatusInfo;
import com.ys.devicemgr.model.filter.timeplan.TimePlanInfo;
import com.ys.devicemgr.model.filter.timeplan.TimePlanType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A device as the app shows it: its stored {@link DeviceInfo} with its cameras and its status,
 * connection and switch records.
 */
public class DeviceInfoExt {
    /** Device status value of an online device. */
    public static final int STATUS_ONLINE = 1;
    /** ShareInfo.isShared of a device that this user shares to others. */
    public static final int SHARE_SHARING = 1;
    /** ShareInfo.isShared of a device that another user shared to this one. */
    public static final int SHARE_SHARED = 2;

    private DeviceInfo deviceInfo;
    private List<CameraInfoExt> cameraInfoExts = new ArrayList<>();
    private DeviceStatusInfo statusInfo;
    private DeviceStatusExtInfo statusExtInfo;
    private DeviceConnectionInfo connectionInfo;
    private DeviceHiddnsInfo hiddnsInfo;
    private KmsInfo kmsInfo;
    private DeviceWifiInfo wifiInfo;
    private List<SwitchStatusInfo> switchStatusInfos = new ArrayList<>();
    private List<TimePlanInfo> timePlanInfos = new ArrayList<>();
    private DeviceInfoEx deviceInfoEx;

    /** The app's form of each device, one a serial, so what the screens keep on it outlives a read. */
    public static final Map<String, DeviceInfoEx> deviceInfoExMap = new HashMap<>();

    public DeviceInfoExt() {
        this(new DeviceInfo());
    }

    public DeviceInfoExt(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    /** A copy holding the same records. */
    public DeviceInfoExt(DeviceInfoExt ext) {
        this.deviceInfo = ext.deviceInfo;
        this.cameraInfoExts = new ArrayList<>(ext.cameraInfoExts);
        this.statusInfo = ext.statusInfo;
        this.statusExtInfo = ext.statusExtInfo;
        this.connectionInfo = ext.connectionInfo;
        this.hiddnsInfo = ext.hiddnsInfo;
        this.kmsInfo = ext.kmsInfo;
        this.wifiInfo = ext.wifiInfo;
        this.switchStatusInfos = new ArrayList<>(ext.switchStatusInfos);
        this.timePlanInfos = new ArrayList<>(ext.timePlanInfos);
    }

    /** The device as the app's screens use it, brought up to this record. */
    public DeviceInfoEx getDeviceInfoEx() {
        if (deviceInfoEx == null) {
            synchronized (deviceInfoExMap) {
                DeviceInfoEx ex = deviceInfoExMap.get(getDeviceSerial());
                if (ex == null) {
                    ex = new DeviceInfoEx(this);
                    deviceInfoExMap.put(getDeviceSerial(), ex);
                } else if (ex.getDeviceInfoExt() != this) {
                    ex.setDeviceInfoExt(this);
                }
                deviceInfoEx = ex;
            }
        }
        return deviceInfoEx;
    }

    /** Forgets the app's forms of the devices, as at a change of user. */
    public static void clearDeviceInfoExes() {
        synchronized (deviceInfoExMap) {
            deviceInfoExMap.clear();
        }
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getDeviceSerial() {
        return deviceInfo.getDeviceSerial();
    }

    public boolean isOnline() {
        return deviceInfo.getStatus() == STATUS_ONLINE;
    }

    /** Whether the device was shared to this user by its owner. */
    public boolean isShared() {
        ShareInfo shareInfo = deviceInfo.getDeviceShareInfo();
        return shareInfo != null && shareInfo.getIsShared() == SHARE_SHARED;
    }

    /** Whether this user shares the device to others. */
    public boolean isSharing() {
        ShareInfo shareInfo = deviceInfo.getDeviceShareInfo();
        return shareInfo != null && shareInfo.getIsShared() == SHARE_SHARING;
    }

    /** What the device supports, from its stored ability text. */
    public DeviceSupport getDeviceSupport() {
        return new DeviceMapSupport(deviceInfo.getSupportExt());
    }

    public DeviceCapability getDeviceCapability() {
        return new DeviceCapability(deviceInfo.getEzDeviceCapability());
    }

    public DeviceModel getDeviceModel() {
        return DeviceModel.getDeviceModel(deviceInfo);
    }

    /** Whether the device is a solar-powered camera (with a battery that the panel charges). */
    public boolean isSolarIPC() {
        return getDeviceSupport().getSupport("support_solar_panel", 0) == 1;
    }

    /** Whether the device records to a storage of its own (SD card or disk), so it can play back. */
    public boolean checkDeviceDisk() {
        DeviceStatusInfo status = getStatusInfo();
        return (status != null && status.getDiskNum() > 0) || getDeviceSupport().getSupportDisk() == 1;
    }

    /** Whether recordings of the device can be stored in and played from the cloud. */
    public boolean isSupportCloudPlay() {
        return getDeviceSupport().getSupportCloud() == 1;
    }

    public String getInviterName() {
        ShareInfo shareInfo = deviceInfo.getDeviceShareInfo();
        return shareInfo == null ? null : shareInfo.getInviterName();
    }

    public List<CameraInfoExt> getCameraInfoExts() {
        return cameraInfoExts;
    }

    public void setCameraInfoExts(List<CameraInfoExt> cameraInfoExts) {
        this.cameraInfoExts = cameraInfoExts == null ? new ArrayList<CameraInfoExt>() : cameraInfoExts;
    }

    /**
     * The cameras in channel order: the shown ones only unless includeHidden, and the device's
     * multi-screen view (channel 0) first when multiFirst, else last.
     */
    public List<CameraInfoExt> getCameraInfoExts(boolean multiFirst, boolean includeHidden) {
        List<CameraInfoExt> cameras = new ArrayList<>();
        CameraInfoExt multi = null;
        for (CameraInfoExt camera : cameraInfoExts) {
            if (!includeHidden && camera.getCameraInfo().getIsShow() == 0) {
                continue;
            }
            if (camera.getChannelNo() == 0) {
                multi = camera;
            } else {
                cameras.add(camera);
            }
        }
        java.util.Collections.sort(cameras, new java.util.Comparator<CameraInfoExt>() {
            @Override
            public int compare(CameraInfoExt a, CameraInfoExt b) {
                return Integer.compare(a.getChannelNo(), b.getChannelNo());
            }
        });
        if (multi != null) {
            cameras.add(multiFirst ? 0 : cameras.size(), multi);
        }
        return cameras;
    }

    /** The camera on the channel, or null. */
    public CameraInfoExt getCameraInfoExt(int channelNo) {
        for (CameraInfoExt cameraInfoExt : cameraInfoExts) {
            if (cameraInfoExt.getChannelNo() == channelNo) {
                return cameraInfoExt;
            }
        }
        return null;
    }

    public DeviceStatusInfo getStatusInfo() {
        return statusInfo;
    }

    public void setStatusInfo(DeviceStatusInfo statusInfo) {
        this.statusInfo = statusInfo;
    }

    public DeviceStatusExtInfo getStatusExtInfo() {
        return statusExtInfo;
    }

    public void setStatusExtInfo(DeviceStatusExtInfo statusExtInfo) {
        this.statusExtInfo = statusExtInfo;
    }

    public DeviceConnectionInfo getConnectionInfo() {
        return connectionInfo;
    }

    public void setConnectionInfo(DeviceConnectionInfo connectionInfo) {
        this.connectionInfo = connectionInfo;
    }

    public DeviceHiddnsInfo getHiddnsInfo() {
        return hiddnsInfo;
    }

    public void setHiddnsInfo(DeviceHiddnsInfo hiddnsInfo) {
        this.hiddnsInfo = hiddnsInfo;
    }

    public KmsInfo getKmsInfo() {
        return kmsInfo;
    }

    public void setKmsInfo(KmsInfo kmsInfo) {
        this.kmsInfo = kmsInfo;
    }

    public DeviceWifiInfo getWifiInfo() {
        return wifiInfo;
    }

    public void setWifiInfo(DeviceWifiInfo wifiInfo) {
        this.wifiInfo = wifiInfo;
    }

    public List<SwitchStatusInfo> getSwitchStatusInfos() {
        return switchStatusInfos;
    }

    public void setSwitchStatusInfos(List<SwitchStatusInfo> switchStatusInfos) {
        this.switchStatusInfos = switchStatusInfos == null ? new ArrayList<SwitchStatusInfo>() : switchStatusInfos;
    }

    public List<TimePlanInfo> getTimePlanInfos() {
        return timePlanInfos;
    }

    public void setTimePlanInfos(List<TimePlanInfo> timePlanInfos) {
        this.timePlanInfos = timePlanInfos == null ? new ArrayList<TimePlanInfo>() : timePlanInfos;
    }

    /** The device's own plan of the type (channel 0), or null. */
    public TimePlanInfo getTimePlanInfo(TimePlanType type) {
        return findTimePlan(timePlanInfos, 0, type);
    }

    public void setTimePlanInfo(TimePlanType type, TimePlanInfo timePlanInfo) {
        putTimePlan(timePlanInfos, getDeviceSerial(), 0, type, timePlanInfo);
    }

    /** The plan of the channel and type in the list, or null. */
    public static TimePlanInfo findTimePlan(List<TimePlanInfo> plans, int channelNo, TimePlanType type) {
        for (TimePlanInfo info : plans) {
            if (info.getType() == type.getId() && info.getChannelNo() == channelNo) {
                return info;
            }
        }
        return null;
    }

    /** Puts the plan in the list in place of the one of its channel and type. */
    public static void putTimePlan(List<TimePlanInfo> plans, String deviceSerial, int channelNo, TimePlanType type,
                                   TimePlanInfo timePlanInfo) {
        TimePlanInfo old = findTimePlan(plans, channelNo, type);
        if (old != null) {
            plans.remove(old);
        }
        if (timePlanInfo != null) {
            timePlanInfo.setDeviceSerial(deviceSerial);
            timePlanInfo.setChannelNo(channelNo);
            timePlanInfo.setType(type.getId());
            timePlanInfo.setKey(deviceSerial + "_" + channelNo + "_" + type.getId());
            plans.add(timePlanInfo);
        }
    }

    /** The device-wide switch of the type (channel 0), or null when the device reported none. */
    public Boolean getSwitchStatus(DeviceSwitchType type) {
        for (SwitchStatusInfo info : switchStatusInfos) {
            if (info.getType() == type.getId() && info.getChannelNo() == 0) {
                return info.isEnable();
            }
        }
        return null;
    }

    public void setSwitchStatus(DeviceSwitchType type, boolean enable) {
        for (SwitchStatusInfo info : switchStatusInfos) {
            if (info.getType() == type.getId() && info.getChannelNo() == 0) {
                info.setEnable(enable);
                return;
            }
        }
        SwitchStatusInfo info = new SwitchStatusInfo();
        info.setDeviceSerial(getDeviceSerial());
        info.setType(type.getId());
        info.setEnable(enable);
        switchStatusInfos.add(info);
    }
}
