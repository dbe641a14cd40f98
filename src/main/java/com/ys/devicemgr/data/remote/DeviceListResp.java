package com.ys.devicemgr.data.remote;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;
import com.ys.devicemgr.model.DeviceInfo;
import com.ys.devicemgr.model.camera.CameraInfo;
import com.ys.devicemgr.model.filter.DeviceConnectionInfo;
import com.ys.devicemgr.model.filter.DeviceStatusExtInfo;
import com.ys.devicemgr.model.filter.DeviceStatusInfo;
import com.ys.devicemgr.model.filter.P2pInfo;
import com.ys.devicemgr.model.filter.SwitchStatusInfo;

import java.util.List;
import java.util.Map;

/**
 * A reply of {@link DeviceMgrApi}: devices with, by device serial, their cameras, status, upgrade
 * state (statusExtInfos), switches, P2P addresses and the addresses and ports they are reached at, and whether more pages
 * follow.
 */
public class DeviceListResp extends BaseRespV3 {
    public List<DeviceInfo> deviceInfos;
    public Map<String, List<CameraInfo>> cameraInfos;
    public Map<String, DeviceStatusInfo> statusInfos;
    public Map<String, DeviceStatusExtInfo> statusExtInfos;
    public Map<String, List<SwitchStatusInfo>> switchStatusInfos;
    public Map<String, List<P2pInfo>> p2pInfos;
    public Map<String, DeviceConnectionInfo> connectionInfos;
    public Page page;

    public static class Page {
        public int offset;
        public int limit;
        public int totalCount;
        public boolean hasNext;
    }
}
