/*
 * Describes a switch's basic information together with the list of its ports as PortState entries.
 */
package com.hikvision.hikconnect.pm.business.switches.model.entity.isapi

import com.hikvision.hikconnect.pm.business.switches.model.entity.annotation.NoArgConstructor
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@NoArgConstructor
@Root(strict = false, name = "SwitchesBasicInfo")
class SwitchesBasicInfo(
        var devType: String?,
        var devTypeName: String?,
        var portNum: Int,
        var macAging: Int,

        var manageVlan: Int,
        @field:ElementList(name = "PortInfoList", inline = false, entry = "PortInfo")
        var portInfoList: List<PortState>?
)
