/*
 * Request body holding a group ID, an account and a list of device accounts, all nullable.
 */
package com.hikvision.hikconnect.thermometry.entity.http

data class HCAccountSetReq(
        val deviceAccounts: List<DeviceAccount>?,
        val groupId: String?,
        val hcAccount: HCAccount?
)
