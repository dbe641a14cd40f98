/*
 * Wraps the host's AppHostCallbacks, forwarding all its members through interface delegation. It
 * adds helpers that route device lookups through GlobalHolder's converters, derive login state
 * from the session ID and send data-collection logs.
 */
package com.ys.ezplayer.common

import com.hikvision.hikconnect.ysplayer.api.model.init.DeviceParam
import com.ys.ezplayer.log.PlayerEvent
import com.ys.ezplayer.utils.JsonUtils
import unnamed.AppHostCallbacks

class GlobalParamHolder(val globalParam: AppHostCallbacks) : AppHostCallbacks by globalParam {


    fun getDeviceInfo(deviceSerial: String): DeviceParam? {
        return GlobalHolder.convertDevice(getDeviceInfoImpl(deviceSerial))
    }

    val allDevice: List<DeviceParam>?
        get() = GlobalHolder.convertDevice(getAllDeviceImpl())


    /**
     * True only when the session ID is neither null nor empty.
     */
    val isLogin: Boolean
        get() = !getSessionId().isNullOrEmpty()

    fun onDcLog(vararg log: PlayerEvent) {
        // Serialises each event to JSON, then forwards to the String overload.
        onDcLog(*log.map { JsonUtils.toJson(it) }.toTypedArray())
    }

    fun onDcLog(vararg log: String) {
        // Exactly one entry goes to dcLog, while zero or several go to groupDcLog as one array.
        if (log.size == 1) {
            globalParam.dcLog(log)
        } else {
            globalParam.groupDcLog(log)
        }
    }
}
