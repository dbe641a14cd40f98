/*
 * Maps the UserPermissionCap XML document with Simple XML into permission capability objects for
 * several scopes. The root and RemotePermissionCap are non-strict, so unknown elements are
 * skipped. Every mapped element is optional, so an absent one leaves its property null. The
 * remote, local, remote-capability and single-keypad elements all parse into RemotePermissionCap,
 * while LocalPermissionCap is a separate, smaller shape.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "UserPermissionCap", strict = false)
class UserPermissionCapResp {
    @field:Element(name = "remotePermission", required = false)
    var remotePermission: RemotePermissionCap? = null

    /**
     * Typed as RemotePermissionCap, so this element is read with that class's non-strict rules and
     * its full set of fields.
     */
    @field:Element(name = "localPermissionCap", required = false)
    var localPermissionCap: RemotePermissionCap? = null

    @field:Element(name = "remotePermissionCap", required = false)
    var remotePermissionCap: RemotePermissionCap? = null

    /**
     * Allowed user type options, read as an OptValue.
     */
    @field:Element(name = "userType", required = false)
    var userType: OptValue? = null

    @field:Element(name = "singleKeypadCap", required = false)
    var singleKeypadCap: RemotePermissionCap? = null

    /**
     * Each Boolean flag is null when its element is absent, so callers must tell a missing flag
     * apart from false.
     */
    @Root(name = "remotePermissionCap", strict = false)
    class RemotePermissionCap {

        @field:Element(name = "logOrStateCheck", required = false)
        var logOrStateCheck: Boolean? = null

        @field:Element(name = "parameterConfig", required = false)
        var parameterConfig: Boolean? = null

        @field:Element(name = "restartOrShutdown", required = false)
        var restartOrShutdown: Boolean? = null

        @field:Element(name = "upgrade", required = false)
        var upgrade: Boolean? = null

        @field:Element(name = "alarmOutOrUpload", required = false)
        var alarmOutOrUpload: Boolean? = null

        @field:Element(name = "subSysOrZoneArm", required = false)
        var subSysOrZoneArm: Boolean? = null

        @field:Element(name = "subSysOrZoneDisarm", required = false)
        var subSysOrZoneDisarm: Boolean? = null

        @field:Element(name = "subSysOrZoneClearArm", required = false)
        var subSysOrZoneClearArm: Boolean? = null

        @field:Element(name = "zoneBypass", required = false)
        var zoneBypass: Boolean? = null

        @field:Element(name = "zoneBypassRecover", required = false)
        var zoneBypassRecover: Boolean? = null

        @field:Element(name = "operateOutput", required = false)
        var operateOutput: Boolean? = null

        /**
         * Sub-system number range as a MinMaxRange; like the flags, it is null when the element is
         * absent.
         */
        @field:Element(name = "subSystemNo", required = false)
        var subSystemNo: MinMaxRange? = null

        @field:Element(name = "subSystem", required = false)
        var subSystem: MinMaxRange? = null

        var userTypeOpt:String?=null
    }

    @Root(name = "localPermissionCap")
    class LocalPermissionCap {

        @field:Element(name = "operateOutput", required = false)
        var operateOutput: Boolean? = null

        @field:Element(name = "subSysOrZoneArm", required = false)
        var subSysOrZoneArm: Boolean? = null

        @field:Element(name = "subSysOrZoneDisarm", required = false)
        var subSysOrZoneDisarm: Boolean? = null

        @field:Element(name = "subSystemNo", required = false)
        var subSystemNo: MinMaxRange? = null

        @field:Element(name = "subSystem", required = false)
        var subSystem: MinMaxRange? = null
    }

}
