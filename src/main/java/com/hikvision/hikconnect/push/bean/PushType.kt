/*
 * Enumerates push channels, each with a numeric code and a router path, and looks them up by code.
 */
package com.hikvision.hikconnect.push.bean

/**
 * 当前推送类型
 * */
enum class PushType(
        val value: Int,
        /*路由path*/
        val path: String

) {
    Huawei(10, "/huawei/push/client"),
    Fcm(6, "/fcm/push/client"),

    //常连接
    LongLink(99, "/longlink/push/client");


    companion object {
        private val pushIntMap: HashMap<Int, PushType> = HashMap()

        init {
            for (pushType in values()) {
                // Filled once from all constants; a repeated code keeps only the last one.
                pushIntMap[pushType.value] = pushType
            }
        }

        @JvmStatic
        fun parsePushType(value: Int): PushType? {
            // Null for any unlisted code, such as 7.
            return pushIntMap[value]
        }

        fun allPushPath(): List<String> {
            return values().map(PushType::path).toList()
        }
    }
}
