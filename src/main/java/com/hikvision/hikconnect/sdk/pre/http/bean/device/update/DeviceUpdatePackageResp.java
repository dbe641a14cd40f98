/*
 * Reply of getDeviceUpdatePackage; packageInfo stays null when the server sends no package.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.device.update;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;
import com.hikvision.hikconnect.sdk.pre.model.device.update.DeviceUpdatePackageInfo;

public class DeviceUpdatePackageResp extends BaseRespV3 {

    public DeviceUpdatePackageInfo packageInfo;
}
