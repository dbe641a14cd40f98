package com.hikvision.hikconnect.sdk.arouter.deviceadd

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.hikconnect.arouter.IDeviceModelService

import unnamed.FeatureFlags

/**
 * ARouter resolves this path to this class when IDeviceModelService is requested.
 */
@Route(path = "/sdk/device/model")
class DeviceModelService : IDeviceModelService {

    override fun isEnabled(): Boolean {
        // The result is not used; this service always reports false.
        FeatureFlags.isEnabled()
        return false
    }

    /**
     * ARouter calls init when the provider is created. Nothing needs setting up here.
     */
    override fun init(context: Context) {}
}
