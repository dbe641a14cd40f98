/*
 * Request combining several device serials, a group id and one HCAccount.
 */
package com.hikvision.hikconnect.thermometry.entity.http

data class HCAccountReq(
    val deviceSerials: List<String>?,
    val groupId: String?,
    val hcAccount: HCAccount?
)
