/*
 * Pairs an account with one device serial and that device's password. All fields are nullable.
 */
package com.hikvision.hikconnect.thermometry.entity.http

import com.hikvision.hikconnect.thermometry.entity.NoArgConstructor

@NoArgConstructor
data class DeviceAccount(
    var account: String?, // 海康账号
    var deviceSerial: String?, // 设备序列号
    var password: String? // 设备密码
)
