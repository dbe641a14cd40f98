/*
 * Models a camera-ability response on BaseRespSaaS: an optional Data holds one DeviceCameraVoInfo
 * per device serial, each listing CameraVoInfo entries with source ids and flow and temperature
 * flags.
 */
package com.hikvision.hikconnect.sdk.pre.model.hikconvergence

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespSaaS
import java.util.ArrayList

/**
 * 查询摄像头能力接口
 */
public class CamerasAbilityResp : BaseRespSaaS() {


    public var data: Data? = Data()

    public class Data {
        public var deviceCameraVos: ArrayList<DeviceCameraVoInfo> = arrayListOf()
    }


    public class DeviceCameraVoInfo {
        public var deviceSerial: String = ""
        public var cameraVoList: ArrayList<CameraVoInfo> = arrayListOf()
    }

    public class CameraVoInfo {
        public var deviceSerial: String = ""
        public var sourceName: String = ""
        public var sourceId: Int = 0
        /**
         * Can hold several source ids per camera, and is empty by default.
         */
        public var connectSourceId: ArrayList<Int> = arrayListOf()
        public var flowServiceEnable: Boolean = false
        public var tempServiceEnable: Boolean = false
    }
}
