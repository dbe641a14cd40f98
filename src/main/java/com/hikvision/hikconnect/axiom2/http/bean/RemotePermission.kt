/*
 * Reads a remotePermission XML element with Simple XML into nullable permission flags and a list
 * of subsystem numbers, then turns them into a UserPermissionResp.RemotePermission. Parsing fills
 * the fields first; convert runs afterwards and copies whatever values they hold at that time.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * With strict = false the parser skips any element not declared here, and each required = false
 * field stays null when its element is absent.
 */
@Root(name = "remotePermission", strict = false)
class RemotePermission {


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
     * The Kotlin name subsystemList differs in case from the XML name subSystemList; the
     * annotation, not the property name, decides what gets parsed.
     */
    @field:Element(name = "subSystemList", required = false)
    var subsystemList: SubsystemList? = null

    @Root(name = "subSystemList", strict = false)
    class SubsystemList {
        /**
         * With inline = true, repeated subSystem entries are read directly inside subSystemList,
         * so <subSystemList><subSystem>1</subSystem><subSystem>3</subSystem></subSystemList>
         * yields [1, 3].
         */
        @field:ElementList(entry = "subSystem", inline = true, required = false)
        var subSystem: ArrayList<Int>? = null
    }

    fun convert(): UserPermissionResp.RemotePermission {
        val re = UserPermissionResp.RemotePermission()
        re.logOrStateCheck = logOrStateCheck
        re.parameterConfig = parameterConfig
        re.restartOrShutdown = restartOrShutdown
        re.upgrade = upgrade
        re.alarmOutOrUpload = alarmOutOrUpload
        re.subSysOrZoneArm = subSysOrZoneArm
        re.subSysOrZoneDisarm = subSysOrZoneDisarm
        // The source and target names differ here: zoneBypass is stored in zonePass.
        re.zonePass = zoneBypass
        re.zoneBypassRecover = zoneBypassRecover
        // The wrapper is flattened to its list; a missing subSystemList element gives null.
        re.subSystemList = subsystemList?.subSystem
        re.operateOutput = operateOutput
        return re
    }
}
