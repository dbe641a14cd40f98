package com.hikvision.hikconnect.pm.business.switches.model.business

import com.hikvision.hikconnect.pm.business.switches.model.entity.SwitchDeviceInfo
import com.hikvision.hikconnect.pm.business.switches.model.entity.isapi.SwitchPanelStatus
import io.reactivex.Single

/**
 * A network switch's state, read from the device over ISAPI.
 */
interface SwitchModel {

    /** CPU, memory, PoE, uptime and the ports' states. */
    fun getSwitchInfo(): Single<SwitchDeviceInfo>

    /** The layout of the front panel; blocks the calling thread. */
    fun getSwitchPanels(): SwitchPanelStatus
}
