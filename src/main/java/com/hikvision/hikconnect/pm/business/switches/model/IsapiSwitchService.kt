/*
 * Declares the ISAPI GET requests used to read a switch: system status, switch work state and
 * basic info come back as XML, and panel status comes back as JSON. Every call targets one device
 * by its serial, and each call carries a command id that defaults to 19713 unless the caller
 * passes another.
 */
package com.hikvision.hikconnect.pm.business.switches.model

import com.hikvision.hikconnect.isapi.BodyType
import com.hikvision.hikconnect.isapi.params.CmdId
import com.hikvision.hikconnect.isapi.params.DeviceNo
import com.hikvision.hikconnect.isapi.params.Format
import com.hikvision.hikconnect.isapi.params.GET
import com.hikvision.hikconnect.pm.business.switches.model.entity.isapi.DeviceStatus
import com.hikvision.hikconnect.pm.business.switches.model.entity.isapi.SwitchPanelStatus
import com.hikvision.hikconnect.pm.business.switches.model.entity.isapi.SwitchesBasicInfo
import com.hikvision.hikconnect.pm.business.switches.model.entity.isapi.SwitchesWorkState

interface IsapiSwitchService {
    @GET("/ISAPI/System/status")
    @Format(BodyType.XML)
    fun getDeviceStateInfo(@DeviceNo serialNo: String, @CmdId eId: Int = 19713): DeviceStatus

    @GET("/ISAPI/Transfers/Switches/workState")
    @Format(BodyType.XML)
    fun getSwitchWorkState(@DeviceNo serialNo: String, @CmdId eId: Int = 19713): SwitchesWorkState

    @GET("/ISAPI/Transfers/Switches/basicInfo")
    @Format(BodyType.XML)
    fun getSwitchBasicInfo(@DeviceNo serialNo: String, @CmdId eId: Int = 19713): SwitchesBasicInfo

    /**
     * Only slot 1 is queried, and the format=json query parameter matches the JSON body type
     * declared for this request.
     */
    @GET("/ISAPI/Transfers/Switches/slotInfo/1/panelStatus?format=json")
    @Format(BodyType.JSON)
    fun getSwitchPanels(@DeviceNo serialNo: String, @CmdId eId: Int = 19713): SwitchPanelStatus
}
