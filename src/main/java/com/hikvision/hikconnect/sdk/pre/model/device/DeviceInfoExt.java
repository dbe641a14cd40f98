package com.hikvision.hikconnect.sdk.pre.model.device;

import com.hikvision.hikconnect.sdk.pre.model.camera.CameraInfoExt;
import com.ys.devicemgr.model.DeviceInfo;
import com.ys.devicemgr.model.camera.ShareInfo;
import com.ys.devicemgr.model.filter.DeviceConnectionInfo;
import com.ys.devicemgr.model.filter.DeviceHiddnsInfo;
import com.ys.devicemgr.model.filter.DeviceStatusExtInfo;
import com.ys.devicemgr.model.filter.DeviceStatusInfo;
import com.ys.devicemgr.model.filter.DeviceSwitchType;
import com.ys.devicemgr.model.filter.DeviceWifiInfo;
import com.ys.devicemgr.model.filter.KmsInfo;
import com.ys.devicemgr.model.filter.SwitchStatusInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A device as the app shows it: its stored {@link DeviceInfo} with its cameras and its status,
 * connection and switch records.
 */
public class DeviceInfoExt {
    /** Device status value of an online device. */
    public static final int STATUS_ONLINE = 1;

    private DeviceInfo deviceInfo;
    private List<CameraInfoExt> cameraInfoExts = new ArrayList<>();
    private DeviceStatusInfo statusInfo;
    private DeviceStatusExtInfo statusExtInfo;
    private DeviceConnectionInfo connectionInfo;
    private DeviceHiddnsInfo hiddnsInfo;
    private KmsInfo kmsInfo;
    private DeviceWifiInfo wifiInfo;
    private List<SwitchStatusInfo> switchStatusInfos = new ArrayList<>();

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
        return shareInfo != null && shareInfo.getIsShared() == 1;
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
