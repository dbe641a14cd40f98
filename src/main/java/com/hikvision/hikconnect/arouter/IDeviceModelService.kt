package com.hikvision.hikconnect.arouter

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Tells whether the device-model catalogue is in use.
 */
interface IDeviceModelService : IProvider {
    fun isEnabled(): Boolean
}
