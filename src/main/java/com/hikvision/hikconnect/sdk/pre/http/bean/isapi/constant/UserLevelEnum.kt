package com.hikvision.hikconnect.sdk.pre.http.bean.isapi.constant

/**
 * The levels of a first-generation hub's users, with the names the hub gives each.
 */
enum class UserLevelEnum(vararg val values: String) {
    Administrator("Administrator", "admin"),
    Operator("Operator", "operator"),
    Installer("installer", "installerAdmin", "installEmployee"),
    Manufacturer("manufacturer");

    companion object {
        /**
         * The level whose names hold the value; an unknown or null value counts as Operator.
         */
        @JvmStatic
        fun getUserLevel(value: String?): UserLevelEnum =
            values().firstOrNull { value in it.values } ?: Operator
    }
}
