/*
 * Maps host device message categories to a display string, a numeric type code and an icon, with
 * lookups by code given as Int or String. Each restore code is its category's code plus 20: ALARM
 * is 11 and ALARM_RESTORE is 31.
 */
package com.hikvision.hikconnect.sdk.alarm

enum class AlarmHostMsgType private constructor(val resId: Int, val type: Int,
                                                val imgResId: Int) {
    /**
     * 设备的报警消息
     */
    ALARM(com.hikvision.hikconnect.R.string.host_msg_alarm, 11, com.hikvision.hikconnect.R.drawable.icon_alarm),
    ALARM_RESTORE(com.hikvision.hikconnect.R.string.host_msg_alarm_restore, 31, com.hikvision.hikconnect.R.drawable.icon_alarm_re),
    /**
     * 设备的异常消息
     */
    ERROR(com.hikvision.hikconnect.R.string.host_msg_error, 12, com.hikvision.hikconnect.R.drawable.icon_abnormal_failure),
    ERROR_RESTORE(com.hikvision.hikconnect.R.string.host_msg_error_restore, 32, com.hikvision.hikconnect.R.drawable.icon_normal),
    /**
     * 设备的操作消息
     */
    OPERATE(com.hikvision.hikconnect.R.string.host_msg_operate, 13, com.hikvision.hikconnect.R.drawable.icon_operating),
    /**
     * Uses the same icon as OPERATE, so only the string tells the two apart on screen.
     */
    OPERATE_RESTORE(com.hikvision.hikconnect.R.string.host_msg_operate_restore, 33, com.hikvision.hikconnect.R.drawable.icon_operating);

    companion object {

        /**
         * 设备消息 分类 报警 异常 操作
         *
         * @param type type
         * @return AlarmHostMsgType
         */
        @JvmStatic
        fun getType(type: String?): AlarmHostMsgType? {
            // Matches against the code's decimal text, so "12" gives ERROR, while null, "012" or "
            // 12" give null.
            return values().firstOrNull { alarmHostMsgType -> type == alarmHostMsgType.type.toString() }
        }

        @JvmStatic
        fun getType(type: Int): AlarmHostMsgType? {
            return values().firstOrNull { alarmHostMsgType -> type == alarmHostMsgType.type }
        }
    }
}
