/*
 * Paged query for alarm messages, filtered by time range, devices and message types. pageSize
 * starts at 20; devices starts empty while attrs starts null.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas

import java.util.ArrayList

/**
 * 分页拉取告警信息
 */
class ThermometryMessageListReq(var phone: String?, var email: String?, var userName: String?) {
    //账户id
    var account: String? = null

    //查询起始时间
    var beginTime: String? = ""
    //查询结束时间
    var endTime: String? = ""
    //页面数量
    var pageSize: Int? = 20
    //偏移量
    var offset: String? = ""
    //设备序列号集合
    var devices: MutableList<DeviceInfo>? = ArrayList()
    //消息类型
    var attrs: MutableList<Int>? = null

    /**
     * One device entry: a serial plus its channel numbers, which stay null unless set.
     */
    class DeviceInfo {
        var serial: String? = ""
        var channelNos: MutableList<Int>? = null
    }
}
