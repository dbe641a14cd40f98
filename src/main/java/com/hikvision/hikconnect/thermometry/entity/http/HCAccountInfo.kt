package com.hikvision.hikconnect.thermometry.entity.http

import com.hikvision.hikconnect.thermometry.entity.NoArgConstructor

/**
 * 设备账户列表
 */
@NoArgConstructor
data class HCAccountInfo(
    var list: List<DeviceAccount>?
)
