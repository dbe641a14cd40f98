/*
 * Links each address kind to a label resource and a type string, which fromType maps back to the
 * constant.
 */
package com.hikvision.hikconnect.axiom2.constant

import com.hikvision.hikconnect.R as AppResources

enum class AddTypeEnum(val nameResId: Int, val type: String) {
    IP(AppResources.string.kIPAddress, "ipAddress"),
    HOST(AppResources.string.server_domain_name, "hostName");

    companion object {
        /**
         * Case-sensitive match; an unknown string gives null.
         */
        fun fromType(type: String): AddTypeEnum? {
            AddTypeEnum.values().forEach {
                if (it.type == type) {
                    return it
                }
            }
            return null
        }
    }
}
