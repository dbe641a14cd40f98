/*
 * Models a people-counting group list response on BaseRespSaaS: Data carries GroupInfo entries,
 * each group nests its devices, and each device nests its channels. Every field has a default, so
 * a freshly built instance is usable with no values set.
 */
package com.hikvision.hikconnect.sdk.pre.model.hikconvergence

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespSaaS
import java.util.ArrayList

/**
 * 获取客流统计分组列表
 */
public class PeoplecountingGroupListResp : BaseRespSaaS() {

    public var data: Data? = Data()

    public class Data {
        public var groupList: ArrayList<GroupInfo> = arrayListOf()
    }


    public class GroupInfo {
        public var groupId: String = ""
        public var groupName: String = ""
        /**
         * Defaults to 100, the same as threshold's default, not zero.
         */
        public var currentNum: Int = 100
        public var threshold: Int = 100
        public var enabled: Boolean = false
        //是否推送告警
        public var pushAlarm: Boolean = true
        public var siteId: String = ""
        public var packageExpired: Boolean = false
        public var offset: Int = 10
        public var deviceList: ArrayList<DeviceInfo> = arrayListOf()
    }


    public class DeviceInfo {
        public var deviceSerial: String = ""
        public var channelList: ArrayList<ChannelInfo> = arrayListOf()
        public var configPermission: Boolean = false
    }

    public class ChannelInfo {
        public var channelNo: String = ""
    }
}
