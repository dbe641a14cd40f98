package com.hikvision.hikconnect.thermometry.entity.http

/**
 * 海康账号
 */
data class HCAccount(
    val email: String?, // 邮箱
    val phone: String?, // 手机号
    val userName: String? // 用户名
)
