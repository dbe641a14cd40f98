package com.elvoro.iVMS.business.hikonline;

import android.text.TextUtils;

import com.elvoro.iVMS.base.constant.DeviceConstant;
import com.elvoro.iVMS.entity.LocalDevice;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Looks up a device added by its HiDDNS name, after a login to it found no device at its
 * address: whether the DDNS service knows the name.
 */
public final class HikOnlineBusiness {
    private static final HikOnlineBusiness INSTANCE = new HikOnlineBusiness();

    private HikOnlineBusiness() {
    }

    public static HikOnlineBusiness getInstance() {
        return INSTANCE;
    }

    /**
     * Looks the device's DDNS name up and stores what was found in its ddnsServerStatus. False
     * when the device is not reached by DDNS or has no name to look up.
     */
    public boolean queryDevice(LocalDevice device) {
        if (device.regModeType != DeviceConstant.REG_MODE_TYPE_ENUM.DDNS) {
            return false;
        }
        String name = TextUtils.isEmpty(device.domain) ? device.address : device.domain;
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        try {
            InetAddress.getByName(name);
            device.ddnsServerStatus = DeviceConstant.DDNS_DEVICE_SERVER_STATUS.NORMAL;
        } catch (UnknownHostException e) {
            device.ddnsServerStatus = DeviceConstant.DDNS_DEVICE_SERVER_STATUS.UN_EXIST;
        }
        return true;
    }
}
