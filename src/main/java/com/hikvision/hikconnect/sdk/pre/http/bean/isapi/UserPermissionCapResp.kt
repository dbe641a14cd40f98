package com.hikvision.hikconnect.sdk.pre.http.bean.isapi

import com.hikvision.hikconnect.axiom2.http.bean.MinMaxRange
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root
import org.simpleframework.xml.Text

/**
 * What a first-generation hub lets a user level be granted: the user type the capability is for,
 * and the remote permissions that may be set.
 */
@Root(name = "UserPermissionCap", strict = false)
class UserPermissionCapResp {

    @field:Element(name = "userType", required = false)
    var userType: UserType? = null

    @field:Element(name = "remotePermissionCap", required = false)
    var remotePermissionCap: RemotePermissionCap? = null

    /** The user type, with the types a new user of this level may take. */
    @Root(name = "userType", strict = false)
    class UserType {
        @field:Text(required = false)
        var value: String? = null

        @field:Attribute(name = "opt", required = false)
        var opt: String? = null
    }

    @Root(name = "remotePermissionCap", strict = false)
    class RemotePermissionCap {

        @field:Element(name = "logOrStateCheck", required = false)
        var logOrStateCheck: Boolean? = null

        @field:Element(name = "parameterConfig", required = false)
        var parameterConfig: Boolean? = null

        @field:Element(name = "upgrade", required = false)
        var upgrade: Boolean? = null

        @field:Element(name = "subSysOrZoneArm", required = false)
        var subSysOrZoneArm: Boolean? = null

        @field:Element(name = "subSysOrZoneDisarm", required = false)
        var subSysOrZoneDisarm: Boolean? = null

        @field:Element(name = "zoneBypass", required = false)
        var zoneBypass: Boolean? = null

        @field:Element(name = "subSystemNo", required = false)
        var subSystemNo: MinMaxRange? = null

        /** The user type a new user of this level gets (the userType's opt). */
        var userTypeOpt: String? = null
    }
}
