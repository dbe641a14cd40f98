package com.hikvision.hikconnect.sdk.pre.biz.device;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

import io.reactivex.Observable;

public interface IDeviceBiz {

    /**
     * Renames a device and its channels at once.
     *
     * @param cameraNames "channelNo#name" entries joined with commas, e.g. "1#Door,2#Yard"
     */
    Observable<BaseRespV3> batchUpdateName(String deviceName, String deviceSerial, String cameraNames);

    /**
     * Shows (1) or hides (0) a channel in the camera lists.
     */
    Observable<BaseRespV3> setCameraVisible(String deviceSerial, int channelNo, int isShow);
}
