/*
 * Maps a Gson status response whose UserPermission object holds a RemotePermission set of flags
 * and sub-system numbers. convert() turns that into the separate RemotePermission bean of this
 * package by copying each flag and wrapping the sub-system list.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName

class UserPermissionResp: BaseResponseStatusResp() {
    @SerializedName("UserPermission")
    var userPermission: UserPermission?=null

    class UserPermission {
        @SerializedName("RemotePermission")
        var remotePermission: RemotePermission?=null
    }

    class RemotePermission {
        //布撤防
        var subSysOrZoneArm: Boolean? = null

        //撤防
        var subSysOrZoneDisarm: Boolean? = null

        //旁路恢复
        var zoneBypassRecover: Boolean? = null

        //旁路
        var zonePass: Boolean? = null

        var alarmOutOrUpload: Boolean? = null

        var logOrStateCheck: Boolean? = null

        var operateOutput: Boolean? = null

        var parameterConfig: Boolean? = null

        var restartOrShutdown: Boolean? = null

        var upgrade: Boolean? = null

        var subSystemList: List<Int>? = null

        /**
         * Copies every flag as is, so a null flag stays null in the result rather than becoming
         * false.
         */
        fun convert():com.hikvision.hikconnect.axiom2.http.bean.RemotePermission{
            val rs = com.hikvision.hikconnect.axiom2.http.bean.RemotePermission()
            rs.logOrStateCheck = this.logOrStateCheck
            rs.parameterConfig = this.parameterConfig
            rs.restartOrShutdown = this.restartOrShutdown
            rs.upgrade = this.upgrade
            rs.alarmOutOrUpload = this.alarmOutOrUpload
            rs.subSysOrZoneArm = subSysOrZoneArm
            rs.subSysOrZoneDisarm = subSysOrZoneDisarm
            // Names differ between the two beans here: zonePass becomes zoneBypass, and
            // subSystemList becomes subsystemList.subSystem below.
            rs.zoneBypass = zonePass
            rs.zoneBypassRecover = zoneBypassRecover
            rs.operateOutput = operateOutput
            // When the list is null, subsystemList is not assigned. Otherwise a new list is
            // filled: [2, 5] yields subsystemList.subSystem = [2, 5] without sharing this list,
            // and an empty list still yields an empty SubsystemList.
            if (subSystemList != null) {
                rs.subsystemList = com.hikvision.hikconnect.axiom2.http.bean.RemotePermission.SubsystemList()
                rs.subsystemList?.subSystem = ArrayList()
                rs.subsystemList?.subSystem?.addAll(subSystemList!!)
            }
            return rs
        }
    }
}
